package com.ralrarix.motorfans.modules.usedmotor

/** A used motorcycle of the user's was deleted (its id): their lists load again. */
class UsedMotorDeleteEvent(val id: Int)
