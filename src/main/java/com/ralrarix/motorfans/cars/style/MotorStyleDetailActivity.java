/*
 * Shows the detail page for one vehicle style. It reads ids, location and goods fields from the
 * launch intent into a CarStyleIntentEntity, asks a StyleDetailPresenter to fetch the style, and
 * binds the returned CarModelInfoEntity into the header, four info tiles, a bottom action bar and
 * two agency-list tabs. Location is held both in styleIntent and in the presenter. A province pick
 * returned to onActivityResult, or a CarPortCityChangeEvent on the bus, updates both and refreshes
 * the list or the whole detail. Favorite state moves through presenter callbacks, and the compare
 * badge follows the shared compare-candidates store through a listener added in bindInitialState
 * and removed in finish.
 */
package com.ralrarix.motorfans.cars.style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.framework.BaseActivity;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.log.L;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.CommonUtil;
import com.zenderen.android.util.OnSingleClickListener;
import com.flyco.tablayout.MotorSlidingTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrarix.motorfans.MTMainActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.ab.AbCasesAskPrice;
import com.ralrarix.motorfans.cars.CarPortCityChangeEvent;
import com.ralrarix.motorfans.cars.RadiusBackgroundSpan;
import com.ralrarix.motorfans.cars.constant.AskExtraConfig;
import com.ralrarix.motorfans.cars.dialog.AskPriceBottomDialog;
import com.ralrarix.motorfans.cars.img.MotorPhotosPagerActivity;
import com.ralrarix.motorfans.cars.price.MotorAskPriceActivity;
import com.ralrarix.motorfans.cars.sale.MotorSaleActivity;
import com.ralrarix.motorfans.common.checkable.CheckableJobs;
import com.ralrarix.motorfans.common.checkable.jobs.HasLoginCheckJob;
import com.ralrarix.motorfans.common.ui.share.More;
import com.ralrarix.motorfans.common.ui.share.ShareUtil;
import com.ralrarix.motorfans.common.utils.ActivityCollector;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.agency.drive.BookTestDriveActivity;
import com.ralrarix.motorfans.modules.carbarn.KCarLocationCache;
import com.ralrarix.motorfans.modules.carbarn.bean.BaseMotorInfoEntity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleCompareHistory;
import com.ralrarix.motorfans.modules.carbarn.brand.BrandDetailActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CarCompareCandidatesDao;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CarCompareCandidatesDaoImpl;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CompareSelectActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.event.MotorFollowChangedEvent;
import com.ralrarix.motorfans.modules.carbarn.compare.result.MotorsCompareV2Activity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.pick.bean.IdCondition;
import com.ralrarix.motorfans.modules.global.hint.HintNotificationOpenHelper;
import com.ralrarix.motorfans.modules.home.near.NearLocationPO;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.modules.newcar.sale.SaleCarDiscountActivity;
import com.ralrarix.motorfans.modules.zone.detail.ZoneDetailActivity;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.NumBadge;
import com.milero.log.time.TimeDataManager;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import osp.leobert.android.davinci.DaVinCiExpression;
import osp.leobert.android.davinci.DaVinCiExpressionKt;
import osp.leobert.android.tracker.pager.PagerChainTracker;
import osp.leobert.android.tracker.pager.TrackedPager;

/**
 * Desc:车型详情
 */
@RouterUri(path = {"/garagestyle-detail"})
@TrackedPager(pagerPoint = "P_40236", autoReport = false)
public class MotorStyleDetailActivity extends CommonActivity implements DetailContact.View, DetailContact.Parent {
    public static final String KEY_INTENT_INFO = "key_intent_info";
    // Router extra keys. actionStart writes them and getIntentInfo reads them back. Ids and prices
    // travel as ints, coordinates as doubles and the rest as strings.
    public static final String ROUTER_EXTRA_BRAND_ID = "brandId";
    public static final String ROUTER_EXTRA_BRAND_NAME = "brandName";
    public static final String ROUTER_EXTRA_CAR_ID = "carId";
    public static final String ROUTER_EXTRA_CITY = "city";
    public static final String ROUTER_EXTRA_GOOD_ID = "goodsId";
    public static final String ROUTER_EXTRA_GOOD_MAX_PRICE = "maxPrice";
    public static final String ROUTER_EXTRA_GOOD_MIN_PRICE = "minPrice";
    public static final String ROUTER_EXTRA_GOOD_NAME = "goodName";
    public static final String ROUTER_EXTRA_GOOD_PIC = "goodPic";
    public static final String ROUTER_EXTRA_LAT = "lat";
    public static final String ROUTER_EXTRA_LON = "lon";
    public static final String ROUTER_EXTRA_PROVINCE = "province";
    public static final String ROUTER_EXTRA_PROVINCE_CODE = "provinceCode";
    // View references assigned in butterKnife2FindViewById and read by the click handlers and the
    // bind methods below.
    public ImageView ivBack;
    public ImageView ivShare;
    public TextView tvAddr;
    public ImageView ivCover;
    public TextView tvImgCount;
    public TextView tvName;
    public TextView tvPriceNow;
    public TextView tvTag1;
    public TextView tvTag2;
    public TextView tvCompareBottom;
    public NumBadge compareBadge;
    public View llAskPrice;
    public FrameLayout stateContainer;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public TextView tvPriceTag;
    public View vShopStay;
    public ImageView ivSetting;
    public View llInfo2;
    public View llInfo1;
    public View llInfo3;
    public TextView tvTag3;
    public TextView tvTag4;
    public View llInfo4;
    public LinearLayout imgContainer;
    public TextView tvFav;
    public TextView tvBottomAsk;
    public TextView tvBottomAskTag;
    public TextView vCompareTV;
    public TextView vInfoOneTV;
    public TextView vInfoSecondTV;
    public TextView vInfoThirdTV;
    public CardView vConfigurationCardView;
    public TextView vBottomBrandTV;
    public TextView vAskPriceTV;
    public ImageView vAgencyApplyIV;
    public LinearLayout vBottomSaleInfoLL;
    public TextView vBottomSaleInfoBtn;
    public TextView vBottomSaleAskBtn;
    // Latest style detail delivered to displayStyleInfo. It is null until the first successful
    // fetch, so handlers that guard on null do nothing before then.
    public CarModelInfoEntity carModelInfo;
    // Built once by setupPagerTabs. onActivityResult treats a non-null value as "tabs exist"
    // before reloading the visible list.
    public StyleDetailPagerAdapter pagerAdapter;
    // Launch parameters built in getIntentInfo. fillLocationInfo and onCityChange later overwrite
    // brandId and the location fields in place.
    public CarStyleIntentEntity styleIntent;
    public StyleDetailPresenter presenter;
    // Starts at 2 and stays there until the presenter answers through isMyFavorite or a favorite
    // add/remove succeeds.
    public int favoriteState = 2;
    // Created on the first showAskPriceDialog call and reused afterwards. It also receives
    // activity results whose request code is not the province picker's.
    public AskPriceBottomDialog askPriceDialog;
    // Request code passed to ChooseProvinceActivity and matched in onActivityResult to tell the
    // province result apart from results meant for the ask-price dialog.
    private final int chooseProvinceRequestCode = 602;

