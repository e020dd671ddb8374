/*
 * Declares a single callback whose only argument is a View.
 */
package com.ralrarix.motorfans.cars.second.vh

import android.view.View

interface SecondHandImgItemInteract {
    fun navigate2PicDetail(view: View)
}
