/*
 * Builds the view holder for the related motor models row. It inflates the layout through data
 * binding, wraps the binding in a SrRelatedMotorModelsViewHolder, and stores both the holder and
 * the shared item callbacks as binding variables.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSrRelatedMotorModelsBinding
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SrRelatedMotorModelsVHCreator(private val itemInteract: SrRelatedMotorModelsItemInteract):ViewHolderCreator(){
    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SrRelatedMotorModelsVO2, AppVhSrRelatedMotorModelsBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding=DataBindingUtil.inflate<AppVhSrRelatedMotorModelsBinding>(LayoutInflater.from(parent.context),
                R.layout.app_vh_sr_related_motor_models,
                parent,
                false)
        val vHolder= SrRelatedMotorModelsViewHolder(binding,binding)
        binding.vh=vHolder
        // The holder's nested items read itemInteract from the binding only when tapped, so
        // setting it after construction is enough.
        binding.itemInteract=itemInteract
        return vHolder
    }

}
