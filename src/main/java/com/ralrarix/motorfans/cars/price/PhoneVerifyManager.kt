/*
 * Fetches the cached mobile info for the current user's uid and passes it to an optional callback,
 * or passes null on failure. The subscription is kept in disposable so onDestroy can cancel it.
 * Each fetch call overwrites that field, so onDestroy disposes only the latest subscription.
 */
package com.ralrarix.motorfans.cars.price

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import io.reactivex.disposables.Disposable

class PhoneVerifyManager{
    var disposable: Disposable? = null

    fun fetchCacheMobileInfo(callback: ((AskMobileEntity?) -> Unit)?){
        disposable =
            AskApi.Factory.getInstance()
                .fetchCacheMobile(IUserInfoHolder.userInfo.uid.toString())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<AskMobileEntity?>(){

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        callback?.invoke(null)
                    }

                    override fun onSuccess(data: AskMobileEntity?) {
                        super.onSuccess(data)
                        callback?.invoke(data)
                    }

                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }
                })
    }

    /**
     * Does nothing when no fetch has been started, because disposable is still null.
     */
    fun onDestroy(){
        disposable?.dispose()
    }
}
