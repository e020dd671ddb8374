package com.ralrarix.motorfans.common.utils;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.ralrarix.motorfans.R;

/** The app's small choice dialogs. */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** What the user picks for a draft. */
    public interface onDraftDialogClickListener {
        void onEditClick();

        void onSendClick();

        void onDeleteClick();
    }

    /**
     * Asks whether to call the number; on yes the closure runs (the caller's call tracking) and the
     * dialler opens with the number.
     */
    public static Dialog showTelDialog(android.content.Context context, String tel, com.ralrarix.motorfans.common.domain.Closure onCall) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(tel)
                .setNegativeButton("取消", (d, which) -> d.dismiss())
                .setPositiveButton("拨打", (d, which) -> {
                    d.dismiss();
                    if (onCall != null) onCall.invoke();
                    Utility.makePhoneCall(context, tel);
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** The actions on a draft: edit, publish, delete (the dialog closes on a pick). */
    public static Dialog getDraftDialog(Activity activity, onDraftDialogClickListener listener) {
        String[] items = activity.getResources().getStringArray(R.array.draft_dialog_actions);
        return new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener == null) return;
                    if (which == 0) listener.onEditClick();
                    else if (which == 1) listener.onSendClick();
                    else listener.onDeleteClick();
                })
                .create();
    }
}
