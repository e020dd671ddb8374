/*
 * Binds the badge TextView numbadge_tv_badge of a TopicNumBadge into its field with ButterKnife
 * and nulls it on unbind.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class TopicNumBadge_ViewBinding implements Unbinder {
    private TopicNumBadge target;

    public TopicNumBadge_ViewBinding(TopicNumBadge target) {
        this(target, target);
    }

    public TopicNumBadge_ViewBinding(TopicNumBadge target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks this id or the view is not a TextView.
        target.vBadgeTV = Utils.findRequiredViewAsType(source, R.id.numbadge_tv_badge, "field 'vBadgeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicNumBadge target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target makes the binding single-use.
        this.target = null;

        target.vBadgeTV = null;
    }
}
