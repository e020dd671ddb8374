/*
 * Contract for the screen shown when a ride ends. Other code hands it map bounds, start, end and
 * top-speed points, the route line, speed and height chart data and the ride summary, and drives
 * its loading dialog, screenshot hooks and finishing. As an UpRideDataPresent.UpLoadListener it
 * also takes that class's upload callbacks.
 */
package com.ralrarix.motorfans.map;

import android.app.Activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.ralrarix.motorfans.entity.NewLocationEntity;
import com.ralrarix.motorfans.locationservice.UpRideDataPresent;

import java.util.List;

public interface IRidingEndView extends UpRideDataPresent.UpLoadListener {

    Activity getBindActivity();

    AMap getMap();

    void setMapVisibleBoundsForMove(LatLngBounds build);

    void setMapVisibleBounds(LatLngBounds build);

    void setStartAndEnd(LatLng start, LatLng end);

    void setMaxSpeedPoint(LatLng latLng,double maxSpeed);

    void drawSpeedChart(List<CoordinateBean> coordinateBeans);

    void drawHeightChart(List<CoordinateBean> coordinateBeans);

    void drawLine(List<NewLocationEntity> list);

    void setRidingData(RidingResultEntity.Data body);

    // 截图前
    void beforeScreenShot();
    // 截图后
    void afterScreenShot();

    void hideLoadingDialog();

    void showLoadingDialog(String description, boolean cancelable);



    /**
     * Same as the overload above but without a description text.
     */
    void showLoadingDialog(boolean cancelable);

    void finishActivity();
}
