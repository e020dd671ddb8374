package com.ralrarix.motorfans.login.interceptor

import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

/**
 * Pages that need a signed-in user, without going on to them after the sign-in: a guest is sent to
 * the sign-in flow and the request ends there (the user opens the page again once signed in).
 */
class LoginWithoutTargetInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        if (IUserInfoHolder.userInfo.hasLogin()) {
            callback.onNext()
            return
        }
        Utility.startLogin(request.context)
        callback.onComplete(UriResult.CODE_FORBIDDEN)
    }
}
