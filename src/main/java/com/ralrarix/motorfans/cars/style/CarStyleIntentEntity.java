/*
 * Carries a style's ids, brand, place and model data between screens as a Parcelable, built with
 * the nested Builder. The Builder copies its values into a new entity at build, so later builder
 * calls do not reach an entity already built. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, and CREATOR is how Android rebuilds the entity from a
 * Parcel. hasGoodInfo and toGoodContent read only the model fields set through carId, goodName,
 * goodPic and brandName.
 */
package com.ralrarix.motorfans.cars.style;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;

/**
 * What the style (trim) detail page is opened with: the style, its model and brand, and the city
 * the user looks in (the page updates the brand and the place as they change).
 */
public class CarStyleIntentEntity implements Parcelable {
    /** The style's id. */
    public int carStyleId;
    /** The model's id (goodId). */
    public int carId;
    public int brandId;
    public String brandName;
    public String cityName;
    public String provinceName;
    public String provinceCode;
    /**
     * Written as a nested Parcelable; a null latLng is written and read back as null.
     */
    public LatLng latLng;
    public String goodName;
    public String goodPic;
    public int goodMaxPrice;
    public int goodMinPrice;

    private CarStyleIntentEntity(Builder builder) {
        this.carStyleId = builder.carStyleId;
        this.carId = builder.carId;
        this.brandId = builder.brandId;
        this.brandName = builder.brandName;
        this.cityName = builder.cityName;
        this.provinceName = builder.provinceName;
        this.provinceCode = builder.provinceCode;
        this.latLng = builder.latLng;
        this.goodName = builder.goodName;
        this.goodPic = builder.goodPic;
        this.goodMaxPrice = builder.goodMaxPrice;
        this.goodMinPrice = builder.goodMinPrice;
    }

    /** Read back in the order writeToParcel writes. */
    private CarStyleIntentEntity(Parcel in) {
        carStyleId = in.readInt();
        carId = in.readInt();
        brandId = in.readInt();
        brandName = in.readString();
        cityName = in.readString();
        provinceName = in.readString();
        provinceCode = in.readString();
        // readParcelable uses LatLng's class loader to find the class that was written.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        goodName = in.readString();
        goodPic = in.readString();
        goodMaxPrice = in.readInt();
        goodMinPrice = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added at the same position here and in the Parcel constructor, or
        // every later field is read from the wrong place.
        dest.writeInt(carStyleId);
        dest.writeInt(carId);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeString(cityName);
        dest.writeString(provinceName);
        dest.writeString(provinceCode);
        dest.writeParcelable(latLng, flags);
        dest.writeString(goodName);
        dest.writeString(goodPic);
        dest.writeInt(goodMaxPrice);
        dest.writeInt(goodMinPrice);
    }

    @Override
    public int describeContents() {
        // 0 means none of the written data holds file descriptors.
        return 0;
    }

    public static final Creator<CarStyleIntentEntity> CREATOR = new Creator<CarStyleIntentEntity>() {
        @Override
        public CarStyleIntentEntity createFromParcel(Parcel source) {
            return new CarStyleIntentEntity(source);
        }

        @Override
        public CarStyleIntentEntity[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            return new CarStyleIntentEntity[size];
        }
    };

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Whether the page was given its model (id and name). */
    public boolean hasGoodInfo() {
        // A carId of 0 or less, or a null goodName, counts as missing. For example, carId 123 with
        // goodName "" still counts as present.
        return carId > 0 && goodName != null;
    }

    /** The style's model, as the test-ride page takes it. */
    public MotorModelEntity toGoodContent() {
        // Only the id, name, picture and brand name are copied; other MotorModelEntity fields keep
        // whatever a new instance holds.
        MotorModelEntity model = new MotorModelEntity();
        model.goodId = carId;
        model.goodName = goodName;
        model.goodPic = goodPic;
        model.brandName = brandName;
        return model;
    }

    public static final class Builder {
        /**
         * Unset ints stay 0 and unset strings and latLng stay null, both here and in the built
         * entity.
         */
        private int carStyleId;
        private int carId;
        private int brandId;
        private String brandName;
        private String cityName;
        private String provinceName;
        private String provinceCode;
        private LatLng latLng;
        private String goodName;
        private String goodPic;
        private int goodMaxPrice;
        private int goodMinPrice;

        /**
         * Private, so a builder comes only from newBuilder.
         */
        private Builder() {
        }

        public Builder carStyleId(int carStyleId) {
            this.carStyleId = carStyleId;
            return this;
        }

        public Builder carId(int carId) {
            this.carId = carId;
            return this;
        }

        public Builder brandId(int brandId) {
            this.brandId = brandId;
            return this;
        }

        public Builder brandName(String brandName) {
            this.brandName = brandName;
            return this;
        }

        public Builder cityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public Builder provinceName(String provinceName) {
            this.provinceName = provinceName;
            return this;
        }

        public Builder provinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
            return this;
        }

        public Builder latLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder goodName(String goodName) {
            this.goodName = goodName;
            return this;
        }

        public Builder goodPic(String goodPic) {
            this.goodPic = goodPic;
            return this;
        }

        public Builder goodMaxPrice(int goodMaxPrice) {
            this.goodMaxPrice = goodMaxPrice;
            return this;
        }

        public Builder goodMinPrice(int goodMinPrice) {
            this.goodMinPrice = goodMinPrice;
            return this;
        }

        public CarStyleIntentEntity build() {
            // Each call makes a new entity from the builder's current values, so one builder can
            // build several.
            return new CarStyleIntentEntity(this);
        }
    }
}
