/*
 * Builds the data-binding view holder for a mall banner block of two to four ad images. setData
 * shows the image container only when the data has more than one ad and itemInteract is non-null.
 * It then sizes and loads the images, reports their exposure and binds the holder and data to the
 * layout. bindImages chooses the tile arrangement by ad count, and a tap on a tile passes that ad
 * to itemInteract.
 */
package com.ralrarix.motorfans.modules.mall.vh

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.business.bean.AdInfoBean
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.ImageLoader
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.databinding.AppVhMallComplexBannerBinding
import com.ralrarix.motorfans.modules.global.binding.toPx
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

class MallComplexBannerVHCreator(
        private val itemInteract: MallComplexBannerItemInteract?
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MallComplexBannerVO2, AppVhMallComplexBannerBinding> {
        val binding = DataBindingUtil.inflate<AppVhMallComplexBannerBinding>(
                LayoutInflaterWrapper.from(parent.context)
                , R.layout.app_vh_mall_complex_banner,
                parent,
                false)
        val holder = object : DataBindingViewHolder<MallComplexBannerVO2, AppVhMallComplexBannerBinding>(binding),
                IReactiveViewHolder<MallComplexBannerVO2> {

            // Holds the last bound data, which is returned as the reactive data; it is null before
            // the first bind.
            var mData: MallComplexBannerVO2? = null

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out MallComplexBannerVO2, out IViewHolder<MallComplexBannerVO2>>? {
                return mData
            }

            override fun setData(data: MallComplexBannerVO2?) {
                super.setData(data)

                mData = data

                // Stays false when there are fewer than two ads or itemInteract is null. In either
                // case the container is hidden, so with a null itemInteract the images are loaded
                // but never shown.
                var allWell = false
                // 广告条数不足2条，隐藏广告
                data?.adList?.takeIf { it.size > 1 }?.let { adList ->
                    binding.imageContainer.visible()
                    bindImages(adList)
                    itemInteract?.run {
                        expAllBanner(context, adList)
                        allWell = true
                    }
                }

                if (!allWell) {
                    binding.imageContainer.gone()
                }

                // Runs after the visibility changes; executePendingBindings applies the new vh and
                // vo right away instead of on the next frame.
                binding.vh = this
                binding.vo = data
                binding.executePendingBindings()
            }

            private fun bindImages(list: List<AdInfoBean>) {
                /**
                 * 最多有四个图片位置，有如下组合：
                 * 4：左上，右上，左下，右下
                 * 3：左，右上，右下
                 * 2：左，右
                 */
                val totalWidth = ScreenUtil.getScreenWidth(context)

                // Each tile is half the screen width after the margin. For example, with a width
                // of 1080 and toPx(39) giving 117, width is (1080 - 117) / 2 = 481, and
                // singleHeight below is (0.7738 * 481).toInt() = 372.
                val width = (totalWidth - toPx(39, context)) / 2

                val singleHeight = (0.7738f * width).toInt()
                if (list.size == 2) {
                    binding.imageLb.gone()
                    binding.imageRb.gone()
                    bindImage(binding.imageLt, width, singleHeight, list[0])
                    bindImage(binding.imageRt, width, singleHeight, list[1])
                } else if (list.size == 3) {
                    binding.imageLb.gone()
                    // The left tile spans both rows plus the gap between them. With singleHeight
                    // 372 and toPx(9) giving 27, that is 372 * 2 + 27 = 771.
                    val leftHeight = singleHeight * 2 + toPx(9, context)
                    bindImage(binding.imageLt, width, leftHeight, list[0])
                    bindImage(binding.imageRt, width, singleHeight, list[1])
                    bindImage(binding.imageRb, width, singleHeight, list[2])
                } else if (list.size > 3) {
                    // 每张图保持相同宽度和高度
                    bindImage(binding.imageLt, width, singleHeight, list[0])
                    bindImage(binding.imageRt, width, singleHeight, list[1])
                    bindImage(binding.imageLb, width, singleHeight, list[2])
                    bindImage(binding.imageRb, width, singleHeight, list[3])
                }
            }

            private fun bindImage(imageView: ImageView, width: Int, height: Int, b: AdInfoBean) {
                imageView.visible()

                // Reassigns the changed params so the view lays itself out again at the new size.
                imageView.layoutParams = imageView.layoutParams.apply {
                    this.width = width
                    this.height = height
                }

                ImageLoader.adapterLoadImg2(imageView, b.coverImage, 10)

                // Replaced on every bind, so a recycled view always opens the ad it currently
                // shows.
                imageView.setOnClickListener {
                    // 单个广告点击回调
                    itemInteract?.onSingleBannerClick(context, b)
                }

            }


            override fun onPropertyChanged(sender: Observable?, data: MallComplexBannerVO2, propertyId: Int) {

            }
        }

        // Set at creation as well, so the layout can reach the holder and itemInteract before the
        // first setData.
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
