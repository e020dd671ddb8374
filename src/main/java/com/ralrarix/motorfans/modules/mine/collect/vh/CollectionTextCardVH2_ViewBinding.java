package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

/**
 * Binds the text card. It has no cover image, and its root id is root_main, not main_root.
 */
public class CollectionTextCardVH2_ViewBinding implements Unbinder {
    private CollectionTextCardVH2 target;

    public CollectionTextCardVH2_ViewBinding(CollectionTextCardVH2 target, View source) {
        this.target = target;
        target.tvMonth =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
        target.tvDay =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
        target.tvTitle =
                Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo =
                Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_info, "field 'tvInfo'", TextView.class);
        // This id comes from com.zenderen.base resources. The layout must include that library's
        // view.
        target.vDeleteView =
                Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'vDeleteView'");
        // Uses root_main, unlike the image and video cards' main_root. Swapping them makes binding
        // throw.
        target.vRootMainView = Utils.findRequiredView(source,R.id.root_main, "field 'vRootMainView'");
    }

    @Override
    public void unbind() {
        CollectionTextCardVH2 target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonth = null;
        target.tvDay = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.vDeleteView = null;
        target.vRootMainView = null;
    }
}
