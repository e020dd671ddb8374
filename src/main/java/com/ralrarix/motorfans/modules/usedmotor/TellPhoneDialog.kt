/*
 * Shows a dialog with a transparent window background whose cancel and confirm buttons forward
 * clicks to a TellPhoneListener. Cancel notifies the listener and then dismisses the dialog, while
 * confirm only notifies, leaving the dialog open for the listener to close.
 */
package com.ralrarix.motorfans.modules.usedmotor

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.ralrarix.motorfans.R

class TellPhoneDialog(context: Context, val listener: TellPhoneListener) : AlertDialog(context, R.style.SelectDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tell_pgone)
        // 透明窗口背景
        try {
            val dialogWindow: Window? = window
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                val lp: WindowManager.LayoutParams = dialogWindow.attributes
                dialogWindow.attributes = lp
            }
        } catch (e: Exception) {
        }

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {

            listener.onLeftClicked(this)
            dismiss()
        }
        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            listener.onRightClick(this)
        }
    }

    fun showDialog() {
        // The animation is set before show() so that it applies to opening; a null window throws,
        // the exception is only printed, and nothing is shown.
        try {
            val window = window!!
            window.setWindowAnimations(R.style.centerDialogWindowAnim)
            show()  //把showDialog对话框显示出来
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
