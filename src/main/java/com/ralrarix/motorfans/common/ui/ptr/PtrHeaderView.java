/*
 * Shows a refresh header that swaps a pull image for a looping animation. While the user drags,
 * the position callback picks a frame from loadingFrameIds to match the pull distance and loads it
 * through Glide into pullView. Once refresh begins, loadingView plays its animation and pullView
 * is hidden. Reset and prepare stop the animation and bring the pull image back. The constructor
 * must bind both views before any callback runs, because every callback uses them.
 */
package com.ralrarix.motorfans.common.ui.ptr;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.glide.GlideApp;
import com.tencent.bugly.crashreport.CrashReport;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PtrHeaderView extends LinearLayout implements PtrUIHandler {
    ImageView loadingView;
    ImageView pullView;
    private AnimationDrawable loadingAnimation;
    /**
     * Frames are in pull order, and index k is shown once the pull reaches (k+1)*5 percent, so 26
     * frames cover 5% through 130%.
     */
    private static final int[] loadingFrameIds = new int[]{
            R.drawable.loadingpull1,
            R.drawable.loadingpull2,
            R.drawable.loadingpull3,
            R.drawable.loadingpull4,
            R.drawable.loadingpull5,
            R.drawable.loadingpull6,
            R.drawable.loadingpull7,
            R.drawable.loadingpull8,
            R.drawable.loadingpull9,
            R.drawable.loadingpull10,
            R.drawable.loadingpull11,
            R.drawable.loadingpull12,
            R.drawable.loadingpull13,
            R.drawable.loadingpull14,
            R.drawable.loadingpull15,
            R.drawable.loadingpull16,
            R.drawable.loadingpull17,
            R.drawable.loadingpull18,
            R.drawable.loadingpull19,
            R.drawable.loadingpull20,
            R.drawable.loadingpull21,
            R.drawable.loadingpull22,
            R.drawable.loadingpull23,
            R.drawable.loadingpull24,
            R.drawable.loadingpull25,
            R.drawable.loadingpull26,
    };


    public PtrHeaderView(Context context) {
        this(context, null);
    }

    public PtrHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        inflate(getContext(), R.layout.ptr_default_header_view, this);
        bindViews();
    }

    private void bindViews() {
        loadingView = (ImageView) findViewById(R.id.id_loadding_view);
        pullView = (ImageView) findViewById(R.id.id_pull_view);
        // The animation is the background of loadingView, so starting and stopping
        // loadingAnimation is what makes loadingView move or freeze.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_pull);
        loadingView.setBackground(loadingAnimation);
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        pullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // This repeats the reset steps so that each new pull starts with the pull image showing
        // and the animation stopped, whatever state the last refresh left.
        loadingView.setVisibility(View.INVISIBLE);
        loadingAnimation.stop();
        pullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        loadingView.setVisibility(View.VISIBLE);
        loadingAnimation.start();
        pullView.setVisibility(View.INVISIBLE);
        // This drops the last pull frame while it is hidden, and the next position change loads a
        // fresh one.
        if (null != pullView) pullView.setImageDrawable(null);
    }

    /**
     * Nothing happens here, because onUIReset restores the pull image once the header has scrolled
     * back.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The ratio is a fraction, so it is scaled by 100 below to compare it with the percent
        // steps.
        final float ratio = indicator.getCurrentPercent();
        // each frame covers 5% of the pull distance; pick the highest reached
        for (int i = loadingFrameIds.length; i > -1; i--) {
            // The loop starts at length, so i runs from 26 down to 0. For example, a ratio of 0.37
            // is 37%, so the first match is i = 7 (35%), which loads loadingFrameIds[6]. Any pull
            // at or above 130% shows the last frame.
            final int percent = i * 5;
            if (ratio * 100 >= percent) {
                try {
                    // Glide refuses to load into a destroyed Activity, so an Activity context is
                    // checked before loading.
                    if (pullView.getContext() instanceof Activity) {
                        Activity activity = (Activity) pullView.getContext();
                        if (activity != null) {
                            if (!activity.isDestroyed()) {
                                loadFrame(i);
                            } else if (!activity.isFinishing() && activity.getWindow().getDecorView().isShown()) {
                                loadFrame(i);
                            } else {
                                Log.e("PtrHeaderView", "onUIPositionChange activity is destroyed, failed to load Image in ptr");
                            }
                        }
                    } else {
                        loadFrame(i);
                    }
                } catch (Exception e) {
                    // A failed load is reported and the pull image cleared instead of letting the
                    // exception escape the position callback.
                    CrashReport.postCatchedException(e);
                    e.printStackTrace();
                    if (null != pullView) pullView.setImageDrawable(null);
                }
                // This stops at the highest matching step, so each position change loads one
                // frame.
                break;
            }
        }
    }

    /**
     * Step i maps to index i-1, with step 0 clamped to index 0, so 0% and 5% both show the first
     * frame and step 26 reaches the last index, 25. Caching every frame on disk spares repeat
     * pulls from reloading the resources.
     */
    private void loadFrame(int i) {
        GlideApp.with(pullView.getContext())
                .load(i == 0
                        ? loadingFrameIds[0]
                        : loadingFrameIds[i - 1])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerInside()
                .into(pullView);
    }
}
