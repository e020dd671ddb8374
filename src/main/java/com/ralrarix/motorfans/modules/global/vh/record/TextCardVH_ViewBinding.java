/*
 * Finds TextCardVH's four bound views by id in the inflated card and assigns them to its fields.
 * unbind nulls those fields once and throws IllegalStateException if called again.
 */
package com.ralrarix.motorfans.modules.global.vh.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class TextCardVH_ViewBinding implements Unbinder {
    private TextCardVH target;

    public TextCardVH_ViewBinding(TextCardVH target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type ends in an exception naming the field.
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        TextCardVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the guard.
        this.target = null;

        target.tvMonth = null;
        target.tvDay = null;
        target.tvTitle = null;
        target.tvInfo = null;
    }
}
