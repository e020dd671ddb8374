/*
 * Represents the sign-in card. It wraps a CheckSignResBean in a SignViewVoImpl for SignView and
 * carries energy, gift and task-tip values that callers assign directly. A holder registered
 * through bindReactiveVh receives property changes raised on a private BaseObservable. isNeedShake
 * is stored in the companion, so setting it on one instance changes what every instance reads. The
 * notification, however, reaches only the holder bound to the instance it was set on.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.modules.mine.index.bean.CheckSignResBean
import com.ralrarix.motorfans.modules.mine.index.bean.SignViewVoImpl
import com.ralrarix.motorfans.ui.widget.SignView
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface SignInfoVO2 : DataSet.Data<SignInfoVO2, AbsViewHolder2<SignInfoVO2>>, ReactiveData<SignInfoVO2, AbsViewHolder2<SignInfoVO2>> {

    fun signViewVo(): SignView.DataVO

    fun taskTipInfo(): String

    fun energyCount(): Int

    fun giftCount(): Int

    var isNeedShake: Boolean

    override fun setToViewHolder(holder: AbsViewHolder2<SignInfoVO2>?) {
        holder?.setData(this)
    }

    class Impl(bean: CheckSignResBean?) : SignInfoVO2 {
        private val signViewVo = SignViewVoImpl()
        private val observable = BaseObservable()
        /**
         * Stays null until bindReactiveVh runs; changes raised before binding or after unbinding
         * reach no holder.
         */
        private var viewHolder: IReactiveViewHolder<SignInfoVO2>? = null
        private var checkSignResBean: CheckSignResBean? = bean
        /**
         * These three values are plain fields; changing them sends no notification and does not
         * affect equality.
         */
        var energyCount = 0
        var taskTip = ""
        var giftCount = 0

        companion object {

            // shared by all instances
            private var needShake: Boolean = false

        }

        init {
            // Pushed into signViewVo at construction, so the sign view data matches the initial
            // bean.
            signViewVo.setCheckSignResBean(checkSignResBean)
            observable.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Forwards the sender, this item and the property id, so the holder can tell
                    // which property changed.
                    viewHolder?.onPropertyChanged(sender, this@Impl, propertyId)
                }
            })
        }

        /**
         * Keeps signViewVo and the stored bean in step. This changes equals and hashCode, but
         * raises no notification.
         */
        fun setCheckSignResBean(bean: CheckSignResBean?) {
            signViewVo.setCheckSignResBean(bean)
            checkSignResBean = bean
        }

        override fun setToViewHolder(holder: AbsViewHolder2<SignInfoVO2>?) {
            super.setToViewHolder(holder)
        }

        override var isNeedShake: Boolean
            get() = Companion.needShake
            set(value) {
                Companion.needShake = value
                // Notifies on every assignment, even when the value is unchanged.
                observable.notifyPropertyChanged(SIGN_INFO_VO2_PROP_NEED_SHAKE)
            }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<SignInfoVO2>) {
            this.viewHolder = viewHolder
        }

        override fun unbindReactiveVh() {
            this.viewHolder = null
        }

        override fun energyCount(): Int = energyCount

        override fun giftCount(): Int = giftCount

        override fun taskTipInfo(): String = taskTip


        override fun signViewVo(): SignView.DataVO {
            return signViewVo
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Impl
            // Only the bean decides equality; the counts, tip and shake flag are ignored.
            return checkSignResBean == other.checkSignResBean
        }

        override fun hashCode(): Int {
            return checkSignResBean?.hashCode() ?: 0
        }

    }

    companion object {


        private var propNeedShakeId = 1

        /**
         * Only a getter is exposed, so callers can read the id but not change it.
         */
        val SIGN_INFO_VO2_PROP_NEED_SHAKE: Int
            get() = propNeedShakeId
    }
}
