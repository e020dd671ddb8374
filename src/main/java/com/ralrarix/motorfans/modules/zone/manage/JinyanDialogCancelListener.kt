/*
 * Cancel action for the mute confirmation dialog; its click does nothing.
 */
package com.ralrarix.motorfans.modules.zone.manage

import android.view.View

object JinyanDialogCancelListener:View.OnClickListener{
    override fun onClick(view: View?) {
    }

}
