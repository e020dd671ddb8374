/*
 * A bottom sheet built from dialog_chat_bottom with three choices. Block and report close the
 * sheet first and then call the listener; cancel only closes it.
 */
package com.ralrarix.motorfans.message;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/** Bottom sheet of the chat screen's more button: block the user, report the user, or cancel. */
public class ChatBottomDialog extends BottomSheetDialog {
    TextView vBlackTV;
    TextView vReportTV;
    TextView vCancelTV;

    private OnBottomItemClickListener listener;

    public interface OnBottomItemClickListener {
        void onBlackClick();

        void onReportClick();
    }

    public ChatBottomDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_chat_bottom);
        ButterKnife.bind(this);
        // The sheet closes before the callback runs, so whatever the listener opens or starts is
        // not shown beneath it. With no listener set, the tap only closes the sheet.
        vBlackTV.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onBlackClick();
        });
        vReportTV.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onReportClick();
        });
        vCancelTV.setOnClickListener(v -> dismiss());
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }
}
