package com.ralrarix.motorfans.login.interceptor

import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import com.zenderen.android.TokenFactory

/**
 * Pages that need a signed-in user: a guest is sent through the sign-in flow first and reaches the
 * page once the flow has signed them in; leaving the flow without signing in drops the request.
 */
class LoginWithTargetInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        if (IUserInfoHolder.userInfo.hasLogin()) {
            callback.onNext()
            return
        }
        val pipe = SignInPipe.getInstance(TokenFactory.loginToken(request.context).token)
        val onFinish = object : SignInPipe.AspectHandler {
            override fun onAspect(pipe: SignInPipe) {
                pipe.removeAppendAspectHandler("ASPECT_FINISH", this)
                if (IUserInfoHolder.userInfo.hasLogin()) {
                    callback.onNext()
                } else {
                    callback.onComplete(UriResult.CODE_FORBIDDEN)
                }
            }
        }
        pipe.appendAspectHandler("ASPECT_FINISH", onFinish)
        pipe.start(request.context)
    }
}
