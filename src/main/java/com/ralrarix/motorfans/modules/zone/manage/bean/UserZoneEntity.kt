package com.ralrarix.motorfans.modules.zone.manage.bean

import java.io.Serializable

/** One page of the requests to join a zone. */
class UserZoneEntity : Serializable {
    var list: MutableList<ApplyUser> = ArrayList()

    /** A user asking to join: who, and the request's state (0 waiting, 1 approved, 2 refused). */
    class ApplyUser : Serializable {
        var userId: Int = 0
        var userName: String? = null
        var avatar: String? = null
        var sex: Int = 0
        var status: Int = 0
    }
}
