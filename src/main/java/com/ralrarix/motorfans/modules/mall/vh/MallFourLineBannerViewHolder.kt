/*
 * Binds one four-slot banner row. setData stores the value object, asks the creator's handler to
 * report exposure of its ads, and then pushes the holder and the data into the binding and flushes
 * it. getReactiveDataIfExist returns the last bound data, and property changes are ignored.
 */
package com.ralrarix.motorfans.modules.mall.vh

import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallFourLineBannerBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

class MallFourLineBannerViewHolder(private val itemBinding: AppVhMallFourLineBannerBinding, private val creator: MallFourLineBannerVHCreator):
    DataBindingViewHolder<MallFourLineBannerVO2, AppVhMallFourLineBannerBinding>(itemBinding),
    IReactiveViewHolder<MallFourLineBannerVO2> {

    var mData: MallFourLineBannerVO2? = null


    override fun setData(data: MallFourLineBannerVO2?) {
        super.setData(data)
        this.mData = data

        // Exposure is requested on every bind. The handler's per-ad shown flag keeps a rebind from
        // reporting again.
        data?.let {creator.itemInteract?.expAdList(it) }
        itemBinding.vh = this
        itemBinding.vo = data
        // Flushing applies the new values to the views right away instead of waiting for the next
        // frame.
        itemBinding.executePendingBindings()
    }

    override fun accept(visitor: IViewHolder.Visitor) {
        // Double dispatch lets the visitor handle this concrete holder type.
        visitor.visit(this)
    }

    override fun getReactiveDataIfExist(): ReactiveData<out MallFourLineBannerVO2, out IViewHolder<MallFourLineBannerVO2>>? {
        return mData
    }

    override fun onPropertyChanged(
        sender: Observable?,
        data: MallFourLineBannerVO2,
        propertyId: Int
    ) {

    }
}
