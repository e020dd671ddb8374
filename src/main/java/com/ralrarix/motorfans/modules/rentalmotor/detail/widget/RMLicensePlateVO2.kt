/*
 * Gives the license plate row text derived from a RentalDetailEntity: the plate number, the year
 * part of placeTime, and a count of years from placeTime to now. The default setToViewHolder hands
 * the value itself to a holder's setData. Impl keeps at most one reactive holder, set by
 * bindReactiveVh and cleared by unbindReactiveVh. A private BaseObservable forwards each property
 * change to that holder, with this Impl as the data.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.zenderen.android.util.TimeUtil
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import java.util.Date
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMLicensePlateVO2: DataSet.Data<RMLicensePlateVO2, AbsViewHolder2<RMLicensePlateVO2>>, ReactiveData<RMLicensePlateVO2, AbsViewHolder2<RMLicensePlateVO2>> {

    fun getPlaceNumber() : String
    fun getPlaceTime(): String
    fun getPlaceYear(): String

    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMLicensePlateVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(val data:RentalDetailEntity): RMLicensePlateVO2{

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMLicensePlateVO2>?) {
            this.reactiveViewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.reactiveViewHolder = null
        }


        private val observable: BaseObservable = run {
            val base = BaseObservable()
            base.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null sender is replaced by the observable, so the holder never receives
                    // null; changes are dropped while no holder is bound.
                    reactiveViewHolder?.onPropertyChanged(sender ?: base, this@Impl, propertyId)
                }
            })
            base
        }
        private var reactiveViewHolder: IReactiveViewHolder<RMLicensePlateVO2>? = null

        /**
         * A missing licenseNumber yields an empty string, never null.
         */
        override fun getPlaceNumber(): String =data.licenseNumber ?: ""

        override fun getPlaceTime(): String {
            // Keeps the text before the first dash: "2019-05-01 10:00:00" gives "2019年"; an empty
            // value or one without a dash gives "".
            return if (!TextUtils.isEmpty(data.placeTime) && data.placeTime?.contains("-") == true) "${data.placeTime.toString().split("-")[0]}年" else ""
        }

        override fun getPlaceYear(): String {
            var year = ""
            // Counts calendar years inclusively: now in 2024 and placeTime "2022-03-01 08:00:00"
            // give 2024 - 2022 + 1 = "3年". A placeTime more than a year after now is clamped to
            // "0年". Without a positive now or a non-empty placeTime, or on any exception while
            // parsing, the result stays empty.
            if((data.now ?: 0L) > 0 && !TextUtils.isEmpty(data.placeTime)) {
                try {
                    year = StringBuilder().append(
                            Math.max(Date(data.now ?: System.currentTimeMillis()).year -
                                    TimeUtil.parseData(data.placeTime, "yyyy-MM-dd HH:mm:ss").year + 1, 0).toString())
                            .append("年").toString()
                }catch (e:Exception){
                }
            }

            return year
        }

    }
}
