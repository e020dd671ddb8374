/*
 * Binds two RecyclerViews of a CarModelPagerVH2: rv_tablayout to vTabRecyclerView and rv_data to
 * vDataRecyclerView, and clears both on unbind. Each lookup throws if its id is missing under the
 * source view or the view is not a RecyclerView. A second unbind throws IllegalStateException.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarModelPagerVH2_ViewBinding implements Unbinder {
    private CarModelPagerVH2 target;

    public CarModelPagerVH2_ViewBinding(CarModelPagerVH2 target, View source) {
        this.target = target;

        target.vTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tablayout, "field 'vTabRecyclerView'", RecyclerView.class);
        target.vDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'vDataRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarModelPagerVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTabRecyclerView = null;
        target.vDataRecyclerView = null;
    }
}
