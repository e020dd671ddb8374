/*
 * Declares the view and presenter for a shop variant of the sub listing, covering only the filter
 * search: results, empty and error callbacks, load-more control and the shared data set.
 */
package com.ralrarix.motorfans.modules.newcar.sub

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.zenderen.base.LoadMoreSupport
import com.ralrarix.motorfans.modules.carbarn.bean.SaleCarEntity

interface NcSubShopContract {
    interface View : ICommonView {
        var loadMore: LoadMoreSupport?

        fun displayFilterList(list: List<out SaleCarEntity>)

        fun emptyFilterList()

        fun errorFilterSearch(page: Int)

        var subDataSet: NcSubDataSet
    }

    interface Presenter : IBasePresenter<View> {
         fun fetchSearchList()
    }
}
