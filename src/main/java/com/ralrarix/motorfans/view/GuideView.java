package com.ralrarix.motorfans.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-time hint bubble under a view of the page (e.g. "遇到商家问题可以给我们报错哦!" under the
 * store page's share button): shown over the activity's content, right-aligned with the anchor and
 * kept at least {@code margin} px from the window's right edge; a tap or {@code seconds} seconds
 * remove it.
 */
public class GuideView extends AppCompatTextView {

    private final View anchor;
    private final int seconds;
    private final int margin;
    private final Runnable dismissAction = this::dismiss;

    public GuideView(Context context, String text, View anchor, int seconds, int margin) {
        super(context);
        this.anchor = anchor;
        this.seconds = seconds;
        this.margin = margin;
        setText(text);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        setPadding(padding * 3 / 2, padding, padding * 3 / 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        setBackground(background);
        setOnClickListener(v -> dismiss());
    }

    /** Places the bubble once the anchor has its place on screen. */
    public void show(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        anchor.post(() -> {
            if (activity.isFinishing() || getParent() != null) {
                return;
            }
            int[] anchorLocation = new int[2];
            anchor.getLocationInWindow(anchorLocation);
            int[] contentLocation = new int[2];
            content.getLocationInWindow(contentLocation);
            int anchorRight = anchorLocation[0] + anchor.getWidth();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END);
            params.topMargin = anchorLocation[1] + anchor.getHeight() - contentLocation[1];
            params.rightMargin = Math.max(margin, content.getWidth() + contentLocation[0] - anchorRight);
            content.addView(this, params);
            postDelayed(dismissAction, seconds * 1000L);
        });
    }

    public void dismiss() {
        removeCallbacks(dismissAction);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
