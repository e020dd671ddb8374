package com.ralrarix.motorfans.cars.price

/**
 * The ask-price bottom sheet (cars.dialog.AskPriceBottomDialog) and what its presenter
 * (AskPriceBottomPresenter) tells it.
 */
interface BottomAskContract {

    interface IPriceView {
        fun showLoadingDialog()

        fun dismissLoadingDialog()

        /** How many dealers the ask goes to; with useDisplay the dealer row hides when there is none. */
        fun displayAgencyCnt(count: Int, useDisplay: Boolean)

        /** The ask was sent. */
        fun notifyAskPriceSuccess()
    }
}
