/*
 * Runs the combined ("综合") search tab. doSearch asks AllSearchPresenter for results, and the
 * presenter returns them through displaySearchResult or displayErrorView. Page one is handed to
 * DtoHandler to fill the data set; each later page appends the article list's items. Paging state
 * lives in pageIndex and lastScore: doRefreshSearch resets both, and each successful page advances
 * them. initView registers a view-holder creator for each item class, wires click callbacks that
 * log an event and open other screens, and wraps the adapter for load-more. pageType is derived
 * from the result type, tags most logged events, and two item decorations ask isLastInGroup and
 * isLastFeedItem per row.
 */
package com.ralrarix.motorfans.search.tab.all;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OrangeToast;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.forum.dto.search.result.SearchResultDto;
import com.ralrarix.motorfans.api.forum.dto.search.result.SrBrandDto;
import com.ralrarix.motorfans.burylog.BuryPointFactory;
import com.ralrarix.motorfans.cars.MotorAgencyListActivity;
import com.ralrarix.motorfans.cars.adapter.MotorAgencyVO2;
import com.ralrarix.motorfans.cars.adapter.MotorStoreVH2;
import com.ralrarix.motorfans.cars.img.MotorPhotosPagerActivity;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.entity.base.IndexDTO;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.ActivityUrl;
import com.ralrarix.motorfans.modules.agency.detail.AgencyDetailActivity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.brand.BrandDetailActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.BaseCondition;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.detail.voImpl.LinkVoImpl;
import com.ralrarix.motorfans.modules.feed.SearchFeedDvPresenter;
import com.ralrarix.motorfans.modules.feed.widget.FeedEssayVO2;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.LinkVH2;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.LinkVO2;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.moment.voImpl.BaseItemVo;
import com.ralrarix.motorfans.modules.usedmotor.widget.UsedMotorBrandsRecommendItemVO2;
import com.ralrarix.motorfans.search.entity.SearchEntityDTO;
import com.ralrarix.motorfans.search.entity.SearchTypeSectionDTO;
import com.ralrarix.motorfans.search.tab.CommonContact;
import com.ralrarix.motorfans.search.tab.CommonSearchFragment;
import com.ralrarix.motorfans.search.vh.AllSearchItemVH2;
import com.ralrarix.motorfans.search.vh.SearchTypeSectionVH2;
import com.ralrarix.motorfans.search.widget.SearchResultRecommendVHCreator;
import com.ralrarix.motorfans.search.widget.SearchResultRecommendVO2;
import com.ralrarix.motorfans.search.widget.SrMoreStoreVHCreator;
import com.ralrarix.motorfans.search.widget.SrMoreStoreVO2;
import com.ralrarix.motorfans.search.widget.SrMotorBrandVHCreator;
import com.ralrarix.motorfans.search.widget.SrMotorBrandVO2;
import com.ralrarix.motorfans.search.widget.SrMotorPicAndInfoItemInteract;
import com.ralrarix.motorfans.search.widget.SrMotorPicAndInfoVHCreator;
import com.ralrarix.motorfans.search.widget.SrMotorPicAndInfoVO2;
import com.ralrarix.motorfans.search.widget.SrPopularMotorModelVHCreator;
import com.ralrarix.motorfans.search.widget.SrPopularMotorModelVO2;
import com.ralrarix.motorfans.search.widget.SrRelatedBrandCollectionVHCreator;
import com.ralrarix.motorfans.search.widget.SrRelatedBrandCollectionVO2;
import com.ralrarix.motorfans.search.widget.SrRelatedBrandItemVO2;
import com.ralrarix.motorfans.search.widget.SrSubTitleVHCreator;
import com.ralrarix.motorfans.search.widget.SrSubTitleVO2;
import com.ralrarix.motorfans.search.widget.SrUsedMotorListVHCreator;
import com.ralrarix.motorfans.search.widget.SrUsedMotorListVO2;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.ContextExtKt;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.view.FollowStatusView;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.PandoraBoxAdapter;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraWrapperRvDataSet;
import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContextWrapper;

