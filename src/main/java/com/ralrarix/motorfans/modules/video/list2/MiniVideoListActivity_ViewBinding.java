/*
 * Binds a MiniVideoListActivity's views (sender count and ranking list, video list, back and more
 * controls and a guide layer) to its fields, and nulls them again in unbind().
 */
package com.ralrarix.motorfans.modules.video.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MiniVideoListActivity_ViewBinding implements Unbinder {
    private MiniVideoListActivity target;

    /**
     * Searches the window decor view, so the activity's content view must already be set.
     */
    public MiniVideoListActivity_ViewBinding(MiniVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MiniVideoListActivity_ViewBinding(MiniVideoListActivity target, View source) {
        this.target = target;

        target.tvSenderCount = Utils.findRequiredViewAsType(source, R.id.mini_video_tv_sender_count, "field 'tvSenderCount'", TextView.class);
        target.rvSender = Utils.findRequiredViewAsType(source, R.id.mini_video_rv_sender_rank, "field 'rvSender'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mini_video_list_rv, "field 'recyclerView'", RecyclerView.class);
        // The quoted text only appears in the exception message when the view is missing; here it
        // names imgBack and viewMore while the assigned fields are backView and moreView.
        target.backView = Utils.findRequiredViewAsType(source, R.id.mini_video_list_back, "field 'imgBack'", ImageView.class);
        target.guideLayer = Utils.findRequiredView(source, R.id.mini_video_list_guide_layer, "field 'guideLayer'");
        target.moreView = Utils.findRequiredView(source, R.id.mini_video_list_more, "field 'viewMore'");
    }

    @Override
    public void unbind() {
        MiniVideoListActivity target = this.target;
        // Throws on a repeated unbind() because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSenderCount = null;
        target.rvSender = null;
        target.recyclerView = null;
        target.backView = null;
        target.guideLayer = null;
        target.moreView = null;
    }
}
