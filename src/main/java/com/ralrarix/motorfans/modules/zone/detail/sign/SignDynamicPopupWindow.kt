package com.ralrarix.motorfans.modules.zone.detail.sign

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.zenderen.android.util.ApplicationContext
import com.ralrarix.motorfans.R

/** The tip shown over the sign-in button once the user signed in: go and post today's moment. */
class SignDynamicPopupWindow : PopupWindow(
    View.inflate(ApplicationContext.getApplicationContext(), R.layout.app_popup_sign_dynamic, null) as TextView,
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    /** The tip's measured width and height in px. */
    fun getWidthAndHeight(): IntArray {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return intArrayOf(contentView.measuredWidth, contentView.measuredHeight)
    }
}
