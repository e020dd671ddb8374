/*
 * Assigns SingleImageCardVH2.imageView from the R.id.photo_1 view under a given root and nulls it
 * on unbind. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.global.vh.qa;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SingleImageCardVH2_ViewBinding implements Unbinder {
    private SingleImageCardVH2 target;

    public SingleImageCardVH2_ViewBinding(SingleImageCardVH2 target, View source) {
        this.target = target;

        // Throws if source has no R.id.photo_1 view or that view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_1, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SingleImageCardVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
