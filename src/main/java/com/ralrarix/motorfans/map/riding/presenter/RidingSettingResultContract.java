package com.ralrarix.motorfans.map.riding.presenter;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

/**
 * Opens the phone's location settings so the rider can turn positioning on before a ride; answers
 * the settings screen's result code as text once the rider comes back.
 */
public class RidingSettingResultContract extends ActivityResultContract<Object, String> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Object input) {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        return String.valueOf(resultCode);
    }
}
