package com.ralrarix.motorfans.modules.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrarix.motorfans.AdActivity;
import com.ralrarix.motorfans.IndexActivity;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.service.FetchAdService;

import java.io.File;
import java.util.Locale;

/**
 * The launcher screen: shows the app's mark while SplashPresenter asks the server for the start
 * ad, then goes on to the ad (the app's own or a third party's) or straight to the main screen.
 * Started again over a screen when the app comes back from the background (not a cold launch),
 * to show the start ad.
 */
public class SplashActivity extends AppCompatActivity implements Contact.View {

    private static final String EXTRA_COLD_LAUNCH = "cold_launch";

    private SplashPresenter presenter;

    /** Shows the splash over the given screen; a warm start (isColdLaunch false) only shows the start ad. */
    public static void start(Context context, boolean isColdLaunch) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_COLD_LAUNCH, isColdLaunch);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Started by the launcher: a cold launch unless the caller said otherwise.
        boolean coldLaunch = getIntent().getBooleanExtra(EXTRA_COLD_LAUNCH, true);
        MyApplication.isColdLaunch = coldLaunch;
        MyApplication.hasInitSplash = true;
        presenter = new SplashPresenter(this, coldLaunch);
        presenter.start();
        if (coldLaunch) {
            // Stores the ad config (ad points of the ad networks, the app's own start ads and
            // their images) for the screens that show ads.
            FetchAdService.startFetchAdvertisement(this);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The start can't be cancelled halfway; it goes on by itself.
    }

    @Override
    public void navigate2MainPage() {
        if (MyApplication.isColdLaunch) {
            MTMainActivity.newInstance(this);
        }
        finish();
    }

    @Deprecated
    @Override
    public void navigate2GuidePage(boolean isFirstLaunchAfterInstall) {
        if (isFirstLaunchAfterInstall) {
            IndexActivity.newInstance(this, Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()));
        } else {
            MTMainActivity.newInstance(this);
        }
        finish();
    }

    @Override
    public void navigate2AdPage() {
        AdActivity.start(this);
        finish();
    }

    /** A third party's start ad (no own start ad is set, but an ad network's splash place is). */
    public void navigate2ThirdPartyAdPage() {
        ThirdPartyAdActivity.start(this, MyApplication.isColdLaunch);
        finish();
    }

    @Override
    public Activity getAttachActivity() {
        return this;
    }

    @Override
    public File filesDir() {
        return getFilesDir();
    }
}
