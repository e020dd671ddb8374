package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

/**
 * Binds the image card. The month and day ids are shared with the text and video cards.
 */
public class CollectionImageCardVH2_ViewBinding implements Unbinder {
    private CollectionImageCardVH2 target;

    public CollectionImageCardVH2_ViewBinding(CollectionImageCardVH2 target, View source) {
        this.target = target;
        target.imgCover =
                Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_pic, "field 'imgCover'", ImageView.class);
        target.tvTitle =
                Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo =
                Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_info, "field 'tvInfo'", TextView.class);
        target.tvMonth =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'tvMonth'", TextView.class);
        target.tvDay =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'tvDay'", TextView.class);
        target.vPicSubItemPicNumTV =
                Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'vPicSubItemPicNumTV'", TextView.class);
        // This id comes from the com.zenderen.base library resources, not the app's R. The layout
        // must contain that library view, or binding throws.
        target.vDeleteView =
                Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'vDeleteView'");
        // Plain findRequiredView: the type is not checked, and the field receives it as a View.
        target.vRootView =
                Utils.findRequiredView(source, R.id.main_root, "field 'vRootView'");
    }

    @Override
    public void unbind() {
        CollectionImageCardVH2 target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is nulled here. A new field needs a line in both places.
        target.imgCover = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.tvMonth = null;
        target.tvDay = null;
        target.vPicSubItemPicNumTV = null;
        target.vDeleteView = null;
        target.vRootView = null;
    }
}
