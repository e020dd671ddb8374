/*
 * An abstract base that implements all five listener callbacks as no-ops. It declares no abstract
 * members of its own, so an anonymous subclass may be empty.
 */
package com.ralrarix.motorfans.modules.centerwindow

import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity

/**
 * 空实现，使用者只需覆写需要的回调。
 */
abstract class DialogActionListenerImpl : DialogActionListener {
    override fun onClick(banner: BannerEntity) {
    }

    override fun onClose(banner: BannerEntity) {
    }


    override fun onNoData() {
    }

    override fun onNotReady() {
    }

    override fun onShow(banner: BannerEntity) {
    }
}
