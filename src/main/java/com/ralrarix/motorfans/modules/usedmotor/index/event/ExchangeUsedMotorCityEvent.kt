package com.ralrarix.motorfans.modules.usedmotor.index.event

/**
 * Posted (EventBus) when the used motorcycles' list changes its city, so the other used-motor
 * pages follow: the city ("全国", a city, or "全…" for a whole province) and its province.
 */
class ExchangeUsedMotorCityEvent(val city: String, val province: String)
