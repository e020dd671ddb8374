/*
 * Builds the search feed's post cards on the shared moment card and sends each tap to a
 * FeedCardItemInteract made for that card. createViewHolder asks the subclass for a new interact,
 * wraps it in CardInteract, and has BaseFeedMomentVHCreator build a CardViewHolder that wires the
 * root and author taps. CardInteract remembers the FeedCardVO given to injectBean, and every tap
 * handler reads it. A piece tap goes to that piece's interact when the host supplies one;
 * otherwise it falls back to the detail visitor, which accept hands the post's IndexDTO.
 */
package com.ralrarix.motorfans.modules.feed.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhBaseFeedMomentBinding
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2
import com.ralrarix.motorfans.modules.global.widget.AnyLabelVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentItemInteract
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVHCreator
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentViewHolder
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentVideoVO2
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity
import com.ralrarix.motorfans.util.IntentUtil
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper

/**
 * Makes the post cards of the search feed (FeedCardVO): the moment card (BaseFeedMomentVHCreator)
 * whose taps go, piece by piece, to a FeedCardItemInteract made for each card. viewDecor, when set
 * before the cards are made, dresses each card's view.
 */
abstract class FeedCardVHCreator(private val parentContext: BuryPointContextWrapper?) : ViewHolderCreator() {

    /**
     * Applied once to each holder's itemView when the holder is created, so a later setViewDecor
     * only affects holders made after it; null leaves views as built.
     */
    private var viewDecor: ((View) -> Unit)? = null

    fun setViewDecor(viewDecor: ((View) -> Unit)?) {
        this.viewDecor = viewDecor
    }

    /**
     * Called once per createViewHolder, so no two holders share an interact.
     */
    protected abstract fun newItemInteract(): FeedCardItemInteract

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<BaseFeedMomentVO2, AppVhBaseFeedMomentBinding> {
        // parent.context is kept for the fallback launches of the author page and the circle page.
        val interact = CardInteract(parent.context, newItemInteract())
        val holder = object : BaseFeedMomentVHCreator(interact, false, parentContext) {
            override fun createVH(binding: AppVhBaseFeedMomentBinding): BaseFeedMomentViewHolder = CardViewHolder(binding, interact)
        }.createViewHolder(parent)
        // Runs after the inner creator has built and wired the view, so the decor sees the
        // finished card.
        viewDecor?.invoke(holder.itemView)
        return holder
    }

    /** The moment card with the post's own taps on its blank space and on its author. */
    private class CardViewHolder(binding: AppVhBaseFeedMomentBinding, interact: CardInteract) : BaseFeedMomentViewHolder(binding) {
        init {
            // Taps before injectBean has bound a FeedCardVO are ignored, since CardInteract's card
            // is still null.
            binding.root.setOnClickListener { interact.onCardClicked() }
            binding.author.setUserBioClickListener(View.OnClickListener { interact.onAuthorClicked() })
        }
    }

    /** Turns the moment card's taps into the taps of the card's pieces. */
    private class CardInteract(private val context: Context, private val interact: FeedCardItemInteract) : BaseFeedMomentItemInteract() {

        /**
         * Stays null until injectBean receives a FeedCardVO; binding any other bean resets it to
         * null, and every tap then does nothing.
         */
        private var card: FeedCardVO? = null

        override fun injectBean(bean: BaseFeedMomentVO2?) {
            card = bean as? FeedCardVO
        }

        private fun open(vo: FeedChunkVO) {
            // Without a detail handler the tap is dropped; otherwise FeedCardVO.accept calls
            // visitor.visit with the post's dto.
            interact.detailNavigateHandler?.let { vo.accept(it) }
        }

        fun onCardClicked() {
            card?.let { open(it) }
        }

        fun onAuthorClicked() {
            val vo = card ?: return
            // No userInfo means the tap does nothing; without an author interact the user page is
            // opened by author id with the "user_detail" key.
            val author = vo.dto.userInfo ?: return
            val authorInteract = interact.authorChunkItemInteract
            if (authorInteract != null) authorInteract.navigate2AuthorBio(author, vo)
            else IntentUtil.toIntent(context, author.autherid.toString(), "user_detail")
        }

        /** The text: the piece it stands beside (video, pictures) or the title. */
        override fun navigate2Detail(id: String, type: String) {
            val vo = card ?: return
            val essay = interact as? FeedEssayItemInteract
            // The first match wins: video text, then picture text (essays only), then title, then
            // the detail handler. For example, an essay with 3 pictures, no video and a
            // text-and-image interact goes to that interact; a moment with a video but no
            // text-and-video or title interact falls to open.
            when {
                vo.hasVideo() && interact.textAndVideoChunkItemInteract != null ->
                    interact.textAndVideoChunkItemInteract!!.navigate2Detail(vo)
                vo.imageCount() > 0 && essay?.textAndImageChunkItemInteract != null ->
                    essay.textAndImageChunkItemInteract!!.navigate2Detail(vo)
                interact.titleChunkItemInteract != null -> interact.titleChunkItemInteract!!.navigate2Detail(vo)
                else -> open(vo)
            }
        }

        /** A moment's picture opens the preview; an essay's pictures open the essay. */
        override fun onImageClicked(index: Int, vo: FeedMomentImageVO2, view: View) {
            val cardVo = card ?: return
            // The cast to FeedImageChunkVO2 holds because FeedCardVO implements it. For an essay,
            // 1 picture goes to the big-image interact and 4 go to the grid interact; the elvis
            // falls back to open only when the chosen interact is null, because navigate2Detail
            // returns Unit.
            when (interact) {
                is DiscoveryFeedMomentItemInteract ->
                    interact.imageChunkItemInteract?.onImageClicked(index, cardVo as FeedImageChunkVO2, view) ?: open(cardVo)
                is FeedEssayItemInteract -> {
                    if (cardVo.imageCount() == 1) interact.bigImageChunkItemInteract?.navigate2Detail(cardVo) ?: open(cardVo)
                    else interact.gridImageChunkItemInteract?.navigate2Detail(cardVo) ?: open(cardVo)
                }
                else -> open(cardVo)
            }
        }

        override fun onWhiteSpaceClicked(vo: FeedMomentImageVO2) {
            // The picture vo passed in is not used; the bound card is handed on instead.
            val cardVo = card ?: return
            (interact as? DiscoveryFeedMomentItemInteract)?.imageChunkItemInteract?.onWhiteSpaceClicked(cardVo) ?: open(cardVo)
        }

        override fun navigate2MiniVideoList(mData: FeedMomentVideoVO2) {
            // A mini-video list tap is treated like a tap on the video, so it ends at the
            // big-video interact or the detail handler.
            navigate2Detail(mData)
        }

        override fun navigate2Detail(mData: FeedMomentVideoVO2) {
            val cardVo = card ?: return
            // The elvis opens the post only when the host has no big-video interact.
            interact.bigVideoChunkItemInteract?.navigate2Detail(cardVo) ?: open(cardVo)
        }

        override fun onFeedMomentCircleItemClick(momentId: String, vo: AnyLabelVO2) {
            (interact as? DiscoveryFeedMomentItemInteract)?.labelChunkItemInteract?.onTopicLabelItemClicked(vo)
            // The host is told first, and only for moment cards; the circle page opens either way,
            // for essays too.
            ShortTopicDetailActivity.newInstance(context, vo.idStr, vo.type)
        }
    }
}
