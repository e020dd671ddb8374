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
