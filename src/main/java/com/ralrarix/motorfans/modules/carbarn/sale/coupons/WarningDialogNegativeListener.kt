/*
 * CommonDialog negative-button listener whose handler is empty, so a press runs no code here.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.view.View
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog

class WarningDialogNegativeListener : CommonDialog.OnNegativeClickedListener {
    override fun onNegativeClicked(dialog: CommonDialog, negativeBtn: View) {
    }
}
