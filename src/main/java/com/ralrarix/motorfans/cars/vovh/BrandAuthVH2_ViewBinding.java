/*
 * Looks up the ImageView iv_logo under the holder's root view and assigns it to mImageLogo of a
 * BrandAuthVH2, then clears it on unbind. Unbinding twice throws IllegalStateException, because
 * the target reference is dropped first.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class BrandAuthVH2_ViewBinding implements Unbinder {
    private BrandAuthVH2 target;

    public BrandAuthVH2_ViewBinding(BrandAuthVH2 target, View source) {
        this.target = target;

        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mImageLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        BrandAuthVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageLogo = null;
    }
}
