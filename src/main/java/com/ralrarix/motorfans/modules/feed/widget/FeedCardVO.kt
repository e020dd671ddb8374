package com.ralrarix.motorfans.modules.feed.widget

import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.detail.bean.AllImagesDto
import com.ralrarix.motorfans.modules.feed.widget.image.FeedImageChunkVO2
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2

/**
 * A post card of the search feed (a moment or an essay): the moment card's pieces (author, text,
 * pictures, video, labels) of the post, without the action bar. It is itself the piece the host's
 * handlers visit: accept hands them the post.
 */
abstract class FeedCardVO(val dto: IndexDTO, private val moment: BaseFeedMomentVO2.Impl = BaseFeedMomentVO2.Impl(dto)) :
    BaseFeedMomentVO2 by moment, CtrConvert by moment, FeedImageChunkVO2 {

    override val actionChunk: FeedMomentActionVO2? get() = null

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BaseFeedMomentVO2>?) {
        viewHolder?.setData(this)
    }

    override fun accept(visitor: FeedChunkVO.InternalDataVisitor) {
        visitor.visit(dto)
    }

    override fun getAllImagesDto(): AllImagesDto? = moment.imageChunk?.allImagesDto

    /** The post shows a video. */
    fun hasVideo(): Boolean = videoChunk != null

    /** How many pictures the post shows. */
    fun imageCount(): Int = dto.img?.size ?: 0
}
