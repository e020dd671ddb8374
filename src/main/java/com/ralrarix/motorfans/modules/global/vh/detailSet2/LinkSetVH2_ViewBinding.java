/*
 * Binds LinkSetVH2's recyclerView field to the RecyclerView with id recycler_view, and nulls it in
 * unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class LinkSetVH2_ViewBinding implements Unbinder {

    private LinkSetVH2 target;

    public LinkSetVH2_ViewBinding(LinkSetVH2 target, View view) {
        this.target = target;

        // Throws, naming recyclerView, if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field " +
                        "'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        LinkSetVH2 mTarget = target;
        target = null;

        mTarget.recyclerView = null;
    }
}
