/*
 * Entry activity for taps on push notifications. It reads the push payload either from a JSON
 * extra set by the push channel or from the extraMap string passed to newInstance, and hands it to
 * PushLogicManagerKt.doPushLogic. When there is no payload, it opens the main activity and
 * finishes. Any exception while reading or handling the payload also falls back to the main
 * activity, so a tap always ends on some screen.
 */
package com.ralrarix.motorfans.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zenderen.android.log.L;
import com.ralrarix.motorfans.MTMainActivity;

import org.json.JSONObject;

public class MotorPushActivity extends AppCompatActivity {

    public static final String TAG = "MotorPushActivity";
    public static final String JPUSH_OPPO_RESULT_EXTRAS_KEY = "n_extras";
    public static final String JPUSH_OPPO_INTENT_EXTRAS = "JMessageExtra";

    public static final String INTENT_MAP_NAME = "extraMap";

    /**
     * Empty extras, a missing intent or an exception in the push logic all go to
     * openMainAndFinish.
     */
    private void handlePushExtras(String nExtras) {
        try {
            if(getIntent() != null){
                if(!TextUtils.isEmpty(nExtras)){
                    PushLogicManagerKt.doPushLogic(this,nExtras);
                }else {
                    openMainAndFinish();
                }
            }else {
                openMainAndFinish();
            }

        } catch (Exception e) {
            e.printStackTrace();
            openMainAndFinish();
        }

    }

    private void openMainAndFinish() {

        // Tracks the click with every field null, since no payload was handled, then starts the
        // main screen and closes this one.
        PushLogicManager.Companion.trackClickEvent(null,null,null,null);
        MTMainActivity.newInstance(MotorPushActivity.this);
        finish();
    }

    public static void newInstance(Context context, String extra) {
        Intent intent = new Intent(context, MotorPushActivity.class);
        intent.putExtra(INTENT_MAP_NAME,extra);
        // NEW_TASK is set because the caller's Context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d(TAG, "onCreate()");
        try {
            String oppStr = getIntent().getExtras().getString(JPUSH_OPPO_INTENT_EXTRAS);
            String extraMap = getIntent().getStringExtra(INTENT_MAP_NAME);
            L.d(TAG,"oppStr : " + oppStr + " ,extraMap :" + extraMap);
            // A non-empty JSON extra takes priority and carries the payload in its n_extras field;
            // if that field is missing, getString throws into the catch below.
            if (TextUtils.isEmpty(oppStr)) {
                handlePushExtras(extraMap);
            } else {
                JSONObject jsonObject = new JSONObject(oppStr);
                String nExtras = jsonObject.getString(JPUSH_OPPO_RESULT_EXTRAS_KEY);
                handlePushExtras(nExtras);
            }
        } catch (Exception e) {
            e.printStackTrace();
            openMainAndFinish();
        }

    }
    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
