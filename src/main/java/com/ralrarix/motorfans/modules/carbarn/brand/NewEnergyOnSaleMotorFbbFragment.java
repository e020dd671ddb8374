/*
 * Shows the on-sale motor list of one brand inside a new-energy brand page, with the brand's logo
 * and name above it. The host activity must implement Contract.HostView, which onAttach checks.
 * MotorListPresenter fetches the data and calls back displayBrandInfo, displayMotors,
 * onLoadMoreError and showDefaultEmptyForSale. One shared MotorsQueryDTO carries the query through
 * the first request, each load-more and each retry. initData must run before initListener, because
 * initListener subscribes to dataObservable and then pushes the first query through the emitter
 * that this subscription captures.
 */
package com.ralrarix.motorfans.modules.carbarn.brand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import motorlist.MotorListPresenter;
import motorlist.MultiTypeDataSet;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zenderen.android.framework.AbsViewPagerFragment;
import com.zenderen.android.ui.StateView;
import com.zenderen.base.HeaderFooterAdapter;
import com.zenderen.base.LoadMoreSupport;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.burylog.carbarn.BP_MotorNewEnergyFragment;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.common.base.SimpleObserver;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.utils.DisplayUtils;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.event.LoginEvent;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.mine.feedback.SelectTypeActivity;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.BrandInfo;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.MotorsQueryDTO;
import com.ralrarix.motorfans.modules.carbarn.brand.bean.RecommendMotorVOImpl;
import com.ralrarix.motorfans.modules.carbarn.vh.MotorInfoBarVH;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVo;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.modules.global.OnRetryClickListener;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.net.NetStatusWatcherCompact;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.ui.widget.StickyNestedScrollingView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.rvdecoration.StickyDecoration;
import osp.leobert.android.tracker.pager.PagerChainTracker;

@BP_MotorNewEnergyFragment
public class NewEnergyOnSaleMotorFbbFragment extends AbsViewPagerFragment implements Contract.View, NetStatusWatcherCompact.OnNetWorkChangedListener {

    public final static String BUNDLE_INT_BRAND_ID = "bundle_int_brand_id";
    public final static String BUNDLE_STR_BRAND_NAME = "bundle_str_brand_name";
    /**
     * Query state shared by the first request, load-more, retries and shouldIgnoreSticky.
     * initPresenter fixes its on-sale and energy-type values, and its page and rows drive paging.
     */
    public final MotorsQueryDTO motorsQueryDTO = new MotorsQueryDTO();
    public ImageView brandNavImgLogo;
    public TextView brandNavTvName;
    public TextView brandNavBtnFollow;
    public TextView brandNavBtnMore;
    public StickyNestedScrollingView stickyScrollView;
    public RelativeLayout stateViewStub;
    public ViewGroup brandInfoArea;
    public RecyclerView rvMotorList;
    /**
     * Kept so that onDestroy can remove and clear the same listener that initListener registered.
     */
    public NetStatusWatcherCompact.OnNetWorkChangedListenerRef netWorkListenerRef;
    /**
     * Optional, and set in onAttach only when the host implements NewEnergyPageHost, so every use
     * checks it for null.
     */
    private @Nullable
    Contract.View.NewEnergyPageHost pageHost;
    /**
     * Set in onAttach, which throws when the host does not implement Contract.HostView.
     */
    private @NonNull Contract.HostView hostView;
    private LoadMoreSupport loadMoreSupport;
    private MultiTypeDataSet dataSet;
    private StickyDecoration stickyDecoration;
    private OnRetryClickListener retryListener;
    private String brandName;//bundle_str_brand_name
    private int brandId;//bundle_int_brand_id
    /**
     * Stays null until displayBrandInfo receives a brand; setNoMore chooses its footer by it.
     */
    @Nullable private BrandInfo brandInfo = null;
    private Contract.Presenter presenter;

    /**
     * Built in initData. Subscribing to it runs the subscribe body synchronously, and that body
     * stores the emitter.
     */
    public Observable<MotorsQueryDTO> dataObservable;

