package com.ralrarix.motorfans.modules.usedmotor.search.widget

/** A tap on a used motorcycle of the search's list. */
interface UserSecondSeachItemItemInteract {
    fun onSecondItemClick(searchItemVO2: UserSecondSeachItemVO2)
}
