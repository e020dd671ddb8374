/*
 * Binds CoverCardVH2's single ImageView, with id img, and nulls it in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CoverCardVH2_ViewBinding implements Unbinder {

    private CoverCardVH2 target;

    public CoverCardVH2_ViewBinding(CoverCardVH2 target, View view) {
        this.target = target;

        // Throws, naming img, if the id is missing or is not an ImageView.
        target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        CoverCardVH2 mTarget = target;
        target = null;

        mTarget.img = null;
    }
}
