/*
 * Builds data-bound view holders for admire rows. It inflates the row layout and creates a holder
 * that keeps the last bound item and passes it to the binding. It then attaches that holder and
 * the optional click callbacks to the binding before returning it.
 */
package com.ralrarix.motorfans.modules.detail.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.common.utils.gone
import com.ralrarix.motorfans.common.utils.visible
import com.ralrarix.motorfans.databinding.AppVhAdmireBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class AdmireVHCreator(private val itemInteract: AdmireItemInteract?) : ViewHolderCreator() {
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<AdmireVO2, AppVhAdmireBinding> {
        val binding:AppVhAdmireBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.app_vh_admire,parent,false)

        val vh=object : DataBindingViewHolder<AdmireVO2, AppVhAdmireBinding>(binding){
            var mData : AdmireVO2? =null

            override fun setData(data: AdmireVO2?) {
                super.setData(data)
                mData=data
                binding.vo=mData
                mData?.let {
                    // A zero or negative gift count hides the count label. With null data the
                    // label keeps whatever visibility it had before.
                    if (it.getVoGiftCount()<=0){
                        gone(binding.vhAdmireTvGiftCount)
                    }else{
                        visible(binding.vhAdmireTvGiftCount)
                    }
                }
            }
        }

        // These are set once per holder, so the layout can reach the holder and the callbacks on
        // every later bind.
        binding.vh=vh
        binding.itemInteract=itemInteract
        return vh
    }
}
