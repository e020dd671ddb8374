/*
 * Binds a NearByUserView's RecyclerView (id rv) and UserAnimItemView (id item_view) into its
 * fields with ButterKnife, and clears both on unbind.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class NearByUserView_ViewBinding implements Unbinder {
    private NearByUserView target;

    public NearByUserView_ViewBinding(NearByUserView target) {
        // Uses the view itself as the search root, so both ids must be inside its own hierarchy.
        this(target, target);
    }

    public NearByUserView_ViewBinding(NearByUserView target, View source) {
        this.target = target;

        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vRecyclerView'", RecyclerView.class);
        target.vSingleView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'vSingleView'", UserAnimItemView.class);
    }

    @Override
    public void unbind() {
        NearByUserView target = this.target;
        // A second unbind throws, so each binding may be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
        target.vSingleView = null;
    }
}
