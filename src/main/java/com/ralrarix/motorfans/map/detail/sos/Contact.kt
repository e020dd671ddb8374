/*
 * The MVP contract for the SOS agency detail screen. The presenter fetches a store's details, and
 * the view shows the returned Agency.
 */
package com.ralrarix.motorfans.map.detail.sos

import com.zenderen.android.mvp.IBasePresenter
import com.zenderen.android.mvp.ICommonView
import com.ralrarix.motorfans.cars.vo.Agency

interface Contact {
    interface View:ICommonView{
        fun displayAgencyInfo(agency: Agency)
    }
    interface Presenter:IBasePresenter<View>{
        fun fetchDetailInfo(shopId:String,userId:String,lon:String,lat:String)
    }
}
