package com.ralrarix.motorfans.modules.usedmotor.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * A dialog in the middle of the screen, without a title, for a guarantee's explanation; the caller
 * sets its content (e.g. the rental guarantee's AppDialogRmGuaranteeBinding) and its confirm button.
 */
class GuaranteeDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }
}
