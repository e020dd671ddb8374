/*
 * Builds the RecyclerView row for one rental shop on the map screen, bound through data binding to
 * a RentalMapShopVO2. The binding gets the holder and the shared click callback once, at creation.
 * Each setData call stores the new value object, passes it to the layout and runs the bindings at
 * once, leaving all display to the layout expressions.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhRentalMapShopBinding

import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.LayoutInflaterWrapper

class RentalMapShopVHCreator(private val itemInteract: RentalMapShopItemInteract?) :
    ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RentalMapShopVO2, AppVhRentalMapShopBinding> {
        val binding = DataBindingUtil.inflate<AppVhRentalMapShopBinding>(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_rental_map_shop, parent, false
        )

        return object :
            DataBindingViewHolder<RentalMapShopVO2, AppVhRentalMapShopBinding>(
                binding
            ),
            IReactiveViewHolder<RentalMapShopVO2> {
            // Returned by getReactiveDataIfExist so the list framework can reach the value object
            // shown here.
            var mData: RentalMapShopVO2? = null

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out RentalMapShopVO2, out IViewHolder<RentalMapShopVO2>>? {
                return mData
            }

            override fun setData(data: RentalMapShopVO2?) {
                super.setData(data)
                mData = data;

                binding.vh = this
                binding.vo = data
                // Applies the new values immediately rather than on the next frame, so a recycled
                // row does not briefly show the old shop.
                binding.executePendingBindings()
            }

            // Empty, so property changes forwarded by the value object leave the row as it is.
            override fun onPropertyChanged(
                sender: Observable?,
                data: RentalMapShopVO2,
                propertyId: Int
            ) {
            }

        }.also {
            binding.vh = it;
            binding.itemInteract = itemInteract;
        }
    }
}
