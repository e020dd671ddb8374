/*
 * Inflates the topic-icon circle layout into this RelativeLayout and runs ButterKnife binding on
 * it; it has no method that sets data.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrarix.motorfans.R;

/** A topic's icon: its picture, with a letter of its name over it. */
public class TopicIconView extends RelativeLayout {

    ImageView vImageView;
    TextView vTextView;

    public TopicIconView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; the one-argument form passes a null AttributeSet.
     */
    public TopicIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_view_topic_icon_circler, this, true);
        ButterKnife.bind(this);
    }
}
