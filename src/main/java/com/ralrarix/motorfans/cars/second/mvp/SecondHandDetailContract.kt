/*
 * Declares the view and presenter pair for a second-hand listing's detail screen. It covers the
 * detail fetch by good id and a paged same-motor list, each with success and failure callbacks.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.entity.car.SecondHandDetailEntity
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity

interface SecondHandDetailContract {

    interface View : ICommonView {

        fun displayDetailInfoSuccess(secondHandDetailEntity: SecondHandDetailEntity?)

        fun displayDetailInfoFailure()

        fun displaySameMotorListSuccess(data: List<SecondHandMotorEntity>?)

        fun displaySameMotorListFailure()

        /**
         * Receives the requested page size and the returned item count.
         */
        fun onLoadSuccess(pageSize: Int, dataSize: Int)

        fun displayEmptyInfo()

    }

    interface Presenter : IBasePresenter<View> {

        fun fetchDetailInfo(goodId: String)

        fun fetchSameMotorList(goodId: String, secondHandId: String, page: Int)

    }
}
