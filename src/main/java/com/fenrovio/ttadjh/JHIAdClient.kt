/*
 * Contract for ad clients: load splash, feed or draw ads by hole id and code id, report through
 * JHTTAdCallBack, and free loaded ads in onDestroy.
 */
package com.fenrovio.ttadjh

import com.fenrovio.ttadjh.client.JHTTAdClient

interface JHIAdClient {
    fun onDestroy()
    fun loadSplashAd(
        holeId: String?,
        codeId: String,
        adCallBack: JHTTAdClient.JHTTAdCallBack?
    )
    fun loadFeedAd(holeId: String?, codeId: String, adCallBack: JHTTAdClient.JHTTAdCallBack?)
    fun loadDrawAd(holeId: String?, codeId: String, adCallBack: JHTTAdClient.JHTTAdCallBack?)
}
