/*
 * Extends the card's bottom line with a row of circle labels that is built again on each bind.
 * setCircles empties the row, then adds one text label per circle, and each label passes its tap
 * to the listener from setFeedMomentCircleItemClick. That listener is read at tap time, so it may
 * be set before or after the labels exist.
 */
package com.ralrarix.motorfans.modules.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.global.widget.FeedMomentCircleVO2;

import java.util.List;

/**
 * IndexItemBottomView with the circles (topics) the post is filed under, each one tappable.
 */
public class IndexItemBottomView2 extends IndexItemBottomView {

    public interface OnCircleItemClickListener {
        void onCircleItemClick(FeedMomentCircleVO2 vo);
    }

    private final LinearLayout circlesLayout;
    private OnCircleItemClickListener circleItemClick;

    public IndexItemBottomView2(Context context) {
        this(context, null);
    }

    public IndexItemBottomView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row comes from the layout that the parent constructor inflates, so it can only be
        // looked up after super().
        circlesLayout = findViewById(R.id.index_item_bottom_circles);
    }

    public void setFeedMomentCircleItemClick(OnCircleItemClickListener listener) {
        this.circleItemClick = listener;
    }

    /** The post's circles; null or empty shows none. */
    public void setCircles(List<? extends FeedMomentCircleVO2> circles) {
        // Emptied first so a recycled view never keeps the previous post's labels.
        circlesLayout.removeAllViews();
        if (circles == null || circles.isEmpty()) {
            circlesLayout.setVisibility(GONE);
            return;
        }
        circlesLayout.setVisibility(VISIBLE);
        for (final FeedMomentCircleVO2 circle : circles) {
            TextView label = new TextView(getContext());
            label.setText(circle.getDisplayName());
            label.setTextColor(getResources().getColor(R.color.colorPrimary));
            label.setTextSize(12);
            label.setPadding(0, 0, dp(8), 0);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (circleItemClick != null) circleItemClick.onCircleItemClick(circle);
                }
            });
            circlesLayout.addView(label);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel: 8 dp at density 2.75 gives 22.0 +
        // 0.5 = 22.5, which the cast truncates to 22.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
