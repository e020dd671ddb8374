/*
 * A list item for the medal card. Impl wraps a nullable OwnMedalSimpleEntity plus a notify flag
 * that shouldNotify reports. It builds the card title from the received count. Equality and
 * hashing include both the bean and the flag, so toggling notify makes an otherwise identical item
 * unequal.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.modules.mine.index.bean.OwnMedalSimpleEntity

import osp.leobert.android.pandora.rv.DataSet

interface MedalInfoVO2 : DataSet.Data<MedalInfoVO2, AbsViewHolder2<MedalInfoVO2>> {
    val title: CharSequence
    fun ownMedalSimpleEntity(): OwnMedalSimpleEntity?
    override fun setToViewHolder(viewHolder: AbsViewHolder2<MedalInfoVO2>?) {
        viewHolder?.setData(this)
    }

    fun shouldNotify(): Boolean

    class Impl(var bean: OwnMedalSimpleEntity?) : MedalInfoVO2 {
        /**
         * Mutable flag reported by shouldNotify; changing it also changes equals and hashCode.
         */
        var notify = false

        override fun shouldNotify(): Boolean = notify

        override fun ownMedalSimpleEntity(): OwnMedalSimpleEntity? = bean

        override val title: CharSequence
            get() {
                // Without a bean, or when received is 0, the title is the plain label with no
                // count.
                val ownMedalSimpleEntity = bean ?: return "成就勋章"
                val received = ownMedalSimpleEntity.received
                if (received == 0) {
                    return "成就勋章"
                }
                val ssb = SpannableStringBuilder()
                ssb.append("成就勋章（")
                val ob = SpannableString(received.toString())
                // The count alone gets a 13sp absolute size, so received = 5 yields "成就勋章（5）" with
                // only the "5" resized.
                ob.setSpan(
                    AbsoluteSizeSpan(
                        DisplayUtils.sp2px(
                            MyApplication.getInstance(), 13F
                        )
                    ), 0, ob.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.append(ob)
                ssb.append("）")
                return ssb
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Impl
            if (bean != other.bean) return false
            if (notify != other.notify) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the bean hash (0 for null) with the flag, using 31 as the multiplier, to
            // stay consistent with equals.
            return (bean?.hashCode() ?: 0) * 31 + notify.hashCode()
        }
    }

}
