/*
 * Binds the TextView tv_tab_title into a CarModelTabVH2's vTabTitleTV field and clears it on
 * unbind. The target is dropped before the field, so calling unbind again throws
 * IllegalStateException.
 */
package com.ralrarix.motorfans.cars.vovh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CarModelTabVH2_ViewBinding implements Unbinder {
    private CarModelTabVH2 target;

    public CarModelTabVH2_ViewBinding(CarModelTabVH2 target, View source) {
        this.target = target;

        target.vTabTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'vTabTitleTV'", TextView.class);
    }

    @Override
    public void unbind() {
        CarModelTabVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTabTitleTV = null;
    }
}
