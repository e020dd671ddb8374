/*
 * Describes a title-and-price row item whose three text getters feed the layout. Impl returns its
 * constructor strings, so its values are never null though callers must allow null.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

interface SecondHandTitleAndPriceVO2 : DataSet.Data<SecondHandTitleAndPriceVO2, AbsViewHolder2<SecondHandTitleAndPriceVO2>> {

    fun titleStr(): String?
    fun priceStr(): String?
    fun phoneStr(): String?

    class Impl(val title: String, val price: String, val phone: String) : SecondHandTitleAndPriceVO2 {
        override fun titleStr(): String? = title
        override fun priceStr(): String? = price
        override fun phoneStr(): String? = phone
    }

    /**
     * Hands this item to the holder's setData; a null holder is skipped.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<SecondHandTitleAndPriceVO2>?) {
        viewHolder?.setData(this)
    }

}
