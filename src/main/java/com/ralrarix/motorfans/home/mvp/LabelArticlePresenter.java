/*
 * Presenter for the article tab. It keeps a hot/new switch row (LabelArticleHotNewVO2) at position
 * 0 of the shared paging list and sends the chosen sort order with every request. Flipping the
 * switch changes sortType and starts a full refresh; a refresh replaces every row below the
 * header, while load-more appends rows. Article rows render through IndexDVRelation, whose click
 * handlers open a short-topic page, a mini-video list or an article detail. The divider skips the
 * header row.
 */
package com.ralrarix.motorfans.home.mvp;

import android.util.Pair;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.data.event.FeedItemEvent;
import com.ralrarix.motorfans.entity.base.IndexItemEntity;
import com.ralrarix.motorfans.entity.base.TopicEntity;
import com.ralrarix.motorfans.group.BeanUtil;
import com.ralrarix.motorfans.home.api.LabelApiManager;
import com.ralrarix.motorfans.home.vovh.LabelArticleHotNewVH2;
import com.ralrarix.motorfans.home.vovh.LabelArticleHotNewVO2;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.modules.detail.DetailActivity2;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.widget.circle.ShortTopicDetailActivity;
import com.ralrarix.motorfans.modules.home.IndexDVRelation;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVH2;
import com.ralrarix.motorfans.modules.index.vh.video.IndexMainVideoVO2;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.video.list2.MiniVideoListActivity;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class LabelArticlePresenter extends LabelFragmentPresenter {
    /**
     * Sent as the sortType query parameter; TYPE_HOT is the default.
     */
    public static final String TYPE_HOT ="2";
    public static final String TYPE_NEW = "1";

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{
    }

    /**
     * The current sort order. It starts as hot and changes only through the header switch.
     */
    private String sortType = TYPE_HOT;

    public LabelArticlePresenter(ILabelFragmentView view, LabelEntity entity) {
        super(view,entity);
    }

    @Override
    public void setFirstPageData(List<DataSet.Data> data) {
        if(Check.isListNullOrEmpty(data)){
            if(view!=null){
                view.showEmptyView();
            }
        }else{
            // Prepending the header changes the caller's list and makes its size one larger than
            // the article count. For example, 20 articles give size 21, and 21-1=20 is not below
            // PAGE_SIZE, so load-more stays on; 19 articles turn it off.
            data.add(0,new LabelArticleHotNewVO2());
            dataSet.setData(data);
            // the first item is the hot/new switch header
            if ((data.size()-1) < PAGE_SIZE) {
                loadMoreSupport.setNoMore();
            }
        }
    }


    @Override
    void registerItemViews() {
        // Both relations need the host activity, so when the view or its activity is gone nothing
        // is registered.
        if(view== null|| view.getAttachedActivity() == null){
            return;
        }
        //register pandora vh-vo
        dataSet.registerDVRelation(LabelArticleHotNewVO2.class,
                new LabelArticleHotNewVH2.Creator(new LabelArticleHotNewVH2.ItemInteract() {
                    @Override
                    public void onSwitchChanged(boolean isNewBest) {
                        MotorLogManager.track("A_BQ0206000962",
                                Pair.create("tag",isNewBest?"最新":"最热"));
                        // true maps to TYPE_NEW "1" and false to TYPE_HOT "2". refresh() then
                        // cancels any pending request and fetches page 1 with the new order.
                        sortType = isNewBest?"1":"2";
                        refresh();
                    }
                }));

        // This event is handed to IndexDVRelation, which uses it to tag item clicks in the article
        // list.
        FeedItemEvent labelFeedEvent = new FeedItemEvent();
        labelFeedEvent.setJddItemEvent("A_BQ0206000963");
        dataSet.registerDVRelation(new IndexDVRelation(view.getAttachedActivity(),
                new IndexMainVideoVH2.ItemInteractImpl() {
                    @Override
                    public void navigate2CircleDetail(TopicEntity topic) {
                        super.navigate2CircleDetail(topic);
                        ShortTopicDetailActivity.Companion.newInstance(view.getAttachedContext(), topic.getShortTopicId(), topic.getShortType());
                    }

                    @Override
                    public void navigate2Detail(IndexMainVideoVO2 data) {
                        super.navigate2Detail(data);
                        // Category 3 opens the mini-video list with the item converted to a moment
                        // VO; every other category opens DetailActivity2.
                        if(3 == data.getVideoCategory()){
                            MiniVideoListActivity.startActivity(view.getAttachedContext(),
                                    data.getId()+"",false, BeanUtil.revertIndexMainVideoVO2ToDyMiniMomentVoImpl(data) );
                        }else{
                            DetailActivity2.newInstance(view.getAttachedContext(), Integer.valueOf(data.getId()), data.getType());
                        }
                    }
                },labelFeedEvent));
    }

    @Override
    protected void setRecyclerDivider(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(Divider.generalRvDividerPlus(recyclerView.getContext(), 1, R.drawable.listview_divider_w, new Divider.IgnoreDelegate() {
            @Override
            public boolean isIgnore(int position) {
                // Position 0 is the switch header, and positions at or past the data count belong
                // to the load-more footer; neither gets a divider.
                return position ==0 || position >=dataSet.getCount();
            }
        }));
    }

    @Override
    protected ArrayMap<String, String> getRefreshParams() {
        // The base class supplies page=1, limit, id and type; only the sort order is added here.
        ArrayMap<String, String>  arrayMap = super.getRefreshParams();
        arrayMap.put("sortType",sortType);
        return arrayMap;
    }

    @Override
    Disposable createRefreshCall() {
        return LabelApiManager.getApi().getLabelArticle(getRefreshParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new RefreshSubscriber<List<IndexItemEntity>>() {
                    @Override
                    public void onSuccess(List<IndexItemEntity> data) {
                        // super.onSuccess sets loadState back to idle before the rows are applied.
                        super.onSuccess(data);
                        onRefreshData(new ArrayList(data));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }

    /**
     * Overrides the base version so the header survives a refresh. For example, header plus 25
     * rows: the loop removes index 1 twenty-five times, leaving only the header, and 20 new rows
     * are then appended, giving 21 items. An empty result leaves the old rows on screen and only
     * disables load-more.
     */
    @Override
    void onRefreshData(Collection<DataSet.Data> data) {
        if (view == null) return;

        // The footer is reset and the refresh indicator closed even when the result turns out
        // empty.
        loadMoreSupport.reset();
        view.refreshFinish();

        if (data == null || data.size() < 1) {
            loadMoreSupport.setNoMore();
        } else {
            // Changes are batched in a transaction and applied silently, then one notifyChanged
            // refreshes the adapter once instead of once per removal and insertion.
            dataSet.startTransaction();
            // an empty first page inserted no header, so add it before the rows
            if (dataSet.getCount() == 0) {
                dataSet.add(new LabelArticleHotNewVO2());
            }
            // keep the hot/new switch header at position 0
            while (dataSet.getCount()>1) {
                dataSet.removeAtPos(1);
            }

            dataSet.addAll(data);

            dataSet.endTransactionSilently();
            dataSet.notifyChanged();

            if (data.size() < PAGE_SIZE) {
                loadMoreSupport.setNoMore();
            } else {
                loadMoreSupport.endLoadMore();
            }
            // The next load-more asks for page 2, because page 1 was just fetched.
            page = 2;
        }
    }

    @Override
    protected ArrayMap<String, String> getLoadParams() {
        // Paging keeps the current sort order, so appended pages match the rows already shown.
        ArrayMap<String, String>  arrayMap = super.getLoadParams();
        arrayMap.put("sortType",sortType);
        return arrayMap;
    }

    @Override
    Disposable createLoadCall() {
        // Results go through the base onLoadMoreData, which appends below the existing rows and
        // advances page on a full page.
        return LabelApiManager.getApi().getLabelArticle(getLoadParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new LoadSubscriber<List<IndexItemEntity>>() {
                    @Override
                    public void onSuccess(List<IndexItemEntity> data) {
                        super.onSuccess(data);
                        onLoadMoreData(new ArrayList(data));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                });
    }

}
