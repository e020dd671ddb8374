/*
 * Assigns LocationVH2's nearby label, location text and spacer from the given view by id, and
 * nulls all three in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LocationVH2_ViewBinding implements Unbinder {

    private LocationVH2 target;

    public LocationVH2_ViewBinding(LocationVH2 target, View view) {
        this.target = target;

        // Each id must resolve to the stated class. tvLocation reads from id text, and space must
        // be the androidx.legacy Space type.
        target.tvNearby = Utils.findRequiredViewAsType(view, R.id.tv_nearby, "field 'tvNearby'",
                TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(view, R.id.text, "field 'tvLocation'",
                TextView.class);
        target.space = Utils.findRequiredViewAsType(view, R.id.space, "field 'space'",
                Space.class);
    }

    @Override
    public void unbind() {
        // Clearing target right after this check is what makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        LocationVH2 mTarget = target;
        target = null;

        mTarget.tvNearby = null;
        mTarget.tvLocation = null;
        mTarget.space = null;
    }
}
