package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

import butterknife.ButterKnife;

/**
 * A topic's round icon: its title picture, or, without one, the first letter of its name on a
 * plain disc; with a badge of the topic's new posts in the corner.
 */
public class TopicIconCirclerView extends RelativeLayout {

    CircleImageView vImageView;
    TextView vTextView;
    TextView vNumTV;

    public TopicIconCirclerView(Context context) {
        this(context, null);
    }

    public TopicIconCirclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_view_topic_icon_circler, this, true);
        ButterKnife.bind(this);
    }

    /**
     * @param titleImgs the topic's picture (may be empty)
     * @param name      the topic's name
     * @param newNum    new posts since the user last looked; 0 hides the badge
     */
    public void setData(String titleImgs, String name, int newNum) {
        if (TextUtils.isEmpty(titleImgs)) {
            vImageView.setImageResource(R.drawable.topic_icon_default_bg);
            vTextView.setVisibility(View.VISIBLE);
            vTextView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1));
        } else {
            vTextView.setVisibility(View.GONE);
            Glide.with(this).load(titleImgs).placeholder(R.drawable.topic_icon_default_bg).into(vImageView);
        }
        if (newNum > 0) {
            vNumTV.setVisibility(View.VISIBLE);
            vNumTV.setText(newNum > 99 ? "99+" : String.valueOf(newNum));
        } else {
            vNumTV.setVisibility(View.GONE);
        }
    }

    /** Hides the new-posts badge (the user has opened the topic). */
    public void dismissNumTV() {
        vNumTV.setVisibility(View.GONE);
    }
}
