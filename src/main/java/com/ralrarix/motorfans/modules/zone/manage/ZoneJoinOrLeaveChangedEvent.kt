package com.ralrarix.motorfans.modules.zone.manage

/** Posted (EventBus) when the user joined (state 1) or left (0) a zone. */
class ZoneJoinOrLeaveChangedEvent(val zoneId: String?, val state: Int?)
