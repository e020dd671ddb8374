/*
 * Shows one label's page: its name and follow state in a title bar, a tab strip over a ViewPager
 * of per-type fragments, and pull-to-refresh for the current tab. onCreate reads the label id and
 * type from the intent and calls LabelPresenter.prepare, and the presenter reports back through
 * setDetail, initFragment, refreshFinish and displayFollowStatue. Page fragments get their first
 * page of data from this activity through getFirstPageData, which forwards to the presenter. A
 * LoginEvent makes the presenter reload the detail, and follow taps go to the presenter, unfollow
 * taps only after a confirming dialog.
 */
package com.ralrarix.motorfans.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.StateView;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.ui.dialog.CommonDialog;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.home.adapter.LabelFragmentPagerAdapter;
import com.ralrarix.motorfans.home.jsi.LabelListBridge;
import com.ralrarix.motorfans.home.mvp.LabelContract;
import com.ralrarix.motorfans.home.mvp.LabelPresenter;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.modules.global.hint.HintNotificationOpenHelper;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.ui.widget.FixedSwipeRefreshLayout;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.pandora.rv.DataSet;

@Deprecated
public class KiddingLabelActivity extends CommonActivity implements LabelListBridge, LabelContract.IView {

    @BindView(R.id.id_sticky_pager_tab)
    MPagerSlidingTabStrip mStickyPagerTab;
    @BindView(R.id.id_sticky_viewpager)
    ViewPager mStickyViewPager;
    @BindView(R.id.id_swipe_refresh_layout)
    FixedSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_bar_name)
    TextView mTextBarName;
    @BindView(R.id.followView)
    FollowStatusView vFollowStatusView;

    /**
     * Intent extra keys shared by newInstance and onCreate.
     */
    private static final String EXTRA_ID_KEY = "i";
    private static final String EXTRA_TYPE_KEY = "t";

    /**
     * Assigned only in initView through initPresenter, so the prepare call in onCreate relies on
     * that having run inside super.onCreate.
     */
    private LabelPresenter presenter;
    // 标签id
    int labelId;

    // 标签类型
    int labelType;

    private LabelFragmentPagerAdapter pagerAdapter;

    CommonDialog unfollowDialog;

    /**
     * Starts the activity rather than returning one; onCreate reads id and type back, defaulting
     * each to 0 when missing.
     */
    public static void newInstance(Context context, int id, int type) {
        Intent intent = new Intent(context, KiddingLabelActivity.class);
        intent.putExtra(EXTRA_ID_KEY, id);
        intent.putExtra(EXTRA_TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Reloads the detail for the current id and type after any non-null login event.
        if (null != event) {
            presenter.updateDetail(labelId, labelType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Dropping the saved support fragment state before super.onCreate means no old page
            // fragments are restored; initFragment builds them anew.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }

        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so onLoginEvent can only run between the
        // two.
        EventBus.getDefault().register(this);

        labelId = getIntent().getIntExtra(EXTRA_ID_KEY, 0);
        labelType = getIntent().getIntExtra(EXTRA_TYPE_KEY, 0);
        presenter.prepare(labelId, labelType);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_label_kidding;
    }

    @Override
    protected void initView() {

        initPresenter();

        // Starts with the status setDetail uses for isFav 0, shown until the detail arrives.
        vFollowStatusView.setStatus(2);

    }

    @Override
    protected View decorRootView(View view) {
        stateView = StateView.bind(getWindow().getDecorView());
        // Offsets the state view from the top by 74 dp converted to pixels.
        stateView.setTopMargin(Utility.dip2px(74));
        return view;
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        mStickyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While the pager is dragged or settling, the refresh layout is told its child can
                // scroll up, so a sideways swipe is not taken as a pull to refresh.
                mSwipeRefreshLayout.setCanChildScrollUp(!(state == ViewPager.SCROLL_STATE_IDLE));
            }

            @Override
            public void onPageSelected(int position) {
                MotorLogManager.track("A_BQ0206000961", Pair.create("tag",
                        pagerAdapter.getPageTitle(position).toString()));
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Delegates to the adapter for the visible page; the spinner stops when
                // refreshFinish is called.
                pagerAdapter.executeRefresh(mStickyViewPager.getCurrentItem());
            }
        });

        vFollowStatusView.setOnViewClickListener(new FollowStatusView.OnViewClickListener() {
            @Override
            public void onBeforeFollowActionEvent() {
                MotorLogManager.track("A_BQ0206001082", new Pair<>("id", String.valueOf(labelId))
                );
            }

            @Override
            public void onFollowClicked(FollowStatusView followStatusView) {
                // Following goes to the presenter at once; unfollowing first asks for confirmation
                // in showUnfollowDialog.
                presenter.actionFollow(labelId, labelType);

            }

            @Override
            public void onUnFollowClicked(FollowStatusView followStatusView) {
                MotorLogManager.track("A_BQ0206001083", new Pair<>("id", String.valueOf(labelId))
                );
                showUnfollowDialog();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new LabelPresenter(this);
    }

    /**
     * Reached through the view binding's debouncing listeners on the back and share icons.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                presenter.onShareClick();
                break;
        }
    }

    @Override
    public void setDetail(LabelEntity entity) {
        mTextBarName.setText(entity.getName());
        // isFav 0 maps to status 2, any other value to 0.
        vFollowStatusView.setStatus(entity.getIsFav() == 0 ? 2 : 0);
    }

    @Override
    public void initFragment(LabelEntity entity, List<Integer> typeList) {
        pagerAdapter = new LabelFragmentPagerAdapter(getSupportFragmentManager(), entity, typeList);
        mStickyViewPager.setAdapter(pagerAdapter);
        // Keeping every page offscreen means no tab fragment is destroyed when swiping away from
        // it.
        mStickyViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mStickyPagerTab.setViewPager(mStickyViewPager);
    }

    @Override
    public List<DataSet.Data> getFirstPageData(int type) {
        // Called by each LabelFragment through LabelListBridge while it builds its view.
        return presenter.getFirstPageData(type);
    }

    @Override
    public void refreshFinish() {
        if (mSwipeRefreshLayout != null) {
            // Posted to the view's queue, with the field checked again inside because the binding
            // may have cleared it by the time the runnable runs.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void displayFollowStatue(int status) {
        vFollowStatusView.setStatus(status);
        // Each follow-state change also calls the notification hint helper with this activity.
        HintNotificationOpenHelper.Companion.notifyOpenNotificationOneTimeInDay(this);
    }

    @Override
    public void onBackPressed() {
        MotorLogManager.track("A_BQ0206000958");
        super.onBackPressed();
    }

    private void showUnfollowDialog() {
        // Built once and reused; cancel dismisses it, and confirm calls the same
        // presenter.actionFollow used for following, with the same id and type.
        if (unfollowDialog == null) {
            unfollowDialog = new CommonDialog(getContext(), "", "确定要取消关注吗？", "放弃",
                    "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unfollowDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.actionFollow(labelId, labelType);
                }
            });
        }
        unfollowDialog.showDialog();
    }

    @Override
    public Activity getAttachActivity() {
        return this;
    }
}
