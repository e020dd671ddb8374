/*
 * Base for time-line lists of the signed-in user's contents: subclasses supply the layout, views,
 * row holders and the page request, and this class does the paging and the decorations.
 * onViewCreated registers the row kinds on the shared data set, wraps the adapter for load more,
 * pins the year heading and loads page 1; each further page is requested by the load-more
 * listener. onDecor shows the date on the rows dataSet marks, and onDestroyView cancels requests
 * and drops the binding, which late answers check.
 */
package com.ralrarix.motorfans.modules.mine.collect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.Result;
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
import com.ralrarix.motorfans.modules.mine.collect.bean.CollectionDto;
import com.ralrarix.motorfans.modules.mine.collect.vh.YearSectionCardVH2;
import com.ralrarix.motorfans.modules.mine.collect.vo.YearSectionVOImpl;
import com.ralrarix.motorfans.ui.widget.rv.sticky.FakeStickyHeaderContainer;
import com.ralrarix.motorfans.ui.widget.rv.sticky.StickyDecorationV2;
import com.ralrarix.motorfans.util.IntentUtil;

import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import osp.leobert.android.pandora.rv.DataVhMappingPool;
import osp.leobert.android.pandora.rv.ViewHolderCreator;

/**
 * The signed-in user's contents on a time line, in pages (the collections, the view history): the
 * first row of a day shows its month and day, a year heading stands where the year changes and the
 * current year's heading stays pinned at the top. A tap opens the content.
 */
public abstract class TimeLineListFragment extends Fragment implements TimeLineDecor {

    /**
     * A page shorter than this ends the paging.
     */
    private static final int PAGE_SIZE = 20;
    protected static final String VIDEO = "video";
    protected static final String IMAGE = "image";
    protected static final String TEXT = "text";

    /**
     * Shared with subclasses, which also remove rows from it.
     */
    protected final CollectionDataSet dataSet = new CollectionDataSet();
    protected final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private RecyclerView list;
    private TextView emptyView;
    private LoadMoreSupport loadMoreSupport;
    /**
     * The last page loaded; it moves only when a page arrives, so after a failure the next load
     * asks for the same page again.
     */
    private int page = 1;

    @LayoutRes
    protected abstract int layoutId();

    @IdRes
    protected abstract int emptyViewId();

    /** The list and its pinned heading (bound by the subclass's ButterKnife binding). */
    protected abstract RecyclerView recyclerView();

    protected abstract FakeStickyHeaderContainer headerContainer();

    /** The row of a content of the kind VIDEO, IMAGE (it has pictures) or TEXT (the year headings are registered here). */
    protected abstract ViewHolderCreator rowCreator(String kind);

    protected abstract Flowable<Result<List<CollectionDto>>> fetchPage(int uid, int page, int pageSize);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the subclass's fields, so recyclerView() and headerContainer() return views only
        // after this line.
        unbinder = ButterKnife.bind(this, view);
        list = recyclerView();
        emptyView = view.findViewById(emptyViewId());

        // The relations are registered before the adapter is made, so each row type is known when
        // the first page arrives.
        dataSet.registerDVRelation(new Rows());
        dataSet.registerDVRelation(YearSectionVOImpl.class, new YearSectionCardVH2.Creator(null));
        // Shows the empty view when deletions leave the list empty.
        dataSet.addOnDatasDeleteEmptyListener(() -> emptyView.setVisibility(View.VISIBLE));

        loadMoreSupport = LoadMoreSupport.attachedTo(list)
                .withAdapter(new HeaderFooterAdapter<>(new RvAdapter2<>(dataSet)));
        // Asks for the page after the last one loaded.
        loadMoreSupport.setOnLoadMoreListener(() -> load(page + 1));
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(loadMoreSupport.getAdapter());

