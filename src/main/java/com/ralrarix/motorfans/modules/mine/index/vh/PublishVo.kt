/*
 * Models the "my posts" section as a titled nested list. The title shows the count in parentheses
 * only when stories exist and count is non-zero. count is stored apart from stories, so the shown
 * number need not match how many details there are. getData chooses between a single big
 * placeholder card and a small header card followed by the story details. Equality and hashing
 * cover both stories and count.
 */
package com.ralrarix.motorfans.modules.mine.index.vh

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.utils.DisplayUtils
import com.ralrarix.motorfans.modules.mine.index.bean.UserStoriesDTO
import java.util.Collections
import osp.leobert.android.pandora.rv.DataSet

class PublishVo(
    var stories: UserStoriesDTO?,
    var count: Int,
) : TitleRecyclerViewVO2 {

    override fun getTitle(): CharSequence {
        // Null stories or a zero count give the plain title. Otherwise a count of 3 gives
        // "我的发布(3)" with "3" at 13sp.
        stories ?: return "我的发布"

        if (count == 0) return "我的发布"

        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.append("我的发布(")

        val countSpannedString = SpannableString(count.toString())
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

    override fun getData(): Collection<DataSet.Data<*, *>> {
        // Null stories and null or empty details both produce exactly one BigCardVOImpl.
        if (stories == null) return Collections.singletonList(PublishCardVO.BigCardVOImpl())

        val details = stories?.details

        if (details.isNullOrEmpty()) {
            return Collections.singletonList(PublishCardVO.BigCardVOImpl())
        } else {

            // For example, two details produce three items: a SmallCardVOImpl first, then each
            // detail in its original order.
            val list = ArrayList<DataSet.Data<*, *>>()

            list.add(PublishCardVO.SmallCardVOImpl())

            // details is known to be non-null here because isNullOrEmpty returned false.
            list.addAll(details)

            return list

        }
    }

    /**
     * Only delegates to the interface default, which passes this item to the holder.
     */
    override fun setToViewHolder(holder: AbsViewHolder2<TitleRecyclerViewVO2>?) {
        super.setToViewHolder(holder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PublishVo

        if (stories != other.stories) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = stories?.hashCode() ?: 0
        // Standard 31-multiplier combination, so items differing only in count get different
        // hashes.
        result = 31 * result + count
        return result
    }
}
