/*
 * Shows a topic's icon. With a logo address, Glide loads the picture into the round image and
 * shows the default background until it arrives. Without one, the default background is shown with
 * the title's first character over it. Both constructors inflate the same layout into this view
 * before binding.
 */
package com.ralrarix.motorfans.modules.home.moment.topic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.widget.CircleImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * The larger topic icon of the topic guide: a round picture with the topic's name beneath.
 */
public class TopicIconCirclerViewStyle1 extends RelativeLayout {

    CircleImageView vImageView;
    TextView vTextView;

    public TopicIconCirclerViewStyle1(Context context) {
        this(context, null);
    }

    public TopicIconCirclerViewStyle1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_view_topic_icon_circler_style1, this, true);
        ButterKnife.bind(this);
    }

    /** The topic's picture, or (none) its first character on the default background. */
    public void setData(String logo, String title) {
        // TextUtils.isEmpty treats null and "" alike, so either one takes the letter branch.
        if (TextUtils.isEmpty(logo)) {
            vImageView.setImageResource(R.drawable.topic_icon_default_bg);
            vTextView.setVisibility(View.VISIBLE);
            // substring(0, 1) takes one char, so "Riders" gives "R"; a null or empty title shows
            // no letter.
            vTextView.setText(TextUtils.isEmpty(title) ? "" : title.substring(0, 1));
        } else {
            // The letter is hidden here so one set by an earlier setData call does not stay over
            // the picture.
            vTextView.setVisibility(View.GONE);
            Glide.with(this).load(logo).placeholder(R.drawable.topic_icon_default_bg).into(vImageView);
        }
    }
}
