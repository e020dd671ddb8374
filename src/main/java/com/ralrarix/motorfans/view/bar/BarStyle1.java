package com.ralrarix.motorfans.view.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ralrarix.motorfans.R;

/**
 * A page's title bar: an icon button on the left (displayLeft), the title in the middle, a text
 * button on the right (displayRight) and a divider line at the bottom.
 */
public class BarStyle1 extends FrameLayout {
    public TextView tvTitle;
    public ImageView ivLeft;
    public TextView tvRight;
    public View divider;

    public BarStyle1(Context context) {
        this(context, null);
    }

    public BarStyle1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.app_view_bar_style, this, true);
        tvTitle = findViewById(R.id.bar_style_title);
        ivLeft = findViewById(R.id.bar_style_left);
        tvRight = findViewById(R.id.bar_style_right);
        divider = findViewById(R.id.bar_style_divider);
    }

    /** Shows the icon on the left; a tap calls the listener. */
    public BarStyle1 displayLeft(@DrawableRes int icon, View.OnClickListener listener) {
        ivLeft.setImageResource(icon);
        ivLeft.setVisibility(VISIBLE);
        ivLeft.setOnClickListener(listener);
        return this;
    }

    /** Shows the text on the right; a tap calls the listener. */
    public BarStyle1 displayRight(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
        return this;
    }

    /** The title; with setTitle(String) also the property {@code title} of Kotlin callers. */
    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public BarStyle1 setTitle(@StringRes int title) {
        tvTitle.setText(title);
        return this;
    }

    public BarStyle1 hideDivider() {
        divider.setVisibility(GONE);
        return this;
    }

    /** The text at the right end (hidden until displayRight or the caller shows it). */
    public TextView getRightTextView() {
        return tvRight;
    }
}