public class AllSearchTabFragment extends CommonSearchFragment implements CommonContact.AllSearchView {

    /**
     * Fills the data set from a first-page SearchResultDto in displaySearchResult; later pages
     * bypass it and add article items directly.
     */
    private final DtoHandler dtoHandler = new DtoHandler();
    /**
     * Assigned in initView, wrapping the adapter with a footer; initListener, displaySearchResult
     * and displayErrorView all dereference it, so they depend on initView having run.
     */
    private LoadMoreSupport loadMoreSupport;
    /**
     * Stays at 1 until a first page actually yields rows, so an empty or failed first page is
     * requested again as page 1 by the next doSearch.
     */
    private int pageIndex = 1; // 分页页码
    /**
     * Read at event time by the click handlers and the bury-point wrapper, so logged events carry
     * the type of the most recent result rather than the one shown when the row was bound.
     */
    private String pageType = ""; // 品牌、车型、经销商、其他

    /**
     * Created lazily by initPresenter; doSearch and the phone callback skip their work while it is
     * null.
     */
    public AllSearchPresenter presenter;
    /**
     * Backs the adapter; item classes are mapped to view-holder creators in initView, and both
     * divider predicates index into it by adapter position.
     */
    public PandoraWrapperRvDataSet<DataSet.Data<?,?>> dataSet;
    public RvAdapter2 adapter;
    public RecyclerView recyclerView;
    /**
     * Kept so showAskPrice can attach the searched car model when the result type is "2" or "3";
     * it is null until the first result arrives.
     */
    @Nullable
    private SearchResultDto searchResult; // 搜索结果基础上需要用到的数据

    /** 上一页最后一条的排序值, 每次请求携带 */
    public String lastScore = "";

    /**
     * 分组分割线的判定
     */
    private boolean isLastInGroup(int position) {
        // Positions are global across all wrapped sub-adapters; retrieveAdapterByDataIndex2 maps
        // one to its sub-adapter and its local index.
        int next = position + 1;
        boolean shouldLast = true;
        try {
            // The final row of the whole list short-circuits to true before any type check.
            if (next >= dataSet.getCount()) {
                return true;
            }

            Pair<PandoraBoxAdapter<DataSet.Data>, Integer> pair = dataSet.retrieveAdapterByDataIndex2(position);
            if (null == pair) {
                return true;
            }
            if (null == pair.first){
                return true;
            }

            DataSet.Data item = dataSet.getDataByIndex(position);

            // BaseItemVo rows yield false and section headers yield true, whatever group they sit
            // in.
            if (item instanceof BaseItemVo) {
                shouldLast = false;
            } else if (item instanceof SearchTypeSectionDTO) {
                shouldLast = true;
            } else {

                // Rows in the recommend, brand and link groups keep the default true; any other
                // group depends on the row's local position.
                if (!"recommendKeywordDs".equals(pair.first.getAlias())
                        && !"motorBrandDs".equals(pair.first.getAlias())
                        && !"motorLinkDs".equals(pair.first.getAlias())) {
                    // Example: in a group of 4 rows, local index 3 gives 3 + 1 != 4, which is
                    // false, while local index 1 gives true.
                    shouldLast = pair.second + 1 != pair.first.getDataCount();
                }
            }
        } catch (Exception ex) {
            // Any exception is only printed; the method then returns whatever shouldLast held at
            // that point, true unless a branch had already changed it.
            ex.printStackTrace();
        }
        return shouldLast;
    }

