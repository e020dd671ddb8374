/*
 * Reuses HintNotificationDialog with theme 0 and its own layout, making both the open text and the
 * close icon simply dismiss the dialog.
 */
package com.ralrarix.motorfans.common.ui.dialog

import android.content.Context
import com.ralrarix.motorfans.R

class HintCompleteNewbieDialog(context: Context) : HintNotificationDialog(context, 0) {
    override fun initListener() {
        vOpenTV.setOnClickListener {
            dismiss()
        }

        vCloseIV.setOnClickListener {
            dismiss()
        }
    }
    override fun useLayout(): Int = R.layout.dialog_hint_complete_newbie
}
