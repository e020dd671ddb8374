/*
 * Builds and fills the data-bound view holder for the ad banner row. createViewHolder inflates the
 * layout, then stores the holder and the click callback in the binding. setData then writes the
 * item into the binding and sets the card's icon, texts, background and section visibility by
 * hand. The holder keeps the last bound item in mData, and both the click listener and
 * getReactiveDataIfExist read it. An item whose type is "2" gets the coupon style with
 * couponPriceInfo as its title; any other type gets the city, remaining-slots and subsidy style.
 */
package com.ralrarix.motorfans.modules.carbarn.vh

import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMotorNcAdBannerBinding
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

class MotorNcAdBannerVHCreator(
        private val itemInteract: MotorNcAdBannerItemInteract?
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MotorNcAdBannerVO2, AppVhMotorNcAdBannerBinding> {
        val binding = DataBindingUtil.inflate<AppVhMotorNcAdBannerBinding>(LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_motor_nc_ad_banner, parent, false)
        // The same binding goes in twice: once typed for this holder, and once as the
        // ViewDataBinding the base class takes.
        val holder = MotorNcAdBannerViewHolder(binding, binding)
        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }

    /**
     * Inner class, so the click listener can reach the creator's itemInteract.
     */
    inner class MotorNcAdBannerViewHolder(val binding: AppVhMotorNcAdBannerBinding, v: ViewDataBinding)
        : DataBindingViewHolder<MotorNcAdBannerVO2, AppVhMotorNcAdBannerBinding>(v), IReactiveViewHolder<MotorNcAdBannerVO2> {
        var mData: MotorNcAdBannerVO2? = null

        /**
         * Returns an empty list for every point key, so no context pairs are supplied.
         */
        val buryPointContext = object : BuryPointContextWrapper() {

            override fun createContextDataInternal(pointKey: String?): MutableList<Pair<String, String>>? {
                return Collections.emptyList()
            }
        }

        init {
            // Set once per holder and reads mData at click time, so it reports the latest bound
            // item, or null before the first setData.
            binding.vMotorNcActLL.setOnClickListener {
                itemInteract?.onItemClick(mData)
            }
        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out MotorNcAdBannerVO2, out IViewHolder<MotorNcAdBannerVO2>>? {
            return mData
        }

        /**
         * Left empty, so changes signalled by the bound item do not redraw the row; only setData
         * does.
         */
        override fun onPropertyChanged(sender: Observable?, data: MotorNcAdBannerVO2, propertyId: Int) {
        }

        override fun setData(data: MotorNcAdBannerVO2?) {
            super.setData(data)
            mData = data
            val binding = binding
            binding.vh = this
            binding.vo = data
            // Runs the layout's binding expressions now rather than on the next frame, so they are
            // applied before the manual view changes below.
            binding.executePendingBindings()
            // When data is null, nothing below runs and a recycled holder keeps the previous
            // item's icon and texts.
            if (mData != null) {
                // type is compared as a string; null or any value other than "2" takes the else
                // branch.
                when (data?.getItem()?.type) {
                    "2" -> {
                        // 补贴券
                        binding.vNcBannerLogIV.setImageResource(R.drawable.icon_motor_coupon)
                        binding.vNcBannerHintTV.text = "示例平台补贴，无需告知商家，到店自由议价"
                        binding.vNcBannerTitleTV.text = mData!!.couponPriceInfo()
                        binding.vStrokeCardIV.setBackgroundResource(R.drawable.icon_motor_coupon_bg)
                        // The coupon style hides the info block and shows the title text; the else
                        // branch does the opposite.
                        binding.vYkjInfoLL.visibility = View.GONE
                        binding.vNcBannerTitleTV.visibility = View.VISIBLE

                    }
                    else -> {
                        binding.vNcBannerLogIV.setImageResource(R.drawable.icon_motor_banner_ykj)
                        // For example, cityName "X" with remainNum 3 gives "X最低价 · 仅剩3名额 · 免费预约";
                        // %d needs remainNum to be an integral type.
                        binding.vNcBannerHintTV.text = String.format("%s最低价 · 仅剩%d名额 · 免费预约", data!!.getItem().cityName, data.getItem().remainNum)

                        binding.vNcBannerTitleTV.text = ""
                        binding.vStrokeCardIV.setBackgroundResource(R.drawable.bg_motor_banner_ykj)
                        binding.vYkjInfoLL.visibility = View.VISIBLE
                        binding.vNcBannerTitleTV.visibility = View.GONE

                        binding.vBannerYkjDownPrice.text = String.format(
                                context.getString(R.string.format_motor_subsidy), data.getItem().subsidyPrice.toInt())
                        binding.vBannerYkjDownPrice.visibility = if (data.getItem().subsidyPrice > 0) View.VISIBLE else View.GONE
                        binding.vBannerYkjPrice.text = Transformation.getPriceStrWithSymbolNoSpace(data.getItem().subsidyOriginalPrice.toString(), "", 0.8f, true)
                    }
                }

            }
        }
    }
}