    /**
     * Null until dataObservable is subscribed in initListener. Each value pushed through it
     * becomes one requestMotors call.
     */
    public ObservableEmitter<MotorsQueryDTO> dataEmitter;

    /**
     * Disposed in onDestroy so that no later emission can start a request once the presenter is
     * destroyed.
     */
    private SimpleObserver<MotorsQueryDTO> disposableObserver;

    public NewEnergyOnSaleMotorFbbFragment() {

    }

    /**
     * Builds a group-header decoration over dataSet with 30dp headers, 15sp text and a 14dp side
     * margin, stores it in stickyDecoration and returns it. It is not attached to the list here;
     * only displayMotors attaches it.
     */
    private StickyDecoration createStickyDecoration() {
        return stickyDecoration = StickyDecoration.Builder
                .init(dataSet)
                .setGroupHeaderViewHeight(DisplayUtils.convertDpToPx(getContext(), 30))//
                .setGroupBackground(ContextCompat.getColor(getContext(), R.color.bh1))//
                .setIgnoreDelegate(position -> shouldIgnoreSticky(position))//
                .setGroupTextSize(DisplayUtils.sp2px(getContext(), 15))//
                .setGroupTextColor(ContextCompat.getColor(getContext(), R.color.th20))//
                .setDividerHeight(0)//
                .setTextSideMargin(DisplayUtils.convertDpToPx(getContext(), 14))//
                .build();
    }

    private void requestMotors(int brandId, @NonNull MotorsQueryDTO dto, OnRetryClickListener listener) {
        presenter.fetchMotorList(brandId, dto, listener);
    }

