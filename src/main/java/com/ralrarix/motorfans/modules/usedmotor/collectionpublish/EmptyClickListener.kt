/*
 * Singleton click listener whose onClick does nothing, for places that need a listener but no
 * action.
 */
package com.ralrarix.motorfans.modules.usedmotor.collectionpublish

import android.view.View

object EmptyClickListener : android.view.View.OnClickListener {
    override fun onClick(v: View?) {}
}
