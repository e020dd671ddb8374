/*
 * Declares one callback that takes an Agency; SecondHandAgencyVHCreator passes it into each row's
 * binding as itemInteract.
 */
package com.ralrarix.motorfans.cars.second.vh

import com.ralrarix.motorfans.cars.vo.Agency

interface SecondHandAgencyItemInteract {
    fun navigate2Detail(agency: Agency)
}
