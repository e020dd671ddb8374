/*
 * Binds the RecyclerView recommendRv into a CarRecommendListVH2's recyclerView field and clears it
 * on unbind. A second call throws IllegalStateException.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarRecommendListVH2_ViewBinding implements Unbinder {
    private CarRecommendListVH2 target;

    public CarRecommendListVH2_ViewBinding(CarRecommendListVH2 target, View source) {
        this.target = target;

        // Throws if recommendRv is missing under source or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'vRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarRecommendListVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
