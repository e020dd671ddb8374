/*
 * Adapts an IndexDTO into the view object for the circle-source row, exposing its type, its
 * author, its id as text and its circle list. Impl and Impl2 differ in how they wrap circles. In
 * FeedMomentCircleFromVHCreator, Impl's items render as circle chips and Impl2's items render as
 * topic chips.
 */
package com.ralrarix.motorfans.modules.global.widget

import com.ralrarix.motorfans.ab.AbCasesV315
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.AuthorEntity
import com.ralrarix.motorfans.entity.base.IndexDTO

import osp.leobert.android.pandora.rv.DataSet

interface FeedMomentCircleFromVO2 : BaseFeedMomentChunkVO, DataSet.Data<FeedMomentCircleFromVO2, AbsViewHolder2<FeedMomentCircleFromVO2>> {
    fun getCircles(): List<FeedMomentCircleVO2>?

    override fun setToViewHolder(viewHolder: AbsViewHolder2<FeedMomentCircleFromVO2>?) {
        // A null holder is ignored.
        viewHolder?.setData(this)
    }

    class Impl(val dto: IndexDTO) : FeedMomentCircleFromVO2 {
        /**
         * The list is wrapped once, at construction, and a null circleList stays null.
         */
        private val wrappedCircles: List<FeedMomentCircleVO2.Impl>? =
                dto.circleList?.let { FeedMomentCircleVO2.Impl.wrapList(it) }

        override fun getCircles(): List<FeedMomentCircleVO2.Impl>? {
            // The flag is checked on every call, so the row gets no circles while that experiment
            // branch is active, whatever the DTO holds.
            if (AbCasesV315.isCurrentOnPlanBetaV315_2) return null
            return wrappedCircles
        }

        override fun getType(): String = dto.type

        override fun getAuthorEntity(): AuthorEntity = dto.userInfo

        /**
         * The numeric id is turned into text, so 42 becomes "42".
         */
        override fun getMomentId(): String = dto.id.toString()
    }

    class Impl2(val dto: IndexDTO) : FeedMomentCircleFromVO2 {
        private val wrappedCircles: List<FeedMomentCircleVO2.Impl2>? =
                dto.circleList?.map { FeedMomentCircleVO2.Impl2(it) }

        override fun getCircles(): List<FeedMomentCircleVO2.Impl2>? {
            return wrappedCircles
        }

        override fun getType(): String = dto.type

        override fun getAuthorEntity(): AuthorEntity = dto.userInfo

        override fun getMomentId(): String = dto.id.toString()
    }
}
