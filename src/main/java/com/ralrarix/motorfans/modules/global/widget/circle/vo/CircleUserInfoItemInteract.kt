/*
 * Click callbacks for a circle user info row; onDescClick receives the item id and short type.
 */
package com.ralrarix.motorfans.modules.global.widget.circle.vo

interface CircleUserInfoItemInteract {
    @Deprecated("3.2.2")
    fun onFollow()
    @Deprecated("3.2.2")
    fun onUnFollow()

    fun onDescClick(id:String,shortType:String)
}
