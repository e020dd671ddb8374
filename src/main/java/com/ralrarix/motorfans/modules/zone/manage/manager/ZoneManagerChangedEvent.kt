package com.ralrarix.motorfans.modules.zone.manage.manager

/** Posted (EventBus) when a member (userId) was made a zone manager or no longer is (type). */
class ZoneManagerChangedEvent(val zoneId: Int, val userId: String, val type: Int)
