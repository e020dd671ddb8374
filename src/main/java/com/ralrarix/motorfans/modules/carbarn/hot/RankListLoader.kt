package com.ralrarix.motorfans.modules.carbarn.hot

import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import io.reactivex.Flowable

/**
 * Loads one ranking for a Contract2 presenter: the loading view while it comes, the empty view
 * for none, an error view whose retry loads it again, else the list goes to [show].
 */
internal fun <T> BasePresenter<Contract2.View>.loadRanking(request: () -> Flowable<Result<List<T>>>,
                                                           show: (Contract2.View, List<T>) -> Unit) {
    viewInterface()?.showLoadingView()
    addDisposable(request()
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<List<T>>() {
                override fun onSuccess(obj: List<T>?) {
                    super.onSuccess(obj)
                    val view = viewInterface() ?: return
                    if (obj.isNullOrEmpty()) {
                        view.showEmptyView()
                    } else {
                        view.dismissStateView()
                        show(view, obj)
                    }
                }

                override fun onFailure(e: RetrofitException) {
                    super.onFailure(e)
                    viewInterface()?.showErrorView(e.msg) { loadRanking(request, show) }
                }
            }))
}
