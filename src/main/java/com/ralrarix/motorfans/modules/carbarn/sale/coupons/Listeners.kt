package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import osp.leobert.android.pandora.WrapperDataSet

/*
 * The coupon page (SaleCouponsDetailActivity) names its row handlers and its tracking context by
 * these names; the tree holds them as the *Handler classes and SaleCouponsDetailBuryPointContext.
 * The page makes them inside `with(dataSet)`, where `dataSet` is its CouponsDataSet's Pandora
 * wrapper: the handlers work on the page's CouponsDataSet itself.
 */
fun SaleCouponsImgListener(wrapper: WrapperDataSet<*>, activity: SaleCouponsDetailActivity) =
    SaleCouponsImgItemHandler(activity.dataSet, activity)

fun SaleCouponsEmptySubsidyListener(wrapper: WrapperDataSet<*>, activity: SaleCouponsDetailActivity) =
    SaleCouponsEmptySubsidyImgItemHandler(activity.dataSet, activity)

fun SaleDetailInfoListener(wrapper: WrapperDataSet<*>, activity: SaleCouponsDetailActivity) =
    SaleDetailInfoItemHandler(activity.dataSet, activity)

fun SaleCouponProcessListener(wrapper: WrapperDataSet<*>, activity: SaleCouponsDetailActivity) =
    SaleCouponProcessItemHandler(activity.dataSet, activity)

fun SaleCouponScoreCntListener(wrapper: WrapperDataSet<*>, activity: SaleCouponsDetailActivity) =
    SaleCouponScoreCntItemHandler(activity.dataSet, activity)

fun MotorHotSameNewCarListener(wrapper: WrapperDataSet<*>, activity: SaleCouponsDetailActivity) =
    MotorHotSameNewCarItemHandler(activity.dataSet, activity)

typealias SaleDetailInfoImgItemListener = SaleDetailInfoImgItemItemHandler
typealias SaleCouponsBuryPointContext = SaleCouponsDetailBuryPointContext
