/*
 * Shows a fixed-width, centred dialog with a close icon and a done button. It cannot be cancelled,
 * so one of these buttons is the only way out. Each button calls its ActionListener callback and
 * then dismisses the dialog. The listener may be null, and then the buttons only dismiss.
 */
package com.ralrarix.motorfans.modules.mall.detail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ralrarix.motorfans.R
import com.ralrarix.motorfans.common.utils.Utility

class TaoBaoGrantDialog(context: Context, private val listener: ActionListener?) : Dialog(context) {

    interface ActionListener {
        fun onDoneClick()
        fun onCloseClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_grant_bao_tao);
        // Back press and outside touches do not close the dialog, so the listener always learns
        // how it ended.
        setCancelable(false)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        setupWindow()
        // The callback runs before dismiss, while the dialog is still showing.
        findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            listener?.onCloseClick();
            dismiss()
        }
        findViewById<TextView>(R.id.tv_done).setOnClickListener {
            listener?.onDoneClick();
            dismiss()
        }
    }

    private fun setupWindow() {
        // Without a window, the animation and size settings are skipped, but the click listeners
        // are still bound by the caller.
        val window = window ?: return
        window.setWindowAnimations(R.style.centerDialogWindowAnim)
        val params = window.attributes
        if (params != null) {
            // The width is 270f passed through Utility.dip2px; the height is left as the window's
            // current value.
            params.width = Utility.dip2px(270f)
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        window.setDimAmount(0.4f)
        // The transparent window background lets only the layout's own drawing show around its
        // content, under a 0.4 dim.
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
