package com.ralrarix.motorfans.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderen.android.log.L;

/**
 * Screen a push channel wakes the app with. The payload JSON comes as the extra "extraMap" or as
 * the "extraMap" query parameter of the intent's uri and is handed to the push click screen
 * (MotorPushActivity). Without a payload the app's launch screen opens. It always finishes itself.
 */
public class PushAwakeActivity extends AppCompatActivity {
    public static final String TAG = "PushAwakeActivity";
    static final String EXTRA_MAP = "extraMap";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source = getIntent();
        String payload = source == null ? null : source.getStringExtra(EXTRA_MAP);
        Uri data = source == null ? null : source.getData();
        if (TextUtils.isEmpty(payload) && data != null && data.isHierarchical()) {
            payload = data.getQueryParameter(EXTRA_MAP);
        }
        L.d(TAG, "payload : " + payload);
        Intent next = null;
        if (!TextUtils.isEmpty(payload)) {
            next = new Intent(this, MotorPushActivity.class).putExtra(MotorPushActivity.INTENT_MAP_NAME, payload);
        }
        if (next == null) {
            next = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        if (next != null) {
            startActivity(next);
        }
        finish();
    }
}
