/*
 * Keeps a channel's list in a wrapper data set plus two real data sets, one for banners and one
 * for feed items. Every change to a section is bracketed by startTransaction and endTransaction on
 * the wrapper. Each request goes through addDisposable, which also records it in apiRequests, so
 * disposeAllApiRequest can end the running calls while the presenter stays alive. Dislike calls
 * post to the server, while the matching remove methods filter the feed section locally. Login
 * listening is opt-in through listenLoginEvent and is undone in onDestroy.
 */
package com.ralrarix.motorfans.modules.index.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrarix.motorfans.api.forum.ForumApi;
import com.ralrarix.motorfans.business.ad.AdListPresenter;
import com.ralrarix.motorfans.entity.BannerListEntity;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.feed.widget.FeedChunkVO;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.modules.home.IndexApi;
import com.ralrarix.motorfans.modules.home.center.bean.BannerEntity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.mvp.ICommonView;
import com.zenderen.base.LoadMoreSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.RealDataSet;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;

/**
 * A feed channel's presenter: its list data (a banner section above the feed section), its paging
 * state (dto), its banners (by the channel's banner client), and the "not interested" actions,
 * which tell the server and take the items out of the list. A login or logout reloads the channel.
 * Subclasses load the feed itself.
 */
public abstract class AbsFeedChannelPresenter<V extends IFeedChannelView & ICommonView> extends BasePresenter<V>
        implements IFeedChannelPresenter {

    /**
     * The data set the page's adapter receives through getDataSet. Edits to the two sections below
     * are wrapped in its transaction calls.
     */
    protected final PandoraWrapperRvDataSet<DataSet.Data> dataSet = new PandoraWrapperRvDataSet<>(Pandora.wrapper());
    protected final RealDataSet<DataSet.Data> bannerDataSet = Pandora.real();
    protected final RealDataSet<DataSet.Data> feedDataSet = Pandora.real();
    /**
     * Shared paging state, which onLoginEvent resets to the first page.
     */
    protected final FeedChannelRequestDto dto = new FeedChannelRequestDto();

    /**
     * A second record of this presenter's requests, kept apart from the base class's, so a refresh
     * can end them without destroying the presenter.
     */
    private final CompositeDisposable apiRequests = new CompositeDisposable();
    /**
     * Guards register and unregister so this presenter sits on the bus at most once.
     */
    private boolean listeningLogin;

    public AbsFeedChannelPresenter(V view) {
        super(view);
    }

    public abstract AdListPresenter getAdPresenter();

    public abstract LoadMoreSupport loadMoreSupport();

    public abstract SwipeRefreshLayout ptr();

    /** The banner place ("location") of this channel's banners. */
    public abstract String getBannerClient();

    @Override
    public FeedChannelRequestDto getDto() {
        return dto;
    }

    @Override
    public PandoraWrapperRvDataSet<DataSet.Data> getDataSet() {
        return dataSet;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
        if (disposable != null) apiRequests.add(disposable);
    }

    @Override
    public void disposeAllApiRequest() {
        // clear, not dispose: the running requests are ended, but the container stays open for the
        // requests a refresh adds next.
        apiRequests.clear();
    }

    @Override
    public void fetchBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("location", getBannerClient());
        addDisposable(ForumApi.Factory.getApi().getBannerList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<BannerEntity>>() {
                    @Override
                    public void onSuccess(List<BannerEntity> data) {
                        // The banner section is emptied and refilled inside one transaction. A
                        // null or empty reply leaves it empty rather than keeping the old banners.
                        dataSet.startTransaction();
                        bannerDataSet.clearAllData();
                        if (data != null && !data.isEmpty()) {
                            bannerDataSet.add(new BannerListEntity(data));
                        }
                        dataSet.endTransaction();
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                }));
    }

    @Override
    public void loadData2() {
        loadData();
    }

    @Override
    public void updateUnLikeDate(String id, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        params.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        addDisposable(IndexApi.Factory.getInstance().postDislikeContent(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                }));
    }

    @Override
    public void updateDislikeAuthor(String authorId) {
        Map<String, String> params = new HashMap<>();
        params.put("dislikeAutherid", authorId);
        params.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        addDisposable(IndexApi.Factory.getInstance().postDislikeAuthor(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                    @Override
                    protected boolean needInterceptFailureMsg(int code) {
                        return true;
                    }
                }));
    }

    @Override
    public void removeDisLikeItemData(String id, String type) {
        removeFeedItems(new ItemMatcher() {
            @Override
            public boolean matches(IndexDTO dto) {
                // String.valueOf turns dto.id into text for the comparison, so a dto.id of 42
                // matches "42". A null type never matches.
                return String.valueOf(dto.id).equals(id) && type != null && type.equals(dto.type);
            }
        });
    }

    @Override
    public void removeAuthor(String authorId) {
        removeFeedItems(new ItemMatcher() {
            @Override
            public boolean matches(IndexDTO dto) {
                // Posts without userInfo are always kept. The author id is compared as text, like
                // the item id above.
                return dto.userInfo != null && String.valueOf(dto.userInfo.autherid).equals(authorId);
            }
        });
    }

    private interface ItemMatcher {
        boolean matches(IndexDTO dto);
    }

    /** Takes out of the feed section every item whose post the matcher names. */
    private void removeFeedItems(ItemMatcher matcher) {
        List<DataSet.Data> keep = new ArrayList<>();
        boolean removed = false;
        // Copies the surviving cards, in order, into a new list instead of deleting while
        // indexing. Cards with no source post (sourceOf returns null) are always kept.
        for (int i = 0; i < feedDataSet.getDataCount(); i++) {
            DataSet.Data item = feedDataSet.getDataByIndex(i);
            IndexDTO source = sourceOf(item);
            if (source != null && matcher.matches(source)) {
                removed = true;
            } else {
                keep.add(item);
            }
        }
        // The section is replaced only when something matched, so a call that matches nothing
        // causes no list update.
        if (removed) {
            dataSet.startTransaction();
            feedDataSet.setData(keep);
            dataSet.endTransaction();
        }
    }

    /** The post a feed card was made from (a post card or a FeedChunkVO; other cards keep none). */
    private static IndexDTO sourceOf(DataSet.Data item) {
        if (item instanceof BaseFeedMomentVO2.Impl) return ((BaseFeedMomentVO2.Impl) item).getDto();
        if (!(item instanceof FeedChunkVO)) return null;
        // A one-slot array lets the anonymous visitor hand out its result. If visit runs more than
        // once the last post wins, and if it never runs the result stays null.
        final IndexDTO[] source = new IndexDTO[1];
        ((FeedChunkVO) item).accept(new FeedChunkVO.InternalDataVisitor() {
            @Override
            public void visit(IndexDTO bean) {
                source[0] = bean;
            }
        });
        return source[0];
    }

    /** Reloads the channel from its first page when the user logs in or out. */
    public void listenLoginEvent() {
        // greenrobot EventBus throws when a subscriber registers twice, hence the flag.
        if (!listeningLogin) {
            listeningLogin = true;
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Login changes that arrive after the view is gone are ignored.
        if (view == null) return;
        // Ends the running loads first so a reply made for the previous user cannot arrive after
        // the reset. The cursor then restarts at page 1 with no lastPartId and takes the new uid.
        disposeAllApiRequest();
        dto.page = 1;
        dto.lastPartId = null;
        dto.autherid = IUserInfoHolder.userInfo.getUid();
        loadData();
    }

    @Override
    public void onDestroy() {
        if (listeningLogin) {
            EventBus.getDefault().unregister(this);
            listeningLogin = false;
        }
        // Ends this presenter's tracked requests before the base class does its own cleanup.
        apiRequests.clear();
        super.onDestroy();
    }
}
