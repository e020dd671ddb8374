/*
 * Declares the contract between a search presenter, which is given a search key to query, and a
 * view that receives the list of SaleCarEntity results together with that key.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.search

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

interface Contract {

    interface Presenter : IBasePresenter<View> {
        fun queryResultBySearchKey(key: String)
        fun delayQuery(searchKey: String)
    }


    interface View : ICommonView {
        fun displaySearchResult(list: List<SaleCarEntity>, searchKey: String)
    }
}
