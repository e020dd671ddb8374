/*
 * Keeps the user's last place as city, province, latitude and longitude. It turns that place into
 * the map library's LatLng or the moment module's LatAndLonEntity, and each call builds a new
 * object from the current field values.
 */
package com.ralrarix.motorfans.entity.base;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;

/** The user's last known place (city, province and coordinates), as LocationManager keeps it. */
public class LocationCache {

    public String cityName;
    public String province;
    public double latitude;
    public double longitude;

    /**
     * A cache made this way has null names and 0.0 for both coordinates until its fields are set.
     */
    public LocationCache() {
    }

    public LocationCache(String cityName, String province, double latitude, double longitude) {
        this.cityName = cityName;
        this.province = province;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvince() {
        return province;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public LatAndLonEntity convert2LatAndLonEntity() {
        return LatAndLonEntity.newBuilder().lat(latitude).lon(longitude).city(cityName).province(province).build();
    }
}
