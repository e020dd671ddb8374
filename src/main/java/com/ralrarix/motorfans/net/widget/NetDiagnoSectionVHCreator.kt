/*
 * Builds data-bound view holders for network diagnosis section rows. createViewHolder inflates the
 * row layout and wraps it in an anonymous holder that is also reactive. It then wires that holder,
 * the interaction handler and a tracking context into the binding. When a bound item reports a
 * property change, the holder rebinds the whole item, so the row redraws without any adapter
 * notification.
 */
package com.ralrarix.motorfans.net.widget

import android.util.Pair
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhNetDiagnoSectionBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper
import java.util.Collections

/**
 * itemInteract may be null and is handed to the binding as is; parentContext becomes the wrapped
 * parent of each holder's tracking context.
 */
class NetDiagnoSectionVHCreator(
    private val itemInteract: NetDiagnoSectionItemInteract?,
    private val parentContext:BuryPointContextWrapper
) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<NetDiagnoSectionVO2, AppVhNetDiagnoSectionBinding> {

        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<AppVhNetDiagnoSectionBinding>(
            LayoutInflaterWrapper.from(parent.context),
            R.layout.app_vh_net_diagno_section,
            parent,
            false
        )

        val vh: DataBindingViewHolder<NetDiagnoSectionVO2, AppVhNetDiagnoSectionBinding> =

            object : DataBindingViewHolder<NetDiagnoSectionVO2,AppVhNetDiagnoSectionBinding>(binding),
                IReactiveViewHolder<NetDiagnoSectionVO2> {

                // Holds the item last passed to setData, so getReactiveDataIfExist can return it.
                var mData: NetDiagnoSectionVO2? = null

                val buryPointContext = object : BuryPointContextWrapper() {

                    // Contributes an empty list of context data for every point key.
                    override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>>? {
                        return Collections.emptyList()
                    }
                }.apply {
                    wrapBy(parentContext)
                    (binding).bp = this
                }

                override fun accept(visitor: IViewHolder.Visitor) {
                    visitor.visit(this)
                }

                override fun getReactiveDataIfExist(): ReactiveData<out NetDiagnoSectionVO2, out IViewHolder<NetDiagnoSectionVO2>>? {
                    return mData
                }

                // The property id is ignored: any change reruns setData, which rebinds every field
                // of the item.
                override fun onPropertyChanged(
                    sender: Observable?, data: NetDiagnoSectionVO2, propertyId: Int
                ) {
                    setData(data)
                }

                override fun setData(data: NetDiagnoSectionVO2?) {
                    super.setData(data)
                    mData = data

                    binding.vo = data
                    // Applies the new vo immediately instead of on the next frame, so a recycled
                    // row never shows the previous item.
                    binding.executePendingBindings()
                }

            }

        binding.vh = vh
        binding.itemInteract = itemInteract

        return vh
    }
}
