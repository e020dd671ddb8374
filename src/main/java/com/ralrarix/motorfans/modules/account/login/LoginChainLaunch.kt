package com.ralrarix.motorfans.modules.account.login

import android.content.Context
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.account.IUserInfoHolder
import com.ralrarix.motorfans.modules.account.SignInPipe
import com.zenderen.android.TokenFactory

/**
 * Runs an action that needs a signed-in user: at once when one is signed in, else after the login
 * flow (started for [eventId], the login trace's trigger) has signed the user in.
 */
object LoginChainLaunch {

    fun launch(context: Context, callBack: OnChainLoginCallBack, eventId: String? = null) {
        if (IUserInfoHolder.userInfo.hasLogin()) {
            callBack.chainLoginSuccess()
            return
        }
        eventId?.let { Utility.trackLoginTrigger(it) }
        val pipe = SignInPipe.getInstance(TokenFactory.loginToken(context).token)
        pipe.appendAspectHandler("ASPECT_FINISH", object : SignInPipe.AspectHandler {
            override fun onAspect(pipe: SignInPipe) {
                pipe.removeAppendAspectHandler("ASPECT_FINISH", this)
                if (IUserInfoHolder.userInfo.hasLogin()) callBack.chainLoginSuccess() else callBack.chainLoginCancel()
            }
        })
        pipe.start(context)
    }
}
