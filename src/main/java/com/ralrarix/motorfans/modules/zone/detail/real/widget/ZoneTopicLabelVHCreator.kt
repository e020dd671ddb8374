/*
 * Creates view holders for topic label rows. Each call inflates the data-binding layout and gives
 * the row its own tracking context, linked to the creator's parent wrapper. It then stores the
 * holder and the shared click callback in the binding variables. The holder keeps the last item it
 * was given and returns it as its reactive data. Property-change notifications are accepted but
 * ignored, so a row only updates when setData runs again.
 */
package com.ralrarix.motorfans.modules.zone.detail.real.widget

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhZoneTopicLabelBinding
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import java.util.Collections

class ZoneTopicLabelVHCreator(
    private val itemInteract: ZoneTopicLabelItemInteract?,
    parentContextWrapper: BuryPointContextWrapper
) : ViewHolderCreator() {

    /**
     * Parent tracking context that every row wrapper built here is linked to.
     */
    private val buryPointContextWrapper: BuryPointContextWrapper

    init {
        this.buryPointContextWrapper = parentContextWrapper
    }

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<ZoneTopicLabelVO2, AppVhZoneTopicLabelBinding> {
        val binding = DataBindingUtil.inflate<AppVhZoneTopicLabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_zone_topic_label,
            parent,
            false
        )

        // The row wrapper contributes no key/value pairs of its own for any point key; wrapBy
        // links it to the creator's wrapper.
        val contextWrapper = object : BuryPointContextWrapper() {
            override fun createContextDataInternal(pointKey: String?): List<Pair<String, String>> {
                return Collections.emptyList<Pair<String, String>>()
            }
        }
        contextWrapper.wrapBy(buryPointContextWrapper)
        binding.bp = contextWrapper

        val holder = object :
            DataBindingViewHolder<ZoneTopicLabelVO2, AppVhZoneTopicLabelBinding>(binding),
            IReactiveViewHolder<ZoneTopicLabelVO2> {

            // Last item passed to setData, null until the first bind; getReactiveDataIfExist
            // returns it.
            var mData: ZoneTopicLabelVO2? = null

            // super runs first, then the item is kept locally and pushed into the binding's vo
            // variable for the layout.
            override fun setData(data: ZoneTopicLabelVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
            }

            override fun getReactiveDataIfExist(): ReactiveData<out ZoneTopicLabelVO2, out IViewHolder<ZoneTopicLabelVO2>>? {
                return mData
            }

            // Left empty: a changed property does not refresh the row.
            override fun onPropertyChanged(
                sender: Observable?,
                data: ZoneTopicLabelVO2,
                propertyId: Int
            ) {

            }

            // Hands this holder to the visitor so it can act on the concrete holder type.
            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }
        }
        binding.vh = holder

        // The same callback, possibly null, goes to every row this creator builds.
        binding.itemInteract = itemInteract

        return holder
    }
}
