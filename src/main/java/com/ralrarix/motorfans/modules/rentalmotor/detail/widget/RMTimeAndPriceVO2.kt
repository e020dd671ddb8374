/*
 * Defines the value object for one date row and wraps an AvailableDate bean in Impl. Each property
 * reads the bean on every access and turns a null date or price into an empty string. The holder
 * is bound and unbound through bindReactiveVh and unbindReactiveVh, so property callbacks reach
 * only the row currently showing this item.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable

import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.AvailableDate

import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMTimeAndPriceVO2 : DataSet.Data<RMTimeAndPriceVO2, AbsViewHolder2<RMTimeAndPriceVO2>>,
    ReactiveData<RMTimeAndPriceVO2, AbsViewHolder2<RMTimeAndPriceVO2>> {
    val week: String
    val date: String
    val price: String
    val used: Boolean

    /**
     * Passes this object to the holder's setData; a null holder is skipped.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMTimeAndPriceVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val availableDate: AvailableDate) : RMTimeAndPriceVO2 {
        private var reactiveViewHolder: IReactiveViewHolder<RMTimeAndPriceVO2>? = null

        private val observable =
            BaseObservable().apply {
                // Forwards each change to the bound holder, using the observable itself as sender
                // when none is given and this Impl as the data.
                addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        reactiveViewHolder?.onPropertyChanged(sender ?: this@apply,this@Impl, propertyId);
                    }

                })
            }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMTimeAndPriceVO2>?) {
            reactiveViewHolder = viewHolder;
        }

        override fun unbindReactiveVh() {
            // Dropping the reference stops callbacks to a holder that now shows another item.
            reactiveViewHolder = null;
        }

        override val week: String
            get() {
                return availableDate.weekStr;
            }

        override val date: String
            get() {
                return availableDate.date ?: ""
            }

        override val price: String
            get() {
                return availableDate.price ?: ""
            }

        override val used: Boolean
            get() {
                return availableDate.isUsed;
            }


    }
}