    // Each of these static helpers returns the inherited context field of the given activity. The
    // click handlers pass that value as the launch context when opening their target screens.
    public static BaseActivity zoneContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity photosContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity compareContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity saleDiscountContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity saleDiscountAllContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity favoriteLoginContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity testDriveLoginContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity brandContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity chooseProvinceContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity compareSelectContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity loginCheckContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity saleContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity bookTestDriveContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    public static BaseActivity askPriceContext(MotorStyleDetailActivity self) {
        return self.context;
    }

    // Forwards to the private showAskPriceDialog so the login-checked callback in the ask-price
    // handler can open the dialog.
    public static void openAskPriceDialog(MotorStyleDetailActivity self) {
        self.showAskPriceDialog();
    }

    // Full location name last shown in tvAddr, before displayCityInfo trims it. onCityChange
    // compares incoming city names against this value to skip events for the location already
    // displayed.
    public String mRightLocationFullStr = "";

    // Builds a router request for the same path as @RouterUri. The names cross over:
    // entity.carStyleId goes under "carId" and entity.carId under "goodsId", and getIntentInfo
    // maps them back. entity.latLng is dereferenced here, so callers must set it.
    public static void actionStart(Context context, CarStyleIntentEntity entity) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/garagestyle-detail");
        request.putExtra(ROUTER_EXTRA_CAR_ID, entity.carStyleId);
        request.putExtra(ROUTER_EXTRA_GOOD_ID, entity.carId);
        request.putExtra(ROUTER_EXTRA_BRAND_ID, entity.brandId);

        request.putExtra(ROUTER_EXTRA_PROVINCE, entity.provinceName);
        request.putExtra(ROUTER_EXTRA_PROVINCE_CODE, entity.provinceCode);
        request.putExtra(ROUTER_EXTRA_CITY, entity.cityName);
        request.putExtra(ROUTER_EXTRA_LON, entity.latLng.longitude);
        request.putExtra(ROUTER_EXTRA_LAT, entity.latLng.latitude);

