package com.ralrarix.motorfans.cars.constant;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;

/**
 * What a price request from the bottom sheet (AskPriceBottomDialog) is about: the model and style
 * asked for, and the city whose dealers are asked (null: where the device is).
 */
public class AskExtraConfig {
    public String goodId;
    public String goodName;
    public String carId;
    public String goodsCarName;
    /** The style's price (yuan). */
    public String carPrice;
    public String carImage;
    public String brandId;
    public String brandName;
    @Nullable
    public LatAndLonEntity latAndLonEntity;
}
