/*
 * Binds a group row's logo text and name text by id from the row view onto the holder, and unbind
 * clears both fields once.
 */
package com.ralrarix.motorfans.group.vo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CreateGroupVH2_ViewBinding implements Unbinder {
    private CreateGroupVH2 target;

    /**
     * Both lookups fail at once if the row layout lacks the id or the view is not a TextView.
     */
    public CreateGroupVH2_ViewBinding(CreateGroupVH2 target, View source) {
        this.target = target;

        target.mTextLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'mTextLogo'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    }

    @Override
    public void unbind() {
        CreateGroupVH2 target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextLogo = null;
        target.mTextName = null;
    }
}
