/*
 * Presenter for a screen that shows riding totals, a weekly riding rank and an entry point for
 * starting a ride. It fetches the user's total distance and the rank list over HTTP. While a ride
 * is active it registers with RidingMemoryCache on resume, so onRidingGet can push the live
 * distance to the view. Rides are started through a RidingStarter built in the constructor, and a
 * one-time video guide overlay is added on resume. EventBus registration begins in the constructor
 * and ends in onDestroy, and login events refetch the summary or reset the view.
 */
package com.ralrarix.motorfans.edit.mvp;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.edit.view.VideoGuideView;
import com.ralrarix.motorfans.edit.view.VideoGuideViewListener;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.map.RidingMemoryCache;
import com.ralrarix.motorfans.map.riding.presenter.RidingSettingResultContract;
import com.ralrarix.motorfans.map.riding.presenter.RidingStarter;
import com.ralrarix.motorfans.map.riding.presenter.RidingStarterCallback;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.home.center.HomeCenterApi;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.home.center.bean.RidingListEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPublishPresenter extends BasePresenter<SelectPublishContract.View>
        implements SelectPublishContract.Presenter, RidingMemoryCache.RidingStateListener {
    /**
     * The "0.00" pattern always gives two decimals and at least one integer digit: 12345.6 becomes
     * "12.35" once divided by 1000, and 0 becomes "0.00".
     */
    private DecimalFormat formatter = new DecimalFormat("0.00");

    /**
     * Stays null when the attached context is not an AppCompatActivity, so every caller checks it
     * before use.
     */
    @Nullable private RidingStarter ridingStarter;

    public SelectPublishPresenter(SelectPublishContract.View view) {
        super(view);

        // Needed so onLoginEvent gets LoginEvent posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // registerForActivityResult has to run before the activity reaches STARTED, so this
        // presenter must be built early in the activity's lifecycle.
        if (view.getAttachedContext() instanceof AppCompatActivity) {
            ActivityResultLauncher launcher =
                    ((AppCompatActivity) view.getAttachedContext())
                            .registerForActivityResult(new RidingSettingResultContract(),
                                    activityResult -> startRiding(view, activityResult));
            ridingStarter = new RidingStarter(launcher, new RidingStarterCallback() {
                @Override
                public void newRiding() {
                    MotorLogManager.track(
                            "A_300840197",
                            Pair.create("tag", "开始骑行"),
                            Pair.create("pageId", "P_10157"));
                }

                @Override
                public void onContinueRiding() {
                    MotorLogManager.track(
                            "A_300840197",
                            Pair.create("tag", "骑行中"),
                            Pair.create("pageId", "P_10157"));
                }

                @Override
                public void interrupt() {}

                @Override
                public void end() {
                    view.finishActivity();
                }
            });
        }
    }

    private void startRiding(SelectPublishContract.View view, String result) {
        if (ridingStarter != null) {
            // ridingStarter is non-null only when the constructor saw an AppCompatActivity
            // context, which this cast relies on.
            ridingStarter.start((AppCompatActivity) view.getAttachedContext());
        }
    }

    @Override
    public void httpGetRidingDetail() {
        // Without a login there is no uid to send, so no request is made; onLoginEvent calls this
        // again after login.
        if (!Utility.checkHasLogin()) {
            return;
        }
        L.d(TAG, "httpGetRidingDetail : 获取骑行汇总数据");

        addDisposable(HomeCenterApi.Factory.getInstance().getRidingDetail(IUserInfoHolder.userInfo.getUid())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<RidingDetailEntity>() {
                    @Override public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }

                    @Override public void onSuccess(RidingDetailEntity data) {

                        if (null == view) {
                            return;
                        }

                        if (data == null) {
                            return;
                        }

                        // During a ride the summary total is not shown, so it doesn't overwrite
                        // the live distance that onRidingGet is pushing.
                        if (RidingMemoryCache.getInstance().isRiding()) {
                            // 骑行中，不处理
                        } else {
                            view.setTotalDistance(data.sumDistance);
                        }
                    }

                    // Failures leave the view unchanged.
                    @Override public void onFailure(RetrofitException e) {

                    }
                }));
    }

    @Override
    public void httpGetTraceTopList() {
        // Unlike the summary, the rank list is fetched without any login check.
        L.d(TAG, "httpGetTraceTopList : 获取骑行排行榜数据");

        addDisposable(HomeCenterApi.Factory.getInstance().getTraceTopList()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<RidingListEntity>() {
                    @Override public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }

                    @Override public void onSuccess(RidingListEntity data) {

                        if (null == view) {
                            return;
                        }

                        if (data == null) {
                            return;
                        }
                        // A null or empty weekList returns early, leaving whatever rank the view
                        // already shows.
                        if (Check.isListNullOrEmpty(data.weekList)) {
                            return;
                        }
                        view.showRidingRank(data.weekList);
                    }
                }));
    }

    public void initData() {
        if (Utility.checkHasLogin()) {
            httpGetRidingDetail();
        }
        // Loads the rank list whether or not the user is logged in; only the summary depends on
        // login.
        httpGetTraceTopList();
    }

    @Override
    public void onDestroy() {
        // Mirrors onResume, which registers the listener only while riding.
        if (RidingMemoryCache.getInstance().isRiding()) {
            RidingMemoryCache.getInstance().removeListener(this);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // On login the summary is fetched; on logout the view goes back to the normal, non-riding
        // state.
        if (event.hasLogin) {
            httpGetRidingDetail();
        } else {
            if (view != null) view.setRidingStateNormal();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (RidingMemoryCache.getInstance().isRiding()) {
            // Re-registered on every resume while a ride is active, so the live distance resumes
            // after returning to the screen.
            RidingMemoryCache.getInstance().setListener(this);
            // 暂停和非暂停状态
            if (RidingMemoryCache.getInstance().isPause()) {
            } else {
            }
        }

        // 初始化的时候，显示视频的提示
        if ((int) SharePrefrenceUtil.getInstance().read("k_v_g", 0) == 0) {
            // The guide shows on resume, once per window, while "k_v_g" reads 0. Either button stores 1, so it
            // stops appearing after the first choice.
            Activity activity = ApplicationContext.getActivityContext(view.getAttachedContext());
            // Without a resolvable activity, no guide is shown and the flag stays 0, so it is
            // tried again on the next resume.
            if (activity != null) {
                // Adding to the decor view puts the guide above the whole window content, not just
                // the activity's layout.
                ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
                VideoGuideView videoGuideView = new VideoGuideView(view.getAttachedContext(), new VideoGuideViewListener() {
                    @Override public void onTryClick() {
                        MotorLogManager.track("A_10157001683");
                        SharePrefrenceUtil.getInstance().keep("k_v_g", 1);// 1表示次数记做一次
                        if (view != null) {
                            view.takeAction();
                        }
                    }

                    @Override public void onCancelClick() {
                        SharePrefrenceUtil.getInstance().keep("k_v_g", 1);// 1表示次数记做一次
                    }
                });
                videoGuideView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                // Stops a second overlay from stacking on repeated resumes before the user picks a
                // button; the view built above is then discarded.
                if (!hasGuideView(contentView)) {
                    contentView.addView(videoGuideView);
                }
            }
        }
    }

    /**
     * Checks only direct children of the given parent, which matches where onResume adds the
     * guide.
     */
    private boolean hasGuideView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof VideoGuideView) {
                return true;
            }
        }
        return false;
    }

    public void onRidingClick() {
        if (view == null) {
            return;
        }
        // Checks for Activity, but ridingStarter exists only for an AppCompatActivity context, so
        // other activities do nothing here.
        if (view.getAttachedContext() instanceof Activity) {
            if (ridingStarter != null) {
                ridingStarter.start((Activity) view.getAttachedContext());
            }
        }
    }

    @Override
    public void onRidingGet(String duration,
                            String currentSpeed,
                            ArrayList<AMapLocation> currentLatLngs,
                            float distance,
                            String averageSpeed,
                            int riding_time) {
        if (view != null) {
            if (RidingMemoryCache.getInstance().isPause()) {
                // A paused ride shows its distance through the pause state, otherwise as a live
                // distance, in both cases divided by 1000 and formatted with two decimals.
                view.setStateRidingPause(formatter.format(distance / 1000.0));
            } else {
                view.setRidingDistance(formatter.format(distance / 1000.0));
            }
        }
    }

    /**
     * This and the callbacks below are empty; onRidingGet is the only riding callback that updates
     * the view.
     */
    @Override public void onRidingGo() {

    }

    @Override public void setTime(String mTimes) {

    }


    @Override public void onRidingStop(long mTimes) {

    }

    @Override public void onRidingPause() {

    }

    @Override public void onRidingKill() {

    }
}
