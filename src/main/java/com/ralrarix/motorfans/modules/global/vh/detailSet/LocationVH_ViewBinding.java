/*
 * Assigns LocationVH's three view fields from a view by id in the constructor, and nulls them
 * again in unbind. The view must contain all three ids, and unbind works only once.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LocationVH_ViewBinding implements Unbinder {

    private LocationVH target;

    public LocationVH_ViewBinding(LocationVH target, View view) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is absent or
        // the view is not the expected type.
        target.tvNearby = Utils.findRequiredViewAsType(view, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
        target.tvLocaiton = Utils.findRequiredViewAsType(view, R.id.text, "field 'tvLocaiton'", TextView.class);
        target.space = Utils.findRequiredViewAsType(view, R.id.space, "field 'space'", Space.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        LocationVH mTarget = target;
        target = null;

        // Unbind from Fields
        mTarget.tvNearby = null;
        mTarget.tvLocaiton = null;
        mTarget.space = null;
    }
}
