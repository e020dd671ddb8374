/*
 * Describes one list item for a profile's certified vehicle. It exposes the vehicle name, the
 * image URL and a section heading whose prefix depends on whether the profile is the viewer's own.
 * Impl remembers the last holder it was bound to through a weak reference. It also observes the
 * BooleanProvider, so a change to the flag rebinds that holder with the same item. No refresh can
 * happen until setToViewHolder has run at least once.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.common.base.BooleanProvider
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.entity.base.AuthorCertifyEntity
import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer
import osp.leobert.android.pandora.rv.DataSet

interface MotorCertifyVO2 : DataSet.Data<MotorCertifyVO2, AbsViewHolder2<MotorCertifyVO2>> {

    fun motorName(): String

    fun motorImage(): String

    /**
     * Returns CharSequence so an implementation can give either a plain String or spanned text.
     */
    fun sectionName(): CharSequence

    override fun setToViewHolder(holder: AbsViewHolder2<MotorCertifyVO2>?) {
        holder?.setData(this)
    }

    class Impl(
        var bean: AuthorCertifyEntity?,
        val isMyselfProvider: BooleanProvider,
    ) : MotorCertifyVO2 {

        init {
            // rebind the held view holder whenever the "is myself" flag changes
            isMyselfProvider.addObserver(object : Observer {
                override fun update(o: Observable?, arg: Any?) {
                    // If no holder was bound yet, or the holder has been garbage-collected, the
                    // change is ignored.
                    viewHolderRef?.get()?.setData(this@Impl)
                }

            })

        }

        override fun sectionName(): CharSequence {

            // The flag is read on every call, so a rebind after the provider changes picks up the
            // new wording.
            val prestr = if (isMyselfProvider.value) "我的" else "TA的"

            // A null bean and a zero count both give the plain heading, with no parentheses.
            val count = bean?.count ?: return "${prestr}认证车辆"


            if (count == 0) return "${prestr}认证车辆"


            val spannableStringBuilder = SpannableStringBuilder()

            spannableStringBuilder.append("${prestr}认证车辆(")

            val countSpannedString = SpannableString(count.toString())

            // Only the digits are resized, to 13sp converted to pixels. For example, a count of 5
            // with the "我的" prefix gives "我的认证车辆(5)" with only "5" at that size.
            countSpannedString.setSpan(AbsoluteSizeSpan(
                DisplayUtils.sp2px(
                    MyApplication.getInstance(), 13f)), 0,
                countSpannedString.length, SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableStringBuilder.append(
                countSpannedString
            )
            spannableStringBuilder.append(")")

            return spannableStringBuilder

        }

        override fun motorName(): String {
            // A null bean yields an empty string instead of throwing.
            return if (bean == null) "" else bean!!.certifyName
        }

        override fun motorImage(): String {
            return if (bean == null) "" else bean!!.imgUrl
        }

        /**
         * True in exactly the cases where sectionName leaves out the count.
         */
        fun isNonCertify(): Boolean {
            return bean == null || bean?.count == 0
        }

        /**
         * Only bean is compared; the provider and the remembered holder are ignored. Two items
         * with the same bean therefore count as equal.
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

        /**
         * Weak, so this item does not keep a recycled holder reachable.
         */
        private var viewHolderRef: WeakReference<AbsViewHolder2<MotorCertifyVO2>>? = null

        override fun setToViewHolder(holder: AbsViewHolder2<MotorCertifyVO2>?) {
            super.setToViewHolder(holder)

            // A null holder leaves the previously remembered holder in place.
            holder?.let {
                viewHolderRef = WeakReference(it)
            }
        }

    }
}
