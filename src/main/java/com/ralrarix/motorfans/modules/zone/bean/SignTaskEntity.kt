package com.ralrarix.motorfans.modules.zone.bean

import java.io.Serializable

/**
 * A check-in goal (task template) a zone member can set: its kind and name, and the target, e.g.
 * taskValue 100 of taskUnit "km" (unitType) every taskCycle days.
 */
class SignTaskEntity : Serializable {
    var type: String? = null
    var name: String? = null
    var taskUnit: String? = null
    var unitType: String? = null
    var taskCycle: String? = null
    var taskValue: String? = null
}
