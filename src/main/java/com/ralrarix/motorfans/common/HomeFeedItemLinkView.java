package com.ralrarix.motorfans.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;

import java.util.List;

/**
 * The links under a feed card (a car, an article, a shop...): one row per link with its type
 * label and text. No links hides the view.
 */
public class HomeFeedItemLinkView extends LinearLayout {

    public HomeFeedItemLinkView(Context context) {
        this(context, null);
    }

    public HomeFeedItemLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the links in order; null or empty hides the view. */
    public void setData(List<? extends ContentBean> links) {
        removeAllViews();
        if (links == null || links.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ContentBean link : links) {
            if (link == null) continue;
            View row = inflater.inflate(R.layout.app_view_home_feed_item_link, this, false);
            ((TextView) row.findViewById(R.id.home_feed_item_link_type)).setText(link.getLinkTypeName(link.relationType));
            ((TextView) row.findViewById(R.id.home_feed_item_link_content)).setText(link.content);
            addView(row);
        }
    }
}
