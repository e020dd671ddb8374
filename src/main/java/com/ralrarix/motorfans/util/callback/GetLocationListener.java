package com.ralrarix.motorfans.util.callback;

import com.amap.api.location.AMapLocation;

/**
 * <定位获取监听器><br>
 */
public abstract class GetLocationListener {

    /**
     * 成功返回地址信息
     *
     * @param aMapLocation
     */
    public abstract void onLocationResult(AMapLocation aMapLocation);

    /**
     * 失败返回错误码
     * @param errorCode
     */
    public void onFailed(int errorCode){}

    /**
     * 开始定位的返回是否有权限
     */
    public void onPermission(boolean hasPermission){};
}
