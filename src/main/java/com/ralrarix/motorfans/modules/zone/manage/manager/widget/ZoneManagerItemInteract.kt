package com.ralrarix.motorfans.modules.zone.manage.manager.widget

/** Taps on a manager of the zone's managers grid. */
interface ZoneManagerItemInteract {
    fun onUserClicked(data: ZoneManagerVO2)
}
