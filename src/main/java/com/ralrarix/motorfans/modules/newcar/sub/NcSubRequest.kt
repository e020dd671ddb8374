/*
 * Builds car-source query streams from a search model that the caller edits through a lambda
 * before each call. Filter calls query the model itself, while recommendation calls use
 * recommendModel, a copy taken on page 1 or first use, with page and lastId copied in from the
 * search model on every call.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import com.zenderen.android.http.Result
import com.ralrarix.motorfans.modules.carbarn.sale.SaleListDto

import io.reactivex.Flowable

class NcSubRequest {

    //搜索模型
    var model = NcRequestModel()

    //推荐模型
    var recommendModel: NcRequestModel? = null

    /**
     * Only type, sortBy, cityName, provinceName and filterIdList are copied; other fields keep the
     * values a new NcRequestModel starts with.
     */
    private fun copyModel(target: NcRequestModel): NcRequestModel {
        return NcRequestModel().apply {
            this.type = target.type
            this.sortBy = target.sortBy
            this.cityName = target.cityName
            this.provinceName = target.provinceName
            this.filterIdList = target.filterIdList
        }
    }

    /**
     * 查询接口
     */
    fun filterQuery(dtoHandler: (model: NcRequestModel) -> Unit): Flowable<Result<SaleListDto>> {
        dtoHandler(model)
        return model.searchFlowable()
    }
    /**
     * 查询接口
     */
    fun filterYKJQuery(dtoHandler: (model: NcRequestModel) -> Unit): Flowable<Result<SaleListDto>> {
        dtoHandler(model)
        return model.searchYKJFlowable()
    }

    /**
     * 推荐列表
     */
    fun recommendQuery(dtoHandler: (model: NcRequestModel) -> Unit): Flowable<Result<SaleListDto>> {
        dtoHandler(model)

        // Later pages reuse the copy, so changes to the search model after page 1, apart from page
        // and lastId, do not reach the recommendation query.
        if (model.page == 1 || recommendModel == null) {
            recommendModel = copyModel(model)
        }
        recommendModel?.page = model.page
        recommendModel?.lastId = model.lastId
        return recommendModel?.searchFlowable() ?: Flowable.just(Result())
    }
    /**
     * 推荐列表
     */
    fun recommendQueryWithYKJ(dtoHandler: (model: NcRequestModel) -> Unit): Flowable<Result<SaleListDto>> {
        dtoHandler(model)

        if (model.page == 1 || recommendModel == null) {
            recommendModel = copyModel(model)
        }
        recommendModel?.page = model.page
        recommendModel?.lastId = model.lastId
        return recommendModel?.searchYKJFlowable() ?: Flowable.just(Result())
    }
}
