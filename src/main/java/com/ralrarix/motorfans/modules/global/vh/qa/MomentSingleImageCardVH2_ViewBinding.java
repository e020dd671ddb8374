/*
 * Assigns MomentSingleImageCardVH2's mImageSingle field from the R.id.photo view under a given
 * root and nulls it on unbind. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentSingleImageCardVH2_ViewBinding implements Unbinder {
    private MomentSingleImageCardVH2 target;

    public MomentSingleImageCardVH2_ViewBinding(MomentSingleImageCardVH2 target, View source) {
        this.target = target;

        // Throws if source has no R.id.photo view or that view is not an ImageView.
        target.mImageSingle = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mImageSingle'", ImageView.class);
    }

    @Override
    public void unbind() {
        MomentSingleImageCardVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageSingle = null;
    }
}
