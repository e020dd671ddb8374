/*
 * Butter Knife binding for HTopicGridPicVH. The constructor finds the container, picture and play
 * views by id in the item root and assigns them to the holder, and throws if any of them is
 * missing or of the wrong type.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class HTopicGridPicVH_ViewBinding implements Unbinder {
    private HTopicGridPicVH target;

    public HTopicGridPicVH_ViewBinding(HTopicGridPicVH target, View source) {
        this.target = target;

        target.vTopicContainerFL = Utils.findRequiredViewAsType(source, R.id.topic_pic_grid_container, "field 'vTopicContainerFL'", FrameLayout.class);
        target.vTopicPicIV = Utils.findRequiredViewAsType(source, R.id.topic_pic_grid, "field 'vTopicPicIV'", ImageView.class);
        target.vTopicPlayIV = Utils.findRequiredViewAsType(source, R.id.topic_pic_grid_play, "field 'vTopicPlayIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first means a second unbind throws IllegalStateException instead of
        // nulling the fields again.
        HTopicGridPicVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTopicContainerFL = null;
        target.vTopicPicIV = null;
        target.vTopicPlayIV = null;
    }
}
