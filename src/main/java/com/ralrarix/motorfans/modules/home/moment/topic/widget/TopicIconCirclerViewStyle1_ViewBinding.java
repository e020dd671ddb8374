/*
 * Binds the CircleImageView (topic_icon_iv) and TextView (topic_icon_text) of a
 * TopicIconCirclerViewStyle1 into its fields via ButterKnife, and nulls them on unbind.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

public class TopicIconCirclerViewStyle1_ViewBinding implements Unbinder {
    private TopicIconCirclerViewStyle1 target;

    public TopicIconCirclerViewStyle1_ViewBinding(TopicIconCirclerViewStyle1 target) {
        this(target, target);
    }

    public TopicIconCirclerViewStyle1_ViewBinding(TopicIconCirclerViewStyle1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // of another class; the quoted field name appears in that message.
        target.vImageView = Utils.findRequiredViewAsType(source, R.id.topic_icon_iv, "field 'vImageView'", CircleImageView.class);
        target.vTextView = Utils.findRequiredViewAsType(source, R.id.topic_icon_text, "field 'vTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicIconCirclerViewStyle1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;

        target.vImageView = null;
        target.vTextView = null;
    }
}
