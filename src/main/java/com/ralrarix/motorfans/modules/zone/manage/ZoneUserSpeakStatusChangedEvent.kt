package com.ralrarix.motorfans.modules.zone.manage

/** Posted (EventBus) when a zone manager muted (status 1) or unmuted (0) a member (userId). */
class ZoneUserSpeakStatusChangedEvent(val zoneId: Int, val status: Int, val userId: Int)
