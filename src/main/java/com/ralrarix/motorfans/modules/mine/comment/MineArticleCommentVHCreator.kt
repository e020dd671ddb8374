package com.ralrarix.motorfans.modules.mine.comment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * A row of the user's comment list: its author line, its text, and what it was written under (the
 * essay's or the car's title, or the text of a row whose content is gone). parentContext is the
 * page's tracking context; the row adds none of its own.
 */
class MineArticleCommentVHCreator(private val itemInteract: MineArticleCommentItemInteract,
                                  parentContext: BuryPointContextWrapper) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<MineArticleCommentVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_mine_article_comment, parent, false)
        return object : AbsViewHolder2<MineArticleCommentVO2>(view) {
            private var data: MineArticleCommentVO2? = null

            init {
                itemView.findViewById<TextView>(R.id.tv_author).setOnClickListener { data?.let { itemInteract.onClickUserInfo(it) } }
                itemView.findViewById<TextView>(R.id.tv_comment_target).setOnClickListener { data?.let { itemInteract.onClickCommentTarget(it) } }
            }

            override fun bindViews() {
            }

            override fun setData(vo: MineArticleCommentVO2) {
                data = vo
                val entity = vo.realDate
                itemView.findViewById<TextView>(R.id.tv_author).text = entity.auther ?: ""
                itemView.findViewById<TextView>(R.id.tv_content).text = entity.content ?: ""
                itemView.findViewById<TextView>(R.id.tv_comment_target).text =
                        if (vo.isAbnormal) vo.abnormalText
                        else entity.essayData?.title ?: entity.secondHandCarData?.title ?: ""
            }
        }
    }
}
