package com.ralrarix.motorfans.modules.home.adapter

import com.flyco.tablayout.MotorSlidingTabLayout

/**
 * The home tab strip's "new function" indicator: a dot on the tab of a page the user has not
 * opened yet, removed once it is learned.
 */
class IndexTabViewAdapter {

    companion object {

        @JvmStatic
        fun showNewFuncIndicator(tabLayout: MotorSlidingTabLayout, positionOnVp: Int) {
            if (positionOnVp in 0 until tabLayout.tabCount) {
                tabLayout.showDot(positionOnVp)
            }
        }

        @JvmStatic
        fun hideNewFuncIndicator(tabLayout: MotorSlidingTabLayout, positionOnVp: Int) {
            if (positionOnVp in 0 until tabLayout.tabCount) {
                tabLayout.hideMsg(positionOnVp)
            }
        }
    }
}
