/*
 * Gates a routed request: a logged-in user (uid above zero) who has not set the per-uid
 * never-display flag goes to BeforeMapSearchPeopleActivity with the cached location instead of the
 * target, and every other request continues.
 */
package com.ralrarix.motorfans.login.interceptor

import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil
import com.ralrarix.motorfans.entity.base.LocationCache
import com.ralrarix.motorfans.map.BeforeMapSearchPeopleActivity
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.UserInfoEntity
import com.ralrarix.motorfans.util.LocationManager
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class MapSearchPeopleInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        val userInfo: UserInfoEntity = IUserInfoHolder.userInfo
        // The preference key ends with the uid, so the flag is kept per account, and a missing
        // entry reads as false.
        var isShowNext = SharePrefrenceUtil.getInstance().read("never_display_lbs_notify_" + userInfo.uid, false) as Boolean
        //如果登陆过了，并且还没有开启过，那么需要弹出
        if (!isShowNext&&userInfo.uid > 0) {
            val locationCache: LocationCache = LocationManager.getInstance().getLocationCache()
            BeforeMapSearchPeopleActivity.newInstance(request.context, locationCache.latLng)
            // Reporting success ends the request here, so the originally requested target is not
            // opened.
            callback.onComplete(UriResult.CODE_SUCCESS)
        }else{
            // The request passes on unchanged to the next interceptor or handler.
            callback.onNext()
        }
    }
}
