package com.ralrarix.motorfans.modules.home.near;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;

import org.litepal.crud.LitePalSupport;

/**
 * A place the user chose (or was located in), kept in the local database, one row per use
 * ({@link #type}: 0 the nearby page, 1 the car pages, 3 the rental search...).
 */
public class NearLocationPO extends LitePalSupport {

    private String provinceName;
    private String cityName;
    private double latitude;
    private double longitude;
    private int type;

    /** For the database, which reads rows into new objects. */
    public NearLocationPO() {
    }

    public NearLocationPO(int type) {
        this.type = type;
    }

    public NearLocationPO(LocationCache cache, int type) {
        this.type = type;
        if (cache != null) {
            this.provinceName = cache.province;
            this.cityName = cache.cityName;
            this.latitude = cache.latitude;
            this.longitude = cache.longitude;
        }
    }

    /**
     * Takes the chosen province and city; the coordinates are the city's, or the province's when
     * the city has none (e.g. the whole province was chosen).
     */
    public void setData(ChooseAddressVO2Impl province, ChooseAddressVO2Impl city, int type) {
        this.type = type;
        this.provinceName = province == null ? null : province.getName();
        this.cityName = city == null ? provinceName : city.getName();
        LatLng latLng = city == null ? null : city.getLatLng();
        if (latLng == null && province != null) {
            latLng = province.getLatLng();
        }
        if (latLng != null) {
            this.latitude = latLng.latitude;
            this.longitude = latLng.longitude;
        }
    }

    /** Takes the place where the user was located: its province, city and coordinates. */
    public void setData(AMapLocation location, int type) {
        this.type = type;
        if (location == null) return;
        this.provinceName = location.getProvince();
        this.cityName = location.getCity();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
