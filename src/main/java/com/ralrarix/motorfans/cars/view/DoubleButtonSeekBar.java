package com.ralrarix.motorfans.cars.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The two-thumb price bar of another version's price pop-up (PricePopupWin); the code calls none of its own members, so it is a plain view. */
public class DoubleButtonSeekBar extends View {
    public DoubleButtonSeekBar(Context context) {
        super(context);
    }

    public DoubleButtonSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
