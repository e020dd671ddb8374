package com.ralrarix.motorfans.common.utils;

import android.content.Context;

import com.amap.api.maps.AMap;

/** Map helpers: the app's map style, the scale ruler, and ride-track colours by speed. */
public final class MapUtil {
    private static final int SLOW = 0xFF2DC76D;
    private static final int MIDDLE = 0xFFFFC107;
    private static final int FAST = 0xFFFF3C08;

    private MapUtil() {
    }

    /** The app's (non-satellite) map look. */
    public static void setMapStyle(AMap map, Context context) {
        if (map == null) return;
        map.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /** How many metres the ruler of widthPx spans at scalePerPixel (metres per pixel). */
    public static int getMapRulerMeter(float scalePerPixel, int widthPx) {
        return Math.round(scalePerPixel * widthPx);
    }

    /** The ruler's text: "N米" below a kilometre, else "N公里" (one decimal when not whole). */
    public static String getMapRuler(float scalePerPixel, int widthPx) {
        int meters = getMapRulerMeter(scalePerPixel, widthPx);
        if (meters < 1000) return meters + "米";
        float km = meters / 1000f;
        if (Math.abs(km - Math.round(km)) < 0.05f) return Math.round(km) + "公里";
        return String.format(java.util.Locale.CHINA, "%.1f公里", km);
    }

    /** The colour of the track at the speed (km/h): green when slow, through yellow (40) to red at 80 and above. */
    public static int getSpeedColor(Context context, double kmh) {
        if (kmh <= 0) return SLOW;
        if (kmh >= 80) return FAST;
        if (kmh < 40) return blend(SLOW, MIDDLE, (float) (kmh / 40));
        return blend(MIDDLE, FAST, (float) ((kmh - 40) / 40));
    }

    private static int blend(int from, int to, float f) {
        int a = 0xFF;
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * f);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * f);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
