package com.ralrarix.motorfans.modules.usedmotor.vovh

import android.content.Context

/** The pictures' pager: a page came into view, or a picture was tapped. */
interface OrderCarImagerItemInteract {
    fun onPageSelected(context: Context?, id: String)

    fun onSelectPic(position: Int, imgList: List<String>?)
}
