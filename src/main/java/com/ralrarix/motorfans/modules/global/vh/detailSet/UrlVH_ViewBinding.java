/*
 * Binds UrlVH's tvUrl to the TextView with id tv_url, and releases it again in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class UrlVH_ViewBinding implements Unbinder {

    private UrlVH target;

    public UrlVH_ViewBinding(UrlVH target, View view) {
        this.target = target;

        // Throws, with the field name in the message, if tv_url is absent or has the wrong type.
        target.tvUrl = Utils.findRequiredViewAsType(view, R.id.tv_url, "field 'tvUrl'", TextView.class);
    }

    @Override
    public void unbind() {
        // target works as the bound flag: it stays non-null until the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        UrlVH mTarget = target;
        target = null;

        // Unbind from Fields
        mTarget.tvUrl = null;
    }
}
