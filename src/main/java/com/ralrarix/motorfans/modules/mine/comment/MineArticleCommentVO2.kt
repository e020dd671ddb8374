package com.ralrarix.motorfans.modules.mine.comment

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A row of the user's comment list: the comment (realDate), whether it is under a second-hand car,
 * and whether what it is under is gone (no essay nor car came with it), with the text then shown.
 */
interface MineArticleCommentVO2 : DataSet.Data<MineArticleCommentVO2, AbsViewHolder2<MineArticleCommentVO2>> {
    val realDate: MineReplyEntity
    val isSecondHandMotor: Boolean
    val isAbnormal: Boolean
    val abnormalText: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<MineArticleCommentVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val realDate: MineReplyEntity) : MineArticleCommentVO2 {
        override val isSecondHandMotor: Boolean
            get() = realDate.secondHandCarData != null

        override val isAbnormal: Boolean
            get() = realDate.essayData == null && realDate.secondHandCarData == null

        override val abnormalText: String
            get() = "原内容已删除"
    }
}
