/*
 * Builds the manage sheet from dialog_news_manager_bottom_sheet and wires its two buttons to an
 * optional listener. The caption above them is chosen by notifyType, which the constructor shows
 * once and setNotifyInfo changes later. Both buttons close the sheet before they report the tap.
 */
package com.ralrarix.motorfans.message.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrarix.motorfans.R;

/**
 * Bottom sheet of the message screens' manage button: "mark all read" or cancel. setNotifyInfo
 * says what gets marked: 1 the private messages, anything else the notifications.
 */
public class NewsManagerBottomSheetDialog extends BottomSheetDialog {
    public static final int NOTIFY_TYPE_CHAT = 1;

    TextView vReadTV;
    TextView vCancelTV;
    TextView vNotifyTV;

    private OnItemClickListener onItemClickListener;
    /**
     * Starts as the chat value, so a sheet that never gets setNotifyInfo shows the private-message
     * caption.
     */
    private int notifyType = NOTIFY_TYPE_CHAT;

    public interface OnItemClickListener {
        void onCancelClickListener();

        void onAllReadClickListener();
    }

    public NewsManagerBottomSheetDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_news_manager_bottom_sheet);
        vReadTV = findViewById(R.id.tv_all_read);
        vCancelTV = findViewById(R.id.common_tv_cancel);
        vNotifyTV = findViewById(R.id.tv_notify);
        // The sheet closes on this tap even when no listener is set; the listener, if present,
        // runs after dismiss.
        vReadTV.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onAllReadClickListener();
            }
        });
        vCancelTV.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onCancelClickListener();
            }
        });
        // This must run after the views are found, or vNotifyTV would still be null; it shows the
        // default caption until setNotifyInfo replaces it.
        showNotifyInfo();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setNotifyInfo(int type) {
        notifyType = type;
        showNotifyInfo();
    }

    private void showNotifyInfo() {
        // Only the value 1 selects the chat caption; 0, 2 or any other number selects the notice
        // caption.
        vNotifyTV.setText(notifyType == NOTIFY_TYPE_CHAT
                ? R.string.news_manager_notify_chat : R.string.news_manager_notify_notice);
    }
}
