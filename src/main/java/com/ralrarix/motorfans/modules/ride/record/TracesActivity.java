/*
 * Shows a rider's trace history in one list: a summary header, locally stored ride records, and
 * server records loaded page by page. The activity issues fetches through the presenter, and the
 * presenter answers through the View callbacks at the end, which feed the shared
 * TraceRecordDataModel. The page field links load-more requests with those callbacks. initListener
 * needs the RecyclerView and both swipe helpers that initView creates, and initData needs the
 * loadMoreSupport and presenter that initListener creates. Swipe-to-delete opens a confirm dialog;
 * confirming asks the presenter to delete, and the remove callbacks then update or reload the
 * list.
 */
package com.ralrarix.motorfans.modules.ride.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.StateView;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.mine.BP_TracesPage;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.adapter.vh.StateViewHolder;
import com.ralrarix.motorfans.common.ui.TaggedOnClickListener;
import com.ralrarix.motorfans.common.ui.dialog.ShowDialog;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.event.UpRidingEvent;
import com.ralrarix.motorfans.locationservice.RideData;
import com.ralrarix.motorfans.map.RidingDetailActivity;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.home.center.bean.RidingDetailEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.ride.record.bean.NetTraceRecord;
import com.ralrarix.motorfans.modules.ride.record.bean.SectionSubTitleBean;
import com.ralrarix.motorfans.view.bar.BarStyle1;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.magicbox.annotations.KeepSuperState;
import osp.leobert.android.rvdecoration.IgnoreDelegate;
import osp.leobert.android.rvdecoration.StickyDecoration;
import osp.leobert.android.rvswipeitem.swipe.Closeable;
import osp.leobert.android.rvswipeitem.swipe.OnSwipeMenuItemClickListener;
import osp.leobert.android.rvswipeitem.swipe.SwipeMenu;
import osp.leobert.android.rvswipeitem.swipe.SwipeMenuAdapterHelper;
import osp.leobert.android.rvswipeitem.swipe.SwipeMenuCreator;
import osp.leobert.android.rvswipeitem.swipe.SwipeMenuItem;
import osp.leobert.android.tracker.pager.TrackedPager;
import com.sankuai.waimai.router.annotation.RouterUri;

@KeepSuperState
@TrackedPager(pagerPoint = "P_50119")
@BP_TracesPage
@RouterUri(path = "/ride/mine")
public class TracesActivity extends CommonActivity implements Contact.View {

    /**
     * Intent extra for the user whose traces are listed; when it is absent, getIntentInfo falls
     * back to the logged-in user's uid.
     */
    private static final String EXTRA_USER_ID = "extra_int_user";

    //region 会话字段
    private int userId;

    /**
     * Next server page to request; it starts at 1, setNetTraces sets it to 2 after the first page,
     * and appendNetTraces adds one per accepted page.
     */
    @IntRange(from = 1)
    private int page = 1;
    //endregion

    //region 成员
    private RecyclerView recyclerView;
    private RvAdapter adapter;
    private LoadMoreSupport loadMoreSupport;
    private Contact.Presenter presenter;
    private TraceRecordDataModel dataModel;
    /**
     * Two helpers so that net and local rows can share one menu layout but delete through
     * different listeners.
     */
    private SwipeMenuAdapterHelper netSwipeHelper;
    private SwipeMenuAdapterHelper localSwipeHelper;
    private OnRetryClickListener retryListener;
    //endregion

