/*
 * Adds three callbacks to the car model pager's item interface: a config board tap with its model
 * entity and style ids, a tab request with a position, and a score board tap.
 */
package com.ralrarix.motorfans.search.widget

import com.ralrarix.motorfans.cars.vovh.CarModelPagerVH2
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity
import com.ralrarix.motorfans.modules.carbarn.score.widget.ScoreBoardVO2

interface SrMotorSummaryConfigScoreItemInteract : CarModelPagerVH2.ItemInteract {
    fun onConfigBoardClicked(mData: SrMotorConfigVO2, vo: MotorModelEntity, styleIds: ArrayList<Int>)

    fun onRequestTab(pos: Int, vo: SrMotorSummaryConfigScoreVO2)

    fun onScoreBoardClicked(mData: ScoreBoardVO2, modelId: Int, name: String)
}
