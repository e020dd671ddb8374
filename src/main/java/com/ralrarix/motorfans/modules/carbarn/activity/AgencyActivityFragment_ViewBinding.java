/*
 * Fills the fragment's recycler view field from the given layout root and clears it on unbind. The
 * lookup throws if the id is missing or the view is not a RecyclerView.
 */
package com.ralrarix.motorfans.modules.carbarn.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class AgencyActivityFragment_ViewBinding implements Unbinder {
    private AgencyActivityFragment target;

    public AgencyActivityFragment_ViewBinding(AgencyActivityFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AgencyActivityFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