    private final SwipeMenuCreator menuCreator = (l, r, p) -> createSwipeMenu(l, r, p);
    /**
     * Handles the delete item on a server-record row: it closes the menu, then asks for
     * confirmation before deleting.
     */
    private final OnSwipeMenuItemClickListener netSwipeClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final Closeable closeable, final int position, int menuPosition,
                                int direction) {
            closeable.smoothCloseMenu();

            // The adapter position is captured as the tag and checked again at confirm time,
            // because the list may be reloaded while the dialog is open.
            TaggedOnClickListener deleteDialogListener = new TaggedOnClickListener<Integer>(position) {
                @Override
                public void onClick(View v) {
                    int position = getTag();
                    // The type check guards the NetTraceRecord cast below; if the position no
                    // longer holds a net record, only an error is logged.
                    if (dataModel != null && dataModel.isNetTrace(position)) {
                        NetTraceRecord record = (NetTraceRecord) dataModel.getItem(position);
                        MotorLogManager.track("A_50119002794",
                                Pair.create("trace_id", record.getTraceId() + ""));
                        presenter.deleteNetTrace(record.getTraceId(), userId());
                    } else {
                        L.e(TAG, "dataSet is null or this position is not related to a net trace:" + position);
                    }
                }
            };

            showDeleteDialog(deleteDialogListener);
        }
    };

    /**
     * Same flow as the net listener, but for locally stored RideData rows.
     */
    private final OnSwipeMenuItemClickListener localSwipeClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final Closeable closeable, final int position, int menuPosition,
                                int direction) {
            closeable.smoothCloseMenu();

            TaggedOnClickListener deleteDialogListener = new TaggedOnClickListener<Integer>(position) {
                @Override
                public void onClick(View v) {
                    int position = getTag();
                    if (dataModel != null && dataModel.isLocalTrace(position)) {
                        RideData record = (RideData) dataModel.getItem(position);

                        // Tracked with the same event id as net deletions, but without a trace_id
                        // pair.
                        MotorLogManager.track("A_50119002794");
                        presenter.deleteLocalTrace(record, userId());

                    } else {
                        Log.e(TAG, "dataSet is null or this position is not related to a local trace:" + position);
                    }
                }
            };

            showDeleteDialog(deleteDialogListener);
        }
    };

    /**
     * Row taps are routed to onNetTraceClick and onLocalTraceClick.
     */
    private final Contact.NetItemInteract netItemInteract = vo -> onNetTraceClick(vo);

    private final Contact.LocalItemInteract localItemInteract = data -> onLocalTraceClick(data);

    private BarStyle1 toolbar;

    @Override
    public void onLoadMoreError(OnRetryClickListener clickListener) {
        // Shows the error footer; the listener passed in lets the user retry the failed page.
        loadMoreSupport.showError(clickListener);
    }

    //region view
    @Override
    public boolean needShowToolbar() {
        // The layout has its own BarStyle1 toolbar, set up in initView.
        return false;
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_activity_traces;
    }

    @Override
    public View decorRootView(View v) {
        View view = super.decorRootView(v);

        // The state view is bound inside the layout's stub container, so loading and error states
        // cover only that area.
        stateView = StateView.bind((ViewGroup) v.findViewById(R.id.trace_record_sv_stub));

        return view;
    }

    @Override
    public void getIntentInfo() {
        super.getIntentInfo();

        userId = getIntent().getIntExtra(EXTRA_USER_ID, IUserInfoHolder.userInfo.getUid());
    }

    @Override
    public void initListener() {
        // Each data class is mapped to its view holder creator. The swipe helpers passed here must
        // already exist, so initView has to run first.
        dataModel = new TraceRecordDataModel();

        dataModel.registerDVRelation(RidingDetailEntity.class, new TraceRecordAdapter.UserTraceInfoViewHolder.Creator());
        dataModel.registerDVRelation(SectionSubTitleBean.class, new TraceRecordAdapter.SubTitleHolder.Creator());
        dataModel.registerDVRelation(RideData.class, new TraceRecordAdapter.LocalTraceViewHolder.Creator(localSwipeHelper,
                localItemInteract));
        dataModel.registerDVRelation(NetTraceRecord.class, new TraceRecordAdapter.NetTraceViewHolder.Creator(netSwipeHelper,
                netItemInteract));
        dataModel.registerDVRelation(DataSet.StateViewData.class, new StateViewHolder.Creator());


        adapter = TraceRecordAdapter.newAdapter(dataModel);

        // The adapter is wrapped in a HeaderFooterAdapter so load-more can add its footer; the
        // RecyclerView gets the wrapper, not the inner adapter.
        loadMoreSupport =
                LoadMoreSupport.attachedTo(recyclerView).withAdapter(new HeaderFooterAdapter(adapter));

        recyclerView.setAdapter(loadMoreSupport.getAdapter());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Sticky group headers, 25dp tall, are drawn only over server-record rows; the ignore
        // delegate skips every other position.
        StickyDecoration decoration = StickyDecoration
                .Builder
                .init(dataModel)
                .setGroupHeaderViewHeight(DisplayUtils.convertDpToPx(this,25))
                .setGroupBackground(getResources().getColor(R.color.bh1))
                .setIgnoreDelegate(new IgnoreDelegate() {
                    @Override
                    public boolean isIgnore(int pos) {
                        return !dataModel.isNetTrace(pos);
                    }
                })
                .setGroupTextSize(DisplayUtils.sp2px(this, 12))
                .setGroupTextColor(getResources().getColor(R.color.c777777))
                .setDividerHeight(0)
                .setTextSideMargin(DisplayUtils.convertDpToPx(this, 14))
                .build();

        recyclerView.addItemDecoration(decoration);

        // Dividers are drawn only under ride rows, local or net, not under the header, subtitles
        // or state rows.
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(this, 1, new Divider.IgnoreDelegate() {
            @Override
            public boolean isIgnore(int position) {
                return !(dataModel.getItem(position) instanceof RideData) && !(dataModel.getItem(position) instanceof NetTraceRecord);
            }
        }));

        // Creating the presenter here ensures it exists before initData starts loading.
        initPresenter();
    }

    @Override
    public void initData(Bundle bundle) {
        // Paired with the unregister in onDestroy; the registration lets onUpRidingEvent trigger
        // reloads.
        EventBus.getDefault().register(this);

        // Retry fetches the summary and the current net page again; the page it asks for is
        // whatever setPage last stored.
        retryListener = new OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                presenter.fetchUserTraceInfo(userId(), this);
                presenter.fetchNetTrace(userId(), page, this);
            }

            @Override
            public void setPage(int current_page) {
                TracesActivity.this.page = current_page;
            }
        };

        loadMoreSupport.setOnLoadMoreListener(() -> {
            loadMoreNetTraces();
        });

        // First load; the results arrive through the View callbacks below.
        reloadTraces();
    }

    @Override
    public void initPresenter() {
        presenter = new TraceRecordPresenter(this);
    }

    @Override
    public void initView() {
        findViewById(R.id.rl_copy_bg).setVisibility(View.INVISIBLE);
        toolbar = findViewById(R.id.trace_record_toolbar);

        toolbar.displayLeft(R.drawable.ic_back_white, this::onBackClick);
        toolbar.setTitle("我的轨迹");
        toolbar.tvTitle.setTextColor(getResources().getColor(R.color.white));

        recyclerView = findViewById(R.id.trace_record_rv);

        // Both helpers use the same menuCreator, so net and local rows get an identical delete
        // menu.
        netSwipeHelper = new SwipeMenuAdapterHelper();
        netSwipeHelper.setSwipeMenuCreator(menuCreator);
        netSwipeHelper.setSwipeMenuItemClickListener(netSwipeClickListener);

        localSwipeHelper = new SwipeMenuAdapterHelper();
        localSwipeHelper.setSwipeMenuCreator(menuCreator);
        localSwipeHelper.setSwipeMenuItemClickListener(localSwipeClickListener);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Lets the presenter release its work before the activity is destroyed.
        presenter.onDestroy();

        super.onDestroy();
    }

    /**
     * Full reload. The page is reset to 1 before fetchNetTrace reads it, so the first server page
     * is requested, and load-more is reset so paging starts over. The three fetches are
     * independent, and each result reaches the model through its own callback.
     */
    private void reloadTraces() {
        resetPage();

        loadMoreSupport.reset();

        presenter.fetchUserTraceInfo(userId(), retryListener);
        presenter.fetchAllLocalTrace(userId());
        presenter.fetchNetTrace(userId(), page, retryListener);
    }

    private void loadMoreNetTraces() {
        // Uses the page already advanced by setNetTraces or appendNetTraces, so no increment is
        // needed here.
        presenter.fetchNetTrace(userId(), page, retryListener);
    }

    private void showDeleteDialog(View.OnClickListener clickListener) {
        new ShowDialog(this, "删除骑行记录？",
                "不删除", "删除", clickListener)
                .show();
    }

    /**
     * A ride upload event, delivered on the main thread, rebuilds the whole list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpRidingEvent(UpRidingEvent event) {
        reloadTraces();
    }

    //endregion

    private int userId() {
        return userId;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Puts a single delete item, 66dp wide and 80dp high, on the right side; the left menu is left
     * empty.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = DisplayUtils.convertDpToPx(getContext(), 66);
        int height =DisplayUtils.convertDpToPx(getContext(), 80);

        rightMenu.setOrientation(LinearLayoutCompat.HORIZONTAL);

        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
        deleteItem.setBackgroundDrawable(R.color.colorPrimary)
                .setImage(R.drawable.icon_cehua_delete_anzhuo)
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(deleteItem);
    }

    private void onNetTraceClick(NetTraceRecordVO vo) {
        // Server rows open the detail screen by trace id.
        MotorLogManager.track("A_501190344",
                Pair.create("trace_id", vo.getTraceId() + ""));
        RidingDetailActivity.startByNet(getContext(), vo.getTraceId());
    }

    private void onLocalTraceClick(RideData data) {
        // Local rows are tracked by uid but opened by start time.
        MotorLogManager.track("A_501190344",
                Pair.create("trace_id", data.uid + ""));

        RidingDetailActivity.startByLocal(getContext(), data.startTime);
    }

    private void resetPage() {
        this.page = 1;
    }

    public static void startActivity(Context context) {
        // Without the extra, the list shows the logged-in user's traces.
        context.startActivity(new Intent(context, TracesActivity.class));
    }

    public static void startActivity(Context context, int userId) {
        Intent intent = new Intent(context, TracesActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);

        context.startActivity(intent);
    }

    @Override
    public void appendNetTraces(int page, List<NetTraceRecord> records) {
        // Drops a response for a page other than the one expected and only ends the loading state.
        // For example, a late page-3 result arriving after a reload has set page back to 1 is
        // ignored.
        if (page != this.page) {
            loadMoreSupport.endLoadMore();
            return;
        }

        // With page at 2, an accepted page-2 result moves it to 3, so the next load-more asks for
        // page 3. The page size passed in is 20.
        this.page++;
        LoadMoreSupport.loadFinish(loadMoreSupport, records, 20);

        dataModel.appendNetTraces(records);
    }

    @Override
    public void removeLocalTrace(RideData data) {
        //remove失败，全量刷新
        if (!dataModel.removeLocalTrace(data)) {
            // If the model cannot remove the record in place, the whole list is reloaded from the
            // sources.
            reloadTraces();
        }
    }

    @Override
    public void removeNetTrace(int startTime) {
        // Any server deletion reloads everything, so paging restarts at page 1.
        reloadTraces();
    }

    @Override
    public void setLocalTraces(List<RideData> data) {
        dataModel.setLocalTraces(data);
    }

    @Override
    public void setNetTraces(List<NetTraceRecord> records) {
        // This callback carries the first page, so the next load-more request is for page 2.
        this.page = 2;
        LoadMoreSupport.loadFinish(loadMoreSupport, records, 20);

        dataModel.setNetTraces(records);

        // The list holds two rows or fewer and this page brought no records, so the footer state
        // is set with setNoMore(false).
        if (dataModel.getCount() <= 2 && (records == null || records.isEmpty())) {
            loadMoreSupport.setNoMore(false);
        }
    }

    @Override
    public void setUserTraceInfo(RidingDetailEntity entity) {
        // The summary entity is handed to the model, which shows it in the header row.
        dataModel.setUserTraceInfo(entity);
    }

    @Override
    public void showEmptyView() {
        // Hides the overlay state view so the list area stays visible.
        dismissStateView();
    }
}
