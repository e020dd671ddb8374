package com.ralrarix.motorfans.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.util.callback.GetLocationListener;
import com.zenderen.android.util.ApplicationContext;

/**
 * The user's place: asks the device once for a fix (getLocationOnce) and keeps the last one (in the
 * preferences, so it outlives the process). Until a fix was had, the cache holds the default city.
 */
public final class LocationManager {

    /** No permission to read the location. */
    public static final int ERROR_NO_PERMISSION = 12;
    /** No location provider is on. */
    public static final int ERROR_NO_PROVIDER = 13;

    private static final String PREFERENCES = "location_cache";
    private static volatile LocationManager instance;

    private LocationCache cache;
    private boolean hasFix;

    private LocationManager() {
        load();
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /** The last fix, or the default city when there was none. */
    public LocationCache getLocationCache() {
        return cache;
    }

    /** True once a fix was had (now or in an earlier run). */
    public boolean haveCache() {
        return hasFix;
    }

    /** The coordinates of the last fix, or null when there was none. */
    public LatLng getLatestLatLngFromCache() {
        return hasFix ? cache.getLatLng() : null;
    }

    /** The coordinates of the last fix, or of the default city. */
    public static LatLng getCacheUserLocation() {
        return getInstance().getLocationCache().getLatLng();
    }

    /**
     * Asks the device for one fix (the freshest known one when there is one); the listener hears
     * whether the app may read the location, then gets the place or an error code.
     */
    @SuppressLint("MissingPermission")
    public void getLocationOnce(final GetLocationListener listener) {
        Context context = ApplicationContext.getApplicationContext();
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        listener.onPermission(permitted);
        if (!permitted) {
            listener.onFailed(ERROR_NO_PERMISSION);
            return;
        }
        final android.location.LocationManager system =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (system != null) {
            for (String candidate : new String[]{android.location.LocationManager.GPS_PROVIDER,
                    android.location.LocationManager.NETWORK_PROVIDER}) {
                if (system.isProviderEnabled(candidate)) {
                    provider = candidate;
                    break;
                }
            }
        }
        if (provider == null) {
            listener.onFailed(ERROR_NO_PROVIDER);
            return;
        }
        Location known = system.getLastKnownLocation(provider);
        if (known != null) {
            deliver(known, listener);
            return;
        }
        system.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(location, listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                system.removeUpdates(this);
                listener.onFailed(ERROR_NO_PROVIDER);
            }
        }, Looper.getMainLooper());
    }

    /**
     * As getLocationOnce, and a signed-in user's fix is also shared with the riders near them
     * (the people map); the listener hears the fix either way.
     */
    public void getLocationOnceUploadWithNearby(final GetLocationListener listener) {
        getLocationOnce(new GetLocationListener() {
            @Override
            public void onPermission(boolean hasPermission) {
                listener.onPermission(hasPermission);
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onFailed(errorCode);
            }

            @Override
            public void onLocationResult(AMapLocation location) {
                int uid = com.ralrarix.motorfans.modules.account.IUserInfoHolder.userInfo.getUid();
                if (uid > 0) {
                    com.ralrarix.motorfans.map.api.SearchApiManager.getApi()
                            .uploadLocation(uid, location.getLatitude(), location.getLongitude())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(result -> { }, error -> { });
                }
                listener.onLocationResult(location);
            }
        });
    }

    private void deliver(Location location, GetLocationListener listener) {
        AMapLocation place = new AMapLocation(location.getProvider());
        place.setLatitude(location.getLatitude());
        place.setLongitude(location.getLongitude());
        place.setCity(cache.cityName);
        save(new LocationCache(cache.cityName, cache.province, location.getLatitude(), location.getLongitude()));
        listener.onLocationResult(place);
    }

    private synchronized void save(LocationCache fix) {
        cache = fix;
        hasFix = true;
        preferences().edit()
                .putString("city", fix.cityName)
                .putString("province", fix.province)
                .putString("lat", String.valueOf(fix.latitude))
                .putString("lon", String.valueOf(fix.longitude))
                .apply();
    }

    private void load() {
        SharedPreferences preferences = preferences();
        String lat = preferences.getString("lat", null);
        String lon = preferences.getString("lon", null);
        if (lat != null && lon != null) {
            cache = new LocationCache(preferences.getString("city", ""), preferences.getString("province", ""),
                    Double.parseDouble(lat), Double.parseDouble(lon));
            hasFix = true;
        } else {
            LatAndLonEntity city = LatAndLonEntity.getDefaultCityInfo();
            cache = new LocationCache(city.city, city.province, city.lat, city.lon);
            hasFix = false;
        }
    }

    private static SharedPreferences preferences() {
        return ApplicationContext.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
