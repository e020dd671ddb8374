package com.ralrarix.motorfans.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in the condensed bold face the app uses for numbers (counts, prices). */
public class CondensedTextView extends AppCompatTextView {
    public CondensedTextView(Context context) {
        this(context, null);
    }

    public CondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
