package com.ralrarix.motorfans.message;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralrarix.motorfans.R;

import butterknife.ButterKnife;

/**
 * Bottom sheet of a published used motorcycle's more button: delete it (the first item, whose text
 * the caller may set), refresh it, or cancel. The caller dismisses it in its callbacks.
 */
public class CarBottomDialog extends BottomSheetDialog {
    TextView vRefreshcar;
    TextView vDelete;
    TextView vCancelTV;

    private OnBottomItemClickListener listener;

    public interface OnBottomItemClickListener {
        void onDeleteClick();

        void onCancelClick();

        void onRefreshClick();
    }

    public CarBottomDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_car_bottom);
        ButterKnife.bind(this);
        vDelete.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteClick();
        });
        vRefreshcar.setOnClickListener(v -> {
            if (listener != null) listener.onRefreshClick();
        });
        vCancelTV.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancelClick();
        });
    }

    public void setFirstItemText(String text) {
        vDelete.setText(text);
    }

    public void setOnBottomItemClickListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }
}
