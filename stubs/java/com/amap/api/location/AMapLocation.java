// Stand-in for the AMap location SDK (not served by any registry): a located place with its city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "";
    private String province = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /** A one-line description of the fix (the SDK's debugging text; the argument picks the format). */
    public String toStr(int type) {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#speed=" + getSpeed()
                + "#accuracy=" + getAccuracy() + "#city=" + city + "#provider=" + getProvider();
    }
}
