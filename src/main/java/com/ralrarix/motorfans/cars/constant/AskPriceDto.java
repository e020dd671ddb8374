package com.ralrarix.motorfans.cars.constant;

/**
 * A price request as it is sent: who asks (name, mobile, city, where the device is) for which
 * style, of which dealers (their ids, comma-separated).
 */
public class AskPriceDto {
    public String autherid;
    public String carId;
    public String realName;
    public String mobile;
    public String cityName;
    public String locationCityName;
    public String locationProvinceName;
    /** "1" when the device's location is known, else "0". */
    public String positionFlag;
    public String shopIds;
}
