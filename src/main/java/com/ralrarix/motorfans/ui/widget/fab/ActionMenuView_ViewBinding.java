/*
 * Looks up the RecyclerView for ActionMenuView inside a source view and clears it again on unbind.
 */
package com.ralrarix.motorfans.ui.widget.fab;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ActionMenuView_ViewBinding implements Unbinder {

    private ActionMenuView target;

    @UiThread
    public ActionMenuView_ViewBinding(ActionMenuView target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    @UiThread
    public ActionMenuView_ViewBinding(ActionMenuView target, View source) {

        this.target = target;
        // Throws if no view with this id exists under source, or if it is not a RecyclerView.
        target.rvActionsMenu = Utils.findRequiredViewAsType(source, R.id.view_actions_menu_rv,
                "field 'rvActionsMenu'",
                RecyclerView.class);

    }

    @Override
    public void unbind() {
        ActionMenuView target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvActionsMenu = null;
    }

}
