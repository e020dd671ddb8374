package com.ralrarix.motorfans.modules.home.moment.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: coordinates with the city and province they lie in. Passed between screens (it is
 * Parcelable) as the user's located or chosen area.
 */
public class LatAndLonEntity implements Parcelable {

    public double lat;
    public double lon;
    public String city;
    public String province;

    public LatAndLonEntity() {
    }

    protected LatAndLonEntity(Parcel in) {
        lat = in.readDouble();
        lon = in.readDouble();
        city = in.readString();
        province = in.readString();
    }

    /** The area used while no location is known: Beijing, at its city centre. */
    public static LatAndLonEntity getDefaultCityInfo() {
        return newBuilder().lat(39.904211).lon(116.407395).city("北京市").province("北京市").build();
    }

    /** The place's coordinates as the map takes them. */
    public com.amap.api.maps.model.LatLng convertToLatLng() {
        return new com.amap.api.maps.model.LatLng(lat, lon);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final LatAndLonEntity entity = new LatAndLonEntity();

        public Builder lat(double lat) {
            entity.lat = lat;
            return this;
        }

        public Builder lon(double lon) {
            entity.lon = lon;
            return this;
        }

        public Builder city(String city) {
            entity.city = city;
            return this;
        }

        public Builder province(String province) {
            entity.province = province;
            return this;
        }

        public LatAndLonEntity build() {
            return entity;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(city);
        dest.writeString(province);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LatAndLonEntity> CREATOR = new Creator<LatAndLonEntity>() {
        @Override
        public LatAndLonEntity createFromParcel(Parcel in) {
            return new LatAndLonEntity(in);
        }

        @Override
        public LatAndLonEntity[] newArray(int size) {
            return new LatAndLonEntity[size];
        }
    };
}
