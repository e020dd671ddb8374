/*
 * Looks up fourteen child views of a video feed item by resource id and stores them into the
 * matching fields of an IndexMainVideoVH2, then clears those fields again in unbind. The
 * constructor does every lookup at once, so a layout that lacks any of the ids fails at
 * construction rather than later at bind time. Unbind may run only once per instance: it nulls the
 * stored target, and a second call throws.
 */
package com.ralrarix.motorfans.modules.index.vh.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.HomeFeedItemLinkView;
import com.ralrarix.motorfans.common.MotorAuthorCertifyView3;
import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView2;
import com.ralrarix.motorfans.modules.video.mini.MiniVideoView2;

public class IndexMainVideoVH2_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is set in the constructor and nulled by unbind, and that
     * null is how a repeated unbind is detected.
     */
    private IndexMainVideoVH2 target;

    @UiThread
    public IndexMainVideoVH2_ViewBinding(IndexMainVideoVH2 target, View source) {
        this.target = target;

        // Each lookup searches the source view tree. ButterKnife's findRequiredViewAsType throws
        // if the id is absent or the view found is not of the given class, and the quoted field
        // name is only used in that error message.
        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_title, "field 'vTitleTV'", TextView.class);
        target.miniVideoView = Utils.findRequiredViewAsType(source, R.id.item_video_view, "field 'miniVideoView'", MiniVideoView2.class);
        target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.item_video_img_cover, "field 'imgVideoCover'", ImageView.class);
        target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.item_video_tv_cover_duration, "field 'tvVideoDuration'", TextView.class);
        target.imgBlur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'imgBlur'", ImageView.class);
        target.videoFl = Utils.findRequiredViewAsType(source, R.id.item_video_wrapper, "field 'videoFl'", FrameLayout.class);
        target.imgStart = Utils.findRequiredViewAsType(source, R.id.item_video_img_start, "field 'imgStart'", ImageView.class);
        target.authorCertifyView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_author, "field 'authorCertifyView'", MotorAuthorCertifyView3.class);
        target.linkView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_link, "field 'linkView'", HomeFeedItemLinkView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.vh_video_main_item_tv_bottom, "field 'bottomView'", IndexItemBottomView2.class);
        // The car row container is kept as a plain View, so only its presence is checked and no
        // type cast is made.
        target.vCarContainer = Utils.findRequiredView(source, R.id.car_container, "field 'vCarContainer'");
        target.vCarNameTV = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'vCarNameTV'", TextView.class);
        target.vCarPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'vCarPriceTV'", TextView.class);
        target.vCarIV = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'vCarIV'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a second call sees null and throws instead of running twice.
        IndexMainVideoVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null and must not be used until a new binding
        // fills them.
        target.vTitleTV = null;
        target.miniVideoView = null;
        target.imgVideoCover = null;
        target.tvVideoDuration = null;
        target.imgBlur = null;
        target.videoFl = null;
        target.imgStart = null;
        target.authorCertifyView = null;
        target.linkView = null;
        target.bottomView = null;
        target.vCarContainer = null;
        target.vCarNameTV = null;
        target.vCarPriceTV = null;
        target.vCarIV = null;
    }
}
