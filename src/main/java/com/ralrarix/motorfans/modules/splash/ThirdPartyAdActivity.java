/*
 * Shows an ad network's splash ad through JHTTAdClient, then moves on. onCreate reads whether the
 * launch was cold, binds the views and asks the client for one splash ad. The client answers
 * through the callback methods. onSplashAdInfo either shows the ad in mViewRoot and schedules
 * leave after JHTTAdClient.SPLASH_TIME, or leaves at once when no ad came. leave does its work
 * once: on a cold launch it opens the main screen, then finishes. On a warm launch finishing just
 * returns to the screen below.
 */
package com.ralrarix.motorfans.modules.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.fenrovio.ttadjh.client.JHTTAdClient;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;

import butterknife.Unbinder;

/**
 * A third party's start ad (the ad network's splash, in mViewRoot under the app's mark). When the
 * network has no ad, or after the ad, it goes on to the main screen (on a cold launch) or back.
 */
public class ThirdPartyAdActivity extends AppCompatActivity implements JHTTAdClient.JHTTAdCallBack {

    private static final String EXTRA_COLD_LAUNCH = "cold_launch";

    FrameLayout mViewRoot;
    ImageView mImageIcon;

    private Unbinder unbinder;
    private JHTTAdClient adClient;
    private boolean coldLaunch;
    private boolean left;

    /**
     * Without an Activity context there is no task to join, so the new-task flag is added for
     * startActivity to work.
     */
    public static void start(Context context, boolean isColdLaunch) {
        Intent intent = new Intent(context, ThirdPartyAdActivity.class);
        intent.putExtra(EXTRA_COLD_LAUNCH, isColdLaunch);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_ad);
        unbinder = new ThirdPartyAdActivity_ViewBinding(this);
        // A missing extra counts as a cold launch, so the main screen still opens afterwards.
        coldLaunch = getIntent().getBooleanExtra(EXTRA_COLD_LAUNCH, true);
        adClient = new JHTTAdClient(this);
        // The answer comes back through onSplashAdInfo.
        adClient.loadAd(null, getString(R.string.tt_splash_code_id), 0, this);
    }

    @Override
    public void onStartLoadAd(TTSplashAd ttSplashAd) {
    }

    @Override
    public void onSplashAdInfo(TTSplashAd ttSplashAd) {
        // With no ad there is nothing to wait for, so the page leaves at once.
        if (ttSplashAd == null) {
            leave();
        } else {
            ttSplashAd.showAd(mViewRoot);
            mViewRoot.postDelayed(this::leave, JHTTAdClient.SPLASH_TIME);
        }
    }

    @Override
    public void onFeedAdInfo(TTNativeAd ttNativeAd) {
    }

    private void leave() {
        // Both the delayed call and an earlier leave can reach here. The flag and isFinishing keep
        // the main screen from being opened twice.
        if (left || isFinishing()) {
            return;
        }
        left = true;
        if (coldLaunch) {
            MTMainActivity.newInstance(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        adClient.onDestroy();
        unbinder.unbind();
        super.onDestroy();
    }
}
