// Stand-in for the AMap weather search (not served by any registry). The weather service can't be
// reached from here: every search answers, on the main thread, with the SDK's network error code.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {
    /** The SDK's code for a search that could not reach its service. */
    public static final int CODE_NETWORK_ERROR = 1802;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int code);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int code);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void searchWeatherAsyn() {
        OnWeatherSearchListener target = listener;
        WeatherSearchQuery asked = query;
        if (target == null || asked == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (asked.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                target.onWeatherForecastSearched(null, CODE_NETWORK_ERROR);
            } else {
                target.onWeatherLiveSearched(null, CODE_NETWORK_ERROR);
            }
        });
    }
}
