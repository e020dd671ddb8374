/*
 * Defines the value object for one rental shop row and wraps a RentalShop in Impl. The full
 * address is joined once when Impl is built. The shop name is rebuilt on each read so that a
 * checked shop gets a coloured prefix. The holder is kept between bindReactiveVh and
 * unbindReactiveVh.
 */
package com.ralrarix.motorfans.modules.rentalmotor.location

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalShop

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RentalMapShopVO2 : DataSet.Data<RentalMapShopVO2, AbsViewHolder2<RentalMapShopVO2>>,
    ReactiveData<RentalMapShopVO2, AbsViewHolder2<RentalMapShopVO2>> {
    val rentalShop: RentalShop
    val shopName: CharSequence
    val shopAddress: String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<RentalMapShopVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(
        override val rentalShop: RentalShop,
    ) : RentalMapShopVO2 {
        private var reactiveViewHolder: IReactiveViewHolder<RentalMapShopVO2>? = null;

        /**
         * Joined with no separators and fixed at construction, so later changes to rentalShop's
         * address fields do not show here.
         */
        override val shopAddress: String =
            rentalShop.provinceName + rentalShop.cityName + rentalShop.districtName + rentalShop.shopAddress
        override val shopName: CharSequence
            get() {
                return if (rentalShop.isChecked) {
                    val sb = SpannableStringBuilder("[当前]")
                    // start equals the prefix length, 4 characters, so the span covers only the
                    // prefix and the appended name keeps the default colour.
                    val start = sb.length;
                    sb.append(rentalShop.shopName)
                    sb.setSpan(
                        ForegroundColorSpan(Color.parseColor("#1D6FFF")),
                        0,
                        start,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sb
                } else {
                    // Unchecked shops return the plain name with no span.
                    rentalShop.shopName
                }
            }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RentalMapShopVO2>?) {
            reactiveViewHolder = viewHolder;
        }

        override fun unbindReactiveVh() {
            reactiveViewHolder = null;
        }

    }
}
