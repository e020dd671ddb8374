/*
 * Binds ParagraphVH2's text field to the TextView with id text, and nulls it in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class ParagraphVH2_ViewBinding implements Unbinder {

    private ParagraphVH2 target;

    public ParagraphVH2_ViewBinding(ParagraphVH2 target, View view) {
        this.target = target;

        // Throws, naming the field, if the id is missing or is not a TextView.
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the first unbind succeeds, and later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        ParagraphVH2 mTarget = target;
        target = null;

        mTarget.text = null;
    }
}
