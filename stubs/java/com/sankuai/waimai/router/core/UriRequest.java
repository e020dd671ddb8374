// Stand-in for WMRouter's com.sankuai.waimai.router.core.UriRequest (Meituan WMRouter), which no
// package registry serves.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import com.sankuai.waimai.router.Router;

import java.util.HashMap;

/** One routing request: where from, the uri to open, free fields and who to tell at the end. */
public class UriRequest {

    private final Context context;
    private final Uri uri;
    private final HashMap<String, Object> fields = new HashMap<>();
    private OnCompleteListener onCompleteListener;

    public UriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public UriRequest(Context context, String uri) {
        this(context, Uri.parse(uri == null ? "" : uri));
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    /** Free values carried with the request; interceptors and listeners read them. */
    public HashMap<String, Object> getFields() {
        return fields;
    }

    public UriRequest putField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        onCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() {
        return onCompleteListener;
    }

    /** Hands the request to the router, which opens the page registered for its path. */
    public void start() {
        Router.startUri(this);
    }

    @Override
    public String toString() {
        return "UriRequest{" + uri + "}";
    }
}
