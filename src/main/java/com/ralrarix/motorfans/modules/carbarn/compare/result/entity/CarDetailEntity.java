package com.ralrarix.motorfans.modules.carbarn.compare.result.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrarix.motorfans.modules.carbarn.hot.entity.RankingPrice;

/**
 * A motor model's base information (the model detail's head): name, picture, price range and
 * brand.
 */
public class CarDetailEntity extends RankingPrice implements Parcelable {
    public int goodId;
    public String goodName;
    public String goodPic;
    /** The guide price as shown (e.g. "1.2-1.5万"). */
    public String goodPrice;
    // The lowest and highest guide price in yuan, as text: RankingPrice's minPrice and maxPrice.
    public BrandInfo brandInfo;

    public CarDetailEntity() {
    }

    protected CarDetailEntity(Parcel in) {
        goodId = in.readInt();
        goodName = in.readString();
        goodPic = in.readString();
        goodPrice = in.readString();
        minPrice = in.readString();
        maxPrice = in.readString();
        brandInfo = (BrandInfo) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodId);
        dest.writeString(goodName);
        dest.writeString(goodPic);
        dest.writeString(goodPrice);
        dest.writeString(minPrice);
        dest.writeString(maxPrice);
        dest.writeSerializable(brandInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarDetailEntity> CREATOR = new Creator<CarDetailEntity>() {
        @Override
        public CarDetailEntity createFromParcel(Parcel in) {
            return new CarDetailEntity(in);
        }

        @Override
        public CarDetailEntity[] newArray(int size) {
            return new CarDetailEntity[size];
        }
    };
}
