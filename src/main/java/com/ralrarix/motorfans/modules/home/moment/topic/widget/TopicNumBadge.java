/*
 * Inflates the topic badge layout into this FrameLayout and runs ButterKnife binding; it holds the
 * badge's TextView but has no method that sets its text.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/** A topic's badge: the count of its new posts. */
public class TopicNumBadge extends FrameLayout {

    TextView vBadgeTV;

    public TopicNumBadge(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attributes, so both inflate the same
     * layout.
     */
    public TopicNumBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_view_topic_num_badge, this, true);
        ButterKnife.bind(this);
    }
}
