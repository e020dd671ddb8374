/*
 * Builds view holders that show a feed moment's first image in a single photo view of a
 * data-binding layout. createViewHolder adjusts the root's padding and margins the same way as the
 * multi-image creator, then creates a holder with its own tracking context. On each bind, setData
 * sizes the photo from the image URL and the constructor's type through ImageUtil, then loads that
 * URL.
 */
package com.ralrarix.motorfans.modules.global.widget.img

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.AppVhFeedV2SingleImageBinding
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentWidget
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.util.ImageUtil

import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * type is passed to ImageUtil on every bind to choose how the photo is sized.
 */
class FeedV2SingleImageVHCreator(
        private val itemInteract: FeedMomentImageItemInteract?,
        private val parentContext: BuryPointContextWrapper,
        private val appendStartPadding: Int = 0,
        val margins: List<Int>? = null,
        @BaseFeedMomentWidget.TYPE val type: Int
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentImageVO2, AppVhFeedV2SingleImageBinding> {
        val binding: AppVhFeedV2SingleImageBinding = DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_feed_v2_single_image,
                parent,
                false
        )

        binding.root.apply {
            // Adds appendStartPadding to the inflated start padding only.
            setPadding(
                    paddingStart + appendStartPadding,
                    paddingTop,
                    paddingEnd,
                    paddingBottom
            )
            //准备个px为单位的marign
            margins?.let {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    // margins needs at least four entries, in the order left, top, right, bottom.
                    leftMargin = it[0].toPx(this@apply)
                    topMargin = it[1].toPx(this@apply)
                    rightMargin = it[2].toPx(this@apply)
                    bottomMargin = it[3].toPx(this@apply)
                }

            }
        }

        val vh = object : DataBindingViewHolder<FeedMomentImageVO2, AppVhFeedV2SingleImageBinding>(binding) {
            var mData: FeedMomentImageVO2? = null
            // A separate tracking context per holder, wrapped with parentContext and bound as bp.
            val buryPointContext = SingleImageBuryPointContext()

            init {
                buryPointContext.wrapBy(parentContext)
                binding.bp = buryPointContext
            }

            override fun setData(data: FeedMomentImageVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data

                if (null != data) {
                    // A non-null moment must have at least one image. Only the first image's
                    // imgUrl600 is shown, and the same URL drives both the sizing and the loading.
                    val imageUrl = data.image[0].imgUrl600
                    binding.photo.run {
                        // ImageUtil edits the existing params in place. Assigning them back makes
                        // the view apply the new size before the image is loaded.
                        val lp = layoutParams
                        ImageUtil.initZoneFeedMomentSingleLayoutParams(lp, imageUrl, this@FeedV2SingleImageVHCreator.type)
                        layoutParams = lp
                    }
                    ImageLoader.adapterLoadImg2(binding.photo, imageUrl, 3)
                }
                // With null data the photo keeps its last size and image; only vo is cleared. The
                // pending bindings are then applied at once.
                binding.executePendingBindings()
            }
        }
        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
