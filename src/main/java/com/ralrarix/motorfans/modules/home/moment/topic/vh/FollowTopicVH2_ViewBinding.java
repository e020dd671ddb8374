/*
 * Butter Knife binding that finds the nested RecyclerView by id for FollowTopicVH2 and throws if
 * the view is absent or of another type. unbind clears that field and throws IllegalStateException
 * if it is called a second time.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class FollowTopicVH2_ViewBinding implements Unbinder {
    private FollowTopicVH2 target;

    public FollowTopicVH2_ViewBinding(FollowTopicVH2 target, View source) {
        this.target = target;

        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowTopicVH2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vRecyclerView = null;
    }
}
