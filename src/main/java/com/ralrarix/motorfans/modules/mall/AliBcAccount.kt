package com.ralrarix.motorfans.modules.mall

import com.ralrarix.motorfans.api.mall.MallApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import io.reactivex.disposables.Disposable

/** The user's Taobao (Alibaba Baichuan) account binding, which buying on Taobao needs. */
object AliBcAccount {

    /** Asks the server whether user [uid] has bound a Taobao account; a failure counts as not bound. */
    fun hasBindAccount(uid: String, callback: (Boolean) -> Unit): Disposable {
        return MallApi.Factory.getApi().queryTaoBaoBindState(uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Map<String, Any>?>() {
                    override fun onSuccess(data: Map<String, Any>?) {
                        callback(data != null)
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        callback(false)
                    }
                })
    }
}
