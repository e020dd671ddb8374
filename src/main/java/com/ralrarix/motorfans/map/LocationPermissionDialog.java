package com.ralrarix.motorfans.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.ralrarix.motorfans.R;

/**
 * Shown when the location permission has been refused for good: explains why the map needs it
 * and opens the app's system settings (for a result with the given request code when opened from
 * a screen).
 */
public class LocationPermissionDialog extends Dialog {

    /** The permission the dialog is about: 1 location. */
    public static final int TYPE_LOCATION = 1;

    private final int requestCode;

    /** Told when the user confirms; replaces the default (the app's system settings). */
    public interface IClickBridge {
        void onConfirmClick();
    }

    /** Told when the user closes the dialog without confirming. */
    public interface ICloseBridge {
        void onCloseClick();
    }

    private IClickBridge clickBridge;
    private ICloseBridge closeBridge;

    public LocationPermissionDialog(Context context, int requestCode, int type) {
        super(context, R.style.map_select_dialog);
        this.requestCode = requestCode;
        setContentView(R.layout.dialog_location_permission);
        ((TextView) findViewById(R.id.tv_content)).setText(type == TYPE_LOCATION
                ? R.string.map_location_permission_tip : R.string.map_permission_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (closeBridge != null) closeBridge.onCloseClick();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (clickBridge == null) {
                openSettings();
            } else {
                dismiss();
                clickBridge.onConfirmClick();
            }
        });
    }

    public void setClickBridge(IClickBridge clickBridge) {
        this.clickBridge = clickBridge;
    }

    public void setCloseBridge(ICloseBridge closeBridge) {
        this.closeBridge = closeBridge;
    }

    /** Replaces the explanation the dialog shows. */
    public void setHintInfo(String hint) {
        ((TextView) findViewById(R.id.tv_content)).setText(hint);
    }

    private void openSettings() {
        Context context = getContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        Context host = context;
        while (host instanceof ContextWrapper && !(host instanceof Activity)) {
            host = ((ContextWrapper) host).getBaseContext();
        }
        if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        dismiss();
    }
}
