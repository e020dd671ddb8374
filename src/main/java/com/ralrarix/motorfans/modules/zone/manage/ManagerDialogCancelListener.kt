/*
 * Cancel action for the manager-role confirmation dialog; clicking changes nothing.
 */
package com.ralrarix.motorfans.modules.zone.manage

import android.view.View

object ManagerDialogCancelListener:View.OnClickListener{
    override fun onClick(view: View?) {

    }

}
