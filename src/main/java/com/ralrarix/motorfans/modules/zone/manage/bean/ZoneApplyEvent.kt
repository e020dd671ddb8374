package com.ralrarix.motorfans.modules.zone.manage.bean

/**
 * Posted (EventBus) when the members of a zone changed through its managers: "0" join requests
 * were audited, "1" a member was removed, "2" a request was approved.
 */
class ZoneApplyEvent(val type: String)
