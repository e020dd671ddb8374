/*
 * Binds RecommendVH's RecyclerView field to the row layout and releases it through ButterKnife's
 * Unbinder contract.
 */
package com.ralrarix.motorfans.modules.home.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendVH_ViewBinding implements Unbinder {
    private RecommendVH target;

    public RecommendVH_ViewBinding(RecommendVH target, View source) {
        this.target = target;

        // Throws if the inflated row lacks this id or if the view found is not a RecyclerView.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.vh_home_tag_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendVH target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerview = null;
    }
}
