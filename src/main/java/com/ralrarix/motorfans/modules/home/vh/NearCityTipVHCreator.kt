/*
 * Inflates the nearby-city tip layout and connects its data binding to a view holder and an
 * optional interaction handler. The binding's vh and itemInteract variables are set once, when the
 * holder is created. Each later setData call passes the bound NearCityTipVO2 into the binding's vo
 * variable.
 */
package com.ralrarix.motorfans.modules.home.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhNearCityTipBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class NearCityTipVHCreator(private val itemInteract: NearCityTipItemInteract?) :
    ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<NearCityTipVO2, AppVhNearCityTipBinding> {
        val mBinding = DataBindingUtil.inflate<AppVhNearCityTipBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_near_city_tip,
            parent,
            false
        )
        val mViewHolder = object :DataBindingViewHolder<NearCityTipVO2, AppVhNearCityTipBinding>(mBinding){
            override fun setData(`data`: NearCityTipVO2?) {
                super.setData(`data`)
                mData = data
                // Assigning vo here refreshes the layout each time the item is bound again.
                mBinding.vo = `data`
            }
            var mData :NearCityTipVO2? = null
        }
        // The holder must exist before this line, because the layout receives the holder itself.
        mBinding.vh = mViewHolder
        // The handler may be null, and the layout receives it unchanged.
        mBinding.itemInteract = itemInteract
        return mViewHolder
    }

}
