/*
 * Binds ParagraphVH's titleView to the TextView with id text, and clears that field again in
 * unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ParagraphVH_ViewBinding implements Unbinder {

    private ParagraphVH target;

    public ParagraphVH_ViewBinding(ParagraphVH target, View view) {
        this.target = target;

        // Throws, naming titleView, if the id is missing or is not a TextView.
        target.titleView = Utils.findRequiredViewAsType(view, R.id.text, "field 'titleView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed. A repeat call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        ParagraphVH mTarget = target;
        target = null;

        // Unbind from Fields
        mTarget.titleView = null;
    }
}
