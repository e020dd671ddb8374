/*
 * Builds the view holder for a moment card's text, which may show folded to FOLD_LINES lines with
 * a toggle. The fold state is kept in two places, textState on the VO and the shared textStates
 * array keyed by the VO's id. When binding, the array wins, so a state chosen once survives the VO
 * being rebuilt. A text whose state is still unknown is first laid out in full and measured after
 * layout; only if it runs over FOLD_LINES lines is it folded and the state stored.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The text of a moment card. A text longer than FOLD_LINES lines shows folded with "全文"; the
 * user's choice is kept in textStates by moment id (the card's list). A tap on the text opens the
 * moment.
 */
class FeedMomentTextVHCreator(
    private val itemInteract: FeedMomentTextItemInteract?,
    private val textStates: SparseArray<Int>,
    private val appendStartPadding: Int = 0
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): AbsViewHolder2<FeedMomentTextVO2> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_vh_feed_moment_text, parent, false)
        view.setPadding(view.paddingLeft + appendStartPadding, view.paddingTop, view.paddingRight, view.paddingBottom)
        return TextVH(view)
    }

    private inner class TextVH(view: View) : AbsViewHolder2<FeedMomentTextVO2>(view) {
        private val content: TextView = view.findViewById(R.id.feed_moment_text_content)
        private val fold: TextView = view.findViewById(R.id.feed_moment_text_fold)
        private var mData: FeedMomentTextVO2? = null

        init {
            content.setOnClickListener {
                mData?.let { itemInteract?.navigate2Detail(it.momentId, it.type) }
            }
            fold.setOnClickListener {
                // The toggle flips between unfolded and folded; from any other state, unknown
                // included, a tap unfolds.
                val data = mData ?: return@setOnClickListener
                val state = if (data.textState == FeedMomentTextVO2.TEXT_STATE_UNFOLDED)
                    FeedMomentTextVO2.TEXT_STATE_FOLDED else FeedMomentTextVO2.TEXT_STATE_UNFOLDED
                data.textState = state
                textStates.put(data.id, state)
                showState(state)
            }
        }

        override fun bindViews() {
        }

        override fun setData(data: FeedMomentTextVO2?) {
            mData = data
            content.text = data?.content
            if (data == null) return
            // A missing entry reads as TEXT_STATE_UNKNOWN, so a stored state is preferred and the
            // VO's own state is the fallback.
            val saved = textStates.get(data.id, FeedMomentTextVO2.TEXT_STATE_UNKNOWN)
            val state = if (saved != FeedMomentTextVO2.TEXT_STATE_UNKNOWN) saved else data.textState
            if (state == FeedMomentTextVO2.TEXT_STATE_UNKNOWN) {
                // first show: folded only when it is long
                content.maxLines = Int.MAX_VALUE
                fold.visibility = View.GONE
                // The line count is only known after layout, so the check runs in a posted task;
                // the identity check drops the result if the holder was bound to another VO in the
                // meantime.
                content.post {
                    if (mData !== data) return@post
                    // A text within FOLD_LINES stays unknown and gets no toggle: 5 lines shows in
                    // full with no button, while 6 lines folds to 5.
                    val folded = if (content.lineCount > FOLD_LINES) FeedMomentTextVO2.TEXT_STATE_FOLDED
                    else FeedMomentTextVO2.TEXT_STATE_UNKNOWN
                    if (folded == FeedMomentTextVO2.TEXT_STATE_FOLDED) {
                        data.textState = folded
                        textStates.put(data.id, folded)
                        showState(folded)
                    }
                }
            } else {
                data.textState = state
                showState(state)
            }
        }

        /**
         * Any known state shows the toggle; only the folded state caps the text at FOLD_LINES
         * lines.
         */
        private fun showState(state: Int) {
            fold.visibility = View.VISIBLE
            if (state == FeedMomentTextVO2.TEXT_STATE_UNFOLDED) {
                content.maxLines = Int.MAX_VALUE
                fold.setText(R.string.feed_moment_text_fold)
            } else {
                content.maxLines = FOLD_LINES
                fold.setText(R.string.feed_moment_text_unfold)
            }
        }
    }

    companion object {
        const val FOLD_LINES = 5
    }
}
