/*
 * Turns a comment-list Result into a one-item Flowable for flatMap. It emits the list when the
 * code equals the success string and an empty list otherwise, so a downstream zip still gets a
 * value.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.text.TextUtils
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

object CommentListUnwrapper : Function<Result<List<ScoreCommentItemBean?>>, Publisher<out List<ScoreCommentItemBean?>>> {
    override fun apply(result: Result<List<ScoreCommentItemBean?>>): Publisher<out List<ScoreCommentItemBean?>> {
        return if (TextUtils.equals(result.code, C.http.HTTP_SUCCESS_STR)) {
            Flowable.just(result.value)
        } else {
            // Callers cannot tell a failed response from an empty list.
            Flowable.just(mutableListOf<ScoreCommentItemBean?>())
        }
    }
}
