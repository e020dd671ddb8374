package com.ralrarix.motorfans.modules.carbarn.hot

import android.os.Bundle

/**
 * The ranking pages' arguments: which sub tab (and of which type) a ranking page opens on.
 */
class RankingListPagerAdapter private constructor() {

    companion object {
        const val KEY_SUB_TAB_POSITION = "sub_tab_position"
        const val KEY_SUB_TAB_TYPE = "sub_tab_type"

        /** The sub tab to open among [count] tabs; the first when none or another is given. */
        fun parseSubTabPosition(arguments: Bundle?, count: Int): Int {
            val position = arguments?.getInt(KEY_SUB_TAB_POSITION, 0) ?: 0
            return if (position in 0 until count) position else 0
        }

        fun parseSubTabType(arguments: Bundle?): String? = arguments?.getString(KEY_SUB_TAB_TYPE)
    }
}
