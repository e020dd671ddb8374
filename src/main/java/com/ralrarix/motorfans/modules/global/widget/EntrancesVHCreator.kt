/*
 * Builds the view holder for a grid of entrances, a row that hosts its own nested RecyclerView.
 * The holder keeps a private data set and adapter for the cells and fills them from the bound
 * EntrancesVO2 in setData. It refills them when the bound item reports EntrancesVO2_PROP_ENTRANCE
 * through onPropertyChanged. The creator's callback reaches both the row layout and every nested
 * cell.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhEntrancesBinding
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator

class EntrancesVHCreator(private val itemInteract: EntrancesItemInteract) :
        ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<EntrancesVO2, AppVhEntrancesBinding> {
        val binding = DataBindingUtil.inflate<AppVhEntrancesBinding>(
                LayoutInflater.from(parent.context),
                R.layout.app_vh_entrances,
                parent,
                false
        )
        // Declared as a local class so it can capture binding and itemInteract from this call.
        class EntrancesViewHolder : DataBindingViewHolder<EntrancesVO2, AppVhEntrancesBinding>(
                binding
        ), IReactiveViewHolder<EntrancesVO2> {
            var mData: EntrancesVO2? = null
            override fun setData(data: EntrancesVO2?) {
                super.setData(data)
                // binding.vo is set even for null, but the nested list is refilled only for
                // non-null data, so a null item leaves the previous cells in place.
                mData = data.apply {
                    binding.vo = this
                }
                if (data != null) {
                    Pandora.setData(dataSet.realDataSet, data.entrances)
                }
            }

            // Property initializers and the init block run in source order, so dataSet and
            // rvAdapter exist before init wires them up and before any setData call.
            val dataSet = PandoraRealRvDataSet<EntranceItemVO2.Impl>(Pandora.real())

            val rvAdapter = RvAdapter2(dataSet)

            // Exposes the bound item as this holder's reactive data; it is null before the first
            // setData.
            override fun getReactiveDataIfExist(): ReactiveData<out EntrancesVO2, out IViewHolder<EntrancesVO2>>? {
                return mData
            }

            init {
                // Each EntranceItemVO2.Impl in the nested list gets a cell from
                // EntranceItemVHCreator, sharing the same callback because EntrancesItemInteract
                // extends the per-cell interface.
                dataSet.registerDVRelation<EntranceItemVO2.Impl>(EntranceItemVO2.Impl::class.java, EntranceItemVHCreator(itemInteract))
                binding.vhEntrancesRv.run {
                    // Four columns, so for example nine entrances lay out as rows of 4, 4 and 1.
                    layoutManager= GridLayoutManager(context,4)
                    this.adapter = rvAdapter
                }
            }

            override fun onPropertyChanged(sender: Observable?, data: EntrancesVO2, propertyId: Int) {
                // Only the entrance-list property triggers a reload; any other id is ignored.
                when(propertyId){
                    EntrancesVO2_PROP_ENTRANCE->{
                        Pandora.setData(dataSet.realDataSet,data.entrances)
                    }
                }
            }

            override fun accept(visitor: IViewHolder.Visitor) {
                visitor.visit(this)
            }

        }

        val viewHolder: DataBindingViewHolder<EntrancesVO2, AppVhEntrancesBinding> = EntrancesViewHolder()
        binding.vh = viewHolder
        binding.itemInteract = itemInteract
        return viewHolder
    }

}
