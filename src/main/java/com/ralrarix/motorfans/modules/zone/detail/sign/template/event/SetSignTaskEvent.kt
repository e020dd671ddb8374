package com.ralrarix.motorfans.modules.zone.detail.sign.template.event

/** Posted (EventBus) when the user set a sign-in target of the zone. */
class SetSignTaskEvent(val hoopId: String)
