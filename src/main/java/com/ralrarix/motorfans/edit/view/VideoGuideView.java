package com.ralrarix.motorfans.edit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrarix.motorfans.R;

/**
 * The one-time guide laid over the publish screen that introduces short videos: "try it" or close.
 * Either answer removes the guide; a tap beside the buttons is swallowed.
 */
public class VideoGuideView extends FrameLayout {

    public VideoGuideView(Context context, final VideoGuideViewListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.app_view_video_guide, this, true);
        setClickable(true);
        findViewById(R.id.video_guide_try).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onTryClick();
        });
        findViewById(R.id.video_guide_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancelClick();
        });
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
