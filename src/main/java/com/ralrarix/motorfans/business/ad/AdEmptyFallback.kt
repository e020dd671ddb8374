/*
 * Error handler for ad requests that replaces any failure with one empty list, so a failed ad
 * fetch doesn't fail the zipped stream.
 */
package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.AdInfoBean
import io.reactivex.Flowable
import io.reactivex.functions.Function

object AdEmptyFallback: Function<Throwable, Flowable<List<AdInfoBean>>> {
    override fun apply(throwable: Throwable): Flowable<List<AdInfoBean>> {
        return Flowable.just(ArrayList())
    }

}
