package com.ralrarix.motorfans.modules.zone.detail.sign

import com.ralrarix.motorfans.modules.global.Divider
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignDynamicVO2
import com.ralrarix.motorfans.modules.zone.detail.sign.widget.SignTemplateVO2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/** The sign-in tab's divider: a line under each target and each record, none under the last row. */
class RvDividerRule(private val dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>) : Divider.IgnoreDelegate {
    override fun isIgnore(position: Int): Boolean {
        if (position + 1 >= dataSet.dataCount) return true
        val item = dataSet.getDataByIndex(position)
        return item !is SignTemplateVO2 && item !is SignDynamicVO2
    }
}
