/*
 * Binds the search list, the car tip row, its text and the related-text popup view of a
 * BaseSearchFragment, and clears them on unbind. Each view is found by id inside the source view
 * passed in and must be of the declared class, or construction throws.
 */
package com.ralrarix.motorfans.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class BaseSearchFragment_ViewBinding implements Unbinder {
    private BaseSearchFragment target;

    public BaseSearchFragment_ViewBinding(BaseSearchFragment target, View source) {
        this.target = target;

        // recycler_search is also bound by the search history and hot car holders; each binding
        // looks it up only within its own source view.
        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'vRecyclerView'", RecyclerView.class);
        target.vCarTipLL = Utils.findRequiredViewAsType(source, R.id.ll_car_tip, "field 'vCarTipLL'", LinearLayout.class);
        target.vCarTipTV = Utils.findRequiredViewAsType(source, R.id.tv_car_tip, "field 'vCarTipTV'", TextView.class);
        target.vRelatedTV = Utils.findRequiredViewAsType(source, R.id.popup_tv, "field 'vRelatedTV'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseSearchFragment target = this.target;
        // A second unbind call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
        target.vCarTipLL = null;
        target.vCarTipTV = null;
        target.vRelatedTV = null;
    }
}
