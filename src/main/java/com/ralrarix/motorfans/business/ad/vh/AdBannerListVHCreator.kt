package com.ralrarix.motorfans.business.ad.vh

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.glide.GlideApp
import com.ralrarix.motorfans.config.GlideUrlFactory
import com.ralrarix.motorfans.databinding.AppVhAdBannerListBinding
import com.ralrarix.motorfans.spdao.DayNightDao
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * Makes the view holder of a banner of ads (AdBannerListVO2): one image slide per ad, turning
 * every few seconds when there is more than one.
 *
 * @param margins left, top, right, bottom margin of the row, in dp (null: none)
 * @param paddings left, top, right, bottom padding of the row, in dp (null: none)
 * @param ratio the banner's height over its width
 * @param radius the banner's corner radius, in px (0: square corners)
 * @param bgColor the row's background colour
 */
class AdBannerListVHCreator @JvmOverloads constructor(
        private val itemInteract: AdBannerListItemInteract?,
        private val margins: List<Int>? = null,
        private val paddings: List<Int>? = null,
        private val ratio: Float = DEFAULT_RATIO,
        private val radius: Int = 0,
        private val bgColor: Int = Color.TRANSPARENT
) : ViewHolderCreator() {

    companion object {
        const val DEFAULT_RATIO = 0.32f
        private const val LOOP_TIME_MS = 5000L
    }

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<AdBannerListVO2, AppVhAdBannerListBinding> {
        val binding: AppVhAdBannerListBinding = DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(parent.context), R.layout.app_vh_ad_banner_list, parent, false)
        val vh = ViewHolder(binding)
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }

    private fun dp(value: Int?, density: Float): Int = ((value ?: 0) * density + 0.5f).toInt()

    private inner class ViewHolder(binding: AppVhAdBannerListBinding) :
            DataBindingViewHolder<AdBannerListVO2, AppVhAdBannerListBinding>(binding),
            IReactiveViewHolder<AdBannerListVO2> {

        private var mData: AdBannerListVO2? = null
        private val bannerAdapter = object : BannerImageAdapter<AdInfoBean>(ArrayList()) {
            override fun onBindView(holder: BannerImageHolder, data: AdInfoBean, position: Int, size: Int) {
                holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideApp.with(holder.imageView)
                        .load(GlideUrlFactory.webp(data.singleImage ?: ""))
                        .placeholder(DayNightDao.getPlaceHolderDrawableId())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imageView)
            }
        }

        init {
            val root = binding.root
            val density = root.resources.displayMetrics.density
            root.setBackgroundColor(bgColor)
            root.setPadding(dp(paddings?.getOrNull(0), density), dp(paddings?.getOrNull(1), density),
                    dp(paddings?.getOrNull(2), density), dp(paddings?.getOrNull(3), density))
            val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(dp(margins?.getOrNull(0), density), dp(margins?.getOrNull(1), density),
                    dp(margins?.getOrNull(2), density), dp(margins?.getOrNull(3), density))
            root.layoutParams = lp

            // The banner's height follows the width it gets: width * ratio.
            val width = root.resources.displayMetrics.widthPixels - lp.leftMargin - lp.rightMargin -
                    root.paddingLeft - root.paddingRight
            binding.banner.layoutParams = binding.banner.layoutParams.apply {
                height = (width * ratio).toInt()
            }
            if (radius > 0) {
                binding.banner.setBannerRound(radius.toFloat())
            }
            @Suppress("UNCHECKED_CAST")
            (binding.banner as com.youth.banner.Banner<AdInfoBean, BannerImageAdapter<AdInfoBean>>).apply {
                setAdapter(bannerAdapter)
                setLoopTime(LOOP_TIME_MS)
                setOnBannerListener { data, _ ->
                    val vo = mData ?: return@setOnBannerListener
                    binding.itemInteract?.onBannerClicked(itemView.context, vo, data)
                }
                addOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        shown(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
            }
        }

        private fun shown(position: Int) {
            val vo = mData ?: return
            val bean = vo.banners.getOrNull(position) ?: return
            binding.itemInteract?.onBannerShown(itemView.context, vo, bean)
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out AdBannerListVO2, out IViewHolder<AdBannerListVO2>>? = mData

        override fun onPropertyChanged(sender: Observable?, data: AdBannerListVO2, propertyId: Int) {
            setData(data)
        }

        override fun setData(data: AdBannerListVO2?) {
            super.setData(data)
            mData = data
            binding.vh = this
            binding.vo = data
            val list = data?.banners ?: emptyList()
            bannerAdapter.setDatas(list)
            binding.banner.isAutoLoop(list.size > 1)
            if (list.size > 1) binding.banner.start() else binding.banner.stop()
            if (list.isNotEmpty()) shown(0)
            binding.executePendingBindings()
        }
    }
}
