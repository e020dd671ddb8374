/*
 * A presenter that loads one store's details for the SOS screen and drives the view's state views.
 * fetchDetailInfo builds the query parameters and calls the agency API through the IO scheduler
 * transformer. It shows loading on start and displays the Agency on success. On failure it shows
 * an error view whose retry repeats the call with the same arguments.
 */
package com.ralrarix.motorfans.map.detail.sos

import com.zenderen.android.http.RetrofitException
import com.zenderen.android.http.RxSchedulers
import com.zenderen.android.mvp.BasePresenter
import com.zenderen.android.ui.StateView
import com.ralrarix.motorfans.cars.vo.Agency
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber
import com.ralrarix.motorfans.modules.agency.AgencyApi

class ServiceSosPresenter(view: Contact.View) : BasePresenter<Contact.View>(view),Contact.Presenter{
    override fun fetchDetailInfo(shopId:String,userId:String,lon: String, lat: String) {
        // userId is sent under the autherid key and type is always "1". shopId is passed to the
        // API separately, not in this map.
        val p= HashMap<String,String>().apply {
            put("autherid",userId)
            put("lon",lon)
            put("lat",lat)
            put("type","1")
        }
        AgencyApi.Factory.getApi()
                .getStoreDetailInfo(shopId,p)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(object : CommonRetrofitSubscriber<Agency>(){
                                   override fun onFailure(e: RetrofitException?) {
                                       super.onFailure(e)
                                       // The loading state is dismissed first, then the error view
                                       // is shown.
                                       view?.dismissStateView()
                                       view?.showErrorView(object : StateView.OnRetryClickListener{
                                           override fun onRetryClick() {
                                               // Retry repeats the whole request with the original
                                               // arguments, so onStart shows the loading view
                                               // again.
                                               fetchDetailInfo(shopId,userId,lon,lat)
                                           }
                                       })
                                   }

                                   override fun onStart() {
                                       super.onStart()

                                       view?.showLoadingView()
                                   }

                                   override fun onSuccess(data: Agency?) {
                                       super.onSuccess(data)
                                       view?.dismissStateView()
                                       // A null body only clears the loading view, and nothing is
                                       // displayed.
                                       if(data!=null)
                                           view?.displayAgencyInfo(data!!)
                                   }

                               }
                )?.let {
                    // The subscription is handed to the base presenter through addDisposable. The
                    // ?.let skips this step if subscribeWith returns null.
                    addDisposable(it)

                }
    }

}
