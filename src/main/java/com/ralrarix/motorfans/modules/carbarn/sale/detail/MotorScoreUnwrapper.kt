/*
 * Unwraps a MotorScore Result for flatMap. It emits the value on the success code and a freshly
 * constructed MotorScore otherwise, so a failed score call still yields one item.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.text.TextUtils
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import com.ralrarix.motorfans.cars.vo.MotorScore
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

object MotorScoreUnwrapper : Function<Result<MotorScore>, Publisher<out MotorScore>> {
    override fun apply(result: Result<MotorScore>): Publisher<out MotorScore> {
        return if (TextUtils.equals(result.code, C.http.HTTP_SUCCESS_STR)) {
            Flowable.just(result.value)
        } else {
            Flowable.just(MotorScore())
        }
    }
}
