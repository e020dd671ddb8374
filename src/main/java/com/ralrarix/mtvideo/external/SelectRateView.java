/*
 * Builds its rows once in the constructor from the fixed rate table and keeps one checkedRate,
 * starting at 1.0. Each row carries its rate as a tag so highlight() can recolour rows by
 * comparing tags with checkedRate. check() is the only place checkedRate changes.
 */
package com.ralrarix.mtvideo.external;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback-rate panel beside the video: one row per rate, the checked one highlighted. Tapping
 * a row checks its rate (listener.onRateChecked) and then reports the tap (listener.onClick), upon
 * which the video view closes the panel.
 */
public class SelectRateView extends LinearLayout {

    /**
     * Rows are added in this order, so 2.0 is the top row; 1.0f must stay in the table, or no row
     * matches the starting checkedRate and none is highlighted.
     */
    private static final float[] RATES = {2.0f, 1.5f, 1.25f, 1.0f, 0.75f};

    public interface RateChangeListener {
        void onRateChecked(float rate);

        void onClick(float rate);
    }

    private final List<TextView> rows = new ArrayList<>();
    private RateChangeListener rateChangeListener;
    private float checkedRate = 1.0f;

    public SelectRateView(Context context) {
        this(context, null);
    }

    public SelectRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        for (final float rate : RATES) {
            TextView row = new TextView(context);
            // Float concatenation gives, for example, "2.0X" for 2.0f and "1.25X" for 1.25f.
            row.setText(rate + "X");
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            row.setPadding(0, padding, 0, padding);
            row.setTag(rate);
            row.setOnClickListener(v -> {
                check(rate);
                if (rateChangeListener != null) {
                    rateChangeListener.onClick(rate);
                }
            });
            rows.add(row);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Colours the 1.0 row before any tap.
        highlight();
    }

    public void setRateChangeListener(RateChangeListener rateChangeListener) {
        this.rateChangeListener = rateChangeListener;
    }

    public float getCheckedRate() {
        return checkedRate;
    }

    private void check(float rate) {
        // Tapping the row already checked skips onRateChecked, but the click handler still calls
        // onClick.
        if (rate != checkedRate) {
            checkedRate = rate;
            highlight();
            if (rateChangeListener != null) {
                rateChangeListener.onRateChecked(rate);
            }
        }
    }

    private void highlight() {
        for (TextView row : rows) {
            // The tag is a boxed Float; the cast unboxes it so == compares values, e.g. tag 1.25f
            // against checkedRate 1.25f matches.
            row.setTextColor((Float) row.getTag() == checkedRate ? Color.parseColor("#FF5A00") : Color.WHITE);
        }
    }
}
