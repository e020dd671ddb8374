/*
 * Looks up the views of an image collection card in the item view and assigns them to the holder's
 * eight fields: cover picture, title, info, month and day labels, image count, delete view and
 * root. Typed lookups throw if a view is missing or has another type, while deleteView and
 * rootView are fetched as plain View without a type check. unbind drops all eight references and
 * works only once.
 */
package com.ralrarix.motorfans.modules.mine.collect.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class CollectionImageCardVH2_ViewBinding implements Unbinder {
    private CollectionImageCardVH2 target;

    public CollectionImageCardVH2_ViewBinding(CollectionImageCardVH2 target, View source) {
        this.target = target;
        target.coverImage =
                Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_pic, "field 'coverImage'", ImageView.class);
        target.titleText =
                Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_title, "field 'titleText'", TextView.class);
        target.infoText =
                Utils.findRequiredViewAsType(source, R.id.vh_record_image_item_tv_info, "field 'infoText'", TextView.class);
        // The month and day ids are the same ones the text and video card bindings use.
        target.monthText =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_month, "field 'monthText'", TextView.class);
        target.dayText =
                Utils.findRequiredViewAsType(source, R.id.item_tl_wrap_day, "field 'dayText'", TextView.class);
        target.imageCountText =
                Utils.findRequiredViewAsType(source, R.id.vo_pic_sub_item_num, "field 'imageCountText'", TextView.class);
        // This id comes from the com.zenderen.base library resources, not the app's R. The layout
        // must contain that library view, or binding throws.
        target.deleteView =
                Utils.findRequiredView(source, com.zenderen.base.R.id.container, "field 'deleteView'");
        // The root id here is main_root; the text card binding looks up root_main instead.
        target.rootView =
                Utils.findRequiredView(source, R.id.main_root, "field 'rootView'");
    }

    @Override
    public void unbind() {
        CollectionImageCardVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw.
        this.target = null;

        target.coverImage = null;
        target.titleText = null;
        target.infoText = null;
        target.monthText = null;
        target.dayText = null;
        target.imageCountText = null;
        target.deleteView = null;
        target.rootView = null;
    }
}
