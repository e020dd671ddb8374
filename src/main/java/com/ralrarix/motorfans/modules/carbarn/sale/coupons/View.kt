/*
 * Declares the display and navigation callbacks that a coupon-sale screen implements, on top of
 * ICommonView, so a presenter can push loaded data, dialogs and load failures into the UI.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.cars.vo.MotorScore
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.score.dto.ScoreCommentItemBean

interface View : ICommonView {

    /**
     * 跳转到车商确认信息页面
     */
    fun toSaleCarConfirmPage()

    fun showWarningDialog(warningText: String)

    fun displayModifyActionLocationDialog()

    /**
     * The entity is nullable, so an implementation has to handle a missing detail.
     */
    fun displayCarDetail(info: SaleDetailEntity?)

    /**
     * 同款专属优惠列表  满足车辆相同的那部分
     */
    fun displaySamePriceCarList(page: Int, list: List<SaleCarEntity>?)

    /**
     * 加载同款选择车辆列表失败
     */
    fun displaySameCarListError()

    /**
     *  评论列表
     */
    fun displayScoreCommentList(motorScore: MotorScore, list: List<ScoreCommentItemBean>?)
}
