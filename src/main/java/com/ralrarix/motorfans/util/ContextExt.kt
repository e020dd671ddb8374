@file:JvmName("ContextExtKt")

package com.ralrarix.motorfans.util

import android.content.Context
import android.text.TextUtils
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.agency.AgencyApi
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.util.CenterToast
import io.reactivex.disposables.Disposable

/**
 * Calls a dealer (shop): its current phone number is asked from the server (the shop's detail),
 * then the dialler opens with it. The request's Disposable goes to [addDisposable] (the caller's
 * presenter keeps it); [onDial] runs once the dialler is asked to open.
 */
@JvmOverloads
fun getAgencyPhone(context: Context?, shopId: Int,
                   addDisposable: Function1<Disposable, Void?>,
                   onDial: Function0<Void?>? = null) {
    if (context == null) return
    val disposable = AgencyApi.Factory.getApi()
            .getStoreDetailInfo(shopId.toString(), HashMap())
            .compose(RxSchedulers.applyFlowableIo())
            .subscribeWith(object : CommonRetrofitSubscriber<Agency>() {
                override fun onSuccess(data: Agency?) {
                    val tel = data?.tel
                    if (TextUtils.isEmpty(tel)) {
                        CenterToast.showToast("商家未提供联系方式！")
                        return
                    }
                    Utility.makePhoneCall(context, tel)
                    onDial?.invoke()
                }
            })
    addDisposable.invoke(disposable)
}

/** [getAgencyPhone] from a screen: the request's Disposable goes to [addDisposable]. */
@JvmName("getAgencyPhoneFrom")
fun Context.getAgencyPhone(shopId: Int, addDisposable: (Disposable) -> Unit) {
    getAgencyPhone(this, shopId, { addDisposable(it); null })
}
