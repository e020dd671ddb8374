/*
 * Builds a fixed three-child bar in code, with no layout file. A back icon is pinned to the start,
 * a single-line title is centred, and a share icon is pinned to the end. Both icons forward taps
 * to one optional listener, held in a field that can be replaced or cleared at any time. setTitle
 * and setRightView2Visible change the child views after construction.
 */
package com.ralrarix.motorfans.modules.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralrarix.motorfans.R;

/**
 * The title bar of a detail page: back on the left, the title in the middle and share on the right
 * (the bar's second right view). Taps go to the OnToolbarClickListener.
 */
public class DetailToolbar extends FrameLayout {

    public interface OnToolbarClickListener {
        void onBackViewClicked();

        void onRightView2Clicked();
    }

    /** Answers nothing; override the taps wanted. */
    public static class SimpleToolbarClickListener implements OnToolbarClickListener {
        @Override
        public void onBackViewClicked() {
        }

        @Override
        public void onRightView2Clicked() {
        }
    }

    private final ImageView backView;
    private final TextView titleView;
    private final ImageView rightView2;
    @Nullable
    private OnToolbarClickListener listener;

    public DetailToolbar(Context context) {
        this(context, null);
    }

    public DetailToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Side of each square icon is 48dp in pixels, for example 144 px at density 3.0. The
        // quarter padding (36 px there) leaves a 72 px image inside the 144 px square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        int pad = size / 4;
        backView = new ImageView(context);
        backView.setId(R.id.detail_toolbar_back);
        backView.setImageResource(R.drawable.mini_video_back);
        backView.setPadding(pad, pad, pad, pad);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF333333);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins equal to an icon's width on both sides keep a long title from running under
        // either icon, while it stays centred.
        titleParams.leftMargin = size;
        titleParams.rightMargin = size;
        addView(titleView, titleParams);
        rightView2 = new ImageView(context);
        rightView2.setId(R.id.detail_toolbar_share);
        rightView2.setImageResource(R.drawable.mini_video_more);
        rightView2.setPadding(pad, pad, pad, pad);
        addView(rightView2, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        // Keeps the bar at least one icon tall, even when the title is empty.
        setMinimumHeight(size);
        backView.setOnClickListener(v -> {
            // The field is read at tap time, so a listener set after construction, or cleared to
            // null, takes effect without rebinding the click handlers.
            if (listener != null) listener.onBackViewClicked();
        });
        rightView2.setOnClickListener(v -> {
            if (listener != null) listener.onRightView2Clicked();
        });
    }

    public void setOnToolbarClickListener(@Nullable OnToolbarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setRightView2Visible(boolean visible) {
        // Uses GONE rather than INVISIBLE. The title's right margin stays in place, so the title
        // remains centred.
        rightView2.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
