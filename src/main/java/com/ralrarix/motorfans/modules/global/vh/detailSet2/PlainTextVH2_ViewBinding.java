/*
 * Binds PlainTextVH2's text field to the TextView with id text, and clears it in unbind.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class PlainTextVH2_ViewBinding implements Unbinder {

    private PlainTextVH2 target;

    public PlainTextVH2_ViewBinding(PlainTextVH2 target, View view) {
        this.target = target;

        // A missing id or a non-TextView makes construction throw, with the field name in the
        // message.
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        PlainTextVH2 mTarget = target;
        target = null;

        mTarget.text = null;
    }
}
