package com.ralrarix.motorfans.api.zone.bean

import java.io.Serializable

/** A member of a zone (hoop) as the server lists them: the user and their role in the zone. */
class MysqlHoopMember : Serializable {
    var hoopId: Int = 0
    var userId: Int = 0
    var userName: String? = null
    var avatar: String? = null
    var sex: Int = 0
    /** 1 owner, 4 manager, other values ordinary members. */
    var type: Int = 0
}
