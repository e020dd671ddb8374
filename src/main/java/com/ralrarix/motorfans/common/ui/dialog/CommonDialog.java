package com.ralrarix.motorfans.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

/**
 * The app's confirm dialog: an optional title, the content, and up to two buttons (negative on the
 * left, positive on the right) whose listeners get the dialog and the button. Built with
 * {@link #newBuilder(Context)}.
 */
public class CommonDialog extends Dialog {
    public interface OnPositiveClickedListener {
        void onPositiveClicked(CommonDialog dialog, View positiveBtn);
    }

    public interface OnNegativeClickedListener {
        void onNegativeClicked(CommonDialog dialog, View negativeBtn);
    }

    /** A negative button that just closes the dialog. */
    public static class CancelDialogListener implements OnNegativeClickedListener {
        @Override
        public void onNegativeClicked(CommonDialog dialog, View negativeBtn) {
            dialog.dismissDialog();
        }
    }

    /** The "think again" button of a warning: closes the dialog and does nothing else. */
    public static class WarningCancelListener extends CancelDialogListener {
    }

    private final Builder builder;
    private TextView contentView;
    private int contentGravity;

    private CommonDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.contentGravity = builder.contentGravity;
    }

    /**
     * The older form: title (none when empty), content and two buttons; a tap closes the dialog
     * and then calls that button's listener (when given).
     */
    public CommonDialog(Context context, String title, CharSequence content, String negativeText, String positiveText,
                        View.OnClickListener negativeListener, View.OnClickListener positiveListener) {
        this(new Builder(context).title(title).content(content)
                .negative(negativeText, (dialog, v) -> {
                    dialog.dismissDialog();
                    if (negativeListener != null) negativeListener.onClick(v);
                })
                .positive(positiveText, (dialog, v) -> {
                    dialog.dismissDialog();
                    if (positiveListener != null) positiveListener.onClick(v);
                }));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_common);
        TextView title = findViewById(R.id.common_dialog_title);
        contentView = findViewById(R.id.common_dialog_content);
        TextView negative = findViewById(R.id.common_dialog_negative);
        TextView positive = findViewById(R.id.common_dialog_positive);
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        title.setText(builder.title);
        contentView.setText(builder.content);
        contentView.setGravity(contentGravity);
        if (builder.negativeText == null) {
            negative.setVisibility(View.GONE);
        } else {
            negative.setText(builder.negativeText);
            negative.setOnClickListener(v -> {
                if (builder.negativeListener != null) builder.negativeListener.onNegativeClicked(this, v);
                else dismissDialog();
            });
        }
        if (builder.positiveText == null) {
            positive.setVisibility(View.GONE);
        } else {
            positive.setText(builder.positiveText);
            positive.setOnClickListener(v -> {
                if (builder.positiveListener != null) builder.positiveListener.onPositiveClicked(this, v);
                else dismissDialog();
            });
        }
    }

    public void setContentGravity(int gravity) {
        contentGravity = gravity;
        if (contentView != null) contentView.setGravity(gravity);
    }

    /** Shows the dialog unless its activity is closing. */
    public void showDialog() {
        Context c = getContext();
        Activity activity = c instanceof Activity ? (Activity) c : null;
        if (activity == null && c instanceof android.content.ContextWrapper) {
            Context base = ((android.content.ContextWrapper) c).getBaseContext();
            if (base instanceof Activity) activity = (Activity) base;
        }
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        if (!isShowing()) show();
    }

    public void dismissDialog() {
        if (isShowing()) dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence content;
        private int contentGravity = Gravity.CENTER;
        private String negativeText;
        private OnNegativeClickedListener negativeListener;
        private String positiveText;
        private OnPositiveClickedListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder negative(String text, OnNegativeClickedListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder positive(String text, OnPositiveClickedListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }

        public CommonDialog create() {
            return build();
        }
    }
}
