/*
 * Looks up strings and colors from Resources fetched through srsX3ne.srsMrXE9() on first use and
 * cached in a static field. The Safe variants fall back instead of throwing
 * Resources.NotFoundException.
 */
package com.veldevia.proxy.secverify.util;

import android.content.res.Resources;
import android.text.TextUtils;

import com.srs7B9.srsX3ne;

public class ResHelper {

    private static Resources resources;

    /**
     * An id of zero or below skips the lookup, so getStringSafe(0, null) returns "" and
     * getStringSafe(0, "x") returns "x". A missing id falls back the same way.
     */
    public static String getStringSafe(int resId, String def) {
        if (resId <= 0 && TextUtils.isEmpty(def)) {
            return "";
        }

        if (resId <= 0 && !TextUtils.isEmpty(def)) {
            return def;
        }

        try {

            return getString(resId);
        } catch (Resources.NotFoundException e) {
            if (TextUtils.isEmpty(def)) {
                return "";
            }

            return def;
        }
    }

    public static String getString(int resId) {

        if (resources == null) {
            resources = srsX3ne.srsMrXE9().getResources();
        }

        return resources.getString(resId);
    }

    public static int getColorSafe(int resId) {
        try {
            return getColor(resId);
        } catch (Resources.NotFoundException ex) {
            // For a missing resource the argument itself is returned as the color int.
            return resId;
        }
    }

    public static int getColor(int resId) {

        if (resources == null) {
            resources = srsX3ne.srsMrXE9().getResources();
        }

        return resources.getColor(resId);
    }


}
