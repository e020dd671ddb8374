package com.ralrarix.motorfans.search.widget

/** A brand related to the search word. */
interface SrRelatedBrandItemVO2 {
    fun brandId(): Int
    fun brandName(): String
    fun brandLogo(): String?
}
