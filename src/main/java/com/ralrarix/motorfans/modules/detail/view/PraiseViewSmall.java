package com.ralrarix.motorfans.modules.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrarix.motorfans.R;

/**
 * The small praise button of a post: the plain thumb, or the lit one once the user praised it
 * ({@link #setStatus(int)} 1). The page decides what a tap does.
 */
public class PraiseViewSmall extends AppCompatImageView {
    public PraiseViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStatus(0);
    }

    /** 1: praised by the user; anything else: not. */
    public void setStatus(int praiseStatus) {
        boolean praised = praiseStatus == 1;
        setSelected(praised);
        setImageResource(praised ? R.drawable.bar_zan_pre : R.drawable.bar_zan);
    }
}
