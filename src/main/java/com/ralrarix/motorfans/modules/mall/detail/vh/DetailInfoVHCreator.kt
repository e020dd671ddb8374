/*
 * Builds the view holder for the product detail info row. It inflates app_vh_detail_info through
 * data binding and sets the layout's vh and itemInteract variables once per holder. On every
 * setData call it pushes the DetailInfoVO2 into the layout's vo variable, and it also exposes that
 * item as the holder's reactive data.
 */
package com.ralrarix.motorfans.modules.mall.detail.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhDetailInfoBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

class DetailInfoVHCreator(
        private val itemInteract : DetailInfoItemInteract?,
        private val ratio: Float
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<DetailInfoVO2, AppVhDetailInfoBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the list attaches the row view itself.
        val binding: AppVhDetailInfoBinding = DataBindingUtil.inflate(inflater
                , R.layout.app_vh_detail_info
                , parent, false)
        val vh = object : DataBindingViewHolder<DetailInfoVO2, AppVhDetailInfoBinding>(binding)
                , IReactiveViewHolder<DetailInfoVO2> {

            var mData: DetailInfoVO2? = null

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

            override fun getReactiveDataIfExist(): ReactiveData<out DetailInfoVO2, out IViewHolder<DetailInfoVO2>>? {
                // Returns the item last passed to setData, or null before any bind.
                return mData
            }

            override fun setData(data: DetailInfoVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // Forces the bindings to apply now, so the row shows the new item before it is
                // drawn rather than on a later frame.
                binding.executePendingBindings()
            }

            override fun onPropertyChanged(sender: Observable?, data: DetailInfoVO2, propertyId: Int) {
            }

        }
        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }

}
