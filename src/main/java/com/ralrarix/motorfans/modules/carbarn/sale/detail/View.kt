/*
 * Declares the contract for the sale car detail screen. The caller pushes data into it: the car
 * detail, its score with comments, paged same-price cars and loan rate lists. It also asks it to
 * open dialogs or move to the confirm page. The screen itself holds the load-more hook through the
 * getter and setter pair.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import com.amap.api.maps.model.LatLng
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.modules.carbarn.bean.AliFqRateEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean

interface View : ICommonView {

    /**
     * 展示 车源详情
     */
    fun displayCarDetail(info: SaleDetailEntity?)

    /**
     * 展示 该车源详情的评分数据
     */
    fun displayScoreCommentList(score: MotorScore, list: List<ScoreCommentItemBean>?)

    /**分页 加载同价车源*/
    fun displaySamePriceCarList(page: Int, list: List<SaleCarEntity>?)

    /**
     * Takes no arguments, so the failure carries no page number or cause for the screen to act on.
     */
    fun displaySameCarListError()

    /**加载更多钩子*/
    fun getLoadMoreSupport(): LoadMoreSupport?
    fun setLoadMoreSupport(loadMoreSupport: LoadMoreSupport?)

    /**
     * 展示底部操作按钮
     */
    fun displayOrderBtnInfo()


    /**
     * 警告对话框
     */
    fun showWarningDialog(message: String)

    /**
     * 展示电话对话框
     */
    fun displayTelPhoneDialog()

    fun displayBottomShopSelectDialog()

    /**
     * location is nullable, so an implementer must handle a city change that arrives without
     * coordinates.
     */
    fun displayCityChangeDialog(newProvince: String, newCity: String, location: LatLng?)

    fun displayModifyActionLocationDialog()

    /**
     * 跳转到车源验证界面
     */
    fun toSaleCarConfirmPage()

    /**支付宝优享贷*/
    fun disposeAliFqRateList(rateList: List<AliFqRateEntity>?)
}
