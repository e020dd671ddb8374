// Stand-in for the AMap search SDK (not served by any registry): the answer to a forecast query.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
