/*
 * Matches the coupons package's empty negative-button listener, but declared with a non-null
 * dialog and button.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.view.View
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog

class WarningDialogNegativeListener : CommonDialog.OnNegativeClickedListener {
    override fun onNegativeClicked(dialog: CommonDialog, negativeBtn: View) {
    }

}
