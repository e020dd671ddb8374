package com.ralrarix.motorfans.view.medialist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The information bar floating over a picture preview: who posted the pictures. It hides itself
 * when there is no author to show.
 */
public class InteractiveFloatView extends LinearLayout {

    private final TextView authorView;

    public InteractiveFloatView(Context context) {
        this(context, null);
    }

    public InteractiveFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        authorView = new TextView(context);
        authorView.setTextColor(0xFFFFFFFF);
        authorView.setTextSize(14);
        addView(authorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the author's name, or hides the bar when there is none. */
    public void setAuthor(String author) {
        authorView.setText(author);
        setVisibility(TextUtils.isEmpty(author) ? GONE : VISIBLE);
    }

    public CharSequence getAuthor() {
        return authorView.getText();
    }
}
