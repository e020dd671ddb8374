/*
 * Binds the views of a MiniSingleVideoListActivity layout to the activity's fields (the list, back
 * and more controls, description and tag texts, a seek bar and a progress-time label) and clears
 * them again in unbind().
 */
package com.ralrarix.motorfans.modules.video.list2;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class MiniSingleVideoListActivity_ViewBinding implements Unbinder {
    private MiniSingleVideoListActivity target;

    /**
     * Uses the window's decor view as the search root, so it only finds the views after the
     * activity's content view has been set; called earlier, the first required lookup throws.
     */
    public MiniSingleVideoListActivity_ViewBinding(MiniSingleVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MiniSingleVideoListActivity_ViewBinding(MiniSingleVideoListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mini_video_list_rv, "field 'recyclerView'", RecyclerView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.mini_video_list_back, "field 'imgBack'", ImageView.class);
        target.viewMore = Utils.findRequiredView(source, R.id.mini_video_list_more, "field 'viewMore'");
        target.vDescTV = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'vDescTV'", TextView.class);
        target.vTagTV = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'vTagTV'", TextView.class);
        target.vProgressBar = Utils.findRequiredViewAsType(source, R.id.item_video_tiny_progress, "field 'vProgressBar'", SeekBar.class);
        target.mProgressTime = Utils.findRequiredViewAsType(source, R.id.mtvideo_controller_p_tv_progress_time, "field 'mProgressTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MiniSingleVideoListActivity target = this.target;
        // A second unbind() throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to these views.
        target.recyclerView = null;
        target.imgBack = null;
        target.viewMore = null;
        target.vDescTV = null;
        target.vTagTV = null;
        target.vProgressBar = null;
        target.mProgressTime = null;
    }
}
