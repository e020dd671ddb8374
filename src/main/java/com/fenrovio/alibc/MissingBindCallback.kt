/*
 * Default AlibcJump.bindTaobao handler; each call only logs a fixed error message through L.
 */
package com.fenrovio.alibc

import com.zenderen.android.log.L

object MissingBindCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        logMissingBind(p1)
    }

    private fun logMissingBind(action: String) {
        L.e("Alibc", "missing bind callback to handle bind action")
    }
}
