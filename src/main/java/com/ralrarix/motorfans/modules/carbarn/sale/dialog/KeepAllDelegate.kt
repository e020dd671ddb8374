/*
 * Divider ignore delegate that returns false for every position.
 */
package com.ralrarix.motorfans.modules.carbarn.sale.dialog

import com.ralrarix.motorfans.modules.global.Divider

object KeepAllDelegate : Divider.IgnoreDelegate {
    override fun isIgnore(position: Int): Boolean = false
}
