/*
 * Creates the nearby page's ride card holder over the app_vh_near_ride_card layout. An anonymous
 * holder both binds items and listens for their changes. setData records the item as its reactive
 * data, writes the ride label and sets vo on the binding. onPropertyChanged rewrites only the
 * label when the item reports BR._all. The holder and the optional click handler are placed on the
 * binding so the layout can use them.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.BR
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhNearRideCardBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

/**
 * 描述: 附近页面骑行卡片 ViewHolder 创建器
 */
internal class NearRideCardVHCreator(private val itemInteract: NearRideCardItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<NearRideCardVO2, AppVhNearRideCardBinding> {
        val binding = DataBindingUtil.inflate<AppVhNearRideCardBinding>(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_near_ride_card,
                parent,
                false
        )

        val vh = object : DataBindingViewHolder<NearRideCardVO2, AppVhNearRideCardBinding>(binding),
                IReactiveViewHolder<NearRideCardVO2> {
            var mData: NearRideCardVO2? = null
            private fun renderRideText(data: NearRideCardVO2) =
                    binding.tvRide.setText(if (data.isRiding) "骑行中" else "开始骑行")

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            // Returns the last item given to setData; this is null before any item arrives or
            // after a null one.
            override fun getReactiveDataIfExist(): ReactiveData<out NearRideCardVO2, out IViewHolder<NearRideCardVO2>>? = mData

            override fun onPropertyChanged(sender: Observable?, data: NearRideCardVO2, propertyId: Int) {
                when (propertyId) {
                    BR._all -> renderRideText(data)
                }
            }

            override fun setData(data: NearRideCardVO2?) {
                super.setData(data)
                mData = data
                // A null item leaves the ride label as the previous item set it.
                if (data != null) renderRideText(data)
                binding.vo = data
            }
        }

        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }
}
