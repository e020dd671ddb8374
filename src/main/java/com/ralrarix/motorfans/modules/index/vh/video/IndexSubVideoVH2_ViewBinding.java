/*
 * Looks up eleven child views of a sub video feed row by id and stores them into the @BindView
 * fields of IndexSubVideoVH2, then clears them in unbind. All lookups happen in the constructor,
 * so a layout missing any id fails at once. The first unbind nulls the stored target, and any
 * later call throws IllegalStateException.
 */
package com.ralrarix.motorfans.modules.index.vh.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;

public class IndexSubVideoVH2_ViewBinding implements Unbinder {
    private IndexSubVideoVH2 target;

    @UiThread
    public IndexSubVideoVH2_ViewBinding(IndexSubVideoVH2 target, View source) {
        this.target = target;

        target.vPicIV = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_pic, "field 'vPicIV'", ImageView.class);
        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_tv_title, "field 'vTitleTV'", TextView.class);
        // The duration label is looked up under vh_video_main_item_duration, the same id the
        // holder's @BindView names.
        target.vItemDurationTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_duration, "field 'vItemDurationTV'", TextView.class);
        target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_author, "field 'authorCertifyView'", MotorAuthorCertifyView3.class);
        target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_video_sub_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_pic_sub_item_bottom, "field 'bottomView'", IndexItemBottomView2.class);
        // The car container is bound as a plain View, so only its presence is required.
        target.vCarContainer = Utils.findRequiredView(source, R.id.car_container, "field 'vCarContainer'");
        target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'vCarNameTV'", TextView.class);
        target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vCarPriceTV'", TextView.class);
        target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
        // rvTopics must be bound here before the holder constructor passes it to helpFeedOneLine.
        target.rvTopics = Utils.findRequiredViewAsType(source, R.id.feed_moment_circles, "field 'rvTopics'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexSubVideoVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views makes a repeated unbind detectable.
        this.target = null;

        target.vPicIV = null;
        target.vTitleTV = null;
        target.vItemDurationTV = null;
        target.authorCertifyView = null;
        target.linkView = null;
        target.bottomView = null;
        target.vCarContainer = null;
        target.vCarNameTV = null;
        target.vCarPriceTV = null;
        target.vCarIV = null;
        target.rvTopics = null;
    }
}
