/*
 * Defines the ride entrance item as reactive data whose changes are pushed to whichever holder is
 * attached. Impl keeps the ride state, the mileage and the ranking. Each change fires a property
 * id on a private BaseObservable, whose one callback forwards the id and this Impl to viewHolder.
 * Updates reach a holder only between bindReactiveVh and unbindReactiveVh. setToViewHolder does a
 * full bind through setData.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity
import kotlin.properties.Delegates
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface RideEntranceVO2 : DataSet.Data<RideEntranceVO2, AbsViewHolder2<RideEntranceVO2>>,
        ReactiveData<RideEntranceVO2, AbsViewHolder2<RideEntranceVO2>> {


    fun onNormalType()

    fun onPauseType()

    fun onRidingType()

    fun onRindingMileageChanged(mileage: String)

    @RidingType
    fun voType(): Int

    fun distance(): String

    var ridingRank: RidingListEntity?


    class Impl : RideEntranceVO2 {

        val observable = BaseObservable()

        // Notifies only when the value really changes, so calling onRidingType twice in a row does
        // not redo the full setData.
        @RidingType
        var type by Delegates.observable(TYPE_NORMAL) { _, oldValue, newValue ->

            if (newValue != oldValue) {
                observable.notifyPropertyChanged(RideEntranceVO2_PROP_TYPE)
            }

        }

        // Notifies on every assignment, even when the same string is set again.
        var mileage by Delegates.observable("") { _, _, _ ->
            observable.notifyPropertyChanged(RideEntranceVO2_PROP_MILEAGE)
        }

        // Each assignment notifies, null included, and the holder then shows the placeholder.
        override var ridingRank: RidingListEntity? = null
            set(value) {
                field = value
                observable.notifyPropertyChanged(RideEntranceVO2_PROP_RANK)
            }


        override fun onNormalType() {
            type = TYPE_NORMAL
        }

        override fun onPauseType() {
            type = TYPE_PAUSE
        }

        override fun onRidingType() {
            type = TYPE_RIDING
        }

        override fun onRindingMileageChanged(mileage: String) {
            this.mileage = mileage
        }

        override fun voType(): Int {
            return type
        }

        // An empty mileage, the starting value, shows as "0.00".
        override fun distance(): String {

            return if (this.mileage.isEmpty()) {
                "0.00"
            } else this.mileage

        }


        // The callback reads viewHolder at the time it fires, so changes made while no holder is
        // bound are dropped.
        init {
            observable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    viewHolder?.onPropertyChanged(sender, this@Impl, propertyId)
                }
            })
        }

        var viewHolder: IReactiveViewHolder<RideEntranceVO2>? = null
        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<RideEntranceVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            viewHolder = null
        }

    }

    /**
     * Does a full redraw by passing this item to the holder's setData.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<RideEntranceVO2>?) {
        viewHolder?.setData(this)
    }
}
