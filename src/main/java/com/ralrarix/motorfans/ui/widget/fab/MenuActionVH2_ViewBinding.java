/*
 * Looks up the action TextView for MenuActionVH2 inside a source view and clears it on unbind.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MenuActionVH2_ViewBinding implements Unbinder {
    private MenuActionVH2 target;

    @UiThread
    public MenuActionVH2_ViewBinding(MenuActionVH2 target, View source) {
        this.target = target;
        // Throws if the id is missing under source, or if the view is not a TextView.
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.vh_menu_action_tv, "field 'tvAction'",
                TextView.class);
    }

    @Override
    public void unbind() {
        MenuActionVH2 target = this.target;
        if (target == null) {
            // A second unbind throws, because the first nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvAction = null;
    }
}
