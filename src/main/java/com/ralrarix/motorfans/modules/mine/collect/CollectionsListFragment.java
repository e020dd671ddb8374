package com.ralrarix.motorfans.modules.mine.collect;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionImageCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionTextCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionVideoCardVH2;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;

import java.util.List;

import io.reactivex.Flowable;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The signed-in user's collected contents, newest first, in pages: a video card, a picture card or
 * a text card each, with the day under the first card of a day and a year heading where the year
 * changes (the current year's heading stays pinned at the top). A tap opens the content; a content
 * that was deleted offers to take it out of the collections.
 */
public class CollectionsListFragment extends TimeLineListFragment implements CollectionImageCardVH2.ItemInteract,
        CollectionTextCardVH2.ItemInteract, CollectionVideoCardVH2.ItemInteract {

    RecyclerView vRecyclerView;
    FakeStickyHeaderContainer headerContainer;

    public static CollectionsListFragment newInstance() {
        return new CollectionsListFragment();
    }

    @Override
    protected int layoutId() {
        return R.layout.app_fragment_collections_list;
    }

    @Override
    protected int emptyViewId() {
        return R.id.collections_empty;
    }

    @Override
    protected RecyclerView recyclerView() {
        return vRecyclerView;
    }

    @Override
    protected FakeStickyHeaderContainer headerContainer() {
        return headerContainer;
    }

    @Override
    protected ViewHolderCreator rowCreator(String kind) {
        switch (kind) {
            case VIDEO:
                return new CollectionVideoCardVH2.Creator(this, this);
            case IMAGE:
                return new CollectionImageCardVH2.Creator(this, this);
            default:
                return new CollectionTextCardVH2.Creator(this, this);
        }
    }

    @Override
    protected Flowable<Result<List<CollectionDto>>> fetchPage(int uid, int page, int pageSize) {
        return CollectionApi.Factory.getInstance().fetchCollections(uid, page, pageSize);
    }

    // the cards' taps (the three card kinds share them)

    @Override
    public void actionDelete(String infoId, String type) {
        disposables.add(CollectionApi.Factory.getInstance()
                .deleteCollection(IUserInfoHolder.userInfo.getUid(), type, infoId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        dataSet.actionDelete(infoId, type);
                    }
                }));
    }
}
