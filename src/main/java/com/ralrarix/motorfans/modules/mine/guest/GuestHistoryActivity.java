/*
 * Screen that lists a user's visitors page by page, grouped under sticky headers. The uid comes
 * from the launch intent. initData builds the GuestDataSet with its holder creator, wraps the
 * adapter for load-more, adds the sticky decoration, creates the GuestPresenter and then wires the
 * listeners, which also fire the first request. The presenter answers through setGuestData for the
 * first page and appendGuestData for later ones, and each of these advances the shared page
 * counter. Later pages and retries send the last shown guest's dateline as bottomTime, and tapping
 * a guest opens that user's bio screen.
 */
package com.ralrarix.motorfans.modules.mine.guest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.zenderen.base.R;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.modules.mine.guest.bean.GuestBeanComplex;

import java.util.List;

import osp.leobert.android.magicbox.annotations.KeepSuperState;
import osp.leobert.android.rvdecoration.IgnoreDelegate;
import osp.leobert.android.rvdecoration.StickyDecoration;

@KeepSuperState
public class GuestHistoryActivity extends CommonActivity implements Contact.View {

    /**
     * Extra key for the user id; startActivity writes it, and getIntentInfo reads it back with 0
     * as the default when it is absent.
     */
    public static final String BUNDLE_KEY_INT_UID = "bundle_key_int_uid";

    public static void startActivity(Context context, int uid) {
        Intent intent = new Intent(context, GuestHistoryActivity.class);
        intent.putExtra(BUNDLE_KEY_INT_UID, uid);
        context.startActivity(intent);
    }

    private Contact.Presenter presenter;
    private RecyclerView recyclerView;

    private GuestDataSet dataSet;
    private GuestListAdapter adapter;
    private LoadMoreSupport loadMoreSupport;
    private Contact.ItemInteract itemInteract;

    private int uid;
    /**
     * Next page to request. It starts at 1, is reset to 1 by initListener and goes up by one each
     * time a batch is displayed.
     */
    private int page = 1;
    private OnRetryClickListener retryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MotorLogManager.track("P_50111");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean needShowToolbar() {
        return true;
    }

    @Override
    protected int setContentViewId() {
        return com.ralrarix.motorfans.R.layout.activity_guest_history;
    }

    @Override
    protected void getIntentInfo() {
        super.getIntentInfo();
        Intent intent = getIntent();
        uid = intent.getIntExtra(BUNDLE_KEY_INT_UID, 0);
    }

