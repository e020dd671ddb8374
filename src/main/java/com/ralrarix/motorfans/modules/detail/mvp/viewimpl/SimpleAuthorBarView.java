package com.ralrarix.motorfans.modules.detail.mvp.viewimpl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The author bar of a detail page's layout (optional in TmpVH). */
public class SimpleAuthorBarView extends LinearLayout {
    public SimpleAuthorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
