package com.ralrarix.motorfans.modules.zone.manage.manager.widget

/** A tap on the "add a manager" cell. */
interface AddZoneManagerItemInteract {
    fun onAddClicked(vo: AddZoneManagerVO2)
}
