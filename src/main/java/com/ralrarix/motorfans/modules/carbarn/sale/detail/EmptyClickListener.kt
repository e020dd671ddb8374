/*
 * Shared singleton click listener whose onClick is empty, so every click is ignored.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.detail

import android.view.View

object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
