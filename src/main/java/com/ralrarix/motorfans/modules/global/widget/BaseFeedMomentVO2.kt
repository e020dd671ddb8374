package com.ralrarix.motorfans.modules.global.widget

import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.global.widget.reprint.ReprintContentVO2
import osp.leobert.android.pandora.rv.DataSet

/**
 * A moment card of the feeds (BaseFeedMomentVHCreator shows it): the author row and the chunks
 * the card lists (text, pictures, video, labels, actions; a time line on a person's page). A chunk
 * that is null is left out.
 */
interface BaseFeedMomentVO2 : DataSet.Data<BaseFeedMomentVO2, AbsViewHolder2<BaseFeedMomentVO2>> {

    override fun setToViewHolder(viewHolder: AbsViewHolder2<BaseFeedMomentVO2>?) {
        viewHolder?.setData(this)
    }

    val authorChunk: FeedMomentAuthorVO2?
    val textChunk: FeedMomentTextVO2?
    val imageChunk: FeedMomentImageVO2?
    val videoChunk: FeedMomentVideoVO2?
    val labelChunk: FeedMomentLabelsVO2?
    val actionChunk: FeedMomentActionVO2?
    val timeLineChunk: FeedMomentTimeLineVO2?

    /** The outside link, the reprinted post and the place of the moment (none by default). */
    val linkChunk: DataSet.Data<*, *>? get() = null
    val reprintChunk: ReprintContentVO2? get() = null
    val locationChunk: DataSet.Data<*, *>? get() = null

    /** The user followed (0, 1) or unfollowed (2) authorId somewhere: the card shows it. */
    fun syncUserFollowState(authorId: Int, followType: Int)

    /** The user collected (1) or uncollected (0) the moment somewhere. */
    fun syncMomentCollectState(momentId: Int, collectState: Int)

    /** The user praised (1) or took back the praise (0) of the moment somewhere. */
    fun syncEssayPraise(momentId: Int, praiseState: Int)

    /** A moment of the server's lists (IndexDTO). */
    open class Impl(val dto: IndexDTO) : BaseFeedMomentVO2, CtrConvert {
        override val authorChunk: FeedMomentAuthorVO2? = FeedMomentAuthorVO2.Impl(dto)
        override val textChunk: FeedMomentTextVO2? = FeedMomentTextVO2.Impl.createOrNull(dto)
        override val imageChunk: FeedMomentImageVO2? = FeedMomentImageVO2.Impl.createOrNull(dto)

        /** The moment's video, when it has one (IndexDTO.vodInfo). */
        override val videoChunk: FeedMomentVideoVO2? = if (dto.vodInfo.isNullOrEmpty()) null else FeedMomentVideoVO2.Impl(dto)
        override val labelChunk: FeedMomentLabelsVO2? = FeedMomentLabelsVO2.Impl.createOrNull(dto)
        override val actionChunk: FeedMomentActionVO2? = FeedMomentActionVO2.Impl(dto)

        /** Only a person's page shows the time line. */
        override val timeLineChunk: FeedMomentTimeLineVO2? = null

        override fun syncUserFollowState(authorId: Int, followType: Int) {
            val author = authorChunk ?: return
            if (author.authorEntity?.autherid == authorId) author.updateFollowType(followType)
        }

        override fun syncMomentCollectState(momentId: Int, collectState: Int) {
            if (dto.id == momentId) dto.collectStatus = collectState
        }

        override fun syncEssayPraise(momentId: Int, praiseState: Int) {
            if (dto.id == momentId) actionChunk?.updatePraiseStatus(praiseState)
        }

        override fun convertCtr(): CtrBuilder {
            return CtrBuilder()
                .setRealityId(dto.id.toString())
                .setRealityType(dto.type)
                .setRealityName(dto.subject)
                .setLevelId(dto.levelId)
                .setContext(dto.context)
        }
    }
}
