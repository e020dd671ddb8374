/*
 * Receives the two button clicks of TellPhoneDialog along with that dialog.
 */
package com.ralrarix.motorfans.modules.usedmotor

import android.app.Dialog

interface TellPhoneListener {
    fun onLeftClicked(dialog: Dialog)
    fun onRightClick(dialog: Dialog)
}
