package com.ralrarix.motorfans.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The logo view of another version's configuration appearance cell (AppearanceVH2); the code sets nothing on it but what an ImageView has. */
public class MotorFuckTextImageView extends ImageView {
    public MotorFuckTextImageView(Context context) {
        super(context);
    }

    public MotorFuckTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
