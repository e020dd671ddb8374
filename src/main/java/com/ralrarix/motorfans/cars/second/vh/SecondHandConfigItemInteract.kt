/*
 * Declares one no-argument callback, which SecondHandConfigVHCreator stores on its row binding.
 */
package com.ralrarix.motorfans.cars.second.vh

interface SecondHandConfigItemInteract {
    fun navigate2MoreConfigActivity()
}
