/*
 * CommonDialog negative-button listener accepting nullable arguments; its empty handler runs no
 * code on press.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.view.View
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog

class TelPhoneDialogNegativeListener : CommonDialog.OnNegativeClickedListener {
    override fun onNegativeClicked(dialog: CommonDialog?, negativeBtn: View?) {
    }

}