        request.putExtra(ROUTER_EXTRA_GOOD_NAME, entity.goodName);
        request.putExtra(ROUTER_EXTRA_GOOD_PIC, entity.goodPic);
        request.putExtra(ROUTER_EXTRA_GOOD_MAX_PRICE, entity.goodMaxPrice);
        request.putExtra(ROUTER_EXTRA_GOOD_MIN_PRICE, entity.goodMinPrice);
        request.putExtra(ROUTER_EXTRA_BRAND_NAME, entity.brandName);
        request.start();
    }

    @Override
    public CarModelInfoEntity fetchParentCarModelInfoEntity() {
        return carModelInfo;
    }

    @Override
    public void getIntentInfo() {
        super.getIntentInfo();

        // Missing ids default to -1, which the check below treats as a bad launch.
        final int carId = getIntent().getIntExtra(ROUTER_EXTRA_CAR_ID, -1);
        final int goodId = getIntent().getIntExtra(ROUTER_EXTRA_GOOD_ID, -1);
        final int brandId = getIntent().getIntExtra(ROUTER_EXTRA_BRAND_ID, -1);

        final String city = getIntent().getStringExtra(ROUTER_EXTRA_CITY);
        final String province = getIntent().getStringExtra(ROUTER_EXTRA_PROVINCE);
        final String provinceCode = getIntent().getStringExtra(ROUTER_EXTRA_PROVINCE_CODE);
        // Absent coordinates default to 0, and absent prices below default to 0 as well.
        final double lat = getIntent().getDoubleExtra(ROUTER_EXTRA_LAT, 0);
        final double lon = getIntent().getDoubleExtra(ROUTER_EXTRA_LON, 0);

        final String goodName = getIntent().getStringExtra(ROUTER_EXTRA_GOOD_NAME);
        final String goodPic = getIntent().getStringExtra(ROUTER_EXTRA_GOOD_PIC);
        final int minPrice = getIntent().getIntExtra(ROUTER_EXTRA_GOOD_MIN_PRICE, 0);
        final int maxPrice = getIntent().getIntExtra(ROUTER_EXTRA_GOOD_MAX_PRICE, 0);
        final String brandName = getIntent().getStringExtra(ROUTER_EXTRA_BRAND_NAME);

        // If any of the three ids is missing, the error is logged and the activity is finished.
        if (carId == -1 || goodId == -1 || brandId == -1) {
            L.d("入参错误");
            finish();
        }

        // Reverses the key crossover from actionStart: the "carId" extra becomes carStyleId and
        // the "goodsId" extra becomes carId. For example, carStyleId 12 sent by actionStart comes
        // back here as local carId 12 and is stored as carStyleId 12.
        styleIntent = CarStyleIntentEntity.newBuilder()
                .carStyleId(carId)
                .brandId(brandId)
                .carId(goodId)
                .cityName(city)
                .provinceName(province)
                .provinceCode(provinceCode)
                .latLng(new LatLng(lat, lon))
                .brandName(brandName)
                .goodName(goodName)
                .goodPic(goodPic)
                .goodMaxPrice(maxPrice)
                .goodMinPrice(minPrice)
                .build();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_detail_motor_style;
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        ivBack = (ImageView) findViewById(2131297456);
        ivShare = (ImageView) findViewById(2131297598);
        tvAddr = (TextView) findViewById(R.id.tv_addr);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        tvImgCount = (TextView) findViewById(R.id.tv_img_cnt);
        tvName = (TextView) findViewById(com.ralrarix.mtvideo.R.id.tv_name);
        tvPriceNow = (TextView) findViewById(R.id.tv_price_now);
        tvTag1 = (TextView) findViewById(R.id.tv_tag_1);
        tvTag2 = (TextView) findViewById(R.id.tv_tag_2);
        tvCompareBottom = (TextView) findViewById(R.id.img_pk_bottom);
        compareBadge = (NumBadge) findViewById(R.id.pk_num_bottom);
        llAskPrice = findViewById(R.id.ll_ask_price);
        // stateContainer must be bound here because decorRootView attaches the StateView to it.
        stateContainer = (FrameLayout) findViewById(com.zenderen.base.R.id.container);
        viewPager = (ViewPager) findViewById(com.ralrarix.mtvideo.R.id.view_pager);
        tabLayout = (MotorSlidingTabLayout) findViewById(com.ralrarix.mtvideo.R.id.tab_layout);
        tvPriceTag = (TextView) findViewById(R.id.tv_price_tag);
        vShopStay = findViewById(R.id.vShopStayLL);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        llInfo2 = findViewById(R.id.ll_info_2);
        llInfo1 = findViewById(R.id.ll_info_1);
        llInfo3 = findViewById(R.id.ll_info_3);
        tvTag3 = (TextView) findViewById(R.id.tv_tag_3);
        llInfo3 = findViewById(R.id.ll_info_3);
        tvTag4 = (TextView) findViewById(R.id.tv_tag_4);
        llInfo4 = findViewById(R.id.ll_info_4);
        imgContainer = (LinearLayout) findViewById(R.id.vImgContainerLL);
        tvFav = (TextView) findViewById(R.id.tv_fav);
        tvBottomAsk = (TextView) findViewById(R.id.vBottomAskTV);
        tvBottomAskTag = (TextView) findViewById(R.id.vBottomAskTagTV);
    }

    @Override
    public View decorRootView(View rootView) {
        // Binds a StateView onto stateContainer and stores it in the inherited stateView field.
        // The root view is returned unchanged.
        StateView stateView = StateView.bind(stateContainer);
        this.stateView = stateView;
        return rootView;
    }

    @Override
    public void initView() {
        // Registers this activity for onCityChange. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The presenter is created here. initData and the click handlers call it without checking
        // for null.
        initPresenter();
        bindInitialState();
    }

    private void bindInitialState() {
        // Uses the city name when there is one, and falls back to the province for province-level
        // launches.
        String initialCity = TextUtils.isEmpty(styleIntent.cityName) ? styleIntent.provinceName : styleIntent.cityName;
        displayCityInfo(initialCity);

        // Shows the current candidate count right away. The listener registered next keeps the
        // badge in step with later changes to the shared store.
        refreshCompareBadge();
        CarCompareCandidatesDaoImpl.getInstance().addStateChangedListener(weakStateChangedListener);

    }

    @Override
    public void initPresenter() {
        // Only creates a presenter if none exists, so repeated calls keep the same instance.
        if (presenter == null) {
            presenter = new StyleDetailPresenter(this);
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // The click is tracked before finish, which may also start the main screen.
                trackWithId("A_40236001180");
                finish();
            }
        });
        //口碑
        llInfo3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorStyleDetailActivity self = MotorStyleDetailActivity.this;

                // The tap does nothing unless the detail has hoopStatistics. Its id is both
                // tracked and passed to ZoneDetailActivity as a string.
                if (null != carModelInfo.hoopStatistics) {
                    MotorLogManager.track(
                            "A_40236002327",
                            new Pair("car_id", String.valueOf(self.styleIntent.carId)),
                            new Pair("goods_id", String.valueOf(self.styleIntent.carStyleId)),
                            new Pair("hoop_id", "" + self.carModelInfo.hoopStatistics.getId())
                    );

                    ZoneDetailActivity.Companion.launch(zoneContext(MotorStyleDetailActivity.this), "" + self.carModelInfo.hoopStatistics.getId());
                }

            }
        });
        //试驾
        llInfo4.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // The click is tracked before the login check, so taps from logged-out users are
                // counted too.
                MotorLogManager.track(
                        "A_40236002328",
                        new Pair("car_id", String.valueOf(styleIntent.carStyleId))
                );
                if (Utility.checkHasLogin()) {
                    // Booking needs a loaded detail and goods info on styleIntent. Otherwise the
                    // tap is silently ignored even when the user is logged in.
                    if (null != carModelInfo && null != styleIntent && styleIntent.hasGoodInfo()) {
                        CarBrand brand = new CarBrand();
                        brand.setBrandId(styleIntent.brandId);
                        brand.setBrandName(carModelInfo.brandName);
                        // The brand is rebuilt from the intent's brandId and the detail's
                        // brandName. Location comes from the presenter, so it reflects the latest
                        // city change.
                        BookTestDriveActivity.actionStart(bookTestDriveContext(MotorStyleDetailActivity.this),
                                styleIntent.toGoodContent(), brand, presenter.getLocationInfo(), carModelInfo.tradeIsValid);
                    }
                } else {
                    Utility.startLogin(testDriveLoginContext(MotorStyleDetailActivity.this));
                }
            }
        });
        //分享
        ivShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // Nothing is shared until the detail has loaded.
                if (null != carModelInfo) {
                    // Builds the share title from four pieces. With brand "B", an empty carName,
                    // goodsCarName "X" and an empty goodPrice, the title is "B X,指导价：暂无报价". A
                    // non-empty carName "C" gives "B C X" followed by the formatted price.
                    String title = TextUtils.concat(carModelInfo.getBrandName() + " ",
                            TextUtils.isEmpty(carModelInfo.carName)
                                    ? carModelInfo.goodsCarName
                                    : carModelInfo.carName + " " + carModelInfo.goodsCarName,
                            ",指导价：",
                            TextUtils.isEmpty(carModelInfo.goodPrice)
                                    ? "暂无报价"
                                    : Transformation.getPriceStr(carModelInfo.goodPrice)).toString();
                    More more = More.of(
                            new More.ShareConfig(title,
                                    "全量信息、高清大图、完整配置、附近经销商、评测、资讯",
                                    carModelInfo.getGoodPic(),
                                    "https://wap.app.example/vehicle-details/" + styleIntent.carId + "?share=true",
                                    "car_detail",
                                    styleIntent.carId),
                            new ShareUtil.LazyBp(String.valueOf(styleIntent.carId), "car_detail"));
                    // Adds a "查看品牌" action to the share sheet that opens the brand page for this
                    // style's brand.
                    more.addAction(new More.ActionConfig(R.drawable.icon_brand, "查看品牌", () ->
                            BrandDetailActivity.startActivity(brandContext(MotorStyleDetailActivity.this), styleIntent.brandId, carModelInfo.brandName)));
                    more.show(MotorStyleDetailActivity.this);
                }
            }
        });
        tvAddr.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                trackWithId("A_40236001181");
                // The picker's result comes back to onActivityResult under
                // chooseProvinceRequestCode.
                ChooseProvinceActivity.newInstance(chooseProvinceContext(MotorStyleDetailActivity.this), chooseProvinceRequestCode, false);
            }
        });
        tvCompareBottom.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                trackWithId("A_40236001191");
                // Stores the current style in the compare pool before opening the selector. The
                // store's listener then updates the badge.
                CarCompareCandidatesDaoImpl.getInstance().saveOrUpdate(new MotorStyleCompareHistory(carModelInfo));
                CompareSelectActivity.newInstance(compareSelectContext(MotorStyleDetailActivity.this));
            }
        });
        llAskPrice.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // Sale status 1 leads to the login-gated ask-price flow. Any other status leads to
                // the sell-car screen. displayStyleInfo disables this button for status 2, so taps
                // on the second branch come from other statuses, where the button reads 我要卖车.
                if (null == carModelInfo) return;
                if (1 == carModelInfo.saleStatus) {
                    MotorLogManager.track(
                            "A_40236001192",
                            new Pair("id", String.valueOf(carModelInfo.carId)),
                            new Pair("fromeventid", PagerChainTracker.Companion.currentPagerChain(1).second)
                    );
                    // The lambda runs only when HasLoginCheckJob reports the user as logged in.
                    CheckableJobs
                            .getInstance()
                            .next(new HasLoginCheckJob(loginCheckContext(MotorStyleDetailActivity.this), true))
                            .onAllCheckLegal(() -> {
                                // The detail is checked again because the callback may run after
                                // the login flow returns.
                                if (null == carModelInfo) return;

                                //去提问
                                if (AbCasesAskPrice.Companion.inCurrentOnPlanBeta()) {
                                    openAskPriceDialog(MotorStyleDetailActivity.this);
                                } else {
                                    CarBrand brand = new CarBrand();
                                    brand.setBrandId(styleIntent.brandId);
                                    brand.setBrandName(carModelInfo.brandName);
                                    MotorAskPriceActivity.actionStart(askPriceContext(MotorStyleDetailActivity.this),
                                            null == carModelInfo ? null : carModelInfo.paras2ContentBean(), brand, presenter.getLocationInfo(), carModelInfo.tradeIsValid);
                                }
                            }).start();
                } else {
                    MotorLogManager.track(
                            "A_40236002461",
                            new Pair("car_id", String.valueOf(styleIntent.carStyleId))
                    );
                    if (null != styleIntent) {
                        // Null goods name and picture are passed as empty strings.
                        MotorSaleActivity.Companion.actionStart(saleContext(MotorStyleDetailActivity.this), String.valueOf(styleIntent.carId), styleIntent.goodPic == null ? "" : styleIntent.goodPic,
                                styleIntent.goodName == null ? "" : styleIntent.goodName);
                    }
                }
            }
        });
        ivCover.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                trackWithId("A_40236001183");
                MotorPhotosPagerActivity.Companion.actionStartForStyle(photosContext(MotorStyleDetailActivity.this), styleIntent.carId, styleIntent.carStyleId, carModelInfo.getGoodsCarName());
            }
        });
        vShopStay.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                trackWithId("A_40236001189");
                WebActivityStarter.startApplyAgency(MotorStyleDetailActivity.this.getContext());
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //A_40236001229
                MotorLogManager.track(
                        "A_40236001229",
                        new Pair("tag", 0 == position ? "推荐" : "附近")
                );
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //配置
        ivSetting.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                trackWithId("A_40236001185");
                // The configuration screen is opened by carStyleId alone.
                MotorsCompareV2Activity.newInstanceByIdsForMotorStyleConfig(compareContext(MotorStyleDetailActivity.this), styleIntent.carStyleId);
            }
        });
        //二手车
        llInfo2.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null == carModelInfo) return;

                MotorLogManager.track(
                        "A_40236002286",
                        new Pair<String, String>("car_id", String.valueOf(styleIntent.carStyleId))
                );
                String title = carModelInfo.brandName + " " + carModelInfo.goodName + carModelInfo.goodsCarName;
                DefaultUriRequest request = new DefaultUriRequest(MotorStyleDetailActivity.this, "/used-list");
                // The used-car list is filtered to the owner's current city and province taken
                // from the presenter.
                request.putExtra("source", "10");
                request.putExtra("sourceObjectId", String.valueOf(carModelInfo.goodId));
                request.putExtra("ownerCity", presenter.getLocationInfo().city);
                request.putExtra("ownerProvince", presenter.getLocationInfo().province);
                List<Object> conditions = new ArrayList<>();
                // Each filter is added in its own try block. If brandId is not numeric, the brand
                // condition is dropped but the model condition is still added.
                try {
                    conditions.add(IdCondition.brand(Integer.parseInt(carModelInfo.brandId), carModelInfo.brandName));
                } catch (Exception e) {
                    L.e(e);
                }
                try {
                    BaseMotorInfoEntity entity = carModelInfo;
                    conditions.add(IdCondition.carModel(entity.goodId, entity.goodName));
                } catch (Exception e) {
                    L.e(e);
                }
                // The cast holds because conditions is built as an ArrayList.
                request.putExtra("EXT_STRI_LIST_CONDITIONS", (ArrayList<Object>) conditions);
                request.start();
            }
        });
        //购车优惠
        llInfo1.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                if (null == carModelInfo) return;

                MotorLogManager.track(
                        "A_40236002284",
                        new Pair<String, String>("car_id", String.valueOf(styleIntent.carStyleId))
                );
                // A goodId of 0 passes null as the goods id, so the discount screen opens for the
                // whole brand.
                if (carModelInfo.goodId != 0) {
                    SaleCarDiscountActivity.Companion.start(saleDiscountContext(MotorStyleDetailActivity.this), null,
                            carModelInfo.brandId, "" + carModelInfo.goodId);
                } else {
                    SaleCarDiscountActivity.Companion.start(saleDiscountAllContext(MotorStyleDetailActivity.this), null,
                            carModelInfo.brandId, null);
                }
            }
        });
        //收藏
        tvFav.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // The login check comes before the detail check, so a logged-out user is sent to
                // login even while the page is still loading.
                if (!Utility.checkHasLogin()) {
                    Utility.startLogin(favoriteLoginContext(MotorStyleDetailActivity.this));
                    return;
                }
                if (null == carModelInfo) return;
                // favoriteState 0 means already favourited, so a tap removes it. Any other value,
                // 2 by default and when set elsewhere, means a tap adds it.
                if (favoriteState == 0) {
                    presenter.removeMyFavorite("" + carModelInfo.goodId);
                } else {
                    presenter.addMyFavorite("" + carModelInfo.goodId);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the loading state, then copies the launch location into the presenter before the
        // fetch, so the request and later getLocationInfo calls see it.
        showLoadingView();
        presenter.setCityName(styleIntent.cityName);
        presenter.setProvinceName(styleIntent.provinceName);
        presenter.setLatLng(styleIntent.latLng);
        presenter.setProvinceCode(styleIntent.provinceCode);
        presenter.fetchStyleDetailInfo(String.valueOf(styleIntent.carStyleId));

        // The first tab is reported here because the page-change listener does not fire for the
        // page shown at start.
        MotorLogManager.track(
                "A_40236001229",
                new Pair("tag", "推荐")
        );
    }

    private void bindStyleInfo(CarModelInfoEntity entity) {
        if (null == entity) return;

        // Name and price range are overwritten with the values from the launch intent. For
        // example, a missing min price extra becomes the string "0".
        entity.goodName = styleIntent.goodName;
        entity.minPrice = String.valueOf(styleIntent.goodMinPrice);
        entity.maxPrice = String.valueOf(styleIntent.goodMaxPrice);

        //get isFavorite
        presenter.isFavorite(entity.goodId + "");
        //name
        tvName.setText(getNameWithFlag(entity));
        //price tag
        entity.getSaleStatus();
        tvPriceTag.setText("厂商指导价：");
        //price
        tvPriceNow.setText(entity.getDiscountAndPriceRangeSpan());

        //cover
        ImageLoader.Factory.with(this).loadImg(ivCover, entity.getGoodPic(), R.drawable.bg_motor_cover);
        //cover cnt
        if (TextUtils.isEmpty(entity.getImgCount())
                || Integer.parseInt(entity.getImgCount()) <= 0) {
            imgContainer.setVisibility(View.GONE);
        } else {
            imgContainer.setVisibility(View.VISIBLE);
            tvImgCount.setText(entity.getImgCount());
        }
        //地址信息
        fillLocationInfo(entity);
        //PagerTrack
        List<Pair<String, String>> trackArgs = new ArrayList<>();
        trackArgs.add(new Pair<>("car_id", String.valueOf(styleIntent.carStyleId)));
        trackArgs.add(new Pair<>("ifSubsidy", entity.isTradeValid() ? "1" : "0"));
        trackArgs.add(new Pair<>("car_price", entity.goodPrice));
        trackArgs.add(new Pair<>("fromeventid_penult", PagerChainTracker.Companion.lastActionOfBeforePage(2) != null ? PagerChainTracker.Companion.lastActionOfBeforePage(2) : ""));
        PagerChainTracker.Companion.pressData(this, trackArgs);
        PagerChainTracker.Companion.manualReport();

        TimeDataManager
                .Companion
                .getInstance()
                .setTimePointData(
                        this,
                        "P_40236",
                        new Pair<>("car_id", String.valueOf(styleIntent.carStyleId)),
                        new Pair<>("ifSubsidy", entity.isTradeValid() ? "1" : "0"),
                        new Pair<>("car_price", entity.goodPrice)
                );

        //TAG
        //1.购车优惠
        tvTag1.setText(entity.strCouponsOrSubsidy());
        //2.二手车
        int saleMinPrce;
        // saleMinPrce is assigned inside the condition. Empty or non-positive text shows 担保交易.
        // "35000" shows 最低 followed by the formatted price.
        if (TextUtils.isEmpty(entity.secondHandCarMinPrice)
                || (saleMinPrce = CommonUtil.toInt(entity.secondHandCarMinPrice, 0)) <= 0) {
            tvTag2.setText("担保交易");
        } else {
            tvTag2.setText("最低" + Transformation.getPriceStrWithSymbol(saleMinPrce));
        }

        //3.口碑
        tvTag3.setVisibility(entity.intZoneJoinCount() <= 0 ? View.INVISIBLE : View.VISIBLE);
        tvTag3.setText(Transformation.getWanCount(entity.intZoneJoinCount()) + "摩友");
        //4.试驾
        tvTag4.setText(entity.intTrialRunShopNum() > 0
                ? buildTrialRunText()
                : "本地暂无试驾");

    }

    /**
     * 本地试驾店信息缩短
     */
    private String buildTrialRunText() {
        // City is preferred and province is the fallback. Names longer than two characters are cut
        // to two plus "*", so "杭州市" with 5 shops gives "杭州*5家".
        String name = TextUtils.isEmpty(presenter.cityName) ? presenter.provinceName : presenter.cityName;
        if (name.length() > 2) name = name.substring(0, 2) + "*";

        return carModelInfo.intTrialRunShopNum() <= 0 ? "" : TextUtils.concat(name, String.valueOf(carModelInfo.intTrialRunShopNum()), "家").toString();
    }

    // The name prefers goodsCarName over carName and is read from carModelInfo, which
    // displayStyleInfo sets before binding. The sale-status text is appended after a space when
    // getShowSaleStatusStr is non-empty, and both spans start one past the name so the space stays
    // unstyled. For name "ABC" and a two-character status, the text is "ABC xx" and the spans
    // cover characters 4 to 6.
    public Spannable getNameWithFlag(CarModelInfoEntity entity) {
        String name = "";

        if (!TextUtils.isEmpty(carModelInfo.goodsCarName)) {
            name = carModelInfo.goodsCarName;
        } else if (!TextUtils.isEmpty(carModelInfo.carName)) {
            name = carModelInfo.carName;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int spanStart = name.length();
        spannableStringBuilder.append(CommonUtil.isNull(name));
        String statusStr = entity.getShowSaleStatusStr();
        try {
            if (!TextUtils.isEmpty(statusStr)) {
                // Status 2 uses the brand and blue colors, and every other status uses the th19_d
                // and th18_d pair. Any exception is printed and the text built so far is returned.
                if (2 == entity.saleStatus) {
                    spannableStringBuilder.append(" ");
                    spannableStringBuilder.append(entity.getSaleStatusStr());
                    //前景色
                    ForegroundColorSpan shader = new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.colorAppBrand)
                    );
                    spannableStringBuilder.setSpan(shader, spanStart + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //背景色
                    RadiusBackgroundSpan pBcakColorSpan = new RadiusBackgroundSpan(
                            ContextCompat.getColor(context, R.color.c3484de)
                    );
                    spannableStringBuilder.setSpan(pBcakColorSpan, spanStart + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else {
                    spannableStringBuilder.append(" ");
                    spannableStringBuilder.append(entity.getSaleStatusStr());
                    //前景色
                    ForegroundColorSpan shader = new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.th19_d)
                    );
                    spannableStringBuilder.setSpan(shader, spanStart + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //背景色
                    RadiusBackgroundSpan pBcakColorSpan = new RadiusBackgroundSpan(
                            ContextCompat.getColor(context, R.color.th18_d)
                    );
                    spannableStringBuilder.setSpan(pBcakColorSpan, spanStart + 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableStringBuilder;
    }

    @Nullable
    private AskExtraConfig buildAskExtraConfig() {
        // Returns null before the detail loads. Otherwise the detail's config is completed with
        // the brand from the intent and the presenter's current location.
        if (null == carModelInfo) return null;

        AskExtraConfig config = carModelInfo.paras2AskExtraConfig();
        config.brandId = String.valueOf(styleIntent.brandId);
        config.brandName = carModelInfo.brandName;
        config.latAndLonEntity = presenter.getLocationInfo();


        return config;
    }

    /**
     * 填充选择地址信息
     */
    private void fillLocationInfo(CarModelInfoEntity entity) {
        // Copies the detail's brandId into styleIntent. A non-numeric brandId throws before the
        // location block, so that block is skipped too.
        if (styleIntent == null) return;
        try {
            int brandId = Integer.parseInt(entity.brandId);
            styleIntent.brandId = brandId;

            // When the launch carried neither city nor province, the device location cache fills
            // styleIntent, the presenter and tvAddr. tvAddr is set directly here, without the
            // trimming done in displayCityInfo.
            if (TextUtils.isEmpty(styleIntent.cityName) && TextUtils.isEmpty(styleIntent.provinceName)) {
                LocationCache locationCache = LocationManager.getInstance().getLocationCache();
                styleIntent.cityName = locationCache.getCityName();
                styleIntent.provinceName = locationCache.getProvince();
                styleIntent.latLng = locationCache.getLatLng();
                presenter.cityName = styleIntent.cityName;
                presenter.provinceName = styleIntent.provinceName;
                presenter.latLng = styleIntent.latLng;
                tvAddr.setText(TextUtils.isEmpty(styleIntent.cityName) ? styleIntent.provinceName : styleIntent.cityName);
                mRightLocationFullStr = tvAddr.getText().toString();
            }
        } catch (
                NumberFormatException e) {
            e.printStackTrace();
        }
    }

    // Builds the two agency-list tabs on the first detail load only. Later reloads, such as after
    // onCityChange, keep the existing fragments.
    private void setupPagerTabs() {
        if (pagerAdapter == null) {
            List<Pair<String, Fragment>> fragmentList = Arrays.asList(
                    Pair.create("推荐", (Fragment) StyleAgencyListFragment.newInstance(1, styleIntent)),
                    Pair.create("附近", (Fragment) StyleAgencyListFragment.newInstance(2, styleIntent))
            );
            pagerAdapter = new StyleDetailPagerAdapter(getSupportFragmentManager(), fragmentList);

            viewPager.setAdapter(pagerAdapter);
            // A limit of 2 keeps both list fragments alive while switching tabs.
            viewPager.setOffscreenPageLimit(2);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public void displayStyleInfo(CarModelInfoEntity info) {
        // The bottom button has three states. Status 2 is grey and disabled with the ask-price
        // text, status 1 is orange and enabled with the ask-price text, and any other status shows
        // the sell-car text with its tag hidden.
        dismissStateView();
        int saltStatus = info.saleStatus;
        if (2 == saltStatus) {
            //设置按钮状态
            DaVinCiExpressionKt
                    .daVinCi(
                            llAskPrice,
                            DaVinCiExpression
                                    .shape()
                                    .rectAngle()
                                    .corner("22dp")
                                    .solid("#CBCDD0"),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null

                    );
            tvBottomAsk.setText("获取底价");
            tvBottomAskTag.setVisibility(View.VISIBLE);
            llAskPrice.setEnabled(false);
        } else if (1 == saltStatus) {
            //设置按钮状态
            llAskPrice.setBackgroundResource(R.drawable.shape_ff5629_radius_max);
            tvBottomAsk.setText("获取底价");
            tvBottomAskTag.setVisibility(View.VISIBLE);
            llAskPrice.setEnabled(true);
        } else {
            //设置按钮状态
            llAskPrice.setBackgroundResource(R.drawable.shape_ff5629_radius_max);
            tvBottomAsk.setText("我要卖车");
            tvBottomAskTag.setVisibility(View.GONE);
            llAskPrice.setEnabled(true);
        }
        // The field is set before bindStyleInfo because getNameWithFlag and buildTrialRunText read
        // carModelInfo, not the parameter.
        this.carModelInfo = info;
        //1.base info
        bindStyleInfo(info);
        //setup tabs
        setupPagerTabs();
    }

    @Override
    public void displayStyleInfoError() {
        dismissStateView();
        // The retry action refetches the same style id.
        showErrorView(() -> {
            fetchStyleDetail();
        });
    }

    @Override
    public void isMyFavorite(boolean success) {
        // Maps the presenter's answer onto favoriteState: 0 with the filled icon, or 2 with the
        // outline icon.
        if (success) {
            tvFav.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.motor_guanzhu_pre, 0, 0);
            favoriteState = 0;
            tvFav.setText("已收藏");
        } else {
            tvFav.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.motor_guanzhu, 0, 0);
            favoriteState = 2;
            tvFav.setText("收藏");
        }
    }

    @Override
    public void addMyFavoriteSuccess() {
        //同步其他页卡
        CarDetailEntity entity = new CarDetailEntity();
        entity.goodId = carModelInfo.goodId;
        EventBus.getDefault().post(new MotorFollowChangedEvent(entity, true));
        favoriteState = 0;
        tvFav.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.motor_guanzhu_pre, 0, 0);
        tvFav.setText("已收藏");
        HintNotificationOpenHelper.Companion.notifyOpenNotificationOneTimeInDay(this);
    }

    @Override
    public void removeMyFavoriteSuccess() {
        //同步其他页卡
        CarDetailEntity entity = new CarDetailEntity();
        entity.goodId = carModelInfo.goodId;

        // Posts the same kind of event with false so other screens drop the follow. A toast is
        // shown only for removals.
        EventBus.getDefault().post(new MotorFollowChangedEvent(entity, false));

        tvFav.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.motor_guanzhu, 0, 0);
        favoriteState = 2;
        tvFav.setText("收藏");
        CenterToast.showToast("已取消收藏");
    }

    private void refreshCompareBadge() {
        // Returns early while compareBadge is unbound.
        if (null == compareBadge) return;

        CarCompareCandidatesDao dao = CarCompareCandidatesDaoImpl.getInstance();
        int count = dao.countAllCandidates();
        compareBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The number shown is capped at 99, so a count of 120 displays as 99.
        compareBadge.updateWithActualMode(Math.min(count, 99));
    }

    private void fetchStyleDetail() {
        presenter.fetchStyleDetailInfo(String.valueOf(styleIntent.carStyleId));
    }

    // Held in a field so the listener object stays reachable for as long as this activity. The
    // wrapper below is what gets registered with the shared store.
    private CarCompareCandidatesDao.StateChangedListener stateChangedListener = dao -> onCandidatesChanged(dao);

    public CarCompareCandidatesDao.WeakStateChangedListener weakStateChangedListener
            = new CarCompareCandidatesDao.WeakStateChangedListener(stateChangedListener);

    private void onCandidatesChanged(CarCompareCandidatesDao dao) {
        refreshCompareBadge();
    }

    @Override
    public void finish() {
        //移除监听
        if (weakStateChangedListener != null) {
            // The wrapper is cleared, unregistered and nulled, so a second finish call skips this
            // block.
            weakStateChangedListener.clear();
            CarCompareCandidatesDaoImpl.getInstance().removeStateChangedListener(weakStateChangedListener);
            weakStateChangedListener = null;
        }
        // If MTMainActivity is not alive, it is started before this screen closes so the user
        // lands on the main screen.
        if (ActivityCollector.isActivityExist(MTMainActivity.class)) {
            super.finish();
        } else {
            Intent intent = new Intent(this, MTMainActivity.class);
            startActivity(intent);
            super.finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (RESULT_OK != resultCode) return;

        if (chooseProvinceRequestCode == requestCode) {
            // A null analysis means no usable pick, so nothing changes.
            Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> saveVO = ChooseProvincePresenter.ResultAnalysis.analysis(data);
            if (saveVO == null) {
                return;
            }
            ChooseAddressVO2Impl newChosenProvince = saveVO.first;
            ChooseAddressVO2Impl newChosenCity = saveVO.second;

            String provinceName = newChosenProvince.getName();
            String provinceCode = newChosenProvince.getProvinceCode();
            String cityName;

            // An "all cities" pick is treated as province-level and stored with an empty city
            // name.
            if (newChosenCity.isAllCity()) {
                cityName = "";
            } else {
                cityName = newChosenCity.getName();
            }
            //再次检查
            if (TextUtils.equals(provinceName, presenter.provinceName) && TextUtils.equals(cityName, presenter.cityName)) {
                return;
            }

            presenter.setCityName(cityName);
            presenter.setProvinceName(provinceName);

            // The province code is kept only for province-level picks. City picks clear it.
            if (newChosenCity.isAllCity()) {
                presenter.setProvinceCode(provinceCode);
            } else {
                //市区
                presenter.setProvinceCode("");
            }

            LatLng latLng;
            // Coordinates come from the province for whole-province picks and from the city
            // otherwise. They are parsed from the picker's strings.
            if (newChosenCity.isAllCity()) {
                latLng = new LatLng(Double.parseDouble(newChosenProvince.getLatitude()), Double.parseDouble(newChosenProvince.getLongitude()));
            } else {
                latLng = new LatLng(Double.parseDouble(newChosenCity.getLatitude()), Double.parseDouble(newChosenCity.getLongitude()));
            }

            presenter.setLatLng(latLng);


            displayCityInfo(TextUtils.isEmpty(cityName) ? provinceName : cityName);


            //刷新
            if (null != pagerAdapter) {
                // Only the fragment on the visible tab is reloaded for the new location.
                Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
                if (fragment instanceof StyleAgencyListFragment) {
                    ((StyleAgencyListFragment) fragment).reloadForCity(latLng, cityName, provinceName);
                }
            }


            //记录地址信息
            NearLocationPO nearLocationPO = new NearLocationPO(1);
            nearLocationPO.setData(saveVO.first, saveVO.second, 1);
            KCarLocationCache.Companion.setLocationCache(nearLocationPO);


            //发送事件通知更新地址
            EventBus.getDefault().post(new CarPortCityChangeEvent(saveVO.first, saveVO.second));
        } else {
            // Any other request code is forwarded to the ask-price dialog if it exists.
            if (null != askPriceDialog) askPriceDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void displayCityInfo(String cityName) {
        // The untrimmed name is kept for comparisons. The label drops every 市 and shortens long
        // names. For example, "乌鲁木齐市" becomes "乌鲁木齐" (4 characters), while a 7-character result is
        // cut to its first 4 characters plus "...".
        mRightLocationFullStr = cityName;
        if (TextUtils.isEmpty(mRightLocationFullStr)) {
            tvAddr.setText("");
        } else {
            cityName = mRightLocationFullStr.replace("市", "");
            tvAddr.setText(cityName.length() > 6 ? (cityName.substring(0, 4) + "...") : (cityName));
        }
    }


    @Override
    public void onDestroy() {
        // Releases the presenter and unregisters from the event bus that initView registered with.
        super.onDestroy();
        if (null != presenter) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    public LatLng getLatLngInfo() {
        // Returns null until initPresenter has run.
        return null == presenter ? null : presenter.latLng;
    }

    public Pair<String, String> getCityAndProvinceName() {
        return null == presenter ? null : Pair.create(presenter.cityName, presenter.provinceName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChange(CarPortCityChangeEvent event) {
        // Events without a city, or whose city name matches the displayed location, are ignored.
        if (event != null) {
            if (null == event.getCity()) return;

            final String newCityName = event.getCity().name;
            String currentCityName = mRightLocationFullStr;
            //再次检查
            if (TextUtils.equals(newCityName, currentCityName)) {
                return;
            }

            // Copies the new location into styleIntent and the presenter, updates the label, and
            // refetches the whole detail. The existing tabs are kept, because setupPagerTabs
            // builds them only once.
            styleIntent.cityName = event.getCity().name;
            styleIntent.provinceName = event.getProvince().getCityProvinceName();
            styleIntent.provinceCode = event.getProvince().getProvinceCode();
            styleIntent.latLng = event.getCity().getLatLng();


            presenter.setCityName(styleIntent.cityName);
            presenter.setProvinceName(styleIntent.provinceName);
            presenter.setLatLng(styleIntent.latLng);
            presenter.setProvinceCode(styleIntent.provinceCode);

            displayCityInfo(TextUtils.isEmpty(styleIntent.cityName) ? styleIntent.provinceName : styleIntent.cityName);

            presenter.fetchStyleDetailInfo(String.valueOf(styleIntent.carStyleId));
        }
    }

    public CarModelInfoEntity getCarModelInfoEntity() {
        return carModelInfo;
    }

    private void showAskPriceDialog() {
        // The config is built once, on first creation. Later opens reuse it even if the detail has
        // since been refetched.
        if (null == askPriceDialog) {
            askPriceDialog = new AskPriceBottomDialog(context, buildAskExtraConfig());
        }
        askPriceDialog.show(presenter.cityName);
    }

    /**
     * 带车款id和上一页来源的点击埋点
     */
    public void trackWithId(String id) {
        // Nothing is tracked before styleIntent exists. The previous-page action falls back to ""
        // when absent.
        if (null == styleIntent) return;
        MotorLogManager.track(
                id,
                new Pair<>("id", String.valueOf(styleIntent.carStyleId)),
                new Pair("fromeventid_penult", PagerChainTracker.Companion.lastActionOfBeforePage(2) == null ? "" : PagerChainTracker.Companion.lastActionOfBeforePage(2))
        );
    }
}
