/*
 * View object for a topic label row. The interface declares the name, id and type accessors and
 * binds itself to a holder by calling setData. Impl wraps a ZoneRelatedTopicEntity and builds the
 * styled label text once, in its constructor, so getTopicName returns the same object every time.
 * Id and type are read straight from the entity on each call. Impl also holds a reactive view
 * holder reference that the list framework sets and clears through bindReactiveVh and
 * unbindReactiveVh.
 */
package com.ralrarix.motorfans.modules.zone.detail.real.widget

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import com.zenderen.android.ui.span.ImageSpanPlus
import com.ralrarix.motorfans.MyApplication
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.common.ui.StringUtil
import com.ralrarix.motorfans.modules.zone.topic.bean.ZoneRelatedTopicEntity
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.IReactiveViewHolder
import osp.leobert.android.pandora.rv.ReactiveData

interface ZoneTopicLabelVO2 :
    DataSet.Data<ZoneTopicLabelVO2, AbsViewHolder2<ZoneTopicLabelVO2>>,
    ReactiveData<ZoneTopicLabelVO2, AbsViewHolder2<ZoneTopicLabelVO2>> {

    fun getTopicName(): CharSequence

    fun getTopicId(): Int

    fun getTopicType(): String


    /**
     * A null holder is ignored; otherwise the holder receives this item.
     */
    override fun setToViewHolder(viewHolder: AbsViewHolder2<ZoneTopicLabelVO2>?) {
        viewHolder?.setData(this)
    }

    class Impl(private val data: ZoneRelatedTopicEntity) : ZoneTopicLabelVO2 {
        private val topicName: SpannableString
        /**
         * Set by bindReactiveVh and cleared by unbindReactiveVh; nothing else in Impl reads it.
         */
        private var reactiveVh: IReactiveViewHolder<ZoneTopicLabelVO2>? = null

        init {
            // The title is shortened by StringUtil.ellipsizeStr with a limit of 12 before the
            // label is built.
            val temp = StringUtil.ellipsizeStr(12, data.title)

            val ss = SpannableString("# $temp")
            val application = MyApplication.getInstance()
            val drawable: Drawable = application.resources.getDrawable(R.drawable.icon_span_tag_topic)
            // Bounds are set to the drawable's minimum size, because a drawable with empty bounds
            // draws nothing inside the span.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val span = ImageSpanPlus(drawable, 2)
            // The span covers only index 0, so for a title "Ride" the text "# Ride" shows the icon
            // in place of '#', followed by the space and the title.
            ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            topicName = ss
        }

        override fun unbindReactiveVh() {
            reactiveVh = null
        }

        override fun getTopicName(): SpannableString {
            return topicName
        }

        override fun getTopicId(): Int {
            return data.id
        }

        override fun getTopicType(): String {
            // A null shortType becomes an empty string, so callers always get a non-null type.
            return data.shortType ?: ""
        }

        override fun bindReactiveVh(viewHolder: IReactiveViewHolder<ZoneTopicLabelVO2>?) {
            this.reactiveVh = viewHolder
        }
    }
}
