/*
 * Builds data-bound view holders for compare-shop rows by inflating the row layout, wrapping the
 * binding in a reactive holder, and passing the holder and the shared item callback into the
 * binding. setData stores the item, rebinds vh and vo, and flushes the bindings at once. The
 * stored item is returned as the holder's reactive data.
 */
package com.ralrarix.motorfans.modules.mall.compare

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallCompareShopBinding

import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

/**
 * itemInteract may be null and is handed unchanged to every binding this creator makes.
 */
class MallCompareShopVHCreator(private val itemInteract: MallCompareShopItemInteract?)
    : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<MallCompareShopVO2, AppVhMallCompareShopBinding> {
        val binding: AppVhMallCompareShopBinding = DataBindingUtil.inflate(LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_mall_compare_shop, parent, false)

        val vh = object : DataBindingViewHolder<MallCompareShopVO2, AppVhMallCompareShopBinding>(binding),
                IReactiveViewHolder<MallCompareShopVO2> {
            var mData: MallCompareShopVO2? = null

            override fun setData(data: MallCompareShopVO2?) {
                super.setData(data)
                this.mData = data
                binding.setVh(this)
                binding.setVo(data)
                // Applies the pending bindings now instead of on the next frame, so a recycled row
                // shows the new item straight away.
                binding.executePendingBindings()
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out MallCompareShopVO2, out IViewHolder<MallCompareShopVO2>>? {
                return this.mData
            }

            // Left empty, so property changes on the item do not refresh this row; only setData
            // does.
            override fun onPropertyChanged(sender: Observable?, reactiveData: MallCompareShopVO2, propertyId: Int) {
            }

        }

        binding.setVh(vh)

        binding.setItemInteract(itemInteract)

        return vh
    }

}
