package com.ralrarix.motorfans.common;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrarix.motorfans.modules.home.view.IndexItemBottomView;

/**
 * The bottom line of a card in the shared feeds: the editors' pick mark and the hint text. It is
 * the home feed's bottom line without the "not interested" ×, which these feeds don't offer.
 */
public class HomeFeedItemBottomView extends IndexItemBottomView {

    public HomeFeedItemBottomView(Context context) {
        this(context, null);
    }

    public HomeFeedItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeView.setVisibility(GONE);
    }
}
