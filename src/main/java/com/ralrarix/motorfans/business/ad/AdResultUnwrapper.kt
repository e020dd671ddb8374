/*
 * flatMap step that unwraps a server result into its ad list: a success code emits the value, and
 * any other code emits an empty list, so failures reach callers as no ads.
 */
package com.ralrarix.motorfans.business.ad

import android.text.TextUtils
import com.zenderen.android.constant.C
import com.zenderen.android.http.Result
import com.ralrarix.motorfans.business.bean.AdInfoBean
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

object AdResultUnwrapper : Function<Result<List<AdInfoBean>>, Publisher<out List<AdInfoBean>>> {
    override fun apply(result: Result<List<AdInfoBean>>): Publisher<out List<AdInfoBean>> {
        return if (TextUtils.equals(result.code, C.http.HTTP_SUCCESS_STR)) {
            Flowable.just(result.value)
        } else Flowable.just(ArrayList())
    }

}
