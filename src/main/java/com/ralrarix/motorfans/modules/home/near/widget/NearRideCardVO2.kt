/*
 * Item model for the nearby ride card. Rank fields come from an optional RankData and totals from
 * a RidingDetailEntity, and all of them are computed on each read rather than stored. The rank
 * getters share one rule: a rideRank above zero means ranked, and a missing RankData counts as
 * rank 0. Only isRiding is mutable; Impl notifies its single bound reactive holder on each
 * assignment so the card's ride label updates.
 */
package com.ralrarix.motorfans.modules.home.near.widget

import com.ralrarix.motorfans.BR
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity
import com.ralrarix.motorfans.modules.ride.rank.bean.RankData
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface NearRideCardVO2 : DataSet.Data<NearRideCardVO2, AbsViewHolder2<NearRideCardVO2>>,
        ReactiveData<NearRideCardVO2, AbsViewHolder2<NearRideCardVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<NearRideCardVO2>?) {
        viewHolder?.setData(this)
    }

    val rankNumStr: String
    val rankPrefixTextSize: Int
    val rankPrefixStr: String
    val rankShow: Boolean
    val rankTip: String

    val totalDistance: CharSequence
    val totalTime: String
    val totalCount: String
    var isRiding: Boolean

    class Impl(private val entity: RidingDetailEntity,
               private val rankData: RankData?) : NearRideCardVO2 {
        private var reactiveVh: IReactiveViewHolder<NearRideCardVO2>? = null

        override var isRiding = false
            set(value) {
                field = value
                reactiveVh?.onPropertyChanged(null, this, BR._all)
            }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<NearRideCardVO2>?) {
            reactiveVh = viewHolder
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

        override val rankNumStr: String
            get() {
                // Rank 3 gives "3"; rank 0, a negative rank or a missing RankData gives an empty
                // string.
                return rankData?.takeIf { it.rideRank > 0 }?.rideRank?.toString() ?: ""
            }

        override val rankPrefixTextSize: Int
            get() {
                // 10sp when ranked and 15sp otherwise, converted to pixels by Utility.sp2px.
                return if ((rankData?.rideRank ?: 0) > 0) Utility.sp2px(10f) else Utility.sp2px(15f)
            }

        override val rankPrefixStr: String
            get() {
                return if ((rankData?.rideRank ?: 0) > 0) "我的排名" else "未上榜"
            }

        override val rankShow: Boolean
            get() {
                return (rankData?.rideRank ?: 0) > 0
            }

        override val rankTip: String
            get() {
                return rankData?.run {
                    // Rank -1 or 0 checks distanceRankingMileage. Text that is "0", blank or
                    // unparsable counts as zero and gives the start-riding tip, while "12.5" gives
                    // the 12.5km tip. Rank 1 shows leadSecondMileage. Every other rank, including
                    // values below -1, shows distanceBeforeMileage. A missing RankData gives the
                    // start-riding tip.
                    when (rideRank) {
                        -1, 0 -> if ((distanceRankingMileage.toFloatOrNull() ?: 0f) == 0f)
                            "开始骑行获得榜单排名"
                        else "距离上榜还有${this.distanceRankingMileage}km"
                        1 -> "领先第二名${this.leadSecondMileage}km"
                        else -> "距离上一名还有${this.distanceBeforeMileage}km"
                    }
                } ?: "开始骑行获得榜单排名"
            }

        override val totalDistance: CharSequence
            get() {
                // Falls back to an empty string when getDisplayTotalDistance returns null.
                return RidingDetailEntity.getDisplayTotalDistance(entity) ?: ""
            }

        override val totalTime: String
            get() {
                return entity.sumTime
            }

        override val totalCount: String
            get() {
                return entity.counts
            }

    }
}
