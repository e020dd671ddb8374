package com.ralrarix.motorfans.modules.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.util.LocationManager;

/**
 * Tells the user when the phone is now located in another city than the one a page keeps, and
 * offers to switch to it.
 */
public final class LocationChangeHelper {

    private LocationChangeHelper() {
    }

    /**
     * When the located city (LocationManager's cache) is known and differs from savedCityName, asks
     * whether to switch: confirm calls confirmListener, keep calls keepListener, and closing the
     * dialog otherwise (back, outside) calls cancelListener. Returns whether it asked.
     */
    public static boolean checkLocationChange(Context context, String savedCityName,
                                              View.OnClickListener cancelListener,
                                              View.OnClickListener keepListener,
                                              View.OnClickListener confirmListener) {
        if (context == null || !LocationManager.getInstance().haveCache()) {
            return false;
        }
        LocationCache cache = LocationManager.getInstance().getLocationCache();
        if (cache == null || TextUtils.isEmpty(cache.cityName) || TextUtils.equals(cache.cityName, savedCityName)) {
            return false;
        }
        CommonDialog dialog = new CommonDialog(context, "",
                context.getString(R.string.address_location_changed, cache.cityName),
                context.getString(R.string.address_location_keep),
                context.getString(R.string.address_location_switch),
                keepListener, confirmListener);
        dialog.setOnCancelListener(d -> {
            if (cancelListener != null) cancelListener.onClick(null);
        });
        dialog.showDialog();
        return true;
    }
}
