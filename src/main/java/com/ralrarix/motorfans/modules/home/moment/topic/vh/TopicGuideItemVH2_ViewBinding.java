/*
 * Connects TopicGuideItemVH2's @BindView fields to the views in its row layout, and releases them
 * later through ButterKnife's Unbinder contract.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.home.moment.topic.widget.TopicIconCirclerViewStyle1;

public class TopicGuideItemVH2_ViewBinding implements Unbinder {
    private TopicGuideItemVH2 target;

    public TopicGuideItemVH2_ViewBinding(TopicGuideItemVH2 target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the inflated view or names a view of another
        // type; the quoted string names the field in that error.
        target.vTopicView = Utils.findRequiredViewAsType(source, R.id.topicview, "field 'vTopicView'", TopicIconCirclerViewStyle1.class);
        target.vTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'vTitleTV'", TextView.class);
        target.vAddIV = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'vAddIV'", ImageView.class);
        target.vContainerLL = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'vContainerLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TopicGuideItemVH2 target = this.target;
        // Clearing target first makes unbind single-use, since a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTopicView = null;
        target.vTitleTV = null;
        target.vAddIV = null;
        target.vContainerLL = null;
    }
}
