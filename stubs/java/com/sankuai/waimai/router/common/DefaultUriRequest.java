// Stand-in for WMRouter's com.sankuai.waimai.router.common.DefaultUriRequest (Meituan WMRouter),
// which no package registry serves.
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;

/** A request that carries intent extras for the page it opens. */
public class DefaultUriRequest extends UriRequest {

    /** The field that holds the extras put on the request. */
    public static final String FIELD_INTENT_EXTRA = "com.sankuai.waimai.router.activity.intent_extra";

    public DefaultUriRequest(Context context, Uri uri) {
        super(context, uri);
    }

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    /** The extras that the opened page gets in its intent. */
    public Bundle getExtras() {
        Object extras = getFields().get(FIELD_INTENT_EXTRA);
        if (extras instanceof Bundle) {
            return (Bundle) extras;
        }
        Bundle bundle = new Bundle();
        getFields().put(FIELD_INTENT_EXTRA, bundle);
        return bundle;
    }

    public DefaultUriRequest putExtra(String key, String value) {
        getExtras().putString(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, int value) {
        getExtras().putInt(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, long value) {
        getExtras().putLong(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, double value) {
        getExtras().putDouble(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, boolean value) {
        getExtras().putBoolean(key, value);
        return this;
    }

    /**
     * Serializable is the only object type this stub accepts as an extra. WMRouter's
     * DefaultUriRequest also has putExtra overloads for Parcelable values and arrays.
     */
    public DefaultUriRequest putExtra(String key, Serializable value) {
        getExtras().putSerializable(key, value);
        return this;
    }

    @Override
    public DefaultUriRequest putField(String key, Object value) {
        super.putField(key, value);
        return this;
    }

    @Override
    public DefaultUriRequest onComplete(OnCompleteListener listener) {
        super.onComplete(listener);
        return this;
    }
}
