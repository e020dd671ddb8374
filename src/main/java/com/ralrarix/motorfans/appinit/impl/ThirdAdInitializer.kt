/*
 * Initializes the GDT ad SDK with an app id from string resources, then passes it a channel number
 * derived from the channel name packaged into the build.
 */
package com.ralrarix.motorfans.appinit.impl

import android.app.Application
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.appinit.InitializableModule
import com.meituan.android.walle.WalleChannelReader
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting

/**
 * 腾讯广点通
 */
class ThirdAdInitializer: InitializableModule {
    override fun moduleName(): String {
        return "GDT-AD"
    }

    override fun initialize(application: Application?) {
        if (null != application) {
            GDTADManager.getInstance().initWith(application, application.getString(R.string.gdt_ad_app_id))

            val channelCode = getChannelCode(application)
            // Unknown or missing channels map to 0, so in that case the SDK's channel setting is
            // left untouched.
            if (channelCode > 0) GlobalSetting.setChannel(channelCode)
        }
    }

    /**
     * 渠道名对应的广点通渠道号，未知渠道为 0
     */
    private fun getChannelCode(application: Application):Int{
        val channel = WalleChannelReader.getChannel(application)
        return when (channel) {
            "xiaomi" -> 10
            "vivo" -> 7
            "huawei" -> 8
            else -> 0
        }
    }

}
