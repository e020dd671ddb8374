/*
 * A list's footer shows one of four states, each set by one show method, which also records the
 * state for getState. Idle hides the progress bar and the text and does not take taps. Loading
 * shows both. Failure and end show only the text and may run a callback on tap. Text comes from
 * string resources, except when showNoMore is given its own.
 */
package com.zenderen.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The footer of a list that loads more pages: loading, failed (tap to retry), no more, or nothing. */
public class LoadMoreLayout extends FrameLayout {
    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_MORE = 3;

    private final ProgressBar progressBar;
    private final TextView textView;
    private int state = STATE_IDLE;

    public LoadMoreLayout(Context context) {
        this(context, null);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this layout itself, so the two ids below are found among its children.
        LayoutInflater.from(context).inflate(R.layout.base_load_more_layout, this, true);
        progressBar = findViewById(R.id.base_load_more_progress);
        textView = findViewById(R.id.base_load_more_text);
        // A new footer starts hidden and not clickable.
        showIdle();
    }

    public int getState() {
        return state;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void showIdle() {
        state = STATE_IDLE;
        // Setting a click listener makes the view clickable even when it is null, so clickable is
        // turned off after it.
        setOnClickListener(null);
        setClickable(false);
        progressBar.setVisibility(GONE);
        textView.setVisibility(GONE);
    }

    public void showLoading() {
        state = STATE_LOADING;
        setOnClickListener(null);
        setClickable(false);
        progressBar.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        textView.setText(R.string.base_load_more_loading);
    }

    /** The failure text; a tap calls the listener. */
    public void showError(final OnRetryClickListener listener) {
        state = STATE_ERROR;
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        textView.setText(R.string.base_load_more_error);
        // The listener stays set until another show method replaces or clears it; with a null
        // listener a tap does nothing.
        setOnClickListener(v -> {
            if (listener != null) listener.onRetryClick();
        });
    }

    /** The end of the list: the text (the default when empty), with an optional action on tap. */
    public void showNoMore(String text, final Runnable onClick) {
        state = STATE_NO_MORE;
        progressBar.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        // Null or empty text falls back to the default end text.
        if (TextUtils.isEmpty(text)) textView.setText(R.string.base_load_more_no_more);
        else textView.setText(text);
        if (onClick != null) setOnClickListener(v -> onClick.run());
        else {
            // As in showIdle, clickable has to be turned off after clearing the listener.
            setOnClickListener(null);
            setClickable(false);
        }
    }
}
