/*
 * Supplies the riding-record item. It provides a title carrying the track count and the total
 * distance text, both taken from a RidingDetailEntity. counts is held as text, so the emptiness
 * checks compare strings rather than numbers.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity
import osp.leobert.android.pandora.rv.DataSet

/**
 * Des: 我的骑行纪录VO接口
 *
 */
interface RideInfoVO2 : DataSet.Data<RideInfoVO2, AbsViewHolder2<RideInfoVO2>> {

    fun getTitle(): CharSequence

    /**
     * Nullable: a holder must handle null when no entity is present.
     */
    fun totalRide(): CharSequence?

    override fun setToViewHolder(holder: AbsViewHolder2<RideInfoVO2>?) {
        holder?.setData(this)
    }

    class Impl(var bean: RidingDetailEntity?) : RideInfoVO2 {

        override fun setToViewHolder(holder: AbsViewHolder2<RideInfoVO2>?) {
            super.setToViewHolder(holder)
        }

        override fun totalRide(): CharSequence? {
            bean ?: return null
            // Formatting of the distance is left entirely to the entity's static helper.
            return RidingDetailEntity.getDisplayTotalDistanceNoSpan(bean!!)
        }

        override fun getTitle(): CharSequence {

            bean ?: return "骑行轨迹"

            val count = bean?.counts
                ?: return "骑行轨迹"

            // Only an exact "" or "0" suppresses the count; any other text is shown verbatim. For
            // example, "12" gives "骑行轨迹(12)".
            if (count == "" || count == "0") return "骑行轨迹"


            val spannableStringBuilder = SpannableStringBuilder()

            spannableStringBuilder.append("骑行轨迹(")

            val countSpannedString = SpannableString(count)

            // The count text is resized to 13sp in pixels. SPAN_EXCLUSIVE_EXCLUSIVE keeps the size
            // from spreading to text inserted at either edge.
            countSpannedString.setSpan(AbsoluteSizeSpan(
                DisplayUtils.sp2px(
                    MyApplication.getInstance(),
                    13f
                )
            ), 0,
                countSpannedString.length, SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.append(
                countSpannedString
            )
            spannableStringBuilder.append(")")

            return spannableStringBuilder
        }

        /**
         * Identity for diffing depends on the entity alone.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Impl
            return bean == other.bean
        }

        override fun hashCode(): Int {
            return bean?.hashCode() ?: 0
        }


    }


}
