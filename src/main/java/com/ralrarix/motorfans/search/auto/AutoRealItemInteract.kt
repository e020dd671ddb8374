package com.ralrarix.motorfans.search.auto

/** The "search the word" row was tapped. */
interface AutoRealItemInteract {
    fun onItemClick(searchKey: String)
}
