package com.ralrarix.motorfans.modules.mine.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.RxSchedulers;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.util.IntentUtil;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.global.vh.timeline.YMD;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionImageCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionTextCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vh.CollectionVideoCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vh.YearSectionCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vo.YearSectionVOImpl;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.motorfans.ui.widget.rv.sticky.StickyDecorationV2;

import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The signed-in user's collected contents, newest first, in pages: a video card, a picture card or
 * a text card each, with the day under the first card of a day and a year heading where the year
 * changes (the current year's heading stays pinned at the top). A tap opens the content; a content
 * that was deleted offers to take it out of the collections.
 */
public class CollectionsListFragment extends Fragment implements CollectionImageCardVH2.ItemInteract,
        CollectionTextCardVH2.ItemInteract, CollectionVideoCardVH2.ItemInteract, TimeLineDecor {

    private static final int PAGE_SIZE = 20;

    RecyclerView vRecyclerView;
    FakeStickyHeaderContainer headerContainer;

    private Unbinder unbinder;
    private TextView emptyView;
    private final CollectionDataSet dataSet = new CollectionDataSet();
    private LoadMoreSupport loadMoreSupport;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int page = 1;

    public static CollectionsListFragment newInstance() {
        return new CollectionsListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_collections_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        emptyView = view.findViewById(R.id.collections_empty);

        dataSet.registerDVRelation(new CollectionRelation(this, this));
        dataSet.registerDVRelation(YearSectionVOImpl.class, new YearSectionCardVH2.Creator(null));
        dataSet.addOnDatasDeleteEmptyListener(() -> emptyView.setVisibility(View.VISIBLE));

        RvAdapter2<CollectionDataSet> adapter = new RvAdapter2<>(dataSet);
        loadMoreSupport = LoadMoreSupport.attachedTo(vRecyclerView).withAdapter(new HeaderFooterAdapter<>(adapter));
        loadMoreSupport.setOnLoadMoreListener(() -> load(page + 1));
        vRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        vRecyclerView.setAdapter(loadMoreSupport.getAdapter());

        // the pinned copy shows the year of the section at the list's top
        TextView stickyYear = headerContainer.findViewById(R.id.item_year_section_tv_year);
        headerContainer.setOnStickyListener(dataIndex ->
                stickyYear.setText(String.format(Locale.CHINESE, "%d年", dataSet.getItemYearMonthDay(dataIndex).getYear())));
        vRecyclerView.addItemDecoration(new StickyDecorationV2(headerContainer) {
            @Override
            public boolean needStickyForPosition(int position) {
                return position == 0 && dataSet.getCount() > 0 || dataSet.getItem(position) instanceof YearSectionVOImpl;
            }
        });

        load(1);
    }

    private void load(int pageToLoad) {
        disposables.add(CollectionApi.Factory.getInstance()
                .fetchCollections(IUserInfoHolder.userInfo.getUid(), pageToLoad, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<CollectionDto>>() {
                    @Override
                    public void onSuccess(List<CollectionDto> list) {
                        if (vRecyclerView == null) return;
                        page = pageToLoad;
                        if (pageToLoad == 1) {
                            dataSet.setData(list);
                        } else {
                            dataSet.appendData(list);
                        }
                        emptyView.setVisibility(dataSet.getCount() == 0 ? View.VISIBLE : View.GONE);
                        if (list == null || list.size() < PAGE_SIZE) {
                            loadMoreSupport.setNoMore();
                        } else {
                            loadMoreSupport.endLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(com.zenderen.android.http.RetrofitException e) {
                        super.onFailure(e);
                        if (loadMoreSupport != null) loadMoreSupport.endLoadMore();
                    }
                }));
    }

    // the cards' taps (the three card kinds share them)

    @Override
    public void navigate2Detail(String infoId, String itemType) {
        IntentUtil.toIntent(getContext(), infoId, itemType);
    }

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

    /** The first card of a day shows its month and day; the others leave them blank. */
    @Override
    public void onDecor(RecyclerView.ViewHolder holder, int position, TextView month, TextView day, View extra) {
        if (dataSet.shouldDisplayTime(position)) {
            YMD ymd = dataSet.getItemYearMonthDay(position);
            month.setText(String.format(Locale.CHINESE, "%d月", ymd.getMonth()));
            day.setText(String.format(Locale.CHINESE, "%02d", ymd.getDay()));
            month.setVisibility(View.VISIBLE);
            day.setVisibility(View.VISIBLE);
        } else {
            month.setVisibility(View.INVISIBLE);
            day.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /** A collected content shows as a video card, a picture card (it has pictures) or a text card. */
    private static final class CollectionRelation implements DataVhMappingPool.DVRelation<CollectionDto> {
        private static final String VIDEO = "video";
        private static final String IMAGE = "image";
        private static final String TEXT = "text";

        private final CollectionsListFragment interact;
        private final TimeLineDecor timeLineDecor;

        CollectionRelation(CollectionsListFragment interact, TimeLineDecor timeLineDecor) {
            this.interact = interact;
            this.timeLineDecor = timeLineDecor;
        }

        @Override
        public Class<CollectionDto> getDataClz() {
            return CollectionDto.class;
        }

        @Override
        public int one2N() {
            return 3;
        }

        @NonNull
        @Override
        public String subTypeToken(@NonNull CollectionDto data) {
            if (data.videoFlag == 1) return VIDEO;
            return TextUtils.isEmpty(data.getCoverUrl()) ? TEXT : IMAGE;
        }

        @Override
        public ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
            switch (subTypeToken) {
                case VIDEO:
                    return new CollectionVideoCardVH2.Creator(interact, timeLineDecor);
                case IMAGE:
                    return new CollectionImageCardVH2.Creator(interact, timeLineDecor);
                default:
                    return new CollectionTextCardVH2.Creator(interact, timeLineDecor);
            }
        }
    }
}
