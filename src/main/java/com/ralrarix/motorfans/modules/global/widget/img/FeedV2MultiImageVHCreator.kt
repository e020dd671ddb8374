/*
 * Builds view holders that show a feed moment's images in a grid driven by
 * NineImageSetViewAdapter, inside a data-binding layout. createViewHolder inflates the layout,
 * widens its start padding and may set margins, then creates a holder that owns a grid adapter and
 * its own tracking context. setData stores the moment, binds it and hands its image list to the
 * adapter, whose onDisplayImage calls loadImage for each cell. Taps on a cell reach the item
 * interaction set on the binding, together with the cell index and the bound moment.
 */
package com.ralrarix.motorfans.modules.global.widget.img

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.databinding.AppVhFeedV2MultiImageBinding
import com.ralrarix.motorfans.entity.base.ImageEntity
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageItemInteract
import com.ralrarix.motorfans.modules.global.widget.FeedMomentImageVO2
import com.ralrarix.motorfans.view.nineimg.NineImageSetViewAdapter
import com.ralrarix.motorfans.view.nineimg.OnItemImageClickListener

import java.util.ArrayList

import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class FeedV2MultiImageVHCreator constructor(
        private val itemInteract: FeedMomentImageItemInteract?,
        private val parentContext: BuryPointContextWrapper,
        private val appendStartPadding: Int,
        val margins: List<Int>? = null
) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<FeedMomentImageVO2, AppVhFeedV2MultiImageBinding> {
        val binding: AppVhFeedV2MultiImageBinding = DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_feed_v2_multi_image,
                parent,
                false
        )

        binding.root.apply {
            // Only the start padding grows, by appendStartPadding on top of the padding from the
            // layout; the other three sides stay as inflated.
            setPadding(
                    paddingStart + appendStartPadding,
                    paddingTop,
                    paddingEnd,
                    paddingBottom
            )
            //准备个px为单位的marign
            margins?.let {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                    // When margins is given it must hold at least four entries, read in order as
                    // left, top, right and bottom; extra entries are ignored. Nothing is applied
                    // if the root's layout params are not MarginLayoutParams.
                    leftMargin = it[0].toPx(this@apply)
                    topMargin = it[1].toPx(this@apply)
                    rightMargin = it[2].toPx(this@apply)
                    bottomMargin = it[3].toPx(this@apply)
                }

            }
        }

        val vh = object : DataBindingViewHolder<FeedMomentImageVO2, AppVhFeedV2MultiImageBinding>(binding) {
            // Set by setData and read by loadImage and the click listener; null until the first
            // bind.
            var mData: FeedMomentImageVO2? = null
            // Each holder gets its own tracking context, wrapped with parentContext and exposed to
            // the layout as bp.
            val buryPointContext = MultiImageBuryPointContext()
            val adapter: NineImageSetViewAdapter<ImageEntity>

            init {
                buryPointContext.wrapBy(parentContext)
                binding.bp = buryPointContext
                // The adapter starts with an empty list and gets each moment's images from
                // setData.
                adapter = object : NineImageSetViewAdapter<ImageEntity>(ArrayList()) {
                    override fun generateImageView(context: Context?): ImageView {
                        return ImageView(context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }

                    override fun onDisplayImage(context: Context, imageView: ImageView, imageEntity: ImageEntity?) {
                        loadImage(context, imageView, imageEntity)
                    }
                }

                binding.multiImg.adapter = adapter

                binding.multiImg.setItemImageClickListener(object : OnItemImageClickListener<ImageEntity> {
                    override fun onItemImageClick(context: Context?, imageView: ImageView?, index: Int, list: MutableList<ImageEntity>?) {
                        // Taps before any data is bound, or without an image view, are dropped.
                        // itemInteract is read from the binding at tap time, so it picks up the
                        // value assigned after this holder is built.
                        if (null != mData && null != imageView) {
                            binding.itemInteract?.onImageClicked(index, mData!!, imageView)
                        }
                    }
                })
            }

            private fun loadImage(context: Context, view: ImageView, entity: ImageEntity?) {
                val defaultUrl = entity?.imgOrgUrl ?: ""
                // A moment with more than one image loads imgUrl per cell, while one with a single
                // image (or none bound) loads imgOrgUrl. For example, size 3 uses imgUrl and size
                // 1 uses imgOrgUrl. A missing URL becomes an empty string.
                val imgUrl = if ((mData?.image?.size ?: 0) > 1) entity?.imgUrl ?: "" else defaultUrl
                // Keeps the cell's bounds as the grid sets them, rather than resizing the view to
                // the image's aspect ratio.
                view.adjustViewBounds = false

                ImageLoader.adapterLoadImg2(view, imgUrl, 3)
            }

            override fun setData(data: FeedMomentImageVO2?) {
                super.setData(data)
                // mData is set before the adapter gets the new list, so loadImage and the click
                // listener read this moment's image count and not the last one's.
                mData = data

                binding.vo = data
                if (null != data) {
                    // With null data the adapter keeps the previous list.
                    adapter.datas = data.image
                }
                // Applies the vo binding now instead of waiting for the next frame, so a recycled
                // holder never shows the old moment.
                binding.executePendingBindings()
            }
        }
        // The layout gets both the holder and the interaction callback.
        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
