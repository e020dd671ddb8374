/*
 * Builds the list row that shows a rental shop's address, with a tip view made visible only when
 * isShopGet is true. createViewHolder inflates the layout through data binding and gives the
 * binding the holder and the map callback. Each holder wraps the parent's tracking context in its
 * own wrapper when it is constructed. Each setData call sets the tip's visibility first, then
 * binds the value and flushes the bindings.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.invisible
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.databinding.AppVhRMAddressBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

class RMAddressVHCreator(private val itemInteract: RMAddressItemInteract?,private val parentContext:BuryPointContextWrapper) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<RMAddressVO2, AppVhRMAddressBinding> {

        val binding = DataBindingUtil.inflate<AppVhRMAddressBinding>(LayoutInflaterWrapper.from(parent.context),
                R.layout.app_vh_r_m_address, parent, false);
        val vh = VH(binding)
        binding.vh = vh;
        binding.itemInteract = itemInteract;

        return vh
    }

    inner class VH(binding: AppVhRMAddressBinding) : DataBindingViewHolder<RMAddressVO2, AppVhRMAddressBinding>(binding), IReactiveViewHolder<RMAddressVO2> {

        var mData: RMAddressVO2? = null

        //拦截上下文，设置注册范围
        val buryPointContext = object : BuryPointContextWrapper() {
            // Returns an empty list for every point key, so this wrapper adds no pairs of its own.
            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? = Collections.emptyList()
        }

        init {

            buryPointContext.wrapBy(parentContext)

        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        override fun getReactiveDataIfExist(): ReactiveData<out RMAddressVO2, out IViewHolder<RMAddressVO2>>? {
            // Returns the value from the latest setData; it is null before any bind.
            return mData
        }


        override fun setData(data: RMAddressVO2?) {
            super.setData(data)
            mData = data;

            // With null data the tip keeps whatever visibility the previous bind left, because a
            // recycled holder is not reset here.
            if (data != null) {

                if (data.isShopGet()) {
                    visible(binding.textAddressTip)

                } else {
                    invisible(binding.textAddressTip)

                }
            }

            binding.vh = this;
            binding.vo = data;
            // Applies the new vo immediately, so a recycled row does not show the previous item's
            // text.
            binding.executePendingBindings()

        }

        override fun onPropertyChanged(sender: Observable?, data: RMAddressVO2, propertyId: Int) {
        }

    }

}
