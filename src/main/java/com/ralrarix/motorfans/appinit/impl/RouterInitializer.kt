/*
 * Installs a DefaultRootUriHandler built from the Application as WMRouter's root, so later router
 * requests, such as the DefaultUriRequest in AdClient.adJump, have a handler to resolve against.
 */
package com.ralrarix.motorfans.appinit.impl

import android.app.Application
import com.ralrarix.motorfans.appinit.InitializableModule
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultRootUriHandler

/**
 * Maps the app's inner links to its pages (WMRouter).
 */
class RouterInitializer private constructor() : InitializableModule {

    override fun initialize(application: Application) {
        Router.init(DefaultRootUriHandler(application))
    }

    override fun moduleName(): String = "router"

    companion object {
        /**
         * The constructor is private, so instances come only from here, and each call gives a new
         * one.
         */
        fun getInstance(): RouterInitializer = RouterInitializer()
    }
}