    /**
     * Needs rvMotorList bound, so it runs from initView. The data set is wrapped in RvAdapter2 and
     * then in a HeaderFooterAdapter that LoadMoreSupport manages. Pandora binds the real data set
     * to that outer adapter, the one the RecyclerView uses.
     */
    private void setupRecyclerView() {

        rvMotorList.setLayoutManager(new LinearLayoutManager(getContext()));

        dataSet = new MultiTypeDataSet();

        dataSet.registerDVRelation(MotorInfoVoImpl.class,
                new MotorInfoBarVH.Creator3(vo -> onMotorItemClick(vo))
        );

        RvAdapter2 adapter2 = new RvAdapter2(dataSet);

        loadMoreSupport = LoadMoreSupport.attachedTo(rvMotorList)
                .withAdapter(new HeaderFooterAdapter(adapter2))//
        ;

        loadMoreSupport.setOnLoadMoreListener(new LoadMoreSupport.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Hands the emitter to nextPage, so any value it emits reaches the subscriber set
                // up in initListener and becomes a requestMotors call.
                motorsQueryDTO.nextPage(dataEmitter);
            }
        });
        Pandora.bind2RecyclerViewAdapter(dataSet.getRealDataSet(), loadMoreSupport.getAdapter());

        rvMotorList.setAdapter(loadMoreSupport.getAdapter());

        stickyDecoration = createStickyDecoration();

    }

    /**
     * Group headers are skipped for every row when the query has an order set. They are also
     * skipped for positions at or past the data count, such as rows the outer adapter adds after
     * the data.
     */
    private boolean shouldIgnoreSticky(int position) {
        return motorsQueryDTO.hasOrder() || position >= dataSet.getCount();
    }

    /**
     * Stores brand id and name under the BUNDLE_ keys that getIntentInfo reads back.
     */
    public static Fragment newInstance(int brandId, String brandName) {

        NewEnergyOnSaleMotorFbbFragment f = new NewEnergyOnSaleMotorFbbFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_INT_BRAND_ID, brandId);
        bundle.putString(BUNDLE_STR_BRAND_NAME, brandName);
        f.setArguments(bundle);

        return f;
    }

    private void trackAndOpenSelectType() {
        MotorLogManager.track("A_40076002872", Pair.create("brand_id", String.valueOf(brandId)), Pair.create("tag", "在售"));
        SelectTypeActivity.Companion.newInstance2(getActivity(), 2, "", "", "", "", "", "");
    }

    /**
     * Records the action on the pager chain and logs goods id, subsidy, brand name and a trial
     * flag of "1" or "0". Then it opens the detail page with the goods id as a string.
     */
    private void onMotorItemClick(MotorInfoVo vo) {
        PagerChainTracker.Companion.saveAction( this, "A_400760172");
        MotorLogManager.track("A_400760172", Pair.create("goods_id", String.valueOf(vo.getGoodId())), Pair.create("subsidy", vo.strSubsidy()), Pair.create("ifTry", vo.canTrial() ? "1" : "0"), Pair.create("brand_name", vo.getBrandName()));
        MotorDetailActivity2.Starter.start(getContext(), String.valueOf(vo.getGoodId()));
    }

    /**
     * Does the same logging and navigation as trackAndOpenSelectType, but exceptions from either
     * step are swallowed.
     */
    private void openSelectTypeSafely() {
        try {
            MotorLogManager.track("A_40076002872", Pair.create("brand_id", String.valueOf(brandId)), Pair.create("tag", "在售"));
            SelectTypeActivity.Companion.newInstance2(getActivity(), 2, "", "", "", "", "", "");
        } catch (Exception ignore) {
        }
    }

    /**
     * Called when a page returns fewer rows than requested. When brand info is known, the footer
     * shows a tappable text that opens the select-type page. Without brand info the boolean
     * variant is used, and displayBrandInfo later sets the linked footer if the end was already
     * reached.
     */
    private void setNoMore() {
        if (null != brandInfo) {
            try {
                loadMoreSupport.setNoMore("没找到想要的品牌/车型  >", () -> {
                    openSelectTypeSafely();
                });
            } catch (Exception ignore) {
            }
        } else {
            loadMoreSupport.setNoMore(false);
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.app_fg_motor_filter_by_brand2;
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        brandNavImgLogo = (ImageView) rootView.findViewById(R.id.brand_nav_img_logo);
        brandNavTvName = (TextView) rootView.findViewById(R.id.brand_nav_tv_name);
        brandNavBtnMore = (TextView) rootView.findViewById(R.id.brand_nav_btn_more);
        stickyScrollView = (StickyNestedScrollingView) rootView.findViewById(R.id.bio_sticky_nested_scrolling_view);
        stateViewStub = (RelativeLayout) rootView.findViewById(R.id.motor_filter_stateview_stub);
        brandInfoArea = (ViewGroup) rootView.findViewById(R.id.motor_filter_top);
        rvMotorList = (RecyclerView) rootView.findViewById(R.id.motor_filter_rv);
    }

    @Override
    public View decorRootView(View rootView) {
        View _rootView = super.decorRootView(rootView);
        // The state view is bound to the stub container rather than to the root, and it gets its
        // empty text here.
        stateView = StateView.bind((ViewGroup) _rootView.findViewById(R.id.motor_filter_stateview_stub));
        stateView.setEmptyViewText("暂无在售车型");
        return _rootView;
    }

    @Override
    public void displayBrandInfo(@Nullable BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
        // A null brand still loads an empty URL, so the logo shows the load-failed image, and the
        // whole brand area is hidden.
        if (null == brandInfo) {
            ImageLoader.Factory.with(getContext()).custom(brandNavImgLogo)
                    .load("")
                    .placeholder(DayNightDao.getLoadFailedImageId())
                    .error(DayNightDao.getLoadFailedImageId())
                    .transforms(
                            new CenterCrop(),
                            new RoundedCorners(6)
                    )
                    .into(brandNavImgLogo);
            DisplayUtils.setVisibility(View.GONE, brandInfoArea);
        } else {
            try {
                // The list may have reached its end before the brand arrived, when setNoMore could
                // not yet offer the link. In that case the footer is set again, this time with the
                // select-type link.
                if (loadMoreSupport.isNoMore2Load()) {
                    loadMoreSupport.setNoMore("没找到想要的品牌/车型  >", () -> {
                        trackAndOpenSelectType();
                    });
                    loadMoreSupport.setNoMore(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (null != pageHost) {
                // The page host is told to show its extra option only when the brand's energy type
                // equals "3".
                pageHost.displayMore(TextUtils.equals("3", brandInfo.getBrandEnergyType()));
            }

            // 显示品牌的信息
            DisplayUtils.setVisibility(View.VISIBLE, brandInfoArea);

            // The real logo is requested as webp and uses CenterInside, unlike the CenterCrop used
            // in the failed case.
            ImageLoader.Factory.with(getContext()).custom(brandNavImgLogo)
                    .load(GlideUrlFactory.webp(brandInfo.getBrandLogo()))
                    .placeholder(DayNightDao.getLoadFailedImageId())
                    .error(DayNightDao.getLoadFailedImageId())
                    .transforms(
                            new CenterInside(),
                            new RoundedCorners(6)
                    )
                    .into(brandNavImgLogo);

            brandNavTvName.setText(brandInfo.getBrandName());
        }
    }

     @Override
    public void displayMotors(int type, List<MotorInfoVoImpl> _motors) {
         // A full page, meaning a size of at least getRows(), keeps load-more on; a short, empty
         // or null result ends paging. For example, with rows 20, a result of 20 items keeps
         // load-more on and a result of 7 calls setNoMore.
         if (_motors != null && _motors.size() >= motorsQueryDTO.getRows()) {
             loadMoreSupport.endLoadMore();
         } else
         {
             setNoMore();
         }
         // Type 1 replaces the list's data; any other type appends to it.
         if (type == 1) {

            if (_motors != null && _motors.size() > 0) {
                try {
                    // The old decoration is always removed. A fresh one is attached only when the
                    // first item has a series name, so a list without series gets no group
                    // headers.
                    rvMotorList.removeItemDecoration(stickyDecoration);
                    if (!TextUtils.isEmpty(_motors.get(0).getSeriesName())) {
                        //无内容就不显示分组
                        rvMotorList.addItemDecoration(stickyDecoration= createStickyDecoration());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            dataSet.setData(_motors);
            try {
                // Makes the headers be recomputed for the replaced data.
                rvMotorList.invalidateItemDecorations();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dataSet.addAll(_motors);
        }

        // Each result, even an empty one, dismisses the state view.
        dismissStateView();
    }

    @Override
    public void getIntentInfo() {
        Bundle arguments = getArguments();
        if (null != arguments) {
            brandName = arguments.getString(BUNDLE_STR_BRAND_NAME);
            // Missing arguments leave brandName null and brandId 0, and that id then goes into
            // every request and log.
            brandId = arguments.getInt(BUNDLE_INT_BRAND_ID, 0);
        }
    }

    @Override
    public boolean hasData() {
        return dataSet.getCount() > 0;
    }

    @Override
    public void initData() {
        // 初始化dataObservable
        dataObservable = Observable.create(new ObservableOnSubscribe<MotorsQueryDTO>() {
            @Override
            public void subscribe(ObservableEmitter<MotorsQueryDTO> emitter) throws Exception {
                // Runs synchronously inside subscribeWith in initListener, so dataEmitter is set
                // before the first onNext there.
                dataEmitter = emitter;
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {
        //注册网络监听
        NetStatusWatcherCompact.addListener(netWorkListenerRef = new NetStatusWatcherCompact.OnNetWorkChangedListenerRef(this));
        initPresenter();
        stickyScrollView.setOnHeaderHeightChangedListener(new StickyNestedScrollingView.onHeaderHeightChangedListener() {
            @Override
            public void onHeaderHeightChanged(int oldHeight, int headerHeight, View stickyLevelView, StickyNestedScrollingView rootView) {
                // Resets the scroll container whenever the header height changes.
                rootView.reset();
            }
        });

        stickyScrollView.setChildViewHelper(new StickyNestedScrollingView.ChildViewHelper() {
            @Override
            public boolean canScrollBeUp() {
                if (null == rvMotorList) {
                    return false;
                }
                // Direction -1 tells the container whether the list still has content above its
                // current position.
                return rvMotorList.canScrollVertically(-1);
            }

            @Override
            public void helpTargetFling(int velocityY) {
                try {
                    // Passes the container's fling velocity on to the list, so the scroll
                    // continues inside it.
                    rvMotorList.fling(0, velocityY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        brandNavBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns a missing brand name into "null" rather than failing.
                MotorLogManager.track("A_400760169", Pair.create("tag", String.valueOf(brandName)), Pair.create("type", "brand_detail"));
                MotorLogManager.getInstance().updateLog("P_40077", Pair.create("tag", String.valueOf(brandName)));
                WebActivityStarter.startBrandStory(v.getContext(), brandId);
            }
        });

        retryListener = new OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // On page 1, the brand info is requested again through the host and the presenter
                // decides what to retry. On later pages, only the current page of the list is
                // fetched again.
                if (motorsQueryDTO.getPage() == 1) {
                    hostView.retryIfNecessary(brandId);
                    presenter.retryIfNecessary(brandId, motorsQueryDTO, this);
                } else {
                    requestMotors(brandId, motorsQueryDTO, this);
                }
            }

            @Override
            public void setPage(int page) {
                // Lets whoever receives this listener set the query page before a retry.
                motorsQueryDTO.setPage(page);
            }
        };

        disposableObserver = dataObservable.subscribeWith(new SimpleObserver<MotorsQueryDTO>() {
            @Override
            public void onNext(MotorsQueryDTO value) {
                requestMotors(brandId, value, retryListener);
            }
        });
        // The first query is pushed only after the subscriber exists; pushing it earlier would
        // find dataEmitter still null.
        dataEmitter.onNext(motorsQueryDTO);
    }

    @Override
    public void initPresenter() {
        // Fixed filters are on-sale "1" and brand energy type "2". They are set before the
        // presenter exists and before the first request.
        motorsQueryDTO.setOnSale("1");
        motorsQueryDTO.setBrandEnergyType("2");
        presenter = new MotorListPresenter(this);
    }

    @Override
    public void initView() {
        // Registers for LoginEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setupRecyclerView();
        // 默认隐藏品牌的Info, 直到数据准备好了
        DisplayUtils.setVisibility(View.GONE, brandInfoArea);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof NewEnergyPageHost) {
            pageHost = (NewEnergyPageHost) context;
        }
        if (!(context instanceof Contract.HostView)) {
            throw new IllegalStateException("host must impl HostView");
        }
        hostView = (Contract.HostView) context;
        hostView.onBrandPageAttach(this);
    }

    @Override
    public void onDestroy() {
        // Teardown undoes the registrations made in initView and initListener. The listener
        // removal is wrapped because netWorkListenerRef stays null if initListener never ran.
        EventBus.getDefault().unregister(this);
        try {
            NetStatusWatcherCompact.removeListener(netWorkListenerRef);
            netWorkListenerRef.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != disposableObserver && !disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        try {
            // Exceptions from the host are swallowed so that detach always reaches super.
            hostView.onBrandPageDetach(this);
        } catch (Exception ignore) {
        }
        super.onDetach();
    }

    @Override
    public void onLoadMoreError(OnRetryClickListener listener) {
        // Shows the error footer; tapping it calls the given listener.
        loadMoreSupport.showError(listener);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
    }

    @Override
    public void onNetWorkChanged(int previousStatus, int currentStatus) {
        // Only statuses 1 and 2 start a retry of both the brand info and the list; other changes
        // are ignored.
        if (currentStatus == 1 || currentStatus == 2) {
            hostView.retryIfNecessary(brandId);
            presenter.retryIfNecessary(this.brandId, this.motorsQueryDTO, retryListener);
        }
    }

    @Override
    public void showDefaultEmptyForSale() {
        // Shows the empty text that decorRootView set.
        showEmptyView();
    }

    @Override
    public void displayRecommendMotors(List<RecommendMotorVOImpl> recommendMotors) {
    
    }
}
