/*
 * Binds the ImageView topic_icon_iv and TextView topic_icon_text of a TopicIconView into its
 * fields through ButterKnife, releasing them on unbind.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrarix.motorfans.R;

public class TopicIconView_ViewBinding implements Unbinder {
    private TopicIconView target;

    public TopicIconView_ViewBinding(TopicIconView target) {
        this(target, target);
    }

    public TopicIconView_ViewBinding(TopicIconView target, View source) {
        this.target = target;

        // Declared as a plain ImageView, so any ImageView subclass under this id passes the type
        // check.
        target.vImageView = Utils.findRequiredViewAsType(source, R.id.topic_icon_iv, "field 'vImageView'", ImageView.class);
        target.vTextView = Utils.findRequiredViewAsType(source, R.id.topic_icon_text, "field 'vTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TopicIconView target = this.target;
        // Fails fast on a second call instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vImageView = null;
        target.vTextView = null;
    }
}
