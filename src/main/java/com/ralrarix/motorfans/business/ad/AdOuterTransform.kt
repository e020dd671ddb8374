package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.AdInfoBean

/**
 * Turns an ad into an item of the list it is merged into (AdListPresenter.loadSameData).
 */
interface AdOuterTransform<T> {
    operator fun invoke(adInfo: AdInfoBean): T
}
