/*
 * Shows a motorcycle model's index page as one RecyclerView list. The list holds a pager of model
 * styles, recommended cars, certified-owner authors, a related-zone moment section and a paged
 * feed of moments. newInstance packs the model id and style list into arguments, and getIntentInfo
 * reads them back. initView builds MotorIndexDataSet, both presenters, the view-holder creators
 * and a load-more adapter. initData fills the style row and starts the presenter requests, whose
 * results return through the show* callbacks. EventBus events and the host MotorDetailActivity2
 * keep follow, praise, collect, compare and style state in sync on the already-built rows.
 */
package com.ralrarix.motorfans.cars.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenderen.android.framework.AbsViewPagerFragment;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreLayout;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.burylog.BuryPointFactory;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.cars.certify.KMotorCertifyOwnerListActivity;
import com.ralrarix.motorfans.cars.listener.OnRecyclerViewScroll;
import com.ralrarix.motorfans.cars.mvp.MotorIndexContract;
import com.ralrarix.motorfans.cars.mvp.MotorIndexPresenter;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.vo.MotorDetailRecommendCar;
import com.ralrarix.motorfans.cars.vo.MotorMomentSectionVoImpl;
import com.ralrarix.motorfans.cars.vo.MotorRecommendVoImpl;
import com.ralrarix.motorfans.cars.vovh.CarModelItemVH2;
import com.ralrarix.motorfans.cars.vovh.CarModelPagerVH2;
import com.ralrarix.motorfans.cars.vovh.CarRecommendListVH2;
import com.ralrarix.motorfans.cars.vovh.MotorCertifyAuthorVHCreator;
import com.ralrarix.motorfans.cars.vovh.MotorCertifyAuthorVO2;
import com.ralrarix.motorfans.cars.vovh.MotorCertifyAuthorWidgetInteract;
import com.ralrarix.motorfans.cars.vovh.MotorMomentSectionVH2;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.entity.base.AuthorEntityStyle1;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.entity.car.CarModelListCollectionEntity;
import com.ralrarix.motorfans.entity.car.CarModelListEntity;
import com.ralrarix.motorfans.event.CollectChangedEvent;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.event.PraisePostEvent;
import com.ralrarix.motorfans.event.travel.FollowPeopleEvent;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CarCompareCandidatesDaoImpl;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity;
import com.ralrarix.motorfans.modules.feed.BaseFeedDvPresenter;
import com.ralrarix.motorfans.modules.feed.GeneralFeedDvPresenter;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVH2;
import com.ralrarix.motorfans.modules.global.vh.detailSet2.EmptyCommentVO2;
import com.ralrarix.motorfans.modules.global.widget.BaseFeedMomentVO2;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.mine.bio.UserBio2Activity;
import com.ralrarix.motorfans.modules.zone.detail.ZoneDetailActivity;
import com.ralrarix.motorfans.util.Check;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.tracker.BuryPoint;
import osp.leobert.android.tracker.BuryPointContextWrapper;

/**
 * 摩托详情
 */
public class MotorIndexFragment extends AbsViewPagerFragment implements MotorIndexContract.View {

    /**
     * Argument keys shared by newInstance and getIntentInfo, so the two must stay equal.
     */
    private final static String goodIdKey = "intent_goodid";
    private final static String carListKey = "intent_carlist";

    /**
     * Holds every row of the list. It is created in initView, and nearly every later method
     * dereferences it, so they need initView to have run.
     */
    private MotorIndexDataSet dataSet;
    private MotorIndexPresenter presenter;

    private String goodId;
    /**
     * The single style-pager row. It is created in initData and is null before that, which
     * notifyCompareStatue checks for.
     */
    private CarModelListCollectionEntity carListCollection;
    /**
     * The list is handed by reference to presenter.disposeAllSaleList and then to
     * carListCollection.setList, so both work on the same objects.
     */
    private List<CarModelListEntity> carList; // 解析出来的原始数据
    private LoadMoreSupport loadMoreSupport;
    private LinearLayoutManager layoutManager;

