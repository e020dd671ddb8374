/*
 * Wraps a TopicEntity as list item data for the pandora RecyclerView DataSet, exposing its name,
 * short type and short id. setToViewHolder passes the item itself to the holder's setData. The two
 * implementations differ only in the display name: Impl gives a plain String, while Impl2 builds a
 * styled one once, at construction.
 */
package com.ralrarix.motorfans.modules.global.widget

import android.text.SpannableString
import android.text.Spanned
import com.zenderen.android.ui.span.ImageSpanPlus
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.entity.base.TopicEntity
import osp.leobert.android.pandora.rv.DataSet

interface FeedMomentCircleVO2 : DataSet.Data<FeedMomentCircleVO2, AbsViewHolder2<FeedMomentCircleVO2>> {
    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedMomentCircleVO2>?) {
        viewHolder?.setData(this)
    }

    fun getDisplayName(): CharSequence;
    val type: String
    fun getName(): String
    val idStr: String

    class Impl(val topic: TopicEntity) : FeedMomentCircleVO2 {
        /**
         * For example, the name "Rides" gives "# Rides".
         */
        override fun getDisplayName(): String = "# ${getName()}"
        override val type: String get() = topic.shortType
        override fun getName(): String = topic.name
        override val idStr: String get() = topic.shortTopicId

        companion object {
            fun wrap(topic: TopicEntity): Impl = Impl(topic)
            /**
             * Gives one Impl per topic, in the same order; an empty list gives an empty list.
             */
            fun wrapList(topics: List<TopicEntity>): List<Impl> {
                return topics.map { wrap(it) }
            }
        }
    }

    class Impl2(val topic: TopicEntity) : FeedMomentCircleVO2 {
        /**
         * Works in the initializer because topic is a constructor property, so getName can read it
         * already; the name is first passed through StringUtil.ellipsizeStr with 12.
         */
        private val styledName: SpannableString = SpannableString("# ${StringUtil.ellipsizeStr(12, getName())}").also {
            val drawable = MyApplication.getInstance().resources.getDrawable(R.drawable.icon_span_tag_topic_small).also {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            }
            // The span covers index 0 up to 1, the '#', so the icon shows in its place;
            // EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the span.
            it.setSpan(ImageSpanPlus(drawable, 2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        override fun getDisplayName(): CharSequence = styledName
        override val type: String get() = topic.shortType
        override fun getName(): String = topic.name
        override val idStr: String get() = topic.shortTopicId
    }
}
