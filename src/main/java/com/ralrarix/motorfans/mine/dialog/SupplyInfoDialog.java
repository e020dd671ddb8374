/*
 * Shows make-up sign-in information with the remaining card count and passes the confirm tap to a
 * listener supplied by the caller. The dialog sends no request of its own. startLoading and
 * cancelLoading are public so the caller can lock the dialog while its own work runs.
 */
package com.ralrarix.motorfans.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

/**
 * description:补签
 */
public class SupplyInfoDialog extends Dialog {
    private String content;
    private int remainingCount;
    private onConfirmClickListener listener;

    public SupplyInfoDialog(Context context, String content, int remainingCount, onConfirmClickListener listener) {
        super(context, true, (OnCancelListener) null);
        // The dialog can be cancelled by a back press or an outside tap until the loading state
        // turns cancelling off.
        setCanceledOnTouchOutside(true);
        this.content = content;
        this.remainingCount = remainingCount;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_energy_sign);
        setupViews();
    }

    private void setupViews() {
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        TextView tvSupply = findViewById(R.id.tv_supply);

        tvSupply.setText(String.format("剩余%1$s张补签卡", remainingCount));

        // With fewer than one card, the confirm view is disabled and gets no click listener, so
        // the listener is never called.
        if (remainingCount < 1) {
            findViewById(R.id.view_confirm).setEnabled(false);
        } else {
            findViewById(R.id.view_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The dialog itself is passed so the listener can call startLoading,
                        // cancelLoading or dismiss on it.
                        listener.onClick(SupplyInfoDialog.this);
                    }
                }
            });

        }
    }

    public void showDialog() {
        getWindow().setWindowAnimations(R.style.centerDialogWindowAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        show();
    }

    public void startLoading() {
        setLoadingState(true);
    }

    public void cancelLoading() {
        setLoadingState(false);
    }

    /**
     * true makes confirm unclickable, blocks cancel, hides tv_know and shows the progress bar.
     * false restores them.
     */
    private void setLoadingState(boolean isLock) {
        findViewById(R.id.view_confirm).setClickable(!isLock);
        setCancelable(!isLock);
        findViewById(R.id.tv_know).setVisibility(isLock ? View.GONE : View.VISIBLE);
        findViewById(com.fenrovio.huapush.R.id.progress_bar).setVisibility(isLock ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives the confirm tap only when at least one card remains.
     */
    public interface onConfirmClickListener {
        void onClick(SupplyInfoDialog dialog);
    }
}
