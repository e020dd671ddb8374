package com.ralrarix.motorfans.search.auto

/** Taps on a direct answer: its kind label (go straight to it) or the row (with the row's name as the word). */
interface AutoResultItemInteract {
    fun onDirectClick(item: AutoResultVO2)

    fun onItemClick(searchKey: String, item: AutoResultVO2)
}
