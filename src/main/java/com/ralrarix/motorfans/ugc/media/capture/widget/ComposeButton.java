/*
 * A record button that inflates an outer ring image, a central image and a progress bar. It
 * exposes these as public fields, so that a ComposeActionRule can restyle or animate them after
 * construction.
 */
package com.ralrarix.motorfans.ugc.media.capture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrarix.motorfans.ugc.R;

public final class ComposeButton extends RelativeLayout{
    Context mContext;
    public ImageView mIvRecordRing;  // 外环
    public ImageView mIvRecordStart;     // 中央图片

    public ProgressBar progressBar;

    public ComposeButton(Context context) {
        super(context);
        init(context);
    }

    public ComposeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComposeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        // Attaching the layout to this view lets the lookups below find its three children, and
        // each constructor runs this exactly once.
        LayoutInflater.from(context).inflate(R.layout.layout_compose_record_btn,this);
        mIvRecordRing = findViewById(R.id.compose_btn_iv_record_ring);
        mIvRecordStart = findViewById(R.id.compose_btn_iv_record);

        progressBar = findViewById(R.id.compose_btn_progress);
    }
}