    @Override
    protected void initView() {
        View leftBack = toolbar.findViewById(R.id.img_back);
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView vTextTitle = (TextView) toolbar.findViewById(com.ralrarix.motorfans.R.id.txt_title);
        vTextTitle.setText("访客");

        recyclerView = (RecyclerView) findViewById(com.ralrarix.motorfans.R.id.guest_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(Divider.generalRvDividerM14(this, 1, new Divider.IgnoreDelegate(){

            @Override
            public boolean isIgnore(int position) {
                // No divider is drawn at header positions; before initData creates dataSet, no
                // position is skipped.
                if(null == dataSet) return false;
                return dataSet.isHeader(position);
            }
        }));
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        itemInteract = new Contact.ItemInteract() {
            @Override
            public void navigate2Profile(GuestBeanComplex data) {
                MotorLogManager.track("A_501110311", Pair.create("userid", String.valueOf(data.getUid())));
                UserBio2Activity.startActivity(getContext(), data.getUid());
            }
        };

        dataSet = new GuestDataSet();
        // Rows holding GuestBeanComplex items are built by GuestViewHolder.Creator, which carries
        // the tap callback.
        dataSet.registerDVRelation(GuestBeanComplex.class, new GuestListAdapter.GuestViewHolder.Creator(itemInteract));

        adapter = new GuestListAdapter(dataSet);
        // The recycler view is given the adapter held by loadMoreSupport, which wraps
        // GuestListAdapter in a HeaderFooterAdapter, rather than the bare adapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView).withAdapter(new HeaderFooterAdapter(adapter));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());

        StickyDecoration decoration = StickyDecoration.Builder.init(dataSet)
                .setGroupHeaderViewHeight(DisplayUtils.convertDpToPx(this,25))
                .setGroupBackground(getResources().getColor(com.ralrarix.motorfans.R.color.secondary_bg_dark))
                .setIgnoreDelegate(new IgnoreDelegate() {
                    @Override
                    public boolean isIgnore(int position) {
                        // Positions at or past the data count belong to the wrapper's extra rows,
                        // e.g. with 50 guests, position 50 gets no group header.
                        return position >= dataSet.getCount();
                    }
                })
                .setGroupTextSize(DisplayUtils.sp2px(this, 12))
                .setGroupTextColor(getResources().getColor(com.ralrarix.motorfans.R.color.c777777))
                .setDividerHeight(0)
                .setTextSideMargin(DisplayUtils.convertDpToPx(this,14))
                .build();

        recyclerView.addItemDecoration(decoration);

        // The presenter is created before initListener because initListener issues the first fetch
        // through it.
        initPresenter();
        initListener();
    }

    @Override
    protected void initListener() {
        // BaseActivity calls it before initData, which calls it again once the list is made.
        if (loadMoreSupport == null) return;
        retryListener = new OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                int size = dataSet.getCount();
                String bottomTime = null;
                try {
                    // On an empty list, size - 1 is -1; if that lookup throws, the exception is
                    // caught and bottomTime stays null, so the request is sent without a bottom
                    // time.
                    GuestBeanComplex dto = dataSet.getItem2(size - 1);
                    bottomTime = dto.getDateline();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A retry reuses the current page and counts as a refresh only while page is still
                // 1, that is, when the first load failed. It passes itself so that a further
                // failure can be retried again.
                presenter.fetchGuestHistory(page, uid, bottomTime, page == 1 ? true : false, this);

            }

            @Override
            public void setPage(int page) {
                // Lets the retry source override the page counter.
                GuestHistoryActivity.this.page = page;
            }
        };

        loadMoreSupport.setOnLoadMoreListener(new LoadMoreSupport.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                int size = dataSet.getCount();
                String bottomTime = null;
                try {
                    GuestBeanComplex dto = dataSet.getItem2(size - 1);
                    bottomTime = dto.getDateline();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Load-more never refreshes, and it hands over retryListener so that
                // onLoadMoreError can offer it after a failed page.
                presenter.fetchGuestHistory(page, uid, bottomTime, false, retryListener);
            }
        });

        page = 1;
        // First load: page 1, no bottomTime, refresh true.
        presenter.fetchGuestHistory(1, uid, null, true, retryListener);
    }

    @Override
    public void initPresenter() {
        this.presenter = new GuestPresenter(this);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void freshComplete() {

    }

    @Override
    public void setGuestData(List<GuestBeanComplex> data) {
        // page is advanced before anything else, even for an empty result, so the next load asks
        // for the following page.
        page++;
        LoadMoreSupport.loadFinish(loadMoreSupport, data, Contact.Presenter.DEFAULT_PAGE_ROWS);

        // An empty or null first page shows the empty view and leaves dataSet untouched; otherwise
        // the data replaces what was shown.
        if (null == data || data.isEmpty()) {
            showEmptyView();
        } else {
            dataSet.setData(data);
        }
    }

    @Override
    public void appendGuestData(List<GuestBeanComplex> data) {
        page++;
        // Each appended batch also advances page, e.g. after pages 1 and 2 are shown, page is 3.
        LoadMoreSupport.loadFinish(loadMoreSupport, data, Contact.Presenter.DEFAULT_PAGE_ROWS);

        dataSet.appendData(data);
    }

    @Override
    public void onLoadMoreError(OnRetryClickListener retryListener) {
        // The retry callback from the presenter is handed to LoadMoreSupport to show with the
        // error.
        loadMoreSupport.showError(retryListener);
    }
}
