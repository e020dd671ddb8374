/*
 * Hosts the nearby home tab: it creates a HomeNearPresenter, hands it the RecyclerView and
 * forwards refresh, city choice, visibility, resume, activity results and destroy to it, while the
 * presenter calls back through the IView methods. It listens on the default EventBus from onCreate
 * to onDestroy for login and follow changes. A State with two awarded masks gates the popup ad.
 * The guide finishing, or having no pages, sets one mask and reachLbs sets the other, and
 * showAdDialog builds the ad manager only when both are on. Its dialog appears at once if the tab
 * is in front, or later when the tab becomes visible.
 */
package com.ralrarix.motorfans.modules.home.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zenderen.android.framework.AbsViewPagerFragment;
import com.zenderen.android.log.L;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ab.AbCasesV3;
import com.ralrarix.motorfans.business.ad.manager.AdDialogWindowManager;
import com.ralrarix.motorfans.business.ad.manager.WindowDataReadyCallback;
import com.ralrarix.motorfans.common.domain.Closure2;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.modules.global.dao.FunctionLearnedDao;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.state.State;

public class HomeNearFragment extends AbsViewPagerFragment implements HomeNearContract.IView {
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_city)
    TextView mCityText;
    @BindView(R.id.tv_weather)
    TextView mWeatherText;
    @BindView(R.id.view_bar)
    View mViewBar;
    @BindView(R.id.useMotorGuideView)
    UseMotorGuideView useMotorGuideView;
    private HomeNearPresenter presenter;

    /**
     * Fields initialize in textual order, so state must be declared before the two masks awarded
     * from it.
     */
    private State state = new State(2);
    private final long guideDoneMask = state.awardStateMask();
    private final long lbsMask = state.awardStateMask();
    private AdDialogWindowManager adDialogManager;
    /**
     * Guide pages loaded while the tab was not in front; they are shown and cleared on the next
     * onUserVisible.
     */
    private List<Integer> pendingGuides;

    public static HomeNearFragment newInstance() {
        return new HomeNearFragment();
    }

    /**
     * Public trigger that logs the event and then refreshes with the spinner shown.
     */
    public void executeRefresh() {
        MotorLogManager.track("S_00000000000072");
        startRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the MAIN-thread subscribers below only
        // fire during the fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getIntentInfo() {
    }

    @Override
    protected void initView() {
        L.d(TAG, "==========initView");
        // The presenter must exist before initRecyclerView; initPresenter creates it only once.
        initPresenter();
        presenter.initRecyclerView(mRecyclerView);
    }


    @Override
    protected void initData() {
    }


    /**
     * A null list skips the guide but still clears pendingGuides. Completing the guide sets the
     * guide mask and retries the ad dialog. Any exception from the guide view is swallowed.
     */
    private void showUseMotorGuide(List<Integer> pages) {
        if (null != pages)
            try {
                useMotorGuideView.setOnCompleteListener(() -> {
                    state.applyState(guideDoneMask);
                    showAdDialog();
                    return null;
                });

                useMotorGuideView.display(pages);
            } catch (Exception ignore) {
            }

        pendingGuides = null;
    }


    private void showAdDialog() {
        // Both masks must be on. Whichever of guide completion and reachLbs arrives first returns
        // here, and the second one builds the manager.
        if (!state.isOnState(guideDoneMask | lbsMask)) return;

        try {
            LocationCache cache = LocationManager.getInstance().getLocationCache();
            // Each pass through here replaces the manager reference. On data arrival the dialog
            // shows only if the tab is in front and has a context; otherwise showAdDialogIfReady
            // shows it at the next visibility.
            adDialogManager = new AdDialogWindowManager("41",
                    cache.getProvince(), cache.getCityName(), new WindowDataReadyCallback() {
                @Override
                public void onDataReady(AdDialogWindowManager tt) {
                    Context contextSafe = getContext();

                    if (isFrontendFragment() && null != contextSafe)
                        tt.showDialog(contextSafe, null);
                }

                @Override
                public void onNoData(AdDialogWindowManager windowManager) {

                }
            });
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Requests the learned-guide states; the results arrive in guideCallback.
        AbCasesV3.Companion.displayUseMotorGuideIfNecessary(guideCallback);
        showAdDialogIfReady();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Shows guide pages that were deferred while the tab was not in front.
        if (null != pendingGuides) showUseMotorGuide(pendingGuides);
        showAdDialogIfReady();
    }

    /**
     * Does nothing until showAdDialog has created the manager.
     */
    private void showAdDialogIfReady() {
        Context contextSafe = getContext();
        if (null != adDialogManager && null != contextSafe)
            adDialogManager.showDialog(contextSafe, null);
    }

    /**
     * Receives the guide states through invoke and maps each listed guide to a page: the first
     * guide to page 0 and the second to page 1. Example: both listed gives [0, 1]; neither listed
     * gives an empty list, which sets the guide mask at once.
     */
    private Closure2<List<FunctionLearnedDao>> guideCallback = new Closure2<List<FunctionLearnedDao>>() {
        public void onGuideStatesLoaded(List<FunctionLearnedDao> learneds) {
            // The list holds the guides not learned yet; an empty one leaves no pages to show.
            if (learneds == null) return;
            //检测下用车帮助v3.0.2模块
            if (isDetached()) return;

            // contains depends on FunctionLearnedDao equality for these freshly built key objects.
            boolean guide1 = learneds.contains(new FunctionLearnedDao("fun_use_motor_v302_1"));
            boolean guide2 = learneds.contains(new FunctionLearnedDao("fun_use_motor_v302_2"));

            List<Integer> pages = new ArrayList<>();

            if (guide1) pages.add(0);

            if (guide2) pages.add(1);

            if (pages.isEmpty()) {
                state.applyState(guideDoneMask);
                showAdDialog();
            }

            // Shows the guide now when the tab is in front; otherwise the pages wait in
            // pendingGuides for onUserVisible.
            if (isFrontendFragment()) showUseMotorGuide(pages);
            else pendingGuides = pages;

        }

        @Override
        public void invoke(List<FunctionLearnedDao> functionLearnedDaos) {
            onGuideStatesLoaded(functionLearnedDaos);
        }
    };

    @Override
    protected void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
        mCityText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.chooseCity();
            }
        });

        // Relies on the presenter created in initView.
        presenter.init();
    }

    private void onSwipeRefresh() {
        MotorLogManager.track("S_00000000000072");
        presenter.refresh();
    }

    @Override
    public void initPresenter() {
        if (null == presenter) {
            presenter = new HomeNearPresenter(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginEvent e) {
        try {
            // Rebinds every row after a login change; a missing adapter throws and is only logged.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserStateChangedEvent(FollowPeopleEvent event) {
        try {
            presenter.syncUserFollowState(event.getAuthorId(), event.getFollowType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.fragment_near_home;
    }

    @Override public void onResume() {
        super.onResume();
        L.d(TAG, "==========onResume");
        presenter.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        L.d(TAG, "==========onHiddenChanged " + hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        L.d(TAG, "==========setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before initView creates the presenter, hence the null check.
        if (null != presenter) presenter.setUserVisible(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The ad manager exists only if showAdDialog got past its mask check, and the presenter
        // only if initView ran.
        if (null != adDialogManager) adDialogManager.onDestroy();
        if (null != presenter) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets first say; the base class handles the result only when the presenter
        // returns false.
        if (!presenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startRefresh() {
        // Shows the spinner before asking the presenter to refresh; refreshFinish hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.refresh();
    }

    @Override
    public void refreshFinish() {
        // The view may already be unbound when a late refresh finishes.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public FrameLayout getDialogRootView() {
        return mRootView;
    }

    @Override
    public void setCity(String city) {
        mCityText.setText(city);
    }

    @Override
    public void setWeatherText(int weatherDrawable, String temperature) {
        // Loading the drawable needs a context, so nothing changes while the fragment is detached.
        if (getContext() != null) {
            mWeatherText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), weatherDrawable), null, null, null);
            mWeatherText.setText(temperature);
        }
    }


    @Override
    public void setToolbarVisibility(int visible) {
        mViewBar.setVisibility(visible);
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }


    @Override
    public void reachLbs() {
        // Sets the location mask and tries the ad dialog, which proceeds only if the guide mask is
        // on too.
        state.applyState(lbsMask);
        showAdDialog();
    }
}
