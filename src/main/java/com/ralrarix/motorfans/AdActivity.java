/*
 * Shows a full-screen launch ad. initData fetches the ad list on an IO thread and shows the first
 * entry's image on the main thread, while initView schedules a jump to the main screen after
 * AD_DISPLAY_DELAY. The skip button appears after 300 ms. Tapping it, or tapping an image that has
 * a usable link, clears jumpEnabled so the timed jump does nothing. onDestroy drops pending
 * handler callbacks and disposes the request.
 */
package com.ralrarix.motorfans;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.util.RxDisposableHelper;
import com.zenderen.android.util.StatusBarUtil;
import com.ralrarix.motorfans.business.ad.AdClient;
import com.ralrarix.motorfans.business.ad.AdListPresenter;
import com.ralrarix.motorfans.business.bean.AdInfoBean;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 启动广告页
 */
public class AdActivity extends CommonActivity {
    /**
     * In milliseconds, as passed to handler.postDelayed.
     */
    private static final int AD_DISPLAY_DELAY = 3000;//ADs Activity自动切换页面时长

    //接广告参数
    AdInfoBean adInfo;
    @BindView(com.zenderen.base.R.id.container) View rootView;
    @BindView(R.id.vJumpLL) View vJumpLL;
    @BindView(R.id.vImageView) ImageView vImageView;

    private Handler handler = new Handler();
    /**
     * Cleared by both click paths, so the timed jumpToMain cannot start the main screen again
     * after the user has already left.
     */
    private boolean jumpEnabled = true;
    private RxDisposableHelper disposableHelper = new RxDisposableHelper();

    public static void start(Context context) {
        Intent intent = new Intent(context, AdActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        StatusBarUtil.hideActionBarAndNavigation(hasFocus, this);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ad_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // vJumpLL is used right after this call, so it must already be bound when super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        // 刘海屏处理
        if (Build.VERSION.SDK_INT >= 28) {
            vJumpLL.setOnApplyWindowInsetsListener((v, insets) -> applyWindowInsets(v, insets));
        }

        // 延迟展示跳过按钮
        vJumpLL.postDelayed(() -> showJumpViewDelayed(), 300);
    }

    /**
     * Pushes the skip button below the cutout by using the safe top inset as its top margin; with
     * no cutout the layout is untouched. The insets are returned consumed.
     */
    private WindowInsets applyWindowInsets(View v, WindowInsets insets) {
        DisplayCutout cutout;
        cutout = insets.getDisplayCutout();
        if (cutout != null) {
            int insetTop = cutout.getSafeInsetTop();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vJumpLL.getLayoutParams();
            params.setMargins(0, insetTop, 0, 0);

        }
        return insets.consumeSystemWindowInsets();
    }

    private void showJumpViewDelayed() {
        // The delayed post already runs on the main thread, where runOnUiThread executes the
        // action at once.
        runOnUiThread(() -> showJumpView());
    }

    private void showJumpView() {
        // The check covers a call that arrives after unbind has set the field to null.
        if (vJumpLL != null) vJumpLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        handler.postDelayed(() -> jumpToMain(), AD_DISPLAY_DELAY);

    }

    @Override
    protected void initListener() {

    }

    private void jumpToMain() {
        if (jumpEnabled) {
            Intent intent = new Intent(AdActivity.this, MTMainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(value = {R.id.vJumpLL, R.id.vImageView})
    public void onCLick(View v) {
        switch (v.getId()) {

            case R.id.vImageView:
                // Without a usable link the tap is ignored and the timed jump still runs.
                if (hasValidAdLink()) {
                    AdClient.Companion.adJump(context, adInfo);
                    finish();
                    jumpEnabled = false;
                }
                break;
            case R.id.vJumpLL:
                jumpEnabled = false;
                MotorLogManager.track("A_10194000862");
                startActivity(new Intent(this, MTMainActivity.class));
                finish();
                break;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposableHelper != null) {
            disposableHelper.addDisposable(disposable);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 拉取启动页广告
        Flowable<List<AdInfoBean>> flowable;
        // A null flow means no request is made; the timed jump to the main screen still happens.
        flowable = AdListPresenter.Companion.getAdFlow("-1", null);
        if (flowable == null) {
            return;
        }
        // Registered with disposableHelper so that onDestroy can dispose it.
        addDisposable(flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<List<AdInfoBean>>() {

                    @Override
                    public void onNext(List<AdInfoBean> showLists) {
                        showAd(showLists);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void showAd(List<AdInfoBean> showLists) {
                        // Only the first entry of a non-empty list is stored and shown, so a later
                        // image click acts on that entry. A null or empty list leaves adInfo null,
                        // and image clicks then do nothing.
                        if (!Check.isListNullOrEmpty(showLists)) {
                            adInfo = showLists.get(0);
                            ImageLoader.Factory.with(vImageView).loadImg(vImageView, adInfo.getImage(0),
                                    R.drawable.transparent);
                            MotorLogManager.track("A_10029001582",
                                    Pair.create("id", adInfo.id));
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback on this handler, including the timed
        // jumpToMain.
        handler.removeCallbacksAndMessages(null);
        if (disposableHelper != null) {
            disposableHelper.dispose();
        }
        super.onDestroy();
    }

    private boolean hasValidAdLink() {
        // A missing ad or a photo-type ad has no link. Styles 7 and 8 need extAdvertId, and all
        // other styles need linkUrl. Example: style 8 with an empty extAdvertId returns false even
        // when linkUrl is set.
        if (adInfo == null || TextUtils.equals(adInfo.linkTypeDetail, "photo")) {
            return false;
        }
        if (adInfo.advertStyle == 7 || adInfo.advertStyle == 8) {
            return !TextUtils.isEmpty(adInfo.extAdvertId);
        }
        return !TextUtils.isEmpty(adInfo.linkUrl);
    }

    public boolean canShare() {
        return false;
    }
}
