/*
 * Cancel action for the remove-member confirmation dialog; its click does nothing.
 */
package com.ralrarix.motorfans.modules.zone.manage

import android.view.View

object RemoveMemberDialogCancelListener:View.OnClickListener{
    override fun onClick(view: View?) {

    }

}
