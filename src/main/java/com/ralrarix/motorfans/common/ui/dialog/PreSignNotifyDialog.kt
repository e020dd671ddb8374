/*
 * Shows a centered sign-in prompt popup with a fixed background image, a close button and a button
 * that starts login. onCreate inflates and binds the views, sizes the window to 72% of the screen
 * width, wires the clicks and then sets the image, and the binding must come first because the
 * views are lateinit. The open button sets the shared PreSignInEntity.shouldConsume flag before it
 * starts login. Both buttons log a tracking event and dismiss the dialog.
 */
package com.ralrarix.motorfans.common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.zenderen.android.util.ApplicationContext
import com.zenderen.android.util.ScreenUtil
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.Utility
import com.ralrarix.motorfans.modules.account.PreSignInEntity
import com.ralrarix.motorfans.modules.log.MotorLogManager

class PreSignNotifyDialog : Dialog {

    @BindView(R.id.tv_close)
    lateinit var vCloseTV: ImageView

    @BindView(R.id.tv_open_notification)
    lateinit var vOpenNotificationTV: TextView

    @BindView(R.id.iv_content)
    lateinit var vContentBackgroundIV: ImageView

    /**
     * This is the only public constructor, so the dialog is always cancelable and has no cancel
     * listener.
     */
    constructor(context: Context) : this(context, true, null)

    private constructor(context: Context, cancelable: Boolean, onCancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, onCancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val contentView: View
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint_sign_in, null)
        setContentView(contentView)
        ButterKnife.bind(this, contentView)
        initViews()
        initListener()
        vContentBackgroundIV.setImageResource(R.drawable.bg_qiandao1)
    }

    fun initViews() {
        val screenWidth = ScreenUtil.getScreenWidth(context)
        // Example: a 720-pixel-wide screen gives 518.4, which is truncated to 518 pixels.
        val dialogWidth = (screenWidth * 0.72).toInt()

        this.window!!.setWindowAnimations(R.style.centerDialogWindowAnim)
        val attributes = window!!.attributes
        attributes.width = dialogWidth
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.CENTER
        this.window!!.attributes = attributes
        // Dims whatever lies behind the dialog to 0.4 on the 0-to-1 dim scale.
        this.window!!.setDimAmount(0.4f)
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun initListener() {
        vCloseTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MotorLogManager.track("A_50110001325")
                this@PreSignNotifyDialog.dismiss()
            }
        })
        vOpenNotificationTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MotorLogManager.track("A_50110001326")
                // The flag is set before login is started, so it is already true when the login
                // screen opens.
                PreSignInEntity.shouldConsume=true
                // v is the clicked view, and the cast to Context throws if getActivityContext
                // returns null.
                Utility.startLogin(ApplicationContext.getActivityContext(v!!.context) as Context)
                // The dialog dismisses right after login is started and does not wait for the
                // login result.
                this@PreSignNotifyDialog.dismiss()
            }
        })
    }
}
