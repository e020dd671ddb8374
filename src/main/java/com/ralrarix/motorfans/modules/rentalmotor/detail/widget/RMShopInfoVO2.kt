/*
 * Adapts a RentalDetailEntity into the shop-info row data. Impl computes every displayed field
 * from data.shopInfo each time it is read, not once at construction. setToViewHolder passes the
 * object to a non-null holder. bindReactiveVh and unbindReactiveVh keep a reference to one
 * reactive holder at a time.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RMShopInfoVO2 : DataSet.Data<RMShopInfoVO2, AbsViewHolder2<RMShopInfoVO2>>, ReactiveData<RMShopInfoVO2, AbsViewHolder2<RMShopInfoVO2>> {
    val id: String
    val img: String
    val rentalNumStr: String
    val shopTitle: String
    val isHaLo: Boolean
    val isHaLoHQ: Boolean
    override fun setToViewHolder(viewHolder: AbsViewHolder2<RMShopInfoVO2>?) {
        if (null != viewHolder) {
            viewHolder.setData(this)
        }
    }

    class Impl(val data: RentalDetailEntity) : RMShopInfoVO2 {
        private var reactiveVh: IReactiveViewHolder<RMShopInfoVO2>? = null
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RMShopInfoVO2>?) {
            reactiveVh = viewHolder
        }

        private val observable: BaseObservable = BaseObservable()

        /**
         * This getter and the img and shopTitle getters return an empty string when shopInfo or
         * the field is null.
         */
        override val id: String
            get() = data.shopInfo?.shopId ?: ""

        override val img: String
            get() = data.shopInfo?.shopLogo ?: ""

        /**
         * Appends rentalNum to a fixed label. With no shopInfo or a null rentalNum, the text ends
         * in "0".
         */
        override val rentalNumStr: String
            get() = "可租用车辆${data.shopInfo?.rentalNum ?: "0"}"

        override val shopTitle: String
            get() = data.shopInfo?.shopName ?: ""

        /**
         * True only when attrTypeList holds the exact string "10"; a null shopInfo or list gives
         * false. isHaLoHQ works the same way with "17".
         */
        override val isHaLo: Boolean
            get() = data.shopInfo?.attrTypeList?.contains("10") ?: false

        override val isHaLoHQ: Boolean
            get() = data.shopInfo?.attrTypeList?.contains("17") ?: false

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (null != reactiveVh) {
                        reactiveVh!!.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                    }
                }
            })
        }
    }
}
