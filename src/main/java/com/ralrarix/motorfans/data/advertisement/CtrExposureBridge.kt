package com.ralrarix.motorfans.data.advertisement

/**
 * Tells an AdActionPresenter which ad events the list positions now on screen give (null or empty:
 * none).
 */
interface CtrExposureBridge {
    fun getExposureData(actionPresenter: AdActionPresenter, posList: List<Int>): List<IBaseCtrEvent>?
}
