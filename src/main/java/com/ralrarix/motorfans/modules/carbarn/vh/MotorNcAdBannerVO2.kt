/*
 * Holds one banner's MotorNcBannerInfo for the list and pushes it into a view holder through
 * setToViewHolder. It also builds the coupon headline text. Impl keeps a reference to the reactive
 * view holder only between bindReactiveVh and unbindReactiveVh. Property-change callbacks on its
 * private observable are forwarded to that holder while one is bound.
 */
package com.ralrarix.motorfans.modules.carbarn.vh

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.MotorNcBannerInfo
import com.ralrarix.motorfans.util.Transformation
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface MotorNcAdBannerVO2 : DataSet.Data<MotorNcAdBannerVO2, AbsViewHolder2<MotorNcAdBannerVO2>>,
        ReactiveData<MotorNcAdBannerVO2, AbsViewHolder2<MotorNcAdBannerVO2>> {
    fun setItem(item: MotorNcBannerInfo)

    fun getItem(): MotorNcBannerInfo

    /**
     * A null holder is ignored; otherwise the holder's setData receives this item.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<MotorNcAdBannerVO2>?) {
        viewHolder?.setData(this)
    }

    fun couponPriceInfo(): CharSequence

    class Impl(item: MotorNcBannerInfo) : MotorNcAdBannerVO2 {
        private var item: MotorNcBannerInfo = item

        private var reactiveViewHolder: IReactiveViewHolder<MotorNcAdBannerVO2>? = null

        override fun getItem(): MotorNcBannerInfo {
            return item
        }

        override fun setItem(item: MotorNcBannerInfo) {
            this.item = item
        }

        /**
         * Forwards each change to the bound holder, if any, and passes the observable itself when
         * the sender is null.
         */
        private val observable = BaseObservable().apply {
            addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    reactiveViewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<MotorNcAdBannerVO2>?) {
            this.reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }

        /**
         * Builds "<price1> 返 <price2> 元购车补贴": the first price at 1.18x size, the second at 1.81x
         * and bold.
         */
        override fun couponPriceInfo(): CharSequence {
            val strBuild = StringBuilder()
            val price1Show = String.format("¥%s", Transformation.decimalPointPriceWithOutUnit(item.couponPrice.toString()))
            val price2Show = Transformation.getPriceStr(item.couponSubsidyPrice.toInt())
            val wholeStr = strBuild.append(price1Show).append(" 返 ").append(price2Show).append(" 元购车补贴")

            val spanStr = SpannableString(wholeStr)
            spanStr.setSpan(RelativeSizeSpan(1.18f), 0, price1Show.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The " 返 " gap is 3 characters, so the second price starts at price1Show.length + 3.
            // For example, price1Show "¥999" (4 characters) gives price2Start 7, and price2Show
            // "50" gives price2End 9.
            val price2Start = 1 + price1Show.length + 2
            val price2End = price2Start + price2Show.length
            spanStr.setSpan(RelativeSizeSpan(1.81f), price2Start, price2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanStr.setSpan(StyleSpan(Typeface.BOLD), price2Start, price2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanStr
        }
    }
}
