package com.ralrarix.motorfans.modules.usedmotor.collectionpublish.widget

import androidx.databinding.Observable
import com.ralrarix.motorfans.api.usedmotor.bean.UsedMotorDetailEntity
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A used motorcycle of its seller's list. status: 0 in review, 1 on sale, 2 rejected, 3 off the
 * shelf; sold ones (ifSell 1) can only be deleted. A refresh (to the top of the lists) is allowed
 * once a day: the row shows how long until the next one, kept current by the page's clock.
 */
interface UserOldCarPublishItemVO2 : DataSet.Data<UserOldCarPublishItemVO2, AbsViewHolder2<UserOldCarPublishItemVO2>> {

    val entity: UsedMotorDetailEntity

    val status: Int
        get() = entity.status

    val hasSold: Boolean
        get() = entity.ifSell == 1

    /** Only a motorcycle on sale (or in review) can be taken off the shelf. */
    val enableOffShelve: Boolean
        get() = !hasSold && (entity.status == 0 || entity.status == 1)

    fun id(): Int = entity.id

    fun money(): Int? = entity.price

    fun getBuyPrice(): Int = entity.buyPrice ?: 0

    fun ifSell(): Int = entity.ifSell

    fun orderNum(): String? = entity.orderNum

    /** The older seller's page (UserMotorPublishActivity) names id() and status so. */
    fun Id(): Int = entity.id

    fun sixiaostatus(): Int = entity.status

    /** Marks it sold once the server took the sale; a bound row redraws. */
    fun setsell() {
        entity.ifSell = 1
        onGlobalTimeChangeCallback.onPropertyChanged(null, 0)
    }

    /** True when it was already brought to the top within the last day. */
    fun ifRefreshed(): Boolean = refreshWaitMillis(System.currentTimeMillis()) > 0

    /** How long (ms) until the next refresh is allowed at `now` (0: allowed). */
    fun refreshWaitMillis(now: Long): Long =
        if (entity.refreshTime <= 0) 0 else (entity.refreshTime + DAY_MILLIS - now).coerceAtLeast(0)

    /** Called by the page's clock: the row redraws its refresh hint. */
    val onGlobalTimeChangeCallback: Observable.OnPropertyChangedCallback

    override fun setToViewHolder(viewHolder: AbsViewHolder2<UserOldCarPublishItemVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(override val entity: UsedMotorDetailEntity) : UserOldCarPublishItemVO2 {

        private var holder: AbsViewHolder2<UserOldCarPublishItemVO2>? = null

        override val onGlobalTimeChangeCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                redraw()
            }
        }

        private fun redraw() {
            holder?.let { if ((it as? UserOldCarPublishItemVHCreator.Holder)?.bound === this) it.setData(this) }
        }

        override fun setToViewHolder(viewHolder: AbsViewHolder2<UserOldCarPublishItemVO2>?) {
            holder = viewHolder
            super.setToViewHolder(viewHolder)
        }
    }

    companion object {
        const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
