/*
 * Fetches live weather for a city through the AMap weather search and maps weather names to
 * drawables. getCityWeather starts an asynchronous live query and reports through
 * WeatherResultCallback, passing back the city name it was called with. getWeatherResId scans the
 * Weather entries built in init in order and returns the drawable of the first entry whose list
 * contains the name.
 */
package com.ralrarix.motorfans.util

import android.content.Context
import androidx.annotation.DrawableRes
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.ralrarix.motorfans.R

class WeatherManager {
    /**
     * Order matters: the last entry has a null list and matches any name, so every entry placed
     * after it would never be reached.
     */
    private val weathers = ArrayList<Weather>()

    init {
        weathers += Weather("多云", R.drawable.weather_duoyun, listOf("多云"))
        weathers += Weather("龙卷风", R.drawable.weather_longjuanfeng, listOf("龙卷风"))
        weathers += Weather("雨", R.drawable.weather_rain, listOf(
                "阵雨", "雷阵雨", "雷阵雨并伴有冰雹", "雨夹雪", "小雨", "中雨", "大雨", "暴雨",
                "大暴雨", "特大暴雨", "冻雨", "小雨-中雨", "中雨-大雨", "大雨-暴雨", "暴雨-大暴雨",
                "大暴雨-特大暴雨", "雨"))
        weathers += Weather("沙尘暴", R.drawable.weather_shachengbao, listOf("沙尘暴", "浮尘", "扬沙", "强沙尘暴"))
        weathers += Weather("晴", R.drawable.weather_sun, listOf("晴"))
        weathers += Weather("风", R.drawable.weather_wing, listOf("飑"))
        weathers += Weather("雾", R.drawable.weather_wu, listOf("雾"))
        weathers += Weather("雾霾", R.drawable.weather_wumai, listOf("轻霾", "霾"))
        weathers += Weather("雪", R.drawable.weather_xue, listOf(
                "阵雪", "小雪", "中雪", "大雪", "暴雪", "小雪-中雪", "中雪-大雪",
                "大雪-暴雪", "弱高吹雪"))
        weathers += Weather("阴", R.drawable.weather_yin, listOf("阴"))
        weathers += Weather("未知", R.drawable.weather_weizhi, null)
    }

    /**
     * A new WeatherSearch is created on each call. Only live weather is queried, so the forecast
     * callback is left empty.
     */
    fun getCityWeather(context: Context, cityName: String, callback: WeatherResultCallback) {

        val weatherSearch = WeatherSearch(context)
        weatherSearch.setOnWeatherSearchListener(object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, code: Int) {
                // Any code other than 1000, or a result without live data, goes to onFailed.
                if (code == 1000) {

                    if (result == null || result.liveResult == null)
                        callback.onFailed(cityName)
                    else {
                        val liveResult = result.liveResult
                        callback.onSuccess(cityName, liveResult)
                    }
                } else {
                    callback.onFailed(cityName)
                }

            }

            override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, code: Int) {

            }
        })
        val query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE)//检索参数为城市和天气类型，实时天气为1、天气预报为2
        weatherSearch.setQuery(query)
        weatherSearch.searchWeatherAsyn() //异步搜索
    }

    /**
     * A null or blank name gives the unknown label. Two long names are shortened and all others
     * are returned unchanged; for example, "大暴雨-特大暴雨" becomes "大暴雨".
     */
    fun getSimpleName(weatherName: String?): String {
        if (weatherName == null || weatherName.isBlank())
            return "未知"
        var simpleName = weatherName
        when (weatherName) {
            "雷阵雨并伴有冰雹" -> simpleName = "雷阵雨"
            "大暴雨-特大暴雨" -> simpleName = "大暴雨"
        }

        return simpleName
    }

    @DrawableRes
    fun getWeatherResId(weatherName: String): Int {
        for (weather in weathers) {
            if (weather.containsType(weatherName))
                return weather.resId
        }
        return getUnknownWeatherResId()
    }

    @DrawableRes
    fun getUnknownWeatherResId(): Int {
        return R.drawable.weather_weizhi
    }
}
