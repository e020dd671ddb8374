/*
 * Builds a row that embeds a two-column grid of key/value cells. Each holder owns its own data
 * set, which is wired to an adapter once in init. Each bind then replaces that set's contents with
 * the item's configPairs.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2
import com.ralrarix.motorfans.common.base.adapter.vh2.DataBindingViewHolder
import com.ralrarix.motorfans.databinding.AppVhSecondHandConfigBinding

import osp.leobert.android.pandora.Pandora
import osp.leobert.android.pandora.PandoraBoxAdapter
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet
import osp.leobert.android.pandora.rv.ViewHolderCreator

class SecondHandConfigVHCreator(private val itemInteract: SecondHandConfigItemInteract) : ViewHolderCreator() {

    override fun createViewHolder(parent: ViewGroup): DataBindingViewHolder<SecondHandConfigVO2, AppVhSecondHandConfigBinding> {
        val binding = DataBindingUtil.inflate<AppVhSecondHandConfigBinding>(
            LayoutInflater.from(parent.context),
            R.layout.app_vh_second_hand_config,
            parent, false)

        val holder = object : DataBindingViewHolder<SecondHandConfigVO2, AppVhSecondHandConfigBinding>(binding) {
            var mData: SecondHandConfigVO2? = null
            // Each holder creates its own data set, so two rows never share grid contents.
            val dataSet = PandoraRealRvDataSet<SecondHandConfigVO2.ItemModel>(Pandora.real())

            init {
                // The relation is registered before the adapter is built, so that each ItemModel
                // can be matched to SecondHandConfigItemVHCreator when cells are created.
                dataSet.registerDVRelation(SecondHandConfigVO2.ItemModel::class.java, SecondHandConfigItemVHCreator())
                // With two spans, five pairs are laid out as rows of two, two and one.
                binding.recyclerview.layoutManager = GridLayoutManager(context,2 )
                val adapter = RvAdapter2(dataSet)
                binding.recyclerview.adapter = adapter
                // The cast throws if realDataSet is not a PandoraBoxAdapter; this call links that
                // set to the adapter.
                Pandora.bind2RecyclerViewAdapter(dataSet.realDataSet as PandoraBoxAdapter<*>, adapter)
            }

            override fun setData(data: SecondHandConfigVO2?) {
                super.setData(data)
                mData = data
                binding.vo = data
                // When data is null the set is left untouched and still holds the previous pairs.
                data?.configPairs()?.also {
                    dataSet.setData(it)
                }
            }
        }

        binding.vh = holder
        binding.itemInteract = itemInteract
        return holder
    }
}
