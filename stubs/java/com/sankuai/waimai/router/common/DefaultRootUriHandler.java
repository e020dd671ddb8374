// Stand-in for WMRouter's com.sankuai.waimai.router.common.DefaultRootUriHandler (Meituan
// WMRouter), which no package registry serves. WMRouter's annotation processor writes the route
// table at build time; here the table is read at first use from the @RouterUri annotations of the
// activities that the app's manifest declares.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps each registered path to its activity and opens it, after the page's interceptors. */
public class DefaultRootUriHandler {

    private static final String TAG = "WMRouter";

    private final Context context;
    private final Map<String, Class<?>> pages = new HashMap<>();
    private boolean loaded;

    public DefaultRootUriHandler(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Reads the route table now instead of at the first request. */
    public synchronized void lazyInit() {
        if (loaded) {
            return;
        }
        loaded = true;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info", e);
            return;
        }
        if (info.activities == null) {
            return;
        }
        for (ActivityInfo activity : info.activities) {
            Class<?> page;
            try {
                page = Class.forName(activity.name, false, context.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            RouterUri routerUri = page.getAnnotation(RouterUri.class);
            if (routerUri == null) {
                continue;
            }
            for (String path : routerUri.path()) {
                String key = normalize(path);
                Class<?> previous = pages.put(key, page);
                if (previous != null && previous != page) {
                    Log.w(TAG, "path " + key + " of " + previous.getName() + " taken by " + page.getName());
                }
            }
        }
    }

    /** The activity registered for the path, or null. */
    public synchronized Class<?> findPage(String path) {
        lazyInit();
        return pages.get(normalize(path));
    }

    public void startUri(UriRequest request) {
        String path = request.getUri() == null ? null : request.getUri().getPath();
        // Only the uri's path is looked up here, so a path opens its page under any scheme or
        // host. WMRouter also keys its page table by scheme and host.
        Class<?> page = TextUtils.isEmpty(path) ? null : findPage(path);
        if (page == null) {
            Log.w(TAG, "no page for " + request.getUri());
            complete(request, UriResult.CODE_NOT_FOUND);
            return;
        }
        List<Class<? extends UriInterceptor>> interceptors = Arrays.asList(page.getAnnotation(RouterUri.class).interceptors());
        next(request, page, interceptors, 0);
    }

    private void next(UriRequest request, Class<?> page, List<Class<? extends UriInterceptor>> interceptors, int index) {
        if (index >= interceptors.size()) {
            complete(request, open(request, page));
            return;
        }
        UriInterceptor interceptor;
        try {
            interceptor = create(interceptors.get(index));
        } catch (Exception e) {
            Log.e(TAG, "cannot create " + interceptors.get(index), e);
            complete(request, UriResult.CODE_ERROR);
            return;
        }
        interceptor.intercept(request, new UriCallback() {
            private boolean done;

            @Override
            public void onNext() {
                if (done) return;
                done = true;
                next(request, page, interceptors, index + 1);
            }

            @Override
            public void onComplete(int resultCode) {
                if (done) return;
                done = true;
                complete(request, resultCode);
            }
        });
    }

    /** A Kotlin object is used as it is; any other interceptor is made with its no-argument constructor. */
    private static UriInterceptor create(Class<? extends UriInterceptor> type) throws Exception {
        try {
            Object instance = type.getField("INSTANCE").get(null);
            if (instance instanceof UriInterceptor) {
                return (UriInterceptor) instance;
            }
        } catch (NoSuchFieldException ignored) {
            // not a Kotlin object
        }
        java.lang.reflect.Constructor<? extends UriInterceptor> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * The page is started with a plain startActivity call. Any request code, intent flags or
     * transition animation, which WMRouter's DefaultUriRequest can carry, is neither read nor
     * applied in this stub.
     */
    private int open(UriRequest request, Class<?> page) {
        Context from = request.getContext() != null ? request.getContext() : context;
        Intent intent = new Intent(from, page);
        intent.setData(request.getUri());
        Object extras = request.getFields().get(DefaultUriRequest.FIELD_INTENT_EXTRA);
        if (extras instanceof Bundle) {
            intent.putExtras((Bundle) extras);
        }
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            from.startActivity(intent);
            return UriResult.CODE_SUCCESS;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "cannot start " + page.getName(), e);
            return UriResult.CODE_ERROR;
        }
    }

    private static void complete(UriRequest request, int resultCode) {
        OnCompleteListener listener = request.getOnCompleteListener();
        if (listener == null) {
            return;
        }
        if (resultCode == UriResult.CODE_SUCCESS) {
            listener.onSuccess(request);
        } else {
            listener.onError(request, resultCode);
        }
    }

    private static String normalize(String path) {
        if (path == null) {
            return "/";
        }
        return path.startsWith("/") ? path : "/" + path;
    }
}
