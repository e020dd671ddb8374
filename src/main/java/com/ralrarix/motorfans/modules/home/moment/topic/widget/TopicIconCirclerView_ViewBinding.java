/*
 * Binds three children of a TopicIconCirclerView, the CircleImageView topic_icon_iv and the
 * TextViews topic_icon_text and tv_num, into its fields with ButterKnife; unbind nulls all three.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class TopicIconCirclerView_ViewBinding implements Unbinder {
    private TopicIconCirclerView target;

    public TopicIconCirclerView_ViewBinding(TopicIconCirclerView target) {
        this(target, target);
    }

    /**
     * source is where ids are searched; the one-argument constructor passes the target itself, so
     * the children must already be in its hierarchy.
     */
    public TopicIconCirclerView_ViewBinding(TopicIconCirclerView target, View source) {
        this.target = target;

        target.vImageView = Utils.findRequiredViewAsType(source, R.id.topic_icon_iv, "field 'vImageView'", CircleImageView.class);
        target.vTextView = Utils.findRequiredViewAsType(source, R.id.topic_icon_text, "field 'vTextView'", TextView.class);
        // tv_num is required too, so a layout with only the first two ids fails here.
        target.vNumTV = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'vNumTV'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicIconCirclerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vImageView = null;
        target.vTextView = null;
        target.vNumTV = null;
    }
}
