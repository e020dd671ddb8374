package com.ralrarix.motorfans.modules.usedmotor

/** A used motorcycle of the user's was published or changed (its id): their lists load again. */
class UsedMotorModifiedEvent(val id: Int)
