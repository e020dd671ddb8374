/*
 * BiFunction for zip that pairs the page's network result with the ad list emitted alongside it,
 * so subscribers can handle both together.
 */
package com.ralrarix.motorfans.business.ad

import android.util.Pair
import com.zenderen.android.http.Result
import com.ralrarix.motorfans.business.bean.AdInfoBean
import io.reactivex.functions.BiFunction

class AdResultPairer<T>: BiFunction<Result<T>, List<AdInfoBean>, Pair<Result<T>, List<AdInfoBean>>> {
    override fun apply(t1: Result<T>, t2: List<AdInfoBean>): Pair<Result<T>, List<AdInfoBean>> {
        return Pair.create(t1, t2)
    }

}
