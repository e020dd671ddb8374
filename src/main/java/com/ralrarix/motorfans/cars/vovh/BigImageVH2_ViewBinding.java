/*
 * Binds the PhotoView with id photo_view into a BigImageVH2's mPhotoView field. unbind clears that
 * field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

import uk.co.senab.photoview.PhotoView;

public class BigImageVH2_ViewBinding implements Unbinder {
    private BigImageVH2 target;

    public BigImageVH2_ViewBinding(BigImageVH2 target, View source) {
        this.target = target;

        // Throws if the layout has no photo_view, or if that view is not a PhotoView.
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        BigImageVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoView = null;
    }
}
