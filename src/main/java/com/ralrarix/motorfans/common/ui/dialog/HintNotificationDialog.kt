package com.ralrarix.motorfans.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.ralrarix.motorfans.R
import com.zenderen.android.util.NotificationUtil
import com.zenderen.android.util.ScreenUtil

/**
 * A centred hint card with an "open" button and a close ×. By default it asks the user to switch
 * the app's notifications on: "open" leads to the system's notification page. Subclasses give
 * their own layout (with the views tv_open and iv_close) and listeners.
 *
 * @param scene where the hint is shown from (0: no particular place)
 */
open class HintNotificationDialog(context: Context, scene: Int) : Dialog(context) {

    lateinit var vOpenTV: TextView
    lateinit var vCloseIV: ImageView

    open fun useLayout(): Int = R.layout.dialog_hint_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(useLayout())
        vOpenTV = findViewById(R.id.tv_open)
        vCloseIV = findViewById(R.id.iv_close)
        window?.let {
            val attributes = it.attributes
            attributes.width = (ScreenUtil.getScreenWidth(context) * 0.72).toInt()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            it.attributes = attributes
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
        initListener()
    }

    open fun initListener() {
        vOpenTV.setOnClickListener {
            NotificationUtil.startNotificationSwitchActivity(context)
            dismiss()
        }
        vCloseIV.setOnClickListener { dismiss() }
    }
}
