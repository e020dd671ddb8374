/*
 * Shows a rounded follow button whose label and colours follow an int status, and turns taps into
 * follow or unfollow calls on a listener. setStatus and setConfig each redraw through render,
 * which picks the label and two colour resources for the status from the current FullConfig. A tap
 * never changes the status by itself: the listener is told, and setStatus must be called once the
 * change is done. The status starts as 2 and the config as FullConfig's defaults.
 */
package com.ralrarix.motorfans.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * The follow button of a user: followType 2 shows "关注" (tap to follow), 0 "已关注" and 1 "互相关注"
 * (tap to unfollow). The colours of each state come from a FullConfig.
 */
public class FollowStatusView extends FrameLayout {
    /**
     * Values of the follow type given to setStatus; render and the tap handler compare status
     * against them.
     */
    public static final int FOLLOWED = 0;
    public static final int EACH_FOLLOWED = 1;
    public static final int UN_FOLLOWED = 2;

    /** Taps on the button. */
    public interface OnViewClickListener {
        /** Before a follow or unfollow is started. */
        void onBeforeFollowActionEvent();

        void onFollowClicked(FollowStatusView view);

        void onUnFollowClicked(FollowStatusView view);
    }

    /** The text colour, background colour (colour resources) of each state, and the text size (sp). */
    public static final class FullConfig {
        /**
         * Each colour field holds a colour resource id, not a colour value: render resolves it
         * through ContextCompat.getColor, so the id must exist in the app's resources.
         */
        @ColorRes int unFollowedTextColor = android.R.color.white;
        @ColorRes int unFollowedBackground = android.R.color.holo_orange_dark;
        @ColorRes int followedTextColor = android.R.color.darker_gray;
        @ColorRes int followedBackground = android.R.color.transparent;
        @ColorRes int eachFollowedTextColor = android.R.color.darker_gray;
        @ColorRes int eachFollowedBackground = android.R.color.transparent;
        float textSize = 13;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * The builder fills one FullConfig in place, and build returns that same instance
             * rather than a copy.
             */
            private final FullConfig config = new FullConfig();

            public Builder unFollowedTextColor(@ColorRes int color) {
                config.unFollowedTextColor = color;
                return this;
            }

            public Builder unFollowedBackground(@ColorRes int color) {
                config.unFollowedBackground = color;
                return this;
            }

            public Builder followedTextColor(@ColorRes int color) {
                config.followedTextColor = color;
                return this;
            }

            public Builder followedBackground(@ColorRes int color) {
                config.followedBackground = color;
                return this;
            }

            public Builder eachFollowedTextColor(@ColorRes int color) {
                config.eachFollowedTextColor = color;
                return this;
            }

            public Builder eachFollowedBackground(@ColorRes int color) {
                config.eachFollowedBackground = color;
                return this;
            }

            public Builder textSize(float sp) {
                config.textSize = sp;
                return this;
            }

            public FullConfig build() {
                return config;
            }
        }
    }

    private final TextView textView;
    private FullConfig config = new FullConfig();
    private int status = UN_FOLLOWED;
    private OnViewClickListener listener;

    public FollowStatusView(Context context) {
        this(context, null);
    }

    public FollowStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // 12dp sideways and a third of that up and down, in pixels with integer division: at
        // density 3, pad is 36 and the vertical padding 12.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad / 3, pad, pad / 3);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only status 2 leads to onFollowClicked; 0, 1 and any other value lead to
        // onUnFollowClicked, always after onBeforeFollowActionEvent. With no listener a tap does
        // nothing. A later setOnClickListener call on this view replaces this handler, as a view
        // holds one click listener.
        setOnClickListener(v -> {
            if (listener == null) return;
            listener.onBeforeFollowActionEvent();
            if (status == UN_FOLLOWED) listener.onFollowClicked(this);
            else listener.onUnFollowClicked(this);
        });
        render();
    }

    public void setConfig(FullConfig config) {
        // A null config keeps the current one, but the button is still redrawn.
        if (config != null) this.config = config;
        render();
    }

    /** The follow type: 2 not followed, 0 followed, 1 followed both ways. */
    public void setStatus(int followType) {
        this.status = followType;
        render();
    }

    public int getStatus() {
        return status;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any status other than 0 and 1 falls to the not-followed label and colours. A new background
     * shape is built on each call; its 100px corner radius turns the ends of a button up to 200px
     * tall into half circles.
     */
    private void render() {
        int text, bg;
        String label;
        if (status == FOLLOWED) {
            label = "已关注";
            text = config.followedTextColor;
            bg = config.followedBackground;
        } else if (status == EACH_FOLLOWED) {
            label = "互相关注";
            text = config.eachFollowedTextColor;
            bg = config.eachFollowedBackground;
        } else {
            label = "关注";
            text = config.unFollowedTextColor;
            bg = config.unFollowedBackground;
        }
        textView.setText(label);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        textView.setTextColor(ContextCompat.getColor(getContext(), text));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(getContext(), bg));
        shape.setCornerRadius(100f);
        textView.setBackground(shape);
    }
}
