package com.ralrarix.motorfans.modules.zone.bean

import com.ralrarix.motorfans.entity.base.IndexDTO
import java.io.Serializable

/**
 * A zone member's check-in (打卡) against their goal in a zone: the goal (task) it belongs to, whether
 * today is checked in (isCheck 1), the how-manieth check-in it is, its date, and the moment posted
 * with it, if any (essayId / essayDetail, null when none was posted).
 */
class SignEntity : Serializable {
    var taskId: Int? = null
    var taskName: String? = null
    var isCheck: Int? = null
    var count: Int = 0
    var checkinDate: String? = null
    var essayId: Long? = null
    var essayDetail: IndexDTO? = null
}
