/*
 * Assigns SectionVH's section label and divider line from the given view, and unbind releases them
 * by nulling both fields.
 */
package com.ralrarix.motorfans.modules.global.vh.detailSet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class SectionVH_ViewBinding implements Unbinder {

    private SectionVH target;

    public SectionVH_ViewBinding(SectionVH target, View view) {
        this.target = target;

        target.tvSection = Utils.findRequiredViewAsType(view, R.id.tv_section, "field 'tvSection'", TextView.class);
        // line is looked up as a plain View, so any widget type under that id is accepted.
        target.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        // Repeat calls throw because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        SectionVH mTarget = target;
        target = null;

        // Unbind from Fields
        mTarget.tvSection = null;
        mTarget.line = null;
    }
}
