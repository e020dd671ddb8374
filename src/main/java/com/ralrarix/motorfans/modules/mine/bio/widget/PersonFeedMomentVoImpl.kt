/*
 * Turns an IndexDTO into a feed moment for the person page. Author and time-line chunks are built
 * from the DTO, while the label and action chunks always return null, so the view holder adds
 * neither. The class also computes the start of the post's day once and builds tracking data from
 * the DTO for convertCtr.
 */
package com.ralrarix.motorfans.modules.mine.bio.widget

import com.zenderen.android.util.TimeUtil
import com.fenrovio.libdataanalysis.ctr.CtrBuilder
import com.fenrovio.libdataanalysis.ctr.CtrConvert
import com.ralrarix.motorfans.entity.base.IndexDTO
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentActionVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentAuthorVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentLabelsVO2
import com.ralrarix.motorfans.modules.global.widget.FeedMomentTimeLineVO2

class PersonFeedMomentVoImpl(dto: IndexDTO) :
    BaseFeedMomentVO2.Impl(dto) ,CtrConvert{
    override val authorChunk: FeedMomentAuthorVO2 = FeedMomentAuthorVO2.Impl(dto)
    override val timeLineChunk: FeedMomentTimeLineVO2? = FeedMomentTimeLineVO2.Impl(dto)
    override val labelChunk: FeedMomentLabelsVO2?
        get() = null
    override val actionChunk: FeedMomentActionVO2?
        get() = null

    /**
     * Null until the first call to getDayStartMilliSecondTs fills it.
     */
    private var dayStartMilliSecond:Long?=null

    /**
     * Computed on the first call from dateline multiplied by 1000, then served from the cached
     * field.
     */
    fun getDayStartMilliSecondTs():Long{
        if(dayStartMilliSecond == null){
            dayStartMilliSecond = TimeUtil.getDayBeginning(dto.dateline * 1000)
        }
        return dayStartMilliSecond!!
    }
    /**
     * The id is sent as a string, while type, subject, level id and context pass through
     * unchanged.
     */
    override fun convertCtr(): CtrBuilder {
        return CtrBuilder()
            .setRealityId(dto.id.toString())
            .setRealityType(dto.type)
            .setRealityName(dto.subject)
            .setLevelId(dto.levelId)
            .setContext(dto.context)
    }
}
