/*
 * Binds the group name text of a row onto its holder by id and clears it on a single unbind.
 */
package com.ralrarix.motorfans.group.vo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SelectGroupNameVH2_ViewBinding implements Unbinder {
    private SelectGroupNameVH2 target;

    public SelectGroupNameVH2_ViewBinding(SelectGroupNameVH2 target, View source) {
        this.target = target;

        // Fails at construction if the row lacks this id or it is not a TextView.
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectGroupNameVH2 target = this.target;
        // Calling unbind twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
    }
}
