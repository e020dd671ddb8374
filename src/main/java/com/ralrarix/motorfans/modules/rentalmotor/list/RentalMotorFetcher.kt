package com.ralrarix.motorfans.modules.rentalmotor.list

import com.ralrarix.motorfans.api.usedmotor.UsedMotorApi
import com.ralrarix.motorfans.modules.usedmotor.bean.UserMotorSearchEntity
import com.zenderen.android.http.Result
import io.reactivex.Flowable

/**
 * Asks the server for used motorcycles by the search model: the ones found (searchTarget2), and
 * recommendations from other cities when few are found (searchRecommend2). The handler adjusts the
 * model just before each request. excludeId: a motorcycle that no answer lists ("-1000": none).
 */
class RentalMotorFetcher(private val excludeId: String) {

    var model = RentalMotorSearchModel()

    /** The recommendations' own copy of the conditions, taken at their first page. */
    private var recommendModel: RentalMotorSearchModel? = null

    fun searchTarget2(handler: (RentalMotorSearchModel) -> Unit): Flowable<Result<UserMotorSearchEntity>> {
        handler(model)
        return UsedMotorApi.Factory.getApi().searchUsedMotors(model.toParams().apply { put("excludeId", excludeId) })
    }

    fun searchRecommend2(handler: (RentalMotorSearchModel) -> Unit): Flowable<Result<UserMotorSearchEntity>> {
        handler(model)
        if (model.page == 1 || recommendModel == null) {
            recommendModel = model.copyConditions()
        }
        val recommend = recommendModel!!
        recommend.page = model.page
        recommend.lastId = model.lastId
        return UsedMotorApi.Factory.getApi().recommendUsedMotors(recommend.toParams().apply { put("excludeId", excludeId) })
    }
}
