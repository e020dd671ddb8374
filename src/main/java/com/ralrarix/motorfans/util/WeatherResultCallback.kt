package com.ralrarix.motorfans.util

import com.amap.api.services.weather.LocalWeatherLive

/**
 * Receives a city's live weather result, or a failure for that city.
 */
interface WeatherResultCallback {
    fun onSuccess(cityName: String, localWeatherLive: LocalWeatherLive)

    fun onFailed(cityName: String)
}
