/*
 * Turns a rental detail entity into the values the address row binds: the shop address, a
 * formatted distance, the shop itself and the entity's isFreeGet flag. Each getter reads the
 * entity on demand, so changes to the entity appear at the next bind. Impl also keeps the reactive
 * holder that is currently bound. It forwards property-change callbacks from its private
 * observable to that holder.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.zenderen.android.util.CommonUtil
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalShop
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData
import java.util.Locale

interface RMAddressVO2 : DataSet.Data<RMAddressVO2, AbsViewHolder2<RMAddressVO2>>,
        ReactiveData<RMAddressVO2, AbsViewHolder2<RMAddressVO2>> {

    fun getAddress(): String
    fun getDistance(): String
    fun getShopInfo():RentalShop?
    fun isShopGet() :Boolean


    class Impl(
            val data:  RentalDetailEntity

    ) : RMAddressVO2 {

        private var reactiveViewHolder: IReactiveViewHolder<RMAddressVO2>? = null

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMAddressVO2>?) {
            this.reactiveViewHolder = viewHolder;
        }

        override fun unbindReactiveVh() {
            reactiveViewHolder = null
        }

        private val observable = BaseObservable()

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    reactiveViewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId);
                }
            })
        }

        override fun getAddress(): String {
            // Returns an empty string when there is no shop info or no address.
            return data.shopInfo?.locationAddress ?: ""
        }

        override fun getDistance(): String {
            val distanceStr =  this.data.shopInfo?.distance
            // Only strings that contain a decimal point are shown: "12" or an empty value give "",
            // while "3.456" prints as "3.5km" if it parses to 3.456.
            return if (distanceStr.isNullOrEmpty() || !distanceStr.contains(".")) {
                ""
            } else {
                // Locale.CHINA keeps '.' as the decimal separator whatever the device locale is.
                String.format(Locale.CHINA, "%.1f", CommonUtil.toFloat(distanceStr, 0f)) + "km"
            }
        }

        /**
         * Backed by the entity's isFreeGet flag.
         */
        override fun isShopGet(): Boolean = data.isFreeGet

        override fun getShopInfo(): RentalShop? = data.shopInfo

    }

    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMAddressVO2>?) {
        viewHolder?.setData(this);
    }
}
