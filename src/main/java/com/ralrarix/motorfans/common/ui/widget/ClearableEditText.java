/*
 * Shows a clear drawable in the end compound slot only while the field is focused and non-empty.
 * Text changes, focus changes and construction all call updateClearButton. An ACTION_UP on the
 * drawable's strip empties the text, which in turn hides the button through the text watcher.
 */
package com.ralrarix.motorfans.common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ralrarix.motorfans.R;

/**
 * An input field with a clear button at its end: the button shows while the field has focus and
 * text, and a tap on it empties the field.
 */
public class ClearableEditText extends AppCompatEditText {

    private final Drawable clearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the normal EditText styling when the view is inflated from
        // XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_clear);
        if (clearDrawable != null) {
            // setCompoundDrawables uses the bounds as given, so without them the drawable would
            // have no size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        updateClearButton();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    /** Whether the clear button shows now. */
    private boolean isClearButtonShown() {
        return isFocused() && getText() != null && getText().length() > 0;
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot is replaced; the start, top and bottom drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], isClearButtonShown() ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearButtonShown() && clearDrawable != null) {
            // The hit strip runs from the drawable's left edge to the view's right edge, padding
            // included. Width 600, right padding 20 and drawable 40 mean taps at x of 540 or more
            // clear the field.
            int buttonStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= buttonStart) {
                // Returning true consumes the release, so EditText's own handling of it is
                // skipped.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
