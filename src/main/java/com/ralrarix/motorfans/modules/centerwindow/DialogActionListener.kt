/*
 * Receives a pop-up banner's show, click and close events, and the reasons no banner was shown.
 */
package com.ralrarix.motorfans.modules.centerwindow

import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity

interface DialogActionListener {
    fun onShow(banner: BannerEntity)
    fun onClick(banner: BannerEntity)
    fun onClose(banner: BannerEntity)

    fun onNoData()
    fun onNotReady()
}
