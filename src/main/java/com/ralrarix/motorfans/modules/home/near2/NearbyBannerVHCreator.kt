/*
 * Builds the view holder for the nearby-mode banner row by inflating a data-bound layout and
 * wiring three things once per holder: a tracking context chained to the creator's parent context,
 * a Glide-based image loader, and a click listener that maps a page position back to its ad.
 * setData stores the item and applies its padding and the flat pager layout. It then feeds the
 * image URLs to the banner, turning autoplay on only when there are two or more images. Clicks
 * reach the interaction callback kept in the binding, which is assigned after the holder is built
 * but before it is returned.
 */
package com.ralrarix.motorfans.modules.home.near2

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.glide.GlideApp
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.config.GlideUrlFactory
import com.ralrarix.motorfans.databinding.AppVhNearbyBannerBinding
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.modules.global.binding.ViewBindingJava
import com.ralrarix.motorfans.spdao.DayNightDao
import com.ralrarix.motorfans.ui.widget.banner2.ZoomPageTransformer
import com.youth.banner.loader.ImageLoader
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * 附近模式页面 banner
 */
class NearbyBannerVHCreator(
    private val itemInteract: NearbyBannerItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<NearbyBannerVO2, AppVhNearbyBannerBinding> {
        val binding = DataBindingUtil.inflate<AppVhNearbyBannerBinding>(LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_nearby_banner, parent, false)

        val vh = object : DataBindingViewHolder<NearbyBannerVO2, AppVhNearbyBannerBinding>(binding) {

            // Holds the last item passed to setData, so the click listener can turn a page
            // position into an ad. It is null until the first bind, and clicks then do nothing.
            var mData: NearbyBannerVO2? = null

            // This tracking context adds no key-value pairs for any point key. Once init chains it
            // under parentContext, it is exposed to the layout as binding.bp.
            val buryPointContext: BuryPointContextWrapper = object : BuryPointContextWrapper() {
                override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> = emptyList()
            }

            init {
                buryPointContext.wrapBy(parentContext)

                binding.bp = buryPointContext

                // Each page gets a center-cropped ImageView. Its path is loaded as a webp URL with
                // the day/night placeholder, then center crop followed by rounded corners of
                // 6.toPx, and full disk caching.
                binding.banner.setImageLoader(object : ImageLoader() {
                    override fun createImageView(context: Context): ImageView {
                        return ImageView(context).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    }

                    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                        GlideApp
                                .with(getContext())
                                .load(GlideUrlFactory.webp(path.toString()))
                                .placeholder(DayNightDao.getPlaceHolderDrawableId())
                                .transforms(CenterCrop(), RoundedCorners(6.toPx(context)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView)
                    }
                })

                // The listener receives a page position, and getOrNull ignores any position
                // outside banners. The callback is read from the binding at click time, so it is
                // found even though itemInteract is assigned only after this init block runs.
                binding.banner.setOnBannerListener {
                    mData?.banners?.getOrNull(it)?.let { adInfo ->
                        binding.itemInteract?.onBannerClicked(adInfo)
                    }
                }
            }

            private fun applyZoomStyle() {
                val transformer = ZoomPageTransformer()
                binding.banner.setPageTransformer(false, transformer)
                try {
                    val viewPager: ViewPager =
                        binding.banner.findViewById(R.id.bannerViewPager)
                    viewPager.pageMargin =
                        DisplayUtils.convertDpToPx(getContext(), -10f)

                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewBindingJava.feedRvContentWidth(40),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    layoutParams.setMargins(
                        DisplayUtils.convertDpToPx(
                            getContext(),
                            0f
                        ), 0,
                        DisplayUtils.convertDpToPx(
                            getContext(),
                            0f
                        ), 0
                    )
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    viewPager.layoutParams = layoutParams
                    viewPager.clipChildren = false
                    viewPager.offscreenPageLimit = 2
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The flat layout uses no page transformer, a page gap and side margins of 15.toPx,
            // and a width from feedRvContentWidth(30), centred in the parent. Children are clipped
            // so neighbouring pages are not drawn outside the pager. Any exception while adjusting
            // the inner pager is printed, and the remaining steps are skipped.
            private fun applyFlatStyle() {
                binding.banner.setPageTransformer(false, null)
                try {
                    val viewPager: ViewPager =
                        binding.banner.findViewById(R.id.bannerViewPager)

                    viewPager.pageMargin = 15.toPx(getContext())

                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewBindingJava.feedRvContentWidth(30),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(15.toPx(getContext()), 0, 15.toPx(getContext()), 0)
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)

                    viewPager.layoutParams = layoutParams
                    viewPager.clipChildren = true
                    viewPager.offscreenPageLimit = 2
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun setData(data: NearbyBannerVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // With null data only binding.vo is cleared, and the banner keeps the images it
                // already had.
                data?.run {
                    // Only vertical padding is set, from the item's values converted with toPx;
                    // with Impl defaults these are 8 on top and 14 below before conversion.
                    binding.container.setPadding(0, dpTopPadding.toPx(binding.container), 0,
                            dpBottomPadding.toPx(binding.container))

                    // Padding and pager geometry are applied before the images are set and the
                    // banner is started.
                    applyFlatStyle()

                    // While autoplay runs, pages advance every 8000 ms.
                    binding.banner.setImages(bannerImages)
                            .setDelayTime(8000)
                    // For example, 3 images start the banner cycling, while 1 or 0 images start it
                    // with autoplay stopped.
                    if (bannerImages.size > 1) {
                        binding.banner.isAutoPlay(true)
                        binding.banner.start().startAutoPlay()
                    } else {
                        binding.banner.isAutoPlay(false)
                        binding.banner.start().stopAutoPlay()
                    }
                }
                // Applies the pending data-binding changes now rather than on the next frame, so a
                // rebound view shows the new vo immediately.
                binding.executePendingBindings()
            }
        }

        // The click listener set up in init reads itemInteract from this binding.
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }
}
