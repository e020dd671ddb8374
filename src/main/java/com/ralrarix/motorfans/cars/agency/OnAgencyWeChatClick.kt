package com.ralrarix.motorfans.cars.agency

import com.ralrarix.motorfans.cars.vo.Agency

/** What the dealer WeChat dialog tells its host. */
interface OnAgencyWeChatClick {
    /** A user with a bound mobile asked for the dealer's WeChat id (copied once it arrives). */
    fun onCopyClick(agency: Agency)
}