    /**
     * 列表项分割线的判定：链接、经销商和资讯项不同
     */
    private boolean isLastFeedItem(int position) {
        // The final row returns true; links, agencies and feed essays return false, and every
        // other row returns true.
        int next = position + 1;
        boolean should = true;
        try {
            if (next >= dataSet.getCount()) {
                return true;
            }
            DataSet.Data data = dataSet.getDataByIndex(position);

            if (data instanceof LinkVoImpl){
                return false;
            }

            if (data instanceof Agency){
                return false;
            }

            if (data instanceof FeedEssayVO2){
                should = false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return should;
    }

    private void setLastScore( String value ){
        lastScore = value;
    }

    /**
     * All three entry points call doSearch with the current pageIndex and lastScore, so which page
     * is fetched depends only on that state. A retry repeats the page that failed, and the
     * load-more listener asks for the page after the last success.
     */
    private void retrySearch() {
        doSearch();
    }

    private void retryLoadMore() {
        doSearch();
    }

    private void loadNextPage() {
        doSearch();
    }

    /**
     * Runs the tapped recommendation as a new search through the host, after logging the tag, id
     * and type.
     */
    private void onSearchRecommendClick(String recommendTag, String relateId, String recommendType) {
        MotorLogManager.track("A_SS0038001268", Pair.create("tag", recommendTag), Pair.create("id", relateId), Pair.create("type", recommendType));
        host.requestSearch(recommendTag);
    }

    private void onMotorBrandClick(int position, SrMotorBrandVO2 motorBrandVO2) {
        MotorLogManager.track("A_SS0038001269", Pair.create("brandid", "" + motorBrandVO2.brandId()));
        BrandDetailActivity.startActivity(context, motorBrandVO2.brandId(), motorBrandVO2.brandName());
    }

    private void onPopularModelClick(int position, SrPopularMotorModelVO2 popularVO2) {
        // A missing or non-positive brand id ends the click without logging or navigation.
        if (popularVO2.brandId() <= 0) {
            return;
        }
        MotorLogManager.track("A_SS0038001271");
        BrandDetailActivity.startActivity(context, popularVO2.brandId(), popularVO2.brandName());
    }

    private void onMoreStoreBrandClick(int position, SrMoreStoreVO2 moreStoreVO2) {
        // Only the brand variant is handled in this visitor. The brand DTO's fields are copied
        // into a BrandInfo so the agency list can open filtered by that brand.
        moreStoreVO2.accept(new SrMoreStoreVO2.TypeVisitor() {
            @Override
            public void visit(@NotNull SrMoreStoreVO2.BaseOnBrandImpl brandImpl) {
                SrBrandDto brandDto = brandImpl.getBrand();
                BrandInfo brandInfo = new BrandInfo();
                brandInfo.aleph = brandDto.aleph;
                brandInfo.authStatus = brandDto.authStatus;
                brandInfo.brandId = brandDto.getBrandId();
                brandInfo.brandLogo = brandDto.getBrandLogo();
                brandInfo.brandName = brandDto.getBrandName();

                MotorAgencyListActivity.actionStartForBrandInfo(getContext(), brandInfo);
            }
        });
        MotorLogManager.track("A_SS0038001275", Pair.create("pagetype", pageType));
    }

    private void onMoreStoreModelClick(int position, SrMoreStoreVO2 moreStoreVO2) {
        // Only the motor-model variant is handled here. The agency list is opened with the
        // province, city and coordinates from LocationManager's cached location.
        moreStoreVO2.accept(new SrMoreStoreVO2.TypeVisitor() {
            @Override
            public void visit(@NotNull SrMoreStoreVO2.BaseOnMotorModelImpl modelImpl) {
                MotorModelEntity entity = modelImpl.getMotor();

                LocationCache cache = LocationManager.getInstance().getLocationCache();
                MotorAgencyListActivity.actionStartForMotorDetail(getContext(), entity, 0, cache.getProvince(), cache.getCityName(), cache.getLatLng());
            }
        });

        MotorLogManager.track("A_SS0038001275", Pair.create("pagetype", pageType));
    }

    private void onRelatedBrandClick(int position, SrRelatedBrandItemVO2 brand) {
        MotorLogManager.track("A_SS0038001276", Pair.create("id", "" + brand.brandId()), Pair.create("pagetype", pageType));
        BrandDetailActivity.startActivity(context, brand.brandId(), brand.brandName());
    }

    /**
     * The event is logged even when context is null, but navigation is skipped in that case.
     */
    private void onUsedMotorListClick(SrUsedMotorListVO2 modelVO2) {
        MotorLogManager.track("A_SS0038001963", Pair.create("id", modelVO2.brandId()), Pair.create("num", modelVO2.carNum()));

        UsedMotorBrandsRecommendItemVO2.DummyBrand motorBrand = new UsedMotorBrandsRecommendItemVO2.DummyBrand(modelVO2.brandId(), modelVO2.brandName());

        if (context != null) {
            DefaultUriRequest request = new DefaultUriRequest(context, "/used-list");

            // Builds a fresh condition list and adds a brand filter from the row's id and name.
            // The list is passed as a Serializable extra to the "/used-list" route.
            List<BaseCondition> pick = ActivityUrl.UsedMotor.SearchResult.Companion.createConditions();
            ActivityUrl.UsedMotor.SearchResult.Companion.brand(pick, CommonUtil.toInt(modelVO2.brandId()), modelVO2.brandName());

            request.putExtra("EXT_STRI_LIST_CONDITIONS", (Serializable) pick);

            request.start();
        }
    }

    public AllSearchTabFragment() {

    }

    public static AllSearchTabFragment newInstance() {
        return new AllSearchTabFragment();
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_fg_search_essay;
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        recyclerView = rootView.findViewById(R.id.app_rv_frg_search);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDestroy() {
        // The presenter is shut down before the superclass teardown.
        if (null != presenter) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void initListener() {
        // Load-more requests go through loadNextPage, which fetches the page that pageIndex
        // currently points to.
        loadMoreSupport.setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    public void initView() {
        // The presenter is created before anything else, because callbacks registered below read
        // it.
        initPresenter();
        if (null != stateView) {
            stateView.setEmptyViewStyle(R.string.search_empty_hint, R.drawable.qsy_no_search);
        }

        // The data set must exist before SearchFeedDvPresenter binds its feed relations to it and
        // before the registrations that follow.
        dataSet = new PandoraWrapperRvDataSet<>(Pandora.wrapper());

        new SearchFeedDvPresenter(getContext(),
                3,
                new BuryPointContextWrapper() {
                    @Nullable
                    @Override
                    public List<Pair<String, String>> createContextDataInternal(String key) {
                        // Both pairs are rebuilt on each call, so pagetype reflects the latest
                        // result. Only the feed-item event receives them; every other key gets
                        // null.
                        List<Pair<String, String>> result = Arrays.asList(
                                Pair.create("tab", "综合"),
                                Pair.create("pagetype", pageType)
                        );

                        switch (key) {
                            case "A_SS0038000911":
                                return result;
                        }

                        return null;
                    }

                    @Override
                    public Set<BuryPoint> transferKeyInternal(String key) {
                        // Feed-item events raised under the generic key are logged as
                        // A_SS0038000911; other keys fall through to the default mapping.
                        if (TextUtils.equals(key, "index_feed_item_key")) {
                            return Collections.singleton(BuryPointFactory.normal("A_SS0038000911"));
                        }

                        return super.transferKeyInternal(key);
                    }
                },
                getChildFragmentManager())
                .bindDVRelation(dataSet);

        dataSet.registerDVRelation(SearchTypeSectionDTO.class, new SearchTypeSectionVH2.Creator());
        // The user and topic groups; their user rows have no follow hook, so no follow listener.
        dataSet.registerDVRelation(SearchEntityDTO.class, new AllSearchItemVH2.Creator(null, null, null));
        dataSet.registerDVRelation(SearchResultRecommendVO2.Impl.class, new SearchResultRecommendVHCreator(this::onSearchRecommendClick));
        dataSet.registerDVRelation(SrMotorBrandVO2.Impl.class, new SrMotorBrandVHCreator(this::onMotorBrandClick));
        dataSet.registerDVRelation(SrPopularMotorModelVO2.Impl.class, new SrPopularMotorModelVHCreator(this::onPopularModelClick));

        dataSet.registerDVRelation(SrSubTitleVO2.Impl.class, new SrSubTitleVHCreator(null));

        dataSet.registerDVRelation(LinkVoImpl.class, new LinkVH2.Creator(new LinkVH2.ItemInteract() {
            @Override
            public void onAttachedToWindow(LinkVH2 VH, LinkVO2 vo2) {

            }

            @Override
            public void onDetachedFromWindow(LinkVH2 VH, LinkVO2 vo2) {

            }

            @Override
            public void onClick(LinkVO2 vo2) {
                // Only logs the click; no navigation is added in this callback.
                MotorLogManager.track("A_SS0038001286", Pair.create("carid", vo2.getId()));
            }
        }));

        dataSet.registerDVRelation(Agency.class, new MotorStoreVH2.Creator(new MotorStoreVH2.ItemInteractV2.Impl() {
            @Override
            public void onItemClick(Context context, MotorAgencyVO2 item) {
                MotorLogManager.track("A_SS0038001272", Pair.create("storeid", String.valueOf(item.getShopId())), Pair.create("pagetype", pageType));
                AgencyDetailActivity.Companion.actionStart(getContext(), String.valueOf(item.getShopId()));
            }

            @Override
            public void onPhoneClick(Context context, MotorAgencyVO2 item) {
                MotorLogManager.track("A_SS0038001273", Pair.create("storeid", String.valueOf(item.getShopId())), Pair.create("pagetype", pageType));
                // Both checks are needed: getAgencyPhone needs a context, and the disposable
                // callback calls presenter.addDisposable.
                if (getContext() != null && null != presenter) {
                    ContextExtKt.getAgencyPhone(getContext(), item.getShopId(), disposable -> addPresenterDisposable(disposable), null);

                }
            }

            // Adapts the Kotlin callback to Java by returning null for Void. Each request's
            // disposable is handed to the presenter.
            private Void addPresenterDisposable(Disposable disposable) {
                presenter.addDisposable(disposable);
                return null;
            }

            @Override
            public void onActivityClick(Context context, MotorAgencyVO2 item, String callbackLocInfo) {
                WebActivityStarter.startAgencyActivity(getContext(), callbackLocInfo, String.valueOf(item.getShopId()));
            }

            @Override
            public void getPrice(Context context, MotorAgencyVO2 vo2) {
                // The event is logged before the null-context check, so it is recorded even when
                // no dialog can open.
                MotorLogManager.track("A_SS0038001274", Pair.create("storeid", String.valueOf(vo2.getShopId())), Pair.create("pagetype", pageType));

                if (context == null) {
                    return;
                }

                // showAskPrice runs only after the login check job reports every check as passing.
                CheckableJobs.getInstance()
                        .next(new HasLoginCheckJob(context, true))
                        .onAllCheckLegal(() -> showAskPrice(vo2))
                        .start();
            }

            private void showAskPrice(MotorAgencyVO2 vo2) {
                // For result types "2" and "3" with a car model present, the request is sent with
                // that model's details. The price is used as both the minimum and the maximum.
                // Otherwise it falls through to the agency-only overload.
                if (searchResult != null && ("3".equals(searchResult.getType()) || "2".equals(searchResult.getType()))) {
                    MotorStyleModelEntity modelEntity = searchResult.getCarModel();
                    if (modelEntity != null) {
                        ContentBean contentBean = new ContentBean();
                        contentBean.id = String.valueOf(modelEntity.carId);
                        contentBean.img = modelEntity.goodPic;
                        contentBean.content = modelEntity.goodsCarName;
                        contentBean.contentDesc = String.valueOf(modelEntity.goodPrice);
                        contentBean.relationType = "car_detail";
                        contentBean.minPrice = contentBean.maxPrice = modelEntity.goodPrice;
                        contentBean.relatedId = String.valueOf(modelEntity.goodId);

                        // Both branches build the location from the agency's own latitude,
                        // longitude, city and province.
                        MotorAskPriceActivity.actionStart(getContext(), contentBean, vo2.asAgency(), LatAndLonEntity.newBuilder().lat(vo2.getLatitude()).lon(vo2.getLongitude()).city(vo2.getCity()).province(vo2.getProvince()).build(), "");
                        return;
                    }
                }
                MotorAskPriceActivity.actionStart(getContext(), vo2.asAgency(), LatAndLonEntity.newBuilder().lat(vo2.getLatitude()).lon(vo2.getLongitude()).city(vo2.getCity()).province(vo2.getProvince()).build());
            }

            @Override
            public String getCurrentCity() {
                return null;
            }
        }));

        // Both more-store variants share one creator class but get separate click handlers, each
        // of which reacts only to its own visitor case.
        dataSet.registerDVRelation(SrMoreStoreVO2.BaseOnBrandImpl.class, new SrMoreStoreVHCreator(this::onMoreStoreBrandClick));
        dataSet.registerDVRelation(SrMoreStoreVO2.BaseOnMotorModelImpl.class, new SrMoreStoreVHCreator(this::onMoreStoreModelClick));


        dataSet.registerDVRelation(SrRelatedBrandCollectionVO2.Impl.class, new SrRelatedBrandCollectionVHCreator(this::onRelatedBrandClick));

        dataSet.registerDVRelation(SrMotorPicAndInfoVO2.Impl.class, new SrMotorPicAndInfoVHCreator(new SrMotorPicAndInfoItemInteract() {
            @Override
            public void onMotorPhotoClicked(int position, @Nullable SrMotorPicAndInfoVO2 poItem) {
                // A null item ends the click without logging or navigation. The good id string is
                // converted with CommonUtil.toInt for the photo pager.
                if (poItem == null) {
                    return;
                }
                MotorLogManager.track("A_SS0038001278", Pair.create("carid", poItem.getGoodId()));
                MotorPhotosPagerActivity.Companion.actionStartForMotor(getContext(), CommonUtil.toInt(poItem.getGoodId()), poItem.getName(), "");
            }

            @Override
            public void onMotorGoClick(@NotNull String goodId) {
                MotorLogManager.track("A_SS0038001279", Pair.create("carid", goodId));
            }
        }));

        dataSet.registerDVRelation(SrUsedMotorListVO2.Impl.class, new SrUsedMotorListVHCreator(this::onUsedMotorListClick));

        // 分割线
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The rows use a vertical linear layout.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        // There are two decorations: the 8dp splitter is driven by isLastInGroup, and the list
        // divider by isLastFeedItem.
        recyclerView.addItemDecoration(Divider.generalRvDividerPlus(getContext(), 1, R.drawable.splitter_divider_8dp,
                AllSearchTabFragment.this::isLastInGroup));
        recyclerView.addItemDecoration(Divider.generalRvDividerPlus(getContext(), 1, R.drawable.listview_divider,
                AllSearchTabFragment.this::isLastFeedItem));

        adapter = new RvAdapter2(dataSet);
        // Binding makes changes to the data set notify the adapter. The adapter is then wrapped in
        // a HeaderFooterAdapter, and the wrapped adapter, not RvAdapter2, is what the RecyclerView
        // receives.
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter);
        loadMoreSupport = LoadMoreSupport.attachedTo(recyclerView)
                .withAdapter(new HeaderFooterAdapter(adapter));
        recyclerView.setAdapter(loadMoreSupport.getAdapter());
    }

    @Override
    public void initPresenter() {
        // Calling this again keeps the existing presenter instead of replacing it.
        if (null == presenter) {
            presenter = new AllSearchPresenter(this, "all");
        }
    }
    @Override
    public void showFollow(FollowStatusView view) {
        // Only an unfollowed view switches to followed; any other status is left as is.
        if (FollowStatusView.UN_FOLLOWED == view.getStatus()) {
            view.setStatus(FollowStatusView.FOLLOWED);
        }
    }

    @Override
    public void showUnFollow(FollowStatusView view) {
        OrangeToast.showToast("取消关注成功！");
        // Unlike showFollow, this sets the status unconditionally after showing the toast.
        view.setStatus(FollowStatusView.UN_FOLLOWED);
    }

    @Override
    public void doSearch() {
        // Without a presenter nothing is logged and nothing is fetched. Otherwise the current
        // keyword is logged and the request carries pageIndex and lastScore.
        if (null != presenter) {
            MotorLogManager.track("S_00000000000037",
                    new Pair<>("tag", searchKey),
                    new Pair<>("tab", "综合"));

            presenter.fetchSearchResults(searchKey, pageIndex, lastScore);
        }
    }

    @Override
    public void doRefreshSearch( String searchKey  ){
        // A new keyword resets paging to page 1 with an empty score, clears load-more state and
        // scrolls to the top before fetching.
        this.searchKey = searchKey;
        pageIndex = 1;
        if (null != loadMoreSupport) {
            loadMoreSupport.reset();
        }
        if (null != recyclerView) {
            recyclerView.scrollToPosition(0);
        }
        setLastScore("");
        doSearch();
    }

    @Override
    public void displaySearchResult(SearchResultDto dto) {
        hideSearchDialog();
        dismissStateView();

        searchResult = dto;

        try {
            // A null type makes the string switch throw; the catch only prints the error, so
            // pageType keeps its previous value. Example: type "3" sets pageType to "经销商", and "4"
            // or any unknown value sets it to "其他".
            switch (dto.getType()) {
                case "1":
                    pageType = "品牌";
                    break;
                case "2":
                    pageType = "车型";
                    break;
                case "3":
                    pageType = "经销商";
                    break;
                case "4":
                    pageType = "其他";
                    break;
                default:
                    pageType = "其他";
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (pageIndex == 1) {
            // On page one, pageIndex moves to 2 only if parsing produced at least one row;
            // otherwise the empty view is shown and pageIndex stays 1.
            dtoHandler.parseDto(dataSet, dto);

            if (dataSet.getCount() == 0) {
                showEmptyView();
            } else {
                loadMoreSupport.endLoadMore();
                pageIndex++;
            }
        } else {
            // On later pages an empty article list marks load-more as finished without advancing
            // pageIndex. Otherwise each article's rule VO is appended and pageIndex goes up by
            // one.
            if (Check.isListNullOrEmpty(dto.getArticleList())) {
                loadMoreSupport.setNoMore();
            } else {
                for (IndexDTO item : dto.getArticleList()) {
                    dataSet.add(item.getSearchItemRuleVo());
                }
                loadMoreSupport.endLoadMore();
                pageIndex++;
            }
        }

        // The score is taken from the last article whichever page this was. Example: articles
        // scored "a", "b", "c" make the next request carry "c". An empty list keeps the previous
        // score.
        if ( !Check.isListNullOrEmpty(dto.getArticleList()) ) {
            setLastScore(dto.getArticleList().get(dto.getArticleList().size() - 1).lastScore);
        }
    }

    @Override
    public void displayErrorView() {
        dismissStateView();
        hideSearchDialog();

        // A first-page failure replaces the list with the full error view; a later failure shows
        // the error in the load-more footer. Both retry the same page.
        if (pageIndex == 1) {
            showErrorView(() -> retrySearch());
        } else {
            loadMoreSupport.showError(() -> retryLoadMore());
        }
    }

    @Override
    public void displaySearchResults(List<SearchEntityDTO> entityDTOList ) {

    }

    /**
     * 转关联类型
     */
    private int toRelationCode(String relationType) {
        int code = 0;
        switch (relationType) {
            case "essay_detail":
                code = 1;
                break;
            case "brand_detail":
            case "car_detail":
                code = 2;
                break;
            case "shop_detail":
                code = 3;
                break;
            case "user_detail":
                code = 4;
                break;
            case "short_topic":
                code = 5;
                break;
            case "topic_detail":
                code = 6;
                break;
        }
        return code;
    }
}
