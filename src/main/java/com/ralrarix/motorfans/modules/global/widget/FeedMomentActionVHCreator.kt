/*
 * Builds the view holder for a moment card's action bar and keeps its views in step with a
 * FeedMomentActionVO2. createViewHolder inflates the data-binding layout, widens its start padding
 * and hands the binding both the holder and the interaction callbacks. ActionVH then routes each
 * tap to itemInteract with the current VO. When the VO is a BaseObservable, the holder listens to
 * it, so a call such as updatePraiseStatus or addReply redraws the counts and, in STYLE_FULL,
 * rebuilds the comment rows. Style and share visibility are fixed per creator, so every holder one
 * creator makes has the same layout.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMomentActionBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * The action bar of a moment card: praise (count, state), comments (count), share, and below it the
 * comments posted from the feed plus "say something" (STYLE_FULL); STYLE_BAR shows the bar only.
 * The share button shows when shareEnabled. The bar follows its VO's changes (praise, comments).
 */
class FeedMomentActionVHCreator(
    private val itemInteract: FeedMomentActionItemInteract?,
    private val style: Int = STYLE_FULL,
    private val shareEnabled: Boolean = true,
    private val appendStartPadding: Int = 0
) : ViewHolderCreator() {

    /**
     * appendStartPadding is added to the layout's own left padding rather than replacing it, so 0
     * leaves the layout as inflated; for example, 16 on a layout padded 12 gives 28 pixels.
     */
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentActionVO2, AppVhMomentActionBinding> {
        val binding = DataBindingUtil.inflate<AppVhMomentActionBinding>(
            LayoutInflater.from(parent.context), R.layout.app_vh_moment_action, parent, false
        )
        binding.root.apply { setPadding(paddingLeft + appendStartPadding, paddingTop, paddingRight, paddingBottom) }
        val vh = ActionVH(binding)
        // The binding gets the holder and itemInteract here, once per holder; the vo variable is
        // only set later, in setData.
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }

    private inner class ActionVH(binding: AppVhMomentActionBinding) :
        DataBindingViewHolder<FeedMomentActionVO2, AppVhMomentActionBinding>(binding) {
        private val root = binding.root
        private val praise: TextView = root.findViewById(R.id.feed_moment_action_praise)
        private val reply: TextView = root.findViewById(R.id.feed_moment_action_reply)
        private val share: TextView = root.findViewById(R.id.feed_moment_action_share)
        private val replies: LinearLayout = root.findViewById(R.id.feed_moment_action_replies)
        private val addReply: TextView = root.findViewById(R.id.feed_moment_action_add)
        /**
         * The VO currently bound; the click listeners read it at tap time, so a tap before the
         * first setData or after setData(null) does nothing.
         */
        private var mData: FeedMomentActionVO2? = null
        /**
         * A single callback object per holder, so setData can remove exactly this object from the
         * old VO and add it to the new one; any property change re-runs show with whatever VO is
         * current.
         */
        private val onChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mData?.let { show(it) }
            }
        }

        init {
            // Listeners are set once and look up mData when tapped, so binding a recycled holder
            // to another VO needs no new listeners.
            praise.setOnClickListener { mData?.let { itemInteract?.onPraiseClick(it) } }
            reply.setOnClickListener {
                mData?.let {
                    itemInteract?.track("tv_reply_count", it.momentId, "", it.type)
                    itemInteract?.requestAddMomentReply(it)
                }
            }
            addReply.setOnClickListener { mData?.let { itemInteract?.requestAddMomentReply(it) } }
            share.setOnClickListener { mData?.let { itemInteract?.onActionShareClicked(it) } }
            // Visibility depends on the creator's arguments, not on the data, so it is set once
            // per holder; STYLE_BAR hides both the comment rows and the add-comment entry.
            share.visibility = if (shareEnabled) View.VISIBLE else View.GONE
            val full = style == STYLE_FULL
            replies.visibility = if (full) View.VISIBLE else View.GONE
            addReply.visibility = if (full) View.VISIBLE else View.GONE
        }

        /**
         * Detaching from the previous VO first keeps a recycled holder from redrawing when a VO it
         * no longer shows changes; a VO that is not a BaseObservable is bound but never followed.
         */
        override fun setData(data: FeedMomentActionVO2?) {
            (mData as? BaseObservable)?.removeOnPropertyChangedCallback(onChanged)
            mData = data
            binding.vo = data
            if (data == null) return
            (data as? BaseObservable)?.addOnPropertyChangedCallback(onChanged)
            show(data)
        }

        private fun show(data: FeedMomentActionVO2) {
            // A praise value of 1 selects the button; a count of 0 shows the label string instead
            // of "0", so praiseCount 3 shows "3" and 0 shows the praise label.
            praise.isSelected = data.praise == 1
            praise.text = if (data.praiseCount > 0) data.praiseCount.toString() else context.getString(R.string.feed_moment_action_praise)
            reply.text = if (data.replyCount > 0) data.replyCount.toString() else context.getString(R.string.feed_moment_action_reply)
            // STYLE_BAR stops here and leaves the comment area, which it keeps hidden, untouched.
            if (style != STYLE_FULL) return
            // The rows are rebuilt from scratch on every show, so the notification after addReply
            // redraws the whole list instead of appending one row.
            replies.removeAllViews()
            val inflater = LayoutInflater.from(context)
            for (item in data.replies) {
                val row = inflater.inflate(R.layout.app_vh_feed_moment_action_item, replies, false) as TextView
                row.text = context.getString(R.string.feed_moment_action_item, item.name, item.content)
                row.setOnClickListener {
                    // item and data are captured per row, so a tap reports that comment's
                    // realityId together with the moment this row was built for.
                    itemInteract?.track("tv_moment_item", data.momentId, item.realityId, data.type)
                    itemInteract?.requestReplyComment(item, data)
                }
                replies.addView(row)
            }
            // The "all comments" row appears only when the server count exceeds the comments held
            // here and at least one is held: replyCount 5 with 2 rows adds it, 2 with 2 rows does
            // not, and 5 with none shows no rows at all.
            if (data.replyCount > data.replies.size && data.replies.isNotEmpty()) {
                val all = inflater.inflate(R.layout.app_vh_feed_moment_action_item, replies, false) as TextView
                all.text = context.getString(R.string.feed_moment_action_all, data.replyCount)
                all.setOnClickListener { itemInteract?.viewAllReply(data) }
                replies.addView(all)
            }
        }
    }

    /**
     * STYLE_FULL shows the bar with the comment rows and the add entry; STYLE_BAR shows the bar
     * only.
     */
    companion object {
        const val STYLE_FULL = 0
        const val STYLE_BAR = 1
    }
}
