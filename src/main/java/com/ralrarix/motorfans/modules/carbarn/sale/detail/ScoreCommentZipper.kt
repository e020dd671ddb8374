/*
 * Combines the score and the comment list emitted together by Flowable.zip into a kotlin Pair,
 * which the presenter's subscriber unpacks for displayScoreCommentList.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import io.reactivex.functions.BiFunction

object ScoreCommentZipper : BiFunction<MotorScore, List<ScoreCommentItemBean?>, Pair<MotorScore, List<ScoreCommentItemBean?>>> {
    override fun apply(t1: MotorScore, t2: List<ScoreCommentItemBean?>): Pair<MotorScore, List<ScoreCommentItemBean?>> {
        return Pair(t1, t2)
    }
}
