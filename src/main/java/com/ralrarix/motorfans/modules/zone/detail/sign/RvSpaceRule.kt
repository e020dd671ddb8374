/*
 * Tells the sign-in tab's space decoration which rows get no gap: any position past the data, and
 * each template, record or title row. Every other row keeps its gap.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign

import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTitleVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/** The sign-in tab's space: a gap under each card (no-target, sign-in, no-record), none in the lists. */
class RvSpaceRule(private val dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) : Divider.IgnoreDelegate {
    override fun isIgnore(position: Int): Boolean {
        // Unlike the divider rule, this keeps the gap under the last row; only positions outside
        // the data are skipped.
        if (position >= dataSet.dataCount) return true
        val item = dataSet.getDataByIndex(position)
        return item is SignTemplateVO2 || item is SignDynamicVO2 || item is SignTitleVO2
    }
}
