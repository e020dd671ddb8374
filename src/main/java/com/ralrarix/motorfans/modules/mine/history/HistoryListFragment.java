package com.ralrarix.motorfans.modules.mine.history;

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

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.global.vh.timeline.TimeLineDecor;
import com.ralrarix.motorfans.modules.global.vh.timeline.YMD;
import com.ralrarix.motorfans.modules.mine.collect.CollectionDataSet;
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vh.YearSectionCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vo.YearSectionVOImpl;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryImageVH2;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryTextVH2;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryVH2;
import com.ralrarix.motorfans.modules.mine.history.widget.HistoryVideoVH2;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.motorfans.ui.widget.rv.sticky.StickyDecorationV2;
import com.ralrarix.motorfans.util.IntentUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The contents the signed-in user viewed, last viewed first, in pages, on the time line of the
 * collections (a year heading where the year changes, pinned at the top). In edit mode each row
 * gets a check box; the checked ones can be removed from the history.
 */
public class HistoryListFragment extends Fragment implements HistoryVH2.ItemInteract, TimeLineDecor {

    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;
    FakeStickyHeaderContainer headerContainer;

    private Unbinder unbinder;
    private TextView emptyView;
    private final CollectionDataSet dataSet = new CollectionDataSet();
    private LoadMoreSupport loadMoreSupport;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private int page = 1;
    private boolean editing;
    private final Set<String> selected = new LinkedHashSet<>();

    public static HistoryListFragment newInstance() {
        return new HistoryListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fragment_history_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        emptyView = view.findViewById(R.id.history_empty);

        dataSet.registerDVRelation(new HistoryRelation(this, this));
        dataSet.registerDVRelation(YearSectionVOImpl.class, new YearSectionCardVH2.Creator(null));
        dataSet.addOnDatasDeleteEmptyListener(() -> emptyView.setVisibility(View.VISIBLE));

        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter<>(new RvAdapter2<>(dataSet)));
        loadMoreSupport.setOnLoadMoreListener(() -> load(page + 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());

        TextView stickyYear = headerContainer.findViewById(R.id.item_year_section_tv_year);
        headerContainer.setOnStickyListener(dataIndex ->
                stickyYear.setText(String.format(Locale.CHINESE, "%d年", dataSet.getItemYearMonthDay(dataIndex).getYear())));
        recyclerView.addItemDecoration(new StickyDecorationV2(headerContainer) {
            @Override
            public boolean needStickyForPosition(int position) {
                return position == 0 && dataSet.getCount() > 0 || dataSet.getItem(position) instanceof YearSectionVOImpl;
            }
        });

        load(1);
    }

    private void load(int pageToLoad) {
        disposables.add(HistoryApi.Factory.getInstance()
                .fetchHistories(IUserInfoHolder.userInfo.getUid(), pageToLoad, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<CollectionDto>>() {
                    @Override
                    public void onSuccess(List<CollectionDto> list) {
                        if (recyclerView == null) return;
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
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (loadMoreSupport != null) loadMoreSupport.endLoadMore();
                    }
                }));
    }

    /** Turns the check boxes on or off (off forgets what was checked). */
    public void setEditing(boolean editing) {
        this.editing = editing;
        selected.clear();
        dataSet.notifyChanged();
    }

    /** Checks every row shown, or unchecks them all when all are checked already. */
    public void selectAll() {
        Set<String> all = new LinkedHashSet<>();
        for (int i = 0; i < dataSet.getCount(); i++) {
            CollectionDto item = dataSet.getItem(i);
            if (!(item instanceof YearSectionVOImpl)) all.add(String.valueOf(item.getId()));
        }
        boolean allChecked = selected.containsAll(all);
        selected.clear();
        if (!allChecked) selected.addAll(all);
        dataSet.notifyChanged();
    }

    /** Removes the checked rows from the history. */
    public void deleteSelected() {
        if (selected.isEmpty()) return;
        final Set<String> ids = new LinkedHashSet<>(selected);
        disposables.add(HistoryApi.Factory.getInstance()
                .deleteHistories(IUserInfoHolder.userInfo.getUid(), TextUtils.join(",", ids))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        selected.removeAll(ids);
                        for (String id : ids) {
                            dataSet.actionDelete(id, null);
                        }
                    }
                }));
    }

    // HistoryVH2.ItemInteract

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public boolean isSelected(String id) {
        return selected.contains(id);
    }

    @Override
    public void onSelectChanged(String id, boolean checked) {
        if (checked) {
            selected.add(id);
        } else {
            selected.remove(id);
        }
    }

    @Override
    public void navigate2Detail(String infoId, String itemType) {
        IntentUtil.toIntent(getContext(), infoId, itemType);
    }

    /** The first row of a day shows its month and day; the others leave them blank. */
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

    /** A viewed content shows as a video row, a picture row (it has pictures) or a text row. */
    private static final class HistoryRelation implements DataVhMappingPool.DVRelation<CollectionDto> {
        private static final String VIDEO = "video";
        private static final String IMAGE = "image";
        private static final String TEXT = "text";

        private final HistoryVH2.ItemInteract interact;
        private final TimeLineDecor timeLineDecor;

        HistoryRelation(HistoryVH2.ItemInteract interact, TimeLineDecor timeLineDecor) {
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
                    return new HistoryVideoVH2.Creator(interact, timeLineDecor);
                case IMAGE:
                    return new HistoryImageVH2.Creator(interact, timeLineDecor);
                default:
                    return new HistoryTextVH2.Creator(interact, timeLineDecor);
            }
        }
    }
}
