/*
 * Binds a text collection card's month and day labels, title, info text, delete view and root view
 * to the holder's fields, throwing if a required view is absent; unbind nulls all six and may run
 * once.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CollectionTextCardVH2_ViewBinding implements Unbinder {
    private CollectionTextCardVH2 target;

    public CollectionTextCardVH2_ViewBinding(CollectionTextCardVH2 target, View source) {
        this.target = target;
        // Month and day views use the shared item_tl_wrap ids also found in the image and video
        // cards.
        target.monthText =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'monthText'", TextView.class);
        target.dayText =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'dayText'", TextView.class);
        target.titleText =
                Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_title, "field 'titleText'", TextView.class);
        target.infoText =
                Utils.findRequiredViewAsType(source, R.id.vh_record_text_item_tv_info, "field 'infoText'", TextView.class);
        // This id comes from com.zenderen.base resources. The layout must include that library's
        // view.
        target.deleteView =
                Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'deleteView'");
        // The root id is root_main, not the main_root id the image and video card bindings use, so
        // the text card layout must define root_main.
        target.rootView = Utils.findRequiredView(source,R.id.root_main, "field 'rootView'");
    }

    @Override
    public void unbind() {
        CollectionTextCardVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated call throw IllegalStateException.
        this.target = null;

        target.monthText = null;
        target.dayText = null;
        target.titleText = null;
        target.infoText = null;
        target.deleteView = null;
        target.rootView = null;
    }
}
