/*
 * Divider filter that excludes no position, passed to the list divider in MotorMoreSameNewCarList.
 */
package com.ralrarix.motorfans.modules.carbarn.detail.index.more

import com.ralrarix.motorfans.modules.global.Divider

object NoIgnore: Divider.IgnoreDelegate{
    override fun isIgnore(position: Int): Boolean {
        return false
    }

}
