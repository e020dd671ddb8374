package com.ralrarix.motorfans.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The category of a suggested search (model, rider, topic...), shown beside its words. */
public class SearchCategoryTextView extends AppCompatTextView {

    public SearchCategoryTextView(Context context) {
        super(context);
    }

    public SearchCategoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
