/*
 * Holds one search request: a centre point, a brand filter, paging, and a bounding box given by
 * left/right longitudes and top/bottom latitudes. toParamsMap flattens these public fields into
 * string key/value pairs and builds a new map on each call. Callers either pass every value to the
 * full constructor or set the fields directly.
 */
package com.ralrarix.motorfans.cars.po;

import java.util.HashMap;

public class SearchCondition {

    /**
     * The constructors do not apply this value, so an instance made with the no-argument
     * constructor keeps rows at 0 until a caller assigns it.
     */
    public static final int DEFAULT_ROWS = 50;

    public SearchCondition(){}

    public SearchCondition(double lon, double lat, int brandId, int page, int rows, double lonLeft, double lonRight, double latTop, double latBottom) {
        this.lon = lon;
        this.lat = lat;
        this.brandId = brandId;
        this.page = page;
        this.rows = rows;
        this.lonLeft = lonLeft;
        this.lonRight = lonRight;
        this.latTop = latTop;
        this.latBottom = latBottom;
    }

    public double lon=0;
    public double lat=0;

    public int brandId;
    public int page;
    public int rows;

    public double lonLeft = 0;
    public double lonRight = 0;
    public double latTop = 0;
    public double latBottom = 0;

    public HashMap<String,String> toParamsMap(){
        HashMap<String, String> paramMap = new HashMap<>();
        // String.valueOf on a double always yields decimal text, so an unset coordinate of 0 is
        // sent as "0.0", not "0".
        paramMap.put("lon",String.valueOf(lon));
        paramMap.put("lat",String.valueOf(lat));

        // Any negative brandId leaves the key out entirely, while 0 and above are sent. For
        // example, -1 omits "brandId", but the no-argument constructor's default of 0 sends "0".
        if(brandId>-1)
            paramMap.put("brandId",String.valueOf(brandId));

        paramMap.put("page",String.valueOf(page));
        paramMap.put("rows",String.valueOf(rows));

        // The bounding-box keys use snake_case even though the fields are camelCase.
        paramMap.put("lon_left",String.valueOf(lonLeft));
        paramMap.put("lon_right",String.valueOf(lonRight));
        paramMap.put("lat_top",String.valueOf(latTop));
        paramMap.put("lat_bottom",String.valueOf(latBottom));

        return paramMap;
    }
}
