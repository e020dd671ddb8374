/*
 * Builds the search result card that shows a motor's configuration as a two-column grid of name
 * and value rows. The creator inflates the data-bound layout, makes the holder and puts both the
 * holder and the optional callback into the binding. The holder keeps its own inner data set and
 * adapter for the nested grid. Taps on the card root, and item taps inside the grid, are all sent
 * to the same onConfigBoardClicked call with the current data.
 */
package com.ralrarix.motorfans.search.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSrMotorConfigBinding
import com.ralrarix.motorfans.modules.carbarn.config.vh.ConfigItemVH2
import com.ralrarix.motorfans.ui.framework.NonItemResponseDefaultOnClickListener
import com.ralrarix.motorfans.ui.framework.SimpleOnItemTouchListener
import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.RealDataSet
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SrMotorConfigVHCreator(private val itemInteract: SrMotorConfigItemInteract?) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SrMotorConfigVO2, AppVhSrMotorConfigBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AppVhSrMotorConfigBinding>(inflater, R.layout.app_vh_sr_motor_config, parent, false)
        val vh = SrMotorConfigViewHolder(binding, binding)

        // The click handlers set up in the holder's init read itemInteract from the binding only
        // when a tap happens, so setting it here, after the holder is built, still reaches them.
        binding.vh = vh
        binding.itemInteract = itemInteract
        return vh
    }
}

class SrMotorConfigViewHolder(
        private val binding: AppVhSrMotorConfigBinding,
        viewBinding: ViewDataBinding
) : DataBindingViewHolder<SrMotorConfigVO2, AppVhSrMotorConfigBinding>(viewBinding) {

    /**
     * Last data given to setData; each click path uses it and does nothing while it is null.
     */
    var mData: SrMotorConfigVO2? = null

    private val dataSet: PandoraRealRvDataSet<SrMotorConfigVO2.ItemModel>
    private val adapter: RvAdapter2<PandoraRealRvDataSet<SrMotorConfigVO2.ItemModel>>

    /**
     * Each holder builds its own nested data set and adapter, so rows never leak between cards.
     */
    init {
        val inside: RealDataSet<SrMotorConfigVO2.ItemModel> = Pandora.real()
        dataSet = PandoraRealRvDataSet(inside)

        binding.root.setOnClickListener {
            mData?.also {
                binding.itemInteract?.onConfigBoardClicked(it)
            }
        }

        // Every ItemModel row in the nested grid is drawn by ConfigItemVH2, with an empty callback
        // object.
        dataSet.registerDVRelation(SrMotorConfigVO2.ItemModel::class.java,
                ConfigItemVH2.Creator2(object : ConfigItemVH2.ItemInteract {}))
        adapter = RvAdapter2(dataSet)
        // Binds the inner data set to the adapter, so that setData on dataSet is what fills the
        // grid.
        Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet, adapter)

        binding.root.findViewById<RecyclerView>(R.id.vh_motor_config_rv).apply {
            // Two columns, so a list of six config rows shows as three rows of two.
            layoutManager = GridLayoutManager(this@SrMotorConfigViewHolder.context, 2)
            this.adapter = this@SrMotorConfigViewHolder.adapter

            // Sends taps on the grid's own area to the same callback as the card root, using this
            // click handler.
            addOnItemTouchListener(NonItemResponseDefaultOnClickListener(
                    this,
                    View.OnClickListener {
                        mData?.also {
                            binding.itemInteract?.onConfigBoardClicked(it)
                        }
                    }
            ))

            // Item taps call the card-level callback with the whole card's data, not the tapped
            // row; long presses go to NoLongClickListener.
            addOnItemTouchListener(SimpleOnItemTouchListener(this,
                    object : SimpleOnItemTouchListener.OnItemClickListener {
                        override fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int) {
                            mData?.also {
                                binding.itemInteract?.onConfigBoardClicked(it)
                            }
                        }
                    },
                    NoLongClickListener
                    ))
        }

    }


    override fun setData(data: SrMotorConfigVO2?) {
        super.setData(data)
        mData = data
        binding.vo = data
        // With null data, mData and the binding are cleared, but the grid keeps the rows it
        // already had.
        data?.also {
            dataSet.setData(it.getConfigs())

        }
    }
}
