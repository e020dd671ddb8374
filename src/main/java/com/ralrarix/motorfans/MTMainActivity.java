/*
 * Hosts the four tabs as fragments looked up by tag, so fragments restored after recreation are
 * reused rather than added again. switchTab shows the chosen fragment, hides the rest and updates
 * the bar, and initData restores the tab saved in onSaveInstanceState. On each resume the unread
 * counts are fetched, and only the newest request is kept; it is disposed on destroy. Back first
 * returns to the home tab, and then needs a second press within two seconds to leave.
 */
package com.ralrarix.motorfans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrarix.motorfans.ab.AbCases;
import com.ralrarix.motorfans.ab.AbCasesV3;
import com.ralrarix.motorfans.common.ui.HomeBottomViewV2;
import com.ralrarix.motorfans.edit.SelectPublishActivity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.message.IndexChatListFragment;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.carbarn.HomeMotorBarnFragment;
import com.ralrarix.motorfans.modules.home.HomeFragmentV2;
import com.ralrarix.motorfans.modules.home.bean.MessageEntity;
import com.ralrarix.motorfans.modules.mine.index.MineFragment;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;

import io.reactivex.disposables.Disposable;

/**
 * The main screen: the bottom bar (HomeBottomViewV2) switches between its four tabs (home, cars,
 * messages, mine), each a fragment kept alive while hidden, and its middle button opens publishing.
 * Badges on the bar show the user's unread messages.
 */
public class MTMainActivity extends CommonActivity implements HomeBottomViewV2.OnTabSelectListener {

    /** The key under which FragmentActivity saves its fragments; screens clear it to start clean. */
    public static final String FRAGMENTS_TAG = "android:support:fragments";

    /**
     * These values are the bar positions, the fragment tag suffixes and the saved tab index.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CARS = 1;
    public static final int TAB_NEWS = 2;
    public static final int TAB_MINE = 3;
    private static final int TAB_COUNT = 4;

    private static final String STATE_TAB = "main_current_tab";
    private static final String TAB_TAG_PREFIX = "main_tab_";
    private static final long EXIT_CONFIRM_MILLIS = 2000;

    RelativeLayout mRootRelative;
    FrameLayout mViewProgress;
    ProgressBar mProgressBar;
    TextView mTVProgress;
    HomeBottomViewV2 bottomTabView;
    ImageView imageViewVideoGuide;

    /**
     * Starting at -1 lets the first switchTab pass the "already shown" check.
     */
    private int currentTab = -1;
    private long lastBackPressed;
    private Disposable messageRequest;

    /** Opens the main screen, bringing the one already open to the front. */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MTMainActivity.class);
        // Finishes any screens above an open main screen and hands it this intent instead of
        // making a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // A non-Activity context has no task to start into, so one must be asked for.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_mt_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        bottomTabView.setOnTabSelectListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Restores the tab shown before recreation, or home on a fresh start.
        int tab = savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(STATE_TAB, TAB_HOME);
        switchTab(tab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badges are refreshed every time the screen returns to the front.
        fetchMessageState();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    @Override
    public void onTabSelected(int position) {
        switchTab(position);
    }

    @Override
    public void onPublishClick() {
        SelectPublishActivity.newInstance(this, "");
    }

    /** Shows the tab's fragment (made the first time) and hides the others. */
    public void switchTab(int position) {
        // Out-of-range positions and the tab already shown are ignored.
        if (position < 0 || position >= TAB_COUNT || position == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            Fragment fragment = manager.findFragmentByTag(TAB_TAG_PREFIX + i);
            if (i == position) {
                if (fragment == null) {
                    // A tab's fragment is made only the first time it is chosen and stays
                    // attached, hidden, after that.
                    transaction.add(R.id.main_tab_container, createTab(i), TAB_TAG_PREFIX + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Commits at once, so the next findFragmentByTag sees the fragment. It also does not throw
        // if the state was already saved, though that change may then be missing after restore.
        transaction.commitNowAllowingStateLoss();
        // The tab is set only after the commit, so an early return leaves the old tab recorded.
        currentTab = position;
        bottomTabView.setSelectedTab(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private Fragment createTab(int position) {
        switch (position) {
            case TAB_CARS:
                return new HomeMotorBarnFragment();
            case TAB_NEWS:
                return IndexChatListFragment.Companion.newInstance();
            case TAB_MINE:
                return MineFragment.newInstance();
            case TAB_HOME:
            default:
                return HomeFragmentV2.newInstance();
        }
    }

    /** Asks the server for the user's unread counts and shows them on the bar. */
    private void fetchMessageState() {
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            // Without a login no request is made, and the bar gets no message data.
            AbCases.Companion.displayMineDot(null, bottomTabView);
            return;
        }
        // Disposing the previous request keeps an older, slower reply from overwriting a newer
        // one.
        if (messageRequest != null) {
            messageRequest.dispose();
        }
        messageRequest = MTMainApi.Factory.getInstance()
                .fetchMsgStatue(String.valueOf(IUserInfoHolder.userInfo.getUid()))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MessageEntity>() {
                    @Override
                    public void onSuccess(MessageEntity entity) {
                        AbCases.Companion.displayMineDot(entity, bottomTabView);
                        AbCasesV3.Companion.onBottomNewsDisplayCase(entity, bottomTabView);
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // From any other tab, back goes home and never leaves.
        if (currentTab != TAB_HOME) {
            switchTab(TAB_HOME);
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The exit needs two presses within 2000 ms. A press at 10000 shows the toast; one at
        // 11500 (1500 later) leaves; one at 12500 instead would show the toast again.
        if (now - lastBackPressed < EXIT_CONFIRM_MILLIS) {
            super.onBackPressed();
        } else {
            lastBackPressed = now;
            Toast.makeText(this, R.string.main_press_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // A reply that arrives after destruction is dropped rather than touching the bar.
        if (messageRequest != null) {
            messageRequest.dispose();
        }
        super.onDestroy();
    }
}
