package com.ralrarix.motorfans.modules.carbarn.sale

import androidx.recyclerview.widget.RecyclerView
import com.ralrarix.motorfans.modules.carbarn.sale.dialog.SaleMainSortPopup
import com.ralrarix.motorfans.modules.carbarn.sale.widget.SaleMainSortItemVO2

/*
 * The sale main page's members in the form its page and presenter call them (their classes hold
 * them as functions or as a property).
 */

/** A fresh map of the list request's parameters ([SaleMainPresenter.getRequestParams]). */
val SaleMainPresenter.requestParams: MutableMap<String, String>
    get() = getRequestParams()

/** Sets whether the page's ads have been asked for ([SaleMainPresenter.hasRequestAd]). */
fun SaleMainPresenter.setHasRequestAd(hasRequestAd: Boolean) {
    this.hasRequestAd = hasRequestAd
}

/** The sort order chosen in the pop-up. */
val SaleMainSortPopup.selectSort: SaleMainSortItemVO2.Impl
    get() = getSelectSort()

/** The page's car list (its id is the number the binding names, id_2131298611). */
val SaleMainActivity.recyclerView: RecyclerView
    get() = getBinding()!!.recyclerView
