/*
 * Implements the common dialog's negative-button callback with an empty body, so a click does
 * nothing here.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.coupons

import android.view.View

import com.ralrarix.motorfans.common.ui.dialog.CommonDialog

class SaleCouponsNegativeDialogListener : CommonDialog.OnNegativeClickedListener {

    override fun onNegativeClicked(dialog: CommonDialog?, negativeBtn: View?) {
    }

}
