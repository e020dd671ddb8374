package com.ralrarix.motorfans.modules.newcar

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl
import com.ralrarix.motorfans.modules.newcar.sub.NcConditionsDataSet
import io.reactivex.disposables.Disposable
import osp.leobert.android.pandora.rv.DataSet
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet

/**
 * The new-motor sale page (NewMotorSaleStubFragment) and its presenter.
 */
interface Contract {

    interface View : ICommonView {
        /** The pull-to-refresh of the page; the presenter ends its spinner. */
        val ptr: SwipeRefreshLayout?

        /** The presenter's sections, to be shown by the page's list. */
        fun onDataSetMounted(dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>)

        /** Calls the listener with province and city each time the page's place changes. */
        fun registerLocationChangedListener(listener: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable?

        /** Hands the page's place (province, city) to the consumer once it is known. */
        fun useLocation(consumer: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable?
    }

    /**
     * The page as the host of its sale lists (NcSubListFragment tabs): the place and the search
     * keyword they list for, the header they sit under, the filter drawer and the pull to refresh.
     */
    interface HostFragment {
        /** Calls the listener with province and city each time the page's place changes. */
        fun registerLocationChangedListener(listener: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable?

        /** Hands the page's place (province, city) to the consumer once it is known. */
        fun useLocation(consumer: (province: ChooseAddressVO2Impl, city: ChooseAddressVO2Impl) -> Unit): Disposable?

        /** Calls the listener with each keyword searched on the page. */
        fun registerKeywordChangedListener(listener: (keyword: String) -> Unit)

        /** Collapses the page's header (the lists' filter bar reaches the top), then runs the action. */
        fun collapseHeader(action: () -> Unit)

        /** Opens the filter drawer over the list's current conditions. */
        fun openDrawerLayout(conditions: NcConditionsDataSet)

        /** Shows the list tab of that index. */
        fun switchTabIndex(index: Int)

        /** What the page's pull to refresh does (the list in front sets it). */
        fun setRefreshHandler(handler: () -> Unit)
    }

    interface Presenter : IBasePresenter<View> {
        val dataSet: PandoraWrapperRvDataSet<DataSet.Data<*, *>>

        /** Loads every section again for the page's place. */
        fun composeFresh()
    }
}
