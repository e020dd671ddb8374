/*
 * Value object for the information row. It derives display strings from a rental detail entity on
 * each read rather than caching them. Null entity fields become empty strings, or "0" for the view
 * count, so the bound text never shows null. Impl binds reactive holders the same way as the
 * description value object, and setToViewHolder hands the value to any non-null holder.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.Tags

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMInformationVO2 : DataSet.Data<RMInformationVO2, AbsViewHolder2<RMInformationVO2>>,
        ReactiveData<RMInformationVO2, AbsViewHolder2<RMInformationVO2>> {
    val title: String
    val priceStr: String
    val brandAndModel:String
    val collAndExploStr:String
    val tags:List<Tags>?
    val goodsId:Long?
    class Impl(val data: RentalDetailEntity) : RMInformationVO2 {
        override val title: String
            get() = data.title ?: ""

        override val priceStr: String
            get() = data.price ?: ""

        override val brandAndModel: String
            get() {
                val b = StringBuilder()
                // Joins the brand and goods names with two spaces; with brandName "A" and
                // goodsName null the result is "A  ", trailing spaces kept.
                return b.append(data.brandName ?: "").append("  ").append(data.goodsName ?: "").toString()
            }

        override val collAndExploStr: String
            get() {
                val b = StringBuilder()
                // With collectCnt 12 and viewCnt 340 this gives "12人收藏 · 340浏览"; a null viewCnt is
                // shown as 0.
                return b.append(data.collectCnt.toString()).append("人收藏 · ").append((data.viewCnt ?: "0").toString()).append("浏览").toString()
            }

        override val tags: List<Tags>?
            get() = data.tags

        override val goodsId: Long?
            get() = data.goodsId

        private var viewHolder: IReactiveViewHolder<RMInformationVO2>? = null
        private val observable = BaseObservable().apply {
            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Reaches the holder only between bindReactiveVh and unbindReactiveVh.
                    viewHolder?.onPropertyChanged(sender ?: this@apply, this@Impl, propertyId)
                }
            })
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMInformationVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }
    }

    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMInformationVO2>?) {
        viewHolder?.setData(this)
    }
}
