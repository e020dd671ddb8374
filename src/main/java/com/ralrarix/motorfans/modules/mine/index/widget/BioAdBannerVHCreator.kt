/*
 * Builds the recycler row that shows a carousel of ad images and passes taps on to a listener.
 * createViewHolder inflates the data-bound layout and chains a per-row tracking context under the
 * creator's. It installs a Glide image loader and a click listener once, then returns a holder.
 * That holder's setData pushes a BioAdBannerVO2 into the binding and restarts the carousel. A
 * property change on the bound item just rebinds it through setData.
 */
package com.ralrarix.motorfans.modules.mine.index.widget

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.glide.GlideApp
import com.ralrarix.motorfans.config.GlideUrlFactory
import com.ralrarix.motorfans.databinding.AppVhBioAdBannerBinding
import com.ralrarix.motorfans.modules.global.binding.toPx
import com.ralrarix.motorfans.spdao.DayNightDao
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

class BioAdBannerVHCreator(private val itemInteract: BioAdBannerItemInteract?,
                           private val parentContext: BuryPointContextWrapper)
    : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<BioAdBannerVO2, AppVhBioAdBannerBinding> {
        val binding: AppVhBioAdBannerBinding = DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_bio_ad_banner, parent, false)
        val vh = object : DataBindingViewHolder<BioAdBannerVO2, AppVhBioAdBannerBinding>(binding),
                IReactiveViewHolder<BioAdBannerVO2> {
            // Per-row tracking context that adds no key-value pairs of its own; init links it to
            // parentContext and hands it to the layout as bp.
            val buryPointContext = object : BuryPointContextWrapper() {
                public override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                    return Collections.emptyList()
                }
            }

            var mData: BioAdBannerVO2? = null

            init {
                buryPointContext.wrapBy(parentContext)

                binding.bp = buryPointContext
                // The loader and the listener are set once per holder, not in setData, so
                // rebinding a recycled row never adds a second listener.
                binding.banner.setImageLoader(object : ImageLoader() {
                    override fun createImageView(context: Context): ImageView {
                        val imageView = ImageView(context)
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        return imageView
                    }

                    // Each path is turned into a WebP URL and center-cropped. It is then rounded
                    // by 6.toPx computed with the loader's context, and Glide caches it on disk in
                    // all forms.
                    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                        // the view holder's context is used for the request, not the loader's
                        GlideApp.with(getContext())
                                .load(GlideUrlFactory.webp(path.toString()))
                                .placeholder(DayNightDao.getPlaceHolderDrawableId())
                                .transforms(CenterCrop(), RoundedCorners(6.toPx(context)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(imageView)
                    }
                })

                binding.banner.setOnBannerListener(OnBannerListener { position: Int ->
                    mData?.banners?.getOrNull(position)?.let {
                        binding.itemInteract?.onBannerClicked(it)
                    }
                })
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out BioAdBannerVO2, out IViewHolder<BioAdBannerVO2>>? {
                return mData
            }

            override fun onPropertyChanged(sender: Observable?, data: BioAdBannerVO2, propertyId: Int) {
                setData(data)
            }

            override fun setData(data: BioAdBannerVO2?) {
                super.setData(data)
                mData = data

                binding.vh = this
                binding.vo = data

                // A null item still clears vo in the binding, but the carousel keeps showing its
                // previous images.
                if (data != null) {
                    binding.banner.setImages(data.bannerImages)
                    binding.banner.setDelayTime(8000)
                    // With two or more images the carousel cycles with a delay of 8000. With one
                    // image or none it starts without autoplay, so a single ad stays still.
                    if (data.bannerImages.size > 1) {
                        binding.banner.isAutoPlay(true)
                        binding.banner.start().startAutoPlay()
                    } else {
                        binding.banner.isAutoPlay(false)
                        binding.banner.start().stopAutoPlay()
                    }
                }

                // Applies the binding now rather than on the next frame, so the recycled row shows
                // the new item straight away.
                binding.executePendingBindings()
            }

        }
        // vh and itemInteract are set once here, before any setData, so the layout has them even
        // while vo is still null.
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }
}
