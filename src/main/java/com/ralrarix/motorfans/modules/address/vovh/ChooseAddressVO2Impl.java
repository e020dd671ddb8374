package com.ralrarix.motorfans.modules.address.vovh;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.common.base.adapter.vh2.AbsViewHolder2;

import java.io.Serializable;

/**
 * A province or a city that the address picker offers and hands back. Coordinates are kept as the
 * text the server sends; {@link #getLatLng()} is null when they are not numbers.
 */
public class ChooseAddressVO2Impl implements ChooseAddressVO2, Serializable {

    /** The name (MotorStyleDetailActivity reads the field). */
    public String name;
    /** The code of the province (of the city's province for a city). */
    public String provinceCode;
    /** For a city the name of its province; for a province its own name. */
    private String cityProvinceName;
    private String latitude;
    private String longitude;
    /** The "whole province" choice of a city list. */
    private boolean allCity;

    private ChooseAddressVO2Impl() {
    }

    @Override
    public String getName() {
        return name;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityProvinceName() {
        return cityProvinceName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isAllCity() {
        return allCity;
    }

    public LatLng getLatLng() {
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void setToViewHolder(AbsViewHolder2<ChooseAddressVO2> viewHolder) {
        viewHolder.setData(this);
    }

    public static final class Builder {

        public ChooseAddressVO2Impl createProvince(String name, String provinceCode, String latitude, String longitude) {
            ChooseAddressVO2Impl vo = new ChooseAddressVO2Impl();
            vo.name = name;
            vo.provinceCode = provinceCode;
            vo.cityProvinceName = name;
            vo.latitude = latitude;
            vo.longitude = longitude;
            return vo;
        }

        public ChooseAddressVO2Impl createCity(String name, String provinceName, String latitude, String longitude) {
            ChooseAddressVO2Impl vo = new ChooseAddressVO2Impl();
            vo.name = name;
            vo.cityProvinceName = provinceName;
            vo.latitude = latitude;
            vo.longitude = longitude;
            return vo;
        }

        /** The "whole province" row of the province's city list: no city name of its own, the province's place. */
        public ChooseAddressVO2Impl createAllCity(ChooseAddressVO2Impl province, String label) {
            ChooseAddressVO2Impl vo = createCity(label, province.name, province.latitude, province.longitude);
            vo.provinceCode = province.provinceCode;
            vo.allCity = true;
            return vo;
        }
    }
}
