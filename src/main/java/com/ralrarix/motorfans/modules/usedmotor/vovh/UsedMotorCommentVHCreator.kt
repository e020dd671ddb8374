/*
 * Builds the comment holder. Its click listeners are set once and act on the last bound comment.
 * Each bind fills the author and text and decides whether the delete button shows.
 */
package com.ralrarix.motorfans.modules.usedmotor.vovh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.global.vh.detailSet2.CommentVO2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * A message under a used motorcycle: its author and text ("回复：" before an answer). A tap on the
 * row answers it; its author also sees "删除".
 */
class UsedMotorCommentVHCreator(private val itemInteract: UsedMotorCommentItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<CommentVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_used_motor_comment, parent, false)
        return object : AbsViewHolder2<CommentVO2>(view) {
            // Null until the first bind, so taps before then do nothing.
            private var data: CommentVO2? = null

            init {
                itemView.setOnClickListener { data?.let { itemInteract.onReply(it) } }
                // The delete button handles its own click, so a tap on it reaches only onDelete,
                // not the row's reply handler.
                itemView.findViewById<View>(R.id.tv_delete).setOnClickListener { data?.let { itemInteract.onDelete(it) } }
            }

            override fun bindViews() {
            }

            override fun setData(vo: CommentVO2) {
                data = vo
                itemView.findViewById<TextView>(R.id.tv_author).text = vo.author ?: ""
                // A reply gets a prefix, e.g. reply content "好" shows "回复：好". Null content shows
                // empty text.
                itemView.findViewById<TextView>(R.id.tv_content).text =
                        if (vo.isReply) "回复：${vo.content ?: ""}" else vo.content ?: ""
                // Shown only when the author id is non-zero and equals the signed-in user's uid.
                // The zero check keeps a comment without an author id from matching a uid of 0.
                itemView.findViewById<View>(R.id.tv_delete).visibility =
                        if (vo.authorId != 0 && vo.authorId == IUserInfoHolder.userInfo.uid) View.VISIBLE else View.GONE
            }
        }
    }
}
