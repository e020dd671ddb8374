package com.ralrarix.motorfans.cars

/** The tab of the dealer (agency) pages the user is on, which their tracking points carry as "tab". */
object IAgencyTabPoint {
    var tab: String = ""
}
