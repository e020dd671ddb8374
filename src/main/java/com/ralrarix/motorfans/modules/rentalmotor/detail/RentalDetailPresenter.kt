/*
 * Drives the rental-detail screen. On construction it hands the view the shared list data set,
 * which network calls then fill. getRentalDetail loads and stores the entity and rebuilds the page
 * sections, while getRecommendList and getPrice work independently of it. setFavStatus flips the
 * favourite on the server for a logged-in user. The stored rentalDetail field is the state shared
 * by the detail, date and favourite paths.
 */
package com.ralrarix.motorfans.modules.rentalmotor.detail

import android.text.TextUtils
import android.util.Pair

import com.zenderen.android.http.Result
import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.http.factory.ApiManager
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.zenderen.android.util.CenterToast
import com.zenderen.android.util.TimeUtil
import com.google.gson.JsonElement
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.http.ZoneCheckRetrofitSubscriber
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.log.MotorLogManager
import com.ralrarix.motorfans.modules.rentalmotor.api.RentalMotorApi
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalDetailEntity
import com.ralrarix.motorfans.modules.rentalmotor.api.bean.RentalPriceBean
import com.ralrarix.motorfans.modules.rentalmotor.date.DateSelectCarrier
import com.ralrarix.motorfans.modules.rentalmotor.list.RentalMotorPresenter
import com.ralrarix.motorfans.util.LocationManager

import java.util.Date

