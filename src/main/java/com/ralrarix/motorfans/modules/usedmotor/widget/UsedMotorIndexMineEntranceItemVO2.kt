/*
 * Describes one mine-entrance tile: its type, its title, a publish-icon flag, and the reactive
 * hooks the list framework uses. Impl keeps a bound view holder between bindReactiveVh and
 * unbindReactiveVh. It forwards property changes of a private observable to that holder.
 */
package com.ralrarix.motorfans.modules.usedmotor.widget

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.ab.KingIconRes
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface UsedMotorIndexMineEntranceItemVO2: DataSet.Data<UsedMotorIndexMineEntranceItemVO2, AbsViewHolder2<UsedMotorIndexMineEntranceItemVO2>>,
        ReactiveData<UsedMotorIndexMineEntranceItemVO2, AbsViewHolder2<UsedMotorIndexMineEntranceItemVO2>> {


    /**
     * Used as an index into the item creator's RES_ID, so the value must be 0 to 4.
     */
    fun entranceType(): Int

    fun titleName(): String

    val isUmPublish: Boolean

    val umPublishResId: Int

    /**
     * Pushes this entry into the holder; a null holder is skipped.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<UsedMotorIndexMineEntranceItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(val type: Int, val title: String) : UsedMotorIndexMineEntranceItemVO2 {

        private var viewHolder: IReactiveViewHolder<UsedMotorIndexMineEntranceItemVO2>? = null

        override val umPublishResId: Int = KingIconRes.secondPublishedIcon()

        override fun entranceType(): Int {
            return type
        }

        /**
         * True only for type 0.
         */
        override val isUmPublish: Boolean
            get() = type == 0

        override fun titleName(): String {
            return title
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<UsedMotorIndexMineEntranceItemVO2>?) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.viewHolder = null

        }

        /**
         * Declared after the bind methods but still initialized before init runs, since property
         * initializers and init blocks execute in source order.
         */
        private val observable: BaseObservable = BaseObservable()

        init {
            observable.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Reaches the holder only while it is bound. A null sender is replaced by the
                    // observable, so the holder always gets a non-null source.
                    viewHolder?.onPropertyChanged(sender ?: observable, this@Impl, propertyId)
                }
            })
        }
    }
}
