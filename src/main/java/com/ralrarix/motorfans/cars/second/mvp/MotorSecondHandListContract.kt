/*
 * Declares the view and presenter pair for a second-hand motor list loaded in two parts,
 * local-area and other-area results, each delivered through its own view callback, plus a separate
 * completion callback.
 */
package com.ralrarix.motorfans.cars.second.mvp

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.entity.car.SecondHandMotorEntity

interface MotorSecondHandListContract {


    interface View : ICommonView {

        fun onDataComplete()

        fun onLocalDataSuccess(data: List<SecondHandMotorEntity>?)

        fun onOtherDataSuccess(data: List<SecondHandMotorEntity>?)

    }

    interface Presenter : IBasePresenter<View> {

        fun fetchSecondHandLocalMotors(page: Int,  goodId: String,  cityName: String,  provinceName: String)

        fun fetchSecondHandOtherMotors(page: Int,  goodId: String,  cityName: String,  provinceName: String)

    }
}
