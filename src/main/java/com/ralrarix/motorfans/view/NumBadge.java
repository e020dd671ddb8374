package com.ralrarix.motorfans.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A red round badge with a count (unread messages, cars to compare). */
public class NumBadge extends AppCompatTextView {
    public NumBadge(Context context) {
        this(context, null);
    }

    public NumBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFF3C08);
        bg.setCornerRadius(100f);
        setBackground(bg);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
    }

    /** The count, or "max+" above max (e.g. 99+). */
    public void updateWithFriendlyMode(int count, int max) {
        setText(count > max ? max + "+" : String.valueOf(count));
    }

    /** The count as it is. */
    public void updateWithActualMode(int count) {
        setText(String.valueOf(count));
    }
}
