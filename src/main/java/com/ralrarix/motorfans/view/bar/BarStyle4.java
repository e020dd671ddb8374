package com.ralrarix.motorfans.view.bar;

import android.content.Context;
import android.util.AttributeSet;

/** A title bar of the BarStyle1 kind (back icon, title, right text, divider) used by other pages. */
public class BarStyle4 extends BarStyle1 {
    public BarStyle4(Context context) {
        super(context);
    }

    public BarStyle4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
