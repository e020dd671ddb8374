/*
 * Fetches the signed-in user's mall account info and drives the wallet page's state views around
 * the request.
 */
package com.ralrarix.motorfans.modules.mall.account

import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.entity.mall.MallAccountInfoEntity
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter

/** Loads the signed-in user's shop wallet for the wallet page (loading, then the amounts or a retry). */
class MallAccountHomePresenter(view: AccountHomePresenterContract.View) :
        BasePresenter<AccountHomePresenterContract.View>(view) {

    fun queryAccountInfo() {
        // The loading view shows before the request, and each outcome then replaces it.
        view?.showLoadingView()
        addDisposable(MallApi.Factory.getApi().queryAccountInfo(IUserInfoHolder.userInfo.uid.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<MallAccountInfoEntity?>() {
                    override fun onSuccess(data: MallAccountInfoEntity?) {
                        view?.dismissStateView()
                        // A null payload shows an empty MallAccountInfoEntity, so the page always
                        // gets an object to display.
                        view?.displayAccountInfo(data ?: MallAccountInfoEntity())
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        // The error view's retry calls queryAccountInfo again, which shows the
                        // loading view and sends a new request.
                        view?.showErrorView { queryAccountInfo() }
                    }
                }))
    }
}
