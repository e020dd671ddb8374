/*
 * Builds a request map from the signed-in user, the chosen car and shop, and the buyer's entries,
 * then posts it through the sale API on an IO scheduler. The loading dialog opens before the call
 * and closes on either outcome. On success the view moves on to its result screen. The returned
 * subscription is passed to addDisposable.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.subscribe

import android.text.TextUtils
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.util.CenterToast
import com.ralrarix.motorfans.api.carport.sale.NewCarSaleApi
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleDetailEntity
import com.ralrarix.motorfans.modules.carbarn.bean.SaleShopEntity

class SubscribeSaleCarPresenter(view: SubscribeSaleCarContract.View) : BasePresenter<SubscribeSaleCarContract.View>(view), SubscribeSaleCarContract.Presenter {

    override fun submit(mExtraShopInfo: SaleShopEntity,mExtraSaleDetail: SaleDetailEntity, name: String, phone: String, cityName: String,provinceName: String) {
        val map = mutableMapOf<String, String>()
        val userInfo: UserInfoEntity = IUserInfoHolder.userInfo
        map["userId"] = userInfo.uid.toString()
        map["carId"] = mExtraSaleDetail.carId.toString()
        try {
            map["shopPrice"] = mExtraShopInfo.price
        } catch (e:Exception){
        }
        // The map already holds userId and carId here, but an early return drops it, so nothing is
        // sent. Name is checked before phone, so only the first empty field is reported.
        if (TextUtils.isEmpty(name)) {
            CenterToast.showToast("请输入购车人姓名")
            return
        }
        map["realName"] = name
        if (TextUtils.isEmpty(phone)) {
            CenterToast.showToast("请输入手机号码")
            return
        }
        map["mobile"] = phone
        map["shopId"] = mExtraShopInfo.shopId

        // City and province are optional keys: an empty value leaves the key out of the map
        // instead of sending a blank entry.
        if (!TextUtils.isEmpty(cityName)) {
            map["cityName"] = cityName
        }
        if (!TextUtils.isEmpty(provinceName)) {
            map["provinceName"] = provinceName
        }



        view?.showLoadingDialog()
        val api = NewCarSaleApi.Factory.getApi()
        api.subscribeSaleCar(map).compose(RxSchedulers.applyFlowableIo()).subscribeWith(object : CommonRetrofitSubscriber<String>() {
            override fun onFailure(e: RetrofitException?) {
                super.onFailure(e)
                view?.dismissLoadingDialog()
            }

            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view.toResult()
                view?.dismissLoadingDialog()
            }
        })?.run {
            addDisposable(this)
        }
    }
}
