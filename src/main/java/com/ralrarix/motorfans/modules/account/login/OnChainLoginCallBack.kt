package com.ralrarix.motorfans.modules.account.login

/** Told how a login chain (LoginChainLaunch) ended: signed in (or already was), or left without signing in. */
interface OnChainLoginCallBack {
    fun chainLoginSuccess()

    fun chainLoginCancel()
}
