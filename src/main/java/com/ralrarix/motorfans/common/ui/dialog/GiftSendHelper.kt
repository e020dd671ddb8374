/*
 * Creates a GiftSendDialog and registers the caller's result callback before showing it, so the
 * dialog's lateinit callback is set. Any exception thrown while constructing or showing the dialog
 * is swallowed.
 */
package com.ralrarix.motorfans.common.ui.dialog

import android.content.Context

class GiftSendHelper {
    companion object {

        fun displaySendGiftDialog(context: Context, relatedId: String, toUid: String, type: String, isFromVideo: Boolean = false,
                                  callback : ((suc: Boolean, giftId: String, giftNum: Int )-> Unit)) {
            try {
                val dialog = GiftSendDialog(context, relatedId, toUid, type, isFromVideo)
                dialog.addGiftSendResultCallBack(callback)
                dialog.show()
            } catch (ignored: Exception) {
            }
        }

    }
}
