package com.ralrarix.motorfans.login.interceptor

import android.os.Bundle
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.zenderen.android.TokenFactory

/**
 * Guards pages that are opened by a route (a link, a push, a web page) rather than by the app's own
 * screens: such a request carries no sign-in token, so one is made here and handed to the page as
 * its "extra_str_token" extra (the sign-in screens find their SignInPipe by it).
 */
class RouterJumpInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        val fields = request.fields
        val extras = (fields[DefaultUriRequest.FIELD_INTENT_EXTRA] as? Bundle) ?: Bundle()
        if (extras.getString(EXTRA_TOKEN).isNullOrEmpty()) {
            extras.putString(EXTRA_TOKEN, TokenFactory.loginToken(request.context).token)
        }
        request.putField(DefaultUriRequest.FIELD_INTENT_EXTRA, extras)
        callback.onNext()
    }

    companion object {
        private const val EXTRA_TOKEN = "extra_str_token"
    }
}
