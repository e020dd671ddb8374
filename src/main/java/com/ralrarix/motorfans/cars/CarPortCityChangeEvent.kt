package com.ralrarix.motorfans.cars

import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl

/**
 * Posted on the EventBus when the user picks another city for the car pages (new-car sale, style
 * dealers): the province and the city chosen.
 */
class CarPortCityChangeEvent(val province: ChooseAddressVO2Impl, val city: ChooseAddressVO2Impl)
