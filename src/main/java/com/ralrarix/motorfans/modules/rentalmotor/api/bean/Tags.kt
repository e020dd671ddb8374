package com.ralrarix.motorfans.modules.rentalmotor.api.bean

import java.io.Serializable

/** A label of a rental motorcycle (e.g. "免押金"). */
class Tags : Serializable {
    var name: String? = null
}
