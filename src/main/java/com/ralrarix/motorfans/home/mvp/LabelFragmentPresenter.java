/*
 * Shared base for the label tab presenters. It owns the Pandora data set, the RecyclerView adapter
 * chain and a load-more footer, and it runs paged requests: a refresh fetches page 1 and replaces
 * the list, and a load fetches the next page and appends it. Subclasses register their view
 * holders and supply the Rx calls, while this class builds the query parameters and applies the
 * results. Starting a refresh or a load disposes the pending request, and loadState records which
 * kind is in flight so the other kind's indicator can be closed. initRecyclerView must run before
 * any data is set, because it creates dataSet and loadMoreSupport.
 */
package com.ralrarix.motorfans.home.mvp;

import androidx.annotation.IntDef;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreLayout;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public abstract class LabelFragmentPresenter extends BasePresenter<ILabelFragmentView> {

    /**
     * Page-type codes; the pager adapter also uses them to choose tab titles.
     */
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_GROUP = 2;
    public static final int TYPE_MOTOR = 3;

    /**
     * Sent as limit; a page with fewer items than this is taken as the last one.
     */
    static final int PAGE_SIZE = 20;
    private final byte STATE_IDLE = 1;
    private final byte STATE_REFRESHING = 2;
    private final byte STATE_LOADING = 3;
    /**
     * Idle, refreshing or loading. It tells refresh() and load() whose indicator to close when one
     * request replaces the other.
     */
    private byte loadState = STATE_IDLE;

    PandoraRealRvDataSet<DataSet.Data> dataSet;
    LoadMoreSupport loadMoreSupport;
    /**
     * The page number the next load-more will request. It resets to 2 after each successful
     * refresh and grows only after a full page.
     */
    int page = 2;

    /**
     * The one pending refresh or load request, kept so it can be cancelled.
     */
    private Disposable requestDisposable;
    private LabelEntity labelEntity;

    @IntDef({TYPE_ARTICLE,TYPE_GROUP,TYPE_MOTOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
    }

    LabelFragmentPresenter(ILabelFragmentView view, LabelEntity entity) {
        super(view);
        labelEntity = entity;
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        if (view == null) return;

        // The data set is bound to the adapter, so changes to it reach the RecyclerView.
        dataSet = new PandoraRealRvDataSet<>(Pandora.real());
        RvAdapter2 mAdapter = new RvAdapter2<>(dataSet);
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), mAdapter);

        // Subclasses register view holders here, after dataSet exists and before the adapter is
        // attached to the list.
        registerItemViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getAttachedContext()));

        // The adapter is wrapped in HeaderFooterAdapter so the footer can be shown; the
        // RecyclerView is given the wrapped adapter, not mAdapter.
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter(mAdapter));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());
        setRecyclerDivider(recyclerView);

        loadMoreSupport.setOnLoadMoreListener(new LoadMoreSupport.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                load();
            }
        });
    }


    abstract void registerItemViews();

    protected void setRecyclerDivider(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(Divider.generalRvDividerPlus(recyclerView.getContext(), 1,
                R.drawable.recyclerview_divider, new Divider.IgnoreDelegate() {
                    @Override
                    public boolean isIgnore(int position) {
                        // Positions at or past the data count are the footer and get no divider.
                        return position >= dataSet.getCount();
                    }
                }));
    }

    /**
     * Fills the list from data already in hand, without a network call. A null or empty list shows
     * the empty view instead. Because page stays 2, the first load-more asks for page 2.
     */
    public void setFirstPageData(List<DataSet.Data> data){
        if(Check.isListNullOrEmpty(data)){
            if(view!=null){
                view.showEmptyView();
            }
        }else{
            dataSet.setData(data);
            if (data.size() < PAGE_SIZE) {
                loadMoreSupport.setNoMore();
            }
        }
    }

    public void refresh() {
        // Cancels whatever request is pending, whether a refresh or a load.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }

        // The cancelled load will never finish, so its footer loading state is ended here.
        if (loadState == STATE_LOADING) {
            loadMoreSupport.endLoadMore();
        }
        loadState = STATE_REFRESHING;
        requestDisposable = createRefreshCall();
        addDisposable(requestDisposable);
    }

    public void load() {
        // Unlike refresh(), load() needs the view, because it may close the view's refresh
        // indicator.
        if (view == null) {
            return;
        }
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();

        }

        // The cancelled refresh will never report back, so its indicator is closed here.
        if (loadState == STATE_REFRESHING) {
            view.refreshFinish();
        }
        loadState = STATE_LOADING;
        requestDisposable =  createLoadCall();
        addDisposable(requestDisposable);
    }

    /**
     * On success it marks the presenter idle; subclasses overriding onSuccess must call super for
     * that to happen. On failure it resets the state and closes the refresh indicator.
     */
    class RefreshSubscriber<T> extends CommonRetrofitSubscriber<T> {
        @Override
        public void onSuccess(T data) {
            super.onSuccess(data);
            loadState = STATE_IDLE;
        }

        @Override
        public void onFailure(RetrofitException throwable) {
            super.onFailure(throwable);
            onRefreshFailed();
        }

        @Override
        protected boolean needInterceptFailureMsg(int code) {
            return true;
        }
    }

    /**
     * On failure it shows a retry button in the footer; the retry calls load() again with the
     * unchanged page number.
     */
    class LoadSubscriber<T> extends CommonRetrofitSubscriber<T> {
        @Override
        public void onSuccess(T data) {
            super.onSuccess(data);
            loadState = STATE_IDLE;
        }

        @Override
        public void onFailure(RetrofitException throwable) {
            super.onFailure(throwable);
            onLoadFailed();
        }

        @Override
        protected boolean needInterceptFailureMsg(int code) {
            return true;
        }
    }

    private void onRefreshFailed() {
        if (view == null) return;
        loadState = STATE_IDLE;
        view.refreshFinish();
    }

    private void onLoadFailed() {
        if (view == null) return;
        // The footer's retry button reissues the same page, since page was not advanced.
        loadState = STATE_IDLE;

        //加载更多失败，显示重试
        loadMoreSupport.showError(new LoadMoreLayout.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                load();
            }
        });
    }

    abstract Disposable createRefreshCall();

    abstract Disposable createLoadCall();

    /**
     * First-page parameters: the page is always "1", and id and type come from the label entity.
     */
    protected ArrayMap<String, String> getRefreshParams() {
        ArrayMap<String ,String > arrayMap = new ArrayMap<>();
        arrayMap.put("page", "1");
        arrayMap.put("limit", String.valueOf(PAGE_SIZE));
        arrayMap.put("id", String.valueOf(labelEntity.getServerId()));
        arrayMap.put("type", String.valueOf(labelEntity.getType()));
        return  arrayMap;
    }

    /**
     * Same keys as the refresh parameters, but the page is taken from the page field.
     */
    protected ArrayMap<String, String> getLoadParams() {
        ArrayMap<String ,String > arrayMap = new ArrayMap<>();
        arrayMap.put("page", String.valueOf(page));
        arrayMap.put("limit", String.valueOf(PAGE_SIZE));
        arrayMap.put("id", String.valueOf(labelEntity.getServerId()));
        arrayMap.put("type", String.valueOf(labelEntity.getType()));
        return  arrayMap;
    }

    /**
     * Replaces the whole list. An empty result keeps the current rows and only disables load-more.
     * For example, 20 rows leave load-more on and set page to 2, while 7 rows turn it off.
     */
    void onRefreshData(Collection<DataSet.Data> data) {
        if (view == null) return;

        loadMoreSupport.reset();
        view.refreshFinish();

        if (data == null || data.size() < 1) {
            loadMoreSupport.setNoMore();
        } else {
            dataSet.setData(data);
            if (data.size() < PAGE_SIZE) {
                loadMoreSupport.setNoMore();
            } else {
                loadMoreSupport.endLoadMore();
            }
            page = 2;
        }
    }

    /**
     * Appends a page. A full page advances the counter, so after a refresh (page=2) a full second
     * page sets page to 3. A short or empty page leaves page as it is and stops further loading.
     */
    void onLoadMoreData(Collection<DataSet.Data> data) {

        if (view == null) return;

        if (data == null || data.size() < 1) {
            loadMoreSupport.setNoMore();
        } else {
            dataSet.addAll(data);

            if (data.size() < PAGE_SIZE) {
                loadMoreSupport.setNoMore();
            } else {
                page++;
                loadMoreSupport.endLoadMore();
            }
        }
    }
}
