/*
 * Retries a failed coupon detail load by calling the presenter's getTradeCouponDetail with the
 * stored car id.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import com.zenderen.android.ui.StateView

class RetryClickListener(private val presenter: CouponsPresenter, private val carId: String)
    : StateView.OnRetryClickListener {
    override fun onRetryClick() {
        presenter.getTradeCouponDetail(carId)
    }

}