    /**
     * Renders the moment feed rows by registering its data-to-view relations on dataSet in
     * initPresenter.
     */
    private GeneralFeedDvPresenter feedPresenter;
    @BindView(R.id.app_recycleview)
    RecyclerView vRecyclerView;
    /**
     * The one scroll observer, set by addOnRecyclerViewScroll. It receives 1 when the list moves
     * down into moment rows and -1 when it moves back up.
     */
    private OnRecyclerViewScroll scrollListener;


    /**
     * The list is cast to Serializable to go into the Bundle. An implementation that is not
     * Serializable makes this cast throw ClassCastException, while ArrayList passes.
     */
    public static MotorIndexFragment newInstance(String goodId, List<CarModelListEntity> carList) {
        Bundle args = new Bundle();
        args.putString(goodIdKey, goodId);
        args.putSerializable(carListKey, (Serializable) carList);
        MotorIndexFragment fragment = new MotorIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getIntentInfo() {
        // With no arguments, goodId and carList stay null, and the later presenter calls receive
        // those nulls.
        if (getArguments() != null) {
            goodId = getArguments().getString(goodIdKey);
            carList = (List<CarModelListEntity>) getArguments().getSerializable(carListKey);
        }
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so event handlers only touch dataSet
        // while the view exists.
        EventBus.getDefault().register(this);
        dataSet = new MotorIndexDataSet();
        // Must come after dataSet is created, because initPresenter binds the feed presenter's
        // relations onto it.
        initPresenter();

        // Each registerDVRelation maps a row data class to its view-holder creator, and the data
        // set picks the creator by the row object's class.
        dataSet.registerDVRelation(EmptyCommentVO2.class, new EmptyCommentVH2.Creator(null));
        dataSet.registerDVRelation(MotorRecommendVoImpl.class, new CarRecommendListVH2.Creator(null));
        dataSet.registerDVRelation(MotorCertifyAuthorVO2.Impl.class,
                new MotorCertifyAuthorVHCreator(new MotorCertifyAuthorWidgetInteract() {
                    @Override
                    public void navigate2ItemUserDetail(String authorId) {
                        MotorLogManager.track("A_40072001419",
                                Pair.create("id", goodId),
                                Pair.create("userid", authorId));
                        // The author id arrives as a String and is converted with CommonUtil.toInt
                        // before the profile screen opens.
                        UserBio2Activity.startActivity(context, CommonUtil.toInt(authorId));
                    }

                    @Override
                    public void navigate2MoreCertifyAuthor() {
                        MotorLogManager.track("A_40072001418", Pair.create("id", goodId));
                        if(context != null) {
                            KMotorCertifyOwnerListActivity.Companion.actionStart(context, goodId);
                        }
                    }
                }));
        // Inside the pager row, helpRegisterDv registers CarModelItemVH2 on the pager's own inner
        // data set. Item clicks there are forwarded back to the methods of this same interact
        // object.
        dataSet.registerDVRelation(CarModelListCollectionEntity.class, new CarModelPagerVH2.Creator(
                new CarModelPagerVH2.ItemInteract() {
                    // Keeps a reference to this anonymous object, because inside the nested
                    // anonymous class below `this` would mean the nested object instead.
                    CarModelPagerVH2.ItemInteract interact = this;
                    @Override
                    public void helpRegisterDv(PandoraRealRvDataSet<DataSet.Data<?, ?>> dataSet) {
                        dataSet.registerDVRelation(CarModelInfoEntity.class, new CarModelItemVH2.Creator(
                                new CarModelItemVH2.ItemInteract() {
                                    @Override
                                    public void onAddCompareClick(TextView vAddComparanTextView, MotorStyleModelEntity entity) {
                                        interact.onItemAddCompare(vAddComparanTextView, entity);
                                    }

                                    @Override
                                    public void onAskClick(CarModelInfoEntity entity) {
                                        interact.onItemAskClick(entity);
                                    }

                                    @Override
                                    public void onItemClick(MotorStyleModelEntity entity) {
                                        interact.onItemClick(entity);
                                    }

                                    @Override
                                    public void onSaleClick(CarModelInfoEntity entity) {
                                        interact.onSaleClick(entity);
                                    }
                                }
                        ));
                    }

                    @Override
                    public void onItemAddCompare(TextView vAddComparanTxt, MotorStyleModelEntity entity) {
                        MotorLogManager.track("A_40072001154",
                                Pair.create("id", String.valueOf(entity.carId)));
                        // Only stores the candidate in the compare DAO. The item's displayed flag
                        // changes later, when updateCompareState reads the DAO again.
                        CarCompareCandidatesDaoImpl.getInstance().saveOrUpdate(new MotorStyleCompareHistory(entity));
                    }

                    @Override
                    public void onItemAskClick(CarModelInfoEntity entity) {
                        MotorLogManager.track("A_40072001155",
                                Pair.create("id", String.valueOf(entity.carId)),
                                Pair.create("carid", goodId));

                        // HasLoginCheckJob gates the action, and startAskPrice runs only once
                        // every check in the chain passes. Nothing happens while the fragment has
                        // no context.
                        if (MotorIndexFragment.this.context != null) {
                            CheckableJobs.getInstance()
                                    .next(new HasLoginCheckJob(MotorIndexFragment.this.context, true))
                                    .onAllCheckLegal(() -> startAskPrice(entity))
                                    .start();
                        }
                    }

                    private void startAskPrice(CarModelInfoEntity entity) {
                        // The ask-price screen needs the host's base info with brandInfo. Without
                        // it a toast is shown, and with a different host activity nothing happens.
                        if (getActivity() != null && getActivity() instanceof MotorDetailActivity2) {
                            CarDetailEntity disposeAdapter = ((MotorDetailActivity2) getActivity()).getBaseInfo();
                            if (disposeAdapter != null && disposeAdapter.brandInfo != null) {
                                MotorAskPriceActivity.actionStart(getContext(),
                                        entity.paras2ContentBean(),
                                        disposeAdapter.brandInfo.paras2CarBrand(),
                                        ((MotorDetailActivity2) getActivity()).getLocationInfo(), entity.tradeIsValid);
                            } else {
                                CenterToast.showToast("此车辆信息不全，请联系客服！");
                            }
                        }
                    }

                    @Override
                    public void onItemClick(MotorStyleModelEntity entity) {
                        MotorLogManager.track("A_40072001153",
                                Pair.create("id", String.valueOf(entity.carId)));
                        if (getActivity() != null && getActivity() instanceof MotorDetailActivity2) {
                            // 跳转到车辆款式详情页面
                            ((MotorDetailActivity2) getActivity()).navigate2StyleDetailActivity(entity.carId);
                        }
                    }

                    @Override
                    public void onSaleClick(CarModelInfoEntity entity) {
                        // Starts from the default city and switches to the host's location when
                        // the host has one.
                        LatAndLonEntity latAndLonEntity = LatAndLonEntity.getDefaultCityInfo();
                        if(getActivity() != null && ((MotorDetailActivity2) getActivity()).getLocationInfo() != null) {
                            latAndLonEntity = ((MotorDetailActivity2) getActivity()).getLocationInfo();
                        }
                        MotorLogManager.track("A_40072001759",
                                Pair.create("car_id", String.valueOf(entity.carId)),
                                Pair.create("car_price", String.valueOf(entity.goodPrice)));
                        WebActivityStarter.startCarStyleSaleDetailNew(context, String.valueOf(entity.carId), latAndLonEntity, "P_40072");
                    }
                }
        ));
        // The moment-section creator calls openZoneDetail with the tag and zone id of the clicked
        // zone.
        dataSet.registerDVRelation(MotorMomentSectionVoImpl.class, new MotorMomentSectionVH2.Creator(this::openZoneDetail));
        RvAdapter2 adapter = new RvAdapter2<>(dataSet);
        // Pandora turns data set changes into notifications on the adapter.
        Pandora.bind2RecyclerViewAdapter(dataSet.getDataSet(), adapter);

        // HeaderFooterAdapter wraps the row adapter so the load-more footer sits after the rows.
        // The wrapped adapter is what the RecyclerView is given below.
        loadMoreSupport = LoadMoreSupport.attachedTo(vRecyclerView)
                .withAdapter(new HeaderFooterAdapter(adapter));

        layoutManager = new LinearLayoutManager(getContext());
        vRecyclerView.setLayoutManager(layoutManager);

        // The divider helper asks isSectionBoundary, for each position, whether a section divider
        // goes there.
        BaseFeedDvPresenter.Companion.helperSetSectionDivider(vRecyclerView, this::isSectionBoundary);
        // Item animations are turned off, so the frequent notifyChanged refreshes redraw rows
        // without change animations.
        vRecyclerView.setItemAnimator(null);
        vRecyclerView.setAdapter(loadMoreSupport.getAdapter());
    }

    /**
     * The click is logged even when the tag is empty, but the zone page opens only for a non-empty
     * tag and an attached context.
     */
    private void openZoneDetail(String tag, String zoneId){
        MotorLogManager.track("A_40072001426",
                Pair.create("id", goodId),
                Pair.create("circleid", tag));
        if(context != null && !TextUtils.isEmpty(tag)){
            ZoneDetailActivity.Companion.launch(context, tag);
        }
    }

    /**
     * Decides whether a divider follows the row at boundaryPosition. No divider goes before a
     * moment section, recommend row or certify row. Otherwise a divider follows only a moment
     * section, style collection or empty-comment row. For example, with row 0 the style collection
     * and row 1 the recommend row, position 0 gives false. With row 1 the recommend row and row 2
     * a feed item, position 1 also gives false, because recommend rows are not in the second list.
     */
    private boolean isSectionBoundary(int boundaryPosition){
        // A position equal to the count is treated as past the last row and always gets a divider.
        if (boundaryPosition==dataSet.getCount()){ // 最后一个
            return true;
        }

        DataSet.Data dataObj = dataSet.getDataByIndex(boundaryPosition + 1);
        if (dataObj instanceof MotorMomentSectionVoImpl || dataObj instanceof MotorRecommendVoImpl || dataObj instanceof MotorCertifyAuthorVO2.Impl){
            return false;
        }

        dataObj = dataSet.getDataByIndex(boundaryPosition);
        if (dataObj != null) {
            return dataObj instanceof MotorMomentSectionVoImpl
                    || dataObj instanceof CarModelListCollectionEntity
                    || dataObj instanceof EmptyCommentVO2;
        }

        return false;
    }


    @Override
    protected int setContentViewId() {
        return R.layout.app_motor_index;
    }

    @Override
    protected void initData() {
        // The loading view is dismissed in showMomentList or showMomentListFailed.
        showLoadingView();
        // The collection row is placed in dataSet first. Its list is set only after
        // disposeAllSaleList has processed carList.
        carListCollection = new CarModelListCollectionEntity();
        dataSet.setCarModelList(carListCollection);

        dataSet.addMomentSection();
        presenter.disposeAllSaleList(carList);
        carListCollection.setList(carList);
        // Marks each style item that is already in the compare pool before the first render.
        updateCompareState(carListCollection.getCarInfoList());
        // Each of these requests reports back through its own show* callback, and each callback
        // places its result in dataSet.
        presenter.fetchRecommendList();
        presenter.fetchCarAuthList(goodId);
        // goodId must be a numeric string here, or Long.valueOf throws NumberFormatException.
        presenter.queryHotTopicList(Long.valueOf(goodId));
    }

    /**
     * Sets every item's compare flag from the DAO, then refreshes once with a single
     * notifyChanged. A null outer list returns without refreshing.
     */
    private void updateCompareState(List<CarModelListEntity> allSaleList) {
        if (allSaleList == null) return;
        for (CarModelListEntity parent : allSaleList) {
            for (CarModelInfoEntity item : parent.getCarInfoList()) {
                item.setAddIntoCompare(CarCompareCandidatesDaoImpl.getInstance().isInCompareList(item.carId));
            }
        }
        dataSet.notifyChanged();
    }

    /**
     * Load-more only asks for the next page; presenter.mPage is advanced in showMomentList.
     */
    private void loadMoreMoments(){
        presenter.fetchMomentList();
    }

    @Override
    protected void initListener() {
        loadMoreSupport.setOnLoadMoreListener(this::loadMoreMoments);
        vRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The last-visible position at which a direction was last reported to scrollListener.
            int lastPosition = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Any exception in this block, including a bad index, is caught and printed,
                    // so scrolling never fails here.
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    DataSet.Data<?, ?> dataObj = dataSet.getDataByIndex(lastVisibleItemPosition - 1);
                    // Checked on every state change, whatever the direction. When the row before
                    // the last visible position is the moment section or the empty hint, the host
                    // is asked to show the publish guide.
                    if ((dataObj instanceof MotorMomentSectionVoImpl || dataObj instanceof EmptyCommentVO2)
                            && getActivity() instanceof MotorDetailActivity2) {
                        ((MotorDetailActivity2) getActivity()).guideShowMomentPublish();
                    }
                    // Direction is judged only when idle or settling. Example: with lastPosition 3
                    // and the last visible position now 8, a moment-type row at index 7 sends
                    // onScroll(1) and sets lastPosition to 8. Scrolling back to 5 then sends
                    // onScroll(-1) and sets it to 5. Moving down onto a row of another type leaves
                    // lastPosition unchanged.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (lastVisibleItemPosition > lastPosition) {
                            if ((dataObj instanceof MotorMomentSectionVoImpl
                                    || dataObj instanceof BaseFeedMomentVO2 || dataObj instanceof EmptyCommentVO2)
                                    && scrollListener != null) {
                                scrollListener.onScroll(1);
                                lastPosition = lastVisibleItemPosition;
                            }
                        } else if (lastVisibleItemPosition < lastPosition) {
                            if (scrollListener != null) {
                                scrollListener.onScroll(-1);
                                lastPosition = lastVisibleItemPosition;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showRecommendCarList(List<MotorDetailRecommendCar> recommendCarList) {
        // An empty or null result leaves the recommend row out.
        if (Check.isListNullOrEmpty(recommendCarList)) {
            return;
        }
        dataSet.setRecommendCarList(recommendCarList);
    }

    @Override
    public void showMomentList(List<DataSet.Data> data) {
        dismissStateView();
        // Rows are appended before the paging checks below, so the checks only steer the footer
        // and the page counter.
        dataSet.appendFeeds(data);

        // A result of fewer than 20 items counts as the last page, and 20 or more moves mPage on.
        // Example: page 1 returns 20 items, so mPage becomes 2; the next load returns 7, so the
        // footer shows no more. An empty first page shows the empty-moment hint instead.
        if (presenter.mPage == 1){
            if (Check.isListNullOrEmpty(data)){
                dataSet.setEmptyComment(getResources().getString(R.string.motor_moment_empty_hint));
                loadMoreSupport.setNoMore(false);
            }
            else if (data.size() < 20){
                dataSet.removeMomentEmptyStateData();
                loadMoreSupport.reset();
                loadMoreSupport.setNoMore();
            }
            else {
                dataSet.removeMomentEmptyStateData();
                loadMoreSupport.reset();
                loadMoreSupport.endLoadMore();
                presenter.mPage++;
            }
        }
        else {
            // Later pages follow the same 20-item rule but never show the empty hint.
            dataSet.removeMomentEmptyStateData();
            if (data.size() < 20){
                loadMoreSupport.setNoMore();
            }
            else {
                loadMoreSupport.endLoadMore();
                presenter.mPage++;
            }
        }
    }

    @Override
    public void showMomentListFailed(LoadMoreLayout.OnRetryClickListener listener) {
        dismissStateView();
        // The failed footer takes the listener, so a retry click repeats the failed request.
        if (presenter == null) return;
        loadMoreSupport.showError(listener);
    }

    @Override
    public void showCarAuthList(List<AuthorEntityStyle1> authors) {
        if (Check.isListNullOrEmpty(authors)){
            return;
        }
        // An empty or null author list leaves the certify row out.
        dataSet.setCertifyAuthors(authors);
    }

    @Override
    public void showHotTopicList(MotorRelatedZoneEntity motorRelatedZoneEntity) {
        // The zone result also goes to the host activity when the context is MotorDetailActivity2.
        dataSet.setRelatedZoneMoment(motorRelatedZoneEntity);
        if (context instanceof MotorDetailActivity2){
            ((MotorDetailActivity2)context).setRelatedZoneInfo(motorRelatedZoneEntity);
        }
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new MotorIndexPresenter(this);
        }
        presenter.setGoodsId(goodId);

        feedPresenter = new GeneralFeedDvPresenter(getContext(), 7, new BuryPointContextWrapper() {
            @Override
            protected Set<BuryPoint> transferKeyInternal(String sourceKey) {
                if (TextUtils.equals(sourceKey,"index_feed_item_key")){
                    return Collections.singleton(BuryPointFactory.normal("A_100290440"));
                }
                else if(TextUtils.equals(sourceKey,"index_feed_collection_key")
                        || TextUtils.equals(sourceKey,"transfer_collection_car")){
                    return Collections.singleton(BuryPointFactory.normal("A_10029000979"));
                }else if(TextUtils.equals(sourceKey,"transfer_bottomcar_key")){
                    return Collections.singleton(BuryPointFactory.normal("A_10029001093"));
                }else if(TextUtils.equals(sourceKey,"transfer_bottom_praise")){
                    return Collections.singleton(BuryPointFactory.normal("A_10029001203"));
                }else if(TextUtils.equals(sourceKey,"transfer_bottom_reply")){
                    return Collections.singleton(BuryPointFactory.normal("A_10029001204"));
                }
                return super.transferKeyInternal(sourceKey);
            }

            @Override
            protected List<Pair<String, String>> createContextDataInternal(String s) {
                return null;
            }
        }, getChildFragmentManager());

        // Feed row classes are registered on the same dataSet, so rows appended by showMomentList
        // find their view holders.
        feedPresenter.bindDVRelation(dataSet);

    }

    /**
     * All event handlers run on the main thread because they change dataSet, which drives the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserStateChangedEvent(FollowPeopleEvent followPeopleEvent){
        dataSet.syncUserFollowState(followPeopleEvent.getAuthorId(), followPeopleEvent.getFollowType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEssayPraiseStateChangedEvent(PraisePostEvent praisePostEvent){
        dataSet.syncEssayPraise(praisePostEvent.detailId, praisePostEvent.praiseState);
    }

    /**
     * After a login change every row is redrawn and the hot-topic query is repeated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginEvent event){
        dataSet.notifyChanged();
        if (presenter != null) {
            presenter.queryHotTopicList(Long.valueOf(goodId));
        }
    }

    /**
     * A failure while syncing the collect state is printed and otherwise ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectStateChangedEvent(CollectChangedEvent collectChangedEvent){
        try {
            dataSet.syncCollectState(collectChangedEvent.detailId, collectChangedEvent.collectState);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called by the host after the compare pool changes elsewhere. Does nothing before initData
     * has created the collection.
     */
    public void notifyCompareStatue() {
        if (carListCollection != null) {
            updateCompareState(carListCollection.getCarInfoList());
        }
    }

    /**
     * Works on a copy, so the presenter's processing and the collection never change the caller's
     * list. The selected tab goes back to the first, so an index from the old list is not kept.
     */
    public void notifyChangeCarStyleListInfo(List<CarModelListEntity> carList) {
        ArrayList<CarModelListEntity> carListCopy = new ArrayList<>(CommonUtil.nonnullList(carList));
        presenter.disposeAllSaleList(carListCopy);
        carListCollection.setSelectPositionTab(0);
        carListCollection.setList(carListCopy);
        dataSet.notifyChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, matching the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }



    /**
     * Counts the data rows only. The load-more footer belongs to the wrapping adapter and is not
     * included.
     */
    public int getDataSize() {
        return dataSet.getCount();
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public void addOnRecyclerViewScroll(OnRecyclerViewScroll onRecyclerViewScroll) {
        this.scrollListener=onRecyclerViewScroll;
    }
}
