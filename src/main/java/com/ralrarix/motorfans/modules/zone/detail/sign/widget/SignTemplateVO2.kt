/*
 * Wraps a SignTaskEntity as a list row that hands itself to its holder's setData.
 */
package com.ralrarix.motorfans.modules.zone.detail.sign.widget

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.zone.bean.SignTaskEntity
import osp.leobert.android.pandora.rv.DataSet

/** A recommended sign-in target (task template) the user may add. */
interface SignTemplateVO2 : DataSet.Data<SignTemplateVO2, AbsViewHolder2<SignTemplateVO2>> {
    val realData: SignTaskEntity

    /** The target's name. */
    val titleName: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SignTemplateVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val realData: SignTaskEntity) : SignTemplateVO2 {
        /**
         * Read from realData on each access. A null name yields an empty string, so the holder
         * never receives null.
         */
        override val titleName: String
            get() = realData.name ?: ""
    }
}