        // the pinned copy shows the year of the section at the list's top
        FakeStickyHeaderContainer headerContainer = headerContainer();
        TextView stickyYear = headerContainer.findViewById(R.id.item_year_section_tv_year);
        // The pinned copy shows the year of the row at the sticky index, as a number followed by
        // 年.
        headerContainer.setOnStickyListener(dataIndex ->
                stickyYear.setText(String.format(Locale.CHINESE, "%d年", dataSet.getItemYearMonthDay(dataIndex).getYear())));
        list.addItemDecoration(new StickyDecorationV2(headerContainer) {
            @Override
            public boolean needStickyForPosition(int position) {
                // && binds before ||: the first row is sticky when the list has rows, and so is
                // every year heading.
                return position == 0 && dataSet.getCount() > 0 || dataSet.getItem(position) instanceof YearSectionVOImpl;
            }
        });

        load(1);
    }

    private void load(int pageToLoad) {
        disposables.add(fetchPage(IUserInfoHolder.userInfo.getUid(), pageToLoad, PAGE_SIZE)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<CollectionDto>>() {
                    @Override
                    public void onSuccess(List<CollectionDto> items) {
                        // A null unbinder means the view is gone, so the answer is dropped.
                        if (unbinder == null) return;
                        page = pageToLoad;
                        // Page 1 replaces the rows; later pages are appended.
                        if (pageToLoad == 1) {
                            dataSet.setData(items);
                        } else {
                            dataSet.appendData(items);
                        }
                        emptyView.setVisibility(dataSet.getCount() == 0 ? View.VISIBLE : View.GONE);
                        // With 20 rows more may follow, so loading is ended and can run again;
                        // with 7 rows, an empty page or none at all, paging stops.
                        if (items == null || items.size() < PAGE_SIZE) {
                            loadMoreSupport.setNoMore();
                        } else {
                            loadMoreSupport.endLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // Only the load-more state is reset; page stays, so scrolling down retries
                        // the same page.
                        if (loadMoreSupport != null) loadMoreSupport.endLoadMore();
                    }
                }));
    }

    public void navigate2Detail(String infoId, String itemType) {
        IntentUtil.toIntent(getContext(), infoId, itemType);
    }

    /** The first row of a day shows its month and day; the others leave them blank. */
    @Override
    public void onDecor(RecyclerView.ViewHolder holder, int position, TextView month, TextView day, View extra) {
        if (dataSet.shouldDisplayTime(position)) {
            YMD ymd = dataSet.getItemYearMonthDay(position);
            // E.g. month 3 and day 7 show as "3月" and "07".
            month.setText(String.format(Locale.CHINESE, "%d月", ymd.getMonth()));
            day.setText(String.format(Locale.CHINESE, "%02d", ymd.getDay()));
            month.setVisibility(View.VISIBLE);
            day.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the space of the date, so rows line up whether or not they show one.
            month.setVisibility(View.INVISIBLE);
            day.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels running requests before the unbind; nulling unbinder also stops any answer still
        // on its way.
        disposables.clear();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    /** A content shows as a video row, a picture row or a text row. */
    private final class Rows implements DataVhMappingPool.DVRelation<CollectionDto> {
        @Override
        public Class<CollectionDto> getDataClz() {
            return CollectionDto.class;
        }

        @Override
        public int one2N() {
            // Three holder kinds for the one data class, told apart by subTypeToken.
            return 3;
        }

        @NonNull
        @Override
        public String subTypeToken(@NonNull CollectionDto data) {
            // A videoFlag of 1 wins even with a cover; otherwise an empty cover gives a text row
            // and any cover gives a picture row.
            if (data.videoFlag == 1) return VIDEO;
            return TextUtils.isEmpty(data.getCoverUrl()) ? TEXT : IMAGE;
        }

        @Override
        public ViewHolderCreator getVhCreator(@NonNull String subTypeToken) {
            // The subclass picks the holder for each kind.
            return rowCreator(subTypeToken);
        }
    }
}
