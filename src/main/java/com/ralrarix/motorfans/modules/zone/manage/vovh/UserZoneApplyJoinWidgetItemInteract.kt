package com.ralrarix.motorfans.modules.zone.manage.vovh

/** What a zone manager can do with a join request: refuse, approve, or open the user's page. */
interface UserZoneApplyJoinWidgetItemInteract {
    fun kitemrefuse(userapplyitem: UserZoneApplyJoinWidgetVO2)

    fun kitemrun(userapplyitem: UserZoneApplyJoinWidgetVO2)

    fun logocheck(vo: UserZoneApplyJoinWidgetVO2)
}
