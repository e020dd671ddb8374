/*
 * Builds view holders for a first-level category row, and each row hosts a nested three-column
 * grid of second-level items. createViewHolder inflates the layout and binds the holder and the
 * interaction handler. The holder's init block sets up its RecyclerView, adapter and data set
 * before any data arrives. Each setData call then replaces the nested items, and the bound adapter
 * redraws the grid.
 */
package com.ralrarix.motorfans.modules.mall.column.widget

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhMallColumn1DetailBinding
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.IViewHolder
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ReactiveData
import osp.leobert.android.pandora.rv.ViewHolderCreator
import osp.leobert.android.tracker.BuryPointContextWrapper
import osp.leobert.android.tracker.LayoutInflaterWrapper

class MallColumn1DetailVHCreator(
    private val itemInteract: MallColumn1DetailItemInteract?,
    private val parentContext: BuryPointContextWrapper
) : ViewHolderCreator(){

    inner class MallColumn1DetailVH internal constructor(binding:AppVhMallColumn1DetailBinding)
        : DataBindingViewHolder<MallColumn1DetailVO2, AppVhMallColumn1DetailBinding>(binding),
        IReactiveViewHolder<MallColumn1DetailVO2> {

        /**
         * Holds the nested list. Its real data set is bound to the inner adapter in init, so
         * replacing its data updates the grid.
         */
        val dataSet:PandoraRealRvDataSet<DataSet.Data<*,*>> = PandoraRealRvDataSet(Pandora.real())

        var mData: MallColumn1DetailVO2? = null

        val buryPointContext = MallColumn1DetailBuryPointContext()

        init {

            // Links this context under the creator's parent context, then passes it to the binding
            // and to the nested creator, so nested items report through the same chain.
            buryPointContext.wrapBy(parentContext)

            binding.bp = buryPointContext

            // Keeps the inner grid from taking part in nested scrolling inside the outer list.
            // With three spans, seven items fill three rows.
            binding.rv.isNestedScrollingEnabled = false
            binding.rv.layoutManager = GridLayoutManager(context, 3)
            val nestAdapter = RvAdapter2(dataSet)
            binding.rv.adapter = nestAdapter

            // Without this binding, changes to the data set would not reach the adapter.
            Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, nestAdapter)

            // Only MallColumn2VO2.Impl items have a registered creator. A null itemInteract passes
            // a null handler to it.
            dataSet.registerDVRelation(
                MallColumn2VO2.Impl::class.java,
                MallColumn2VHCreator(
                    itemInteract?.column2ItemInteract, buryPointContext
                )
            )

        }

        override fun accept(visitor: IViewHolder.Visitor) {
            visitor.visit(this)
        }

        /**
         * Returns whatever setData last stored, or null before the first call.
         */
        override fun getReactiveDataIfExist(): ReactiveData<out MallColumn1DetailVO2, out IViewHolder<MallColumn1DetailVO2>>? {
            return mData
        }

        override fun onPropertyChanged(
            sender: Observable?,
            data: MallColumn1DetailVO2,
            propertyId: Int
        ) {
            setData(data)
        }

        /**
         * Stores the data, rebinds the layout variables, then replaces the nested items. A null
         * data or a null items list is passed on to dataSet.setData as null.
         */
        override fun setData(data: MallColumn1DetailVO2?) {
            super.setData(data)
            mData = data
            binding.vh = this
            binding.vo = data

            dataSet.setData(data?.items)
            // Applies the bindings at once, so the row shows the current values before the next
            // frame.
            binding.executePendingBindings()
        }
    }

    override fun createViewHolder(parent: ViewGroup):
            DataBindingViewHolder<MallColumn1DetailVO2, AppVhMallColumn1DetailBinding> =
        MallColumn1DetailVH(
            DataBindingUtil.inflate(
                LayoutInflaterWrapper.from(
                    parent.context
                ),
                R.layout.app_vh_mall_column1_detail, parent, false
            )
        ).also {
            // Also set in setData, but setting it here gives the layout a holder before the first
            // data arrives.
            it.binding.vh = it
            it.binding.itemInteract = itemInteract
        }

}
