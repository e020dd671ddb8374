/*
 * A LinearLayout that inflates one layout holding a loading panel and an error panel, then
 * switches between them. It starts with the loading panel shown. showErrorView hides the loading
 * panel and shows the error panel; one overload also sets the message text and picks an image from
 * the error code. A tap on the retry view, when a listener is set, switches back to loading before
 * calling onRetry, so a caller only has to call showErrorView again if the retry fails.
 */
package com.ralrarix.motorfans.common.ui.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

public class MLoadView extends LinearLayout {
    View loadingView;
    View errorView;
    TextView textView;
    View retryView;
    ImageView imageView;

    OnClickRetryListener retryListener;

    public MLoadView(Context context) {
        this(context, null);
    }

    public MLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // inflate attaches the layout as children of this view, so every findViewById below
        // depends on running after it.
        inflate(getContext(), R.layout.error_view, this);
        loadingView = findViewById(R.id.loadding_view);
        errorView = findViewById(R.id.loadding_error);
        textView = (TextView) findViewById(R.id.id_text);
        imageView = (ImageView) findViewById(R.id.id_img);
        retryView = findViewById(R.id.id_retry);
        loadingView.setVisibility(VISIBLE);
        errorView.setVisibility(GONE);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing and the error panel stays visible.
                if (null != retryListener) {
                    loadingView.setVisibility(VISIBLE);
                    errorView.setVisibility(GONE);
                    retryListener.onRetry();
                }
            }
        });
    }

    public void setOnClickRetryListener(OnClickRetryListener listener) {
        retryListener = listener;
    }

    /**
     * Leaves the text and image from any earlier call unchanged.
     */
    public void showErrorView() {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void showErrorView(int errorCode, String errorMessage) {
        loadingView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
        textView.setText(errorMessage);
        // errorCode 2 picks the no-data image; any other code, such as 0 or 404, picks the
        // no-network image.
        if (errorCode == 2) {
            imageView.setImageResource(R.drawable.qsy_no_data);
        } else {
            imageView.setImageResource(R.drawable.qsy_no_net);
        }
    }

    public interface OnClickRetryListener {
        void onRetry();
    }
}
