package com.ralrarix.motorfans.modules.mine.bio

/**
 * Posted on the EventBus when a user leaves ([action] 0) or joins ([action] 1) the signed-in user's
 * auto-reply blacklist; [blackid] is the blacklist entry.
 */
class BlackUserChangedEvent(val action: Int, val blackid: String)
