/*
 * Carries the pairs for the configuration grid. Item returns the list it was given, and ItemModel
 * turns a Pair into a grid cell: Pair("a", "b") gives keyStr "a" and valueStr "b".
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2

import osp.leobert.android.pandora.rv.DataSet

interface SecondHandConfigVO2
    : DataSet.Data<SecondHandConfigVO2, AbsViewHolder2<SecondHandConfigVO2>> {
    fun configPairs(): List<ItemModel>

    override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandConfigVO2>?) {
        viewHolder?.setData(this)
    }

    class Item(val data: List<ItemModel>) : SecondHandConfigVO2 {
        override fun configPairs(): List<ItemModel> {
            return data
        }
    }

    class ItemModel(val pair: Pair<String, String>) : SecondHandConfigItemVO2 {
        override fun valueStr(): String {
            return pair.second
        }

        override fun keyStr(): String {
            return pair.first
        }
    }
}
