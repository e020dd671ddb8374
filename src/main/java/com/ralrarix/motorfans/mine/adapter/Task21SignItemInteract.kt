/*
 * Callback the sign-in item can use to open a detail view, passing a status code.
 */
package com.ralrarix.motorfans.mine.adapter

interface Task21SignItemInteract {
    fun navigate2Detail(status: Int)
}
