/*
 * Callback for an ad load, reporting either an error message or the loaded ads.
 */
package com.ralrarix.motorfans.business.ad

import com.ralrarix.motorfans.business.bean.AdInfoBean

interface LoadTTAdAction {
    fun error(msg: String?)
    fun load(list: List<AdInfoBean>)
}
