/*
 * Lets a hosted page ask its activity to switch tabs by position.
 */
package com.ralrarix.motorfans.modules.newcar.sale

interface HostActivity {

    fun switchTabIndex(pos: Int)
}
