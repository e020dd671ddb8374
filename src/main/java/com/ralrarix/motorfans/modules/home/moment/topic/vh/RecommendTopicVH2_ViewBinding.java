/*
 * Finds the change text, the list and the progress bar of RecommendTopicVH2 by id with class
 * checks, and sets those three fields to null on unbind. A missing or mistyped view fails and
 * names the field.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class RecommendTopicVH2_ViewBinding implements Unbinder {
    private RecommendTopicVH2 target;

    public RecommendTopicVH2_ViewBinding(RecommendTopicVH2 target, View source) {
        this.target = target;

        target.vChangeTV = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'vChangeTV'", TextView.class);
        target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'vRecyclerView'", RecyclerView.class);
        target.vProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'vProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        RecommendTopicVH2 target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vChangeTV = null;
        target.vRecyclerView = null;
        target.vProgressBar = null;
    }
}
