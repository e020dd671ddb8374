package com.ralrarix.motorfans.modules.carbarn.sale.widget

/** Taps on the head of the coupon page when no dealer of the city subsidises the car. */
interface SaleCouponsEmptySubsidyImgItemInteract : SaleCouponsImgItemInteract