class RentalDetailPresenter(v: RentalDetailContract.View) : BasePresenter<RentalDetailContract.View>(v),
        RentalDetailContract.Presenter {

    /**
     * Stays null until the detail request succeeds. Before that, setDataSelect builds no date row
     * and setFavStatus returns early.
     */
    internal var rentalDetail: RentalDetailEntity? = null
    private var dateSelectCarrier:DateSelectCarrier? = null
    internal val dataSet  = RentalDetailDataSet()

    /**
     * Runs before any request, so the view must be able to take the data set as soon as the
     * presenter is constructed.
     */
    init {
        v.onDataSetMounted(dataSet)
    }

    /**
     * Stores the carrier in both places, so a later detail load builds the date row from it. If
     * the detail is already loaded, the row is rebuilt now.
     */
    fun setDataSelect(carrier: DateSelectCarrier?){
        dateSelectCarrier = carrier
        dataSet.dateSelectCarrier = carrier
        dataSet.setDataSelect(rentalDetail,carrier)
    }

    fun getDateSelect(): DateSelectCarrier?{
        return dateSelectCarrier
    }

    /**
     * Success dismisses the loading dialog and passes the price, possibly null, to the view. A
     * non-success result code marks the rental as not orderable.
     */
    override fun getPrice(rentalId: String,dateSelectCarrier: DateSelectCarrier) {
        view.showLoadingDialog()
        val params = HashMap<String,String>()
        // An empty id is left out of the request instead of being sent as an empty value. The
        // other two requests follow the same rule.
        if (!TextUtils.isEmpty(rentalId)) {
            params["rentalCarId"] = rentalId
        }
        // Each bound is sent only if it was chosen, formatted as the calendar day alone, so the
        // time of day in the timestamp is dropped.
        dateSelectCarrier.dateStart?.run {
            params["beginDate"] = TimeUtil.formatDate(Date(this.timestamp), "yyyy-MM-dd")
        }
        dateSelectCarrier.dateEnd?.run {
            params["endDate"] = TimeUtil.formatDate(Date(this.timestamp), "yyyy-MM-dd")
        }
        addDisposable(RentalMotorApi.Factory.getApi().optPrice(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object :CommonRetrofitSubscriber<RentalPriceBean>(){
                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view.dismissLoadingDialog()
                    }

                    override fun onFailureCode(resultCode: Int, result: Result<RentalPriceBean>?) {
                        super.onFailureCode(resultCode, result)
                        view.setUnAbleOrder()
                    }

                    override fun onSuccess(data: RentalPriceBean?) {
                        super.onSuccess(data)
                        view.dismissLoadingDialog()
                        view.setPrice(data)
                    }

                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }
                }))
    }

    override fun getRecommendList(rentalId: String) {
        val params = HashMap<String,String>()
        if (!TextUtils.isEmpty(rentalId)) {
            params["rentalCarId"] = rentalId
        }
        // Recommendations are always sent the device's cached position, unlike the detail request,
        // which prefers the rental search location.
        LocationManager.getInstance().locationCache.run {
            params["selfLat"] = latitude.toString()
            params["selfLon"] = longitude.toString()
        }
        addDisposable(RentalMotorApi.Factory.getApi().recommend(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object :CommonRetrofitSubscriber<ArrayList<RentalDetailEntity>>(){
                    override fun onSuccess(data: ArrayList<RentalDetailEntity>?) {
                        super.onSuccess(data)
                        // A null body changes nothing and leaves any earlier recommendations in
                        // place, while an empty list clears the section.
                        data?.run {
                            dataSet.setRecommendList(this)
                        }
                    }

                    override fun needInterceptFailureMsg(resultCode: Int): Boolean {
                        return true
                    }
                }))
    }

    /**
     * The carrier argument is reused only by the retry buttons. The date row is built from the
     * data set's own carrier.
     */
    override fun getRentalDetail(rentalId: String, dateSelectCarrier: DateSelectCarrier) {
        val params = HashMap<String,String>()
        if (!TextUtils.isEmpty(rentalId)) {
            params["rentalId"] = rentalId
        }
        // The rental location wins when present. The run block returns Unit, which is non-null, so
        // the fallback to the cached device location runs only when getRentalLocation returns
        // null.
        RentalMotorPresenter.getRentalLocation()?.run {
            params["lat"] = this.lat.toString()
            params["lon"] = this.lon.toString()
        }?: let {
            LocationManager.getInstance().locationCache.run {
                params["lat"] = latitude.toString()
                params["lon"] = longitude.toString()
            }
        }
        addDisposable(RentalMotorApi.Factory.getApi().getRentalDetail(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object :CommonRetrofitSubscriber<RentalDetailEntity>(){
                    override fun onStart() {
                        super.onStart()
                        view?.run {
                            showLoadingView()
                        }
                    }

                    override fun onFailure(e: RetrofitException?) {
                        super.onFailure(e)
                        view?.run {
                            showErrorView(object :StateView.OnRetryClickListener{
                                override fun onRetryClick() {
                                    getRentalDetail(rentalId, dateSelectCarrier)
                                }
                            })
                        }
                    }

                    override fun onSuccess(data: RentalDetailEntity?) {
                        super.onSuccess(data)
                        data?.run {
                            // The view gets the entity before the data set is rebuilt. Storing it
                            // in rentalDetail enables favouriting and date-row refreshes.
                            view?.dismissStateView()
                            view?.setRentalDetail(data)
                            rentalDetail = this
                            dataSet.setDetail(this)
                        }?:view?.run {
                            showErrorView(object :StateView.OnRetryClickListener{
                                override fun onRetryClick() {
                                    getRentalDetail(rentalId, dateSelectCarrier)
                                }
                            })
                        }
                    }
                }))
    }

    override fun setFavStatus() {
        val userInfoEntity = IUserInfoHolder.userInfo
        if (userInfoEntity.hasLogin().not()) {
            Utility.startLogin(view?.attachedContext)
            return
        }
        // Without a loaded detail there is no id or current state to toggle, so nothing is sent.
        rentalDetail?: run {
            return
        }
        val favStatus: Int
        // The request carries the opposite of the current state: isFav 1 sends 0, while 0 or null
        // sends 1. Each direction logs its own tracking event with the item id, and a missing id
        // is sent as 0.
        if (rentalDetail?.isFav == 1) {
            MotorLogManager.track("A_ZC0561003034", Pair.create("item_id", (rentalDetail?.id ?:"").toString()))
            favStatus = 0
        } else {
            MotorLogManager.track("A_ZC0561003035", Pair.create("item_id", (rentalDetail?.id ?:"").toString()))
            favStatus = 1
        }
        addDisposable(ApiManager.getApi().addFavorite(favStatus, userInfoEntity.uid, "rental_detail", rentalDetail?.id?.toInt()?:0)
                .compose(RxSchedulers.applyFlowableIo())
                .doOnTerminate { if (view != null) view.dismissLoadingDialog() }
                .subscribeWith(object : ZoneCheckRetrofitSubscriber<String>() {
                    override fun onStart() {
                        super.onStart()
                        if (view != null) view.showLoadingDialog("")
                    }

                    // The stored isFav changes only here, after the server accepts, so the next
                    // toggle reads the confirmed state.
                    override fun onSuccess(data: String?) {
                        if (view != null) view.onCollectChanged(favStatus)
                        if (favStatus == 1) {
                            CenterToast.showToastPicHook("收藏成功")
                            rentalDetail?.isFav = 1
                        } else {
                            CenterToast.showToastPicHook("取消收藏成功")
                            rentalDetail?.isFav = 0
                        }
                    }

                    // Shows the server's message first, then applies the same state update as a
                    // plain success.
                    override fun onSuccessButToast(data: String?, msg: String, ext: JsonElement) {
                        CenterToast.showToastPicHook(msg)
                        this.onSuccess(data)
                    }
                }))
    }
}
