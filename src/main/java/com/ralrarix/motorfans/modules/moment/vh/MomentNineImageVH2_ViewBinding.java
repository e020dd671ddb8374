/*
 * Connects the nested-list holder's vRecyclerView field to the list_moment_nine_image view, and
 * releases it on unbind.
 */
package com.ralrarix.motorfans.modules.moment.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MomentNineImageVH2_ViewBinding implements Unbinder {

    private MomentNineImageVH2 target;

    public MomentNineImageVH2_ViewBinding(MomentNineImageVH2 target, View source) {
        this.target = target;

        // This must happen before the holder's constructor calls setupRecyclerView, which uses
        // this field at once.
        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_moment_nine_image, "field 'vRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MomentNineImageVH2 target = this.target;
        // A repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
    }
}
