/*
 * Builds a title bar from the base_common_toolbar layout and forwards taps on its back button,
 * right text and two right pictures to one OnToolBarClicked listener. The constructor inflates the
 * layout and wires the click handlers once. The listener is read at tap time, so it can be set or
 * replaced later with setOnToolbarClickListener; until then, taps do nothing.
 */
package com.zenderen.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.zenderen.base.R;

/** The pages' standard title bar: a back button, the title, and a text and two pictures on the right. */
public class CommonToolbar extends FrameLayout {
    /** Taps on the bar's buttons. */
    public interface OnToolBarClicked {
        void onBackViewClicked();

        void onRightViewClicked();

        void onRightView2Clicked();
    }

    /** An OnToolBarClicked whose methods do nothing, for callers that want only some of them. */
    public static class SimpleToolbarClickListener implements OnToolBarClicked {
        @Override
        public void onBackViewClicked() {
        }

        @Override
        public void onRightViewClicked() {
        }

        @Override
        public void onRightView2Clicked() {
        }
    }

    private final ImageView backView;
    private final TextView titleView;
    private final TextView textViewRight;
    private final ImageView rightImage;
    private final ImageView rightImage2;
    private OnToolBarClicked listener;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.base_common_toolbar, this, true);
        backView = findViewById(R.id.img_back);
        titleView = findViewById(R.id.txt_title);
        textViewRight = findViewById(R.id.txt_right);
        rightImage = findViewById(R.id.img_right);
        rightImage2 = findViewById(R.id.img_right2);
        backView.setOnClickListener(v -> {
            if (listener != null) listener.onBackViewClicked();
        });
        // The right text and the first right picture share this handler, so a tap on either
        // reaches onRightViewClicked.
        View.OnClickListener right = v -> {
            if (listener != null) listener.onRightViewClicked();
        };
        rightImage.setOnClickListener(right);
        textViewRight.setOnClickListener(right);
        rightImage2.setOnClickListener(v -> {
            if (listener != null) listener.onRightView2Clicked();
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }


    /**
     * Handed out so callers can set the right text, its visibility or its style themselves.
     */
    public TextView getTextViewRight() {
        return textViewRight;
    }

    /**
     * Only the pictures are hidden; the right text keeps its visibility.
     */
    public void hideRightImage() {
        rightImage.setVisibility(GONE);
        rightImage2.setVisibility(GONE);
    }

    public void setOnToolbarClickListener(OnToolBarClicked listener) {
        this.listener = listener;
    }
}
