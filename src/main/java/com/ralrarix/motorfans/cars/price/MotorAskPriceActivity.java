/*
 * Runs a price-inquiry form for one car: it takes a car, brand, single agency, location and an
 * AskParameterDto from the launch intent, or fetches a style by id through the presenter, then
 * shows the car, works out a city and lists agencies in a recommend tab and a nearby tab.
 * AskPricePresenter holds the shared state: city and province names, the coordinate strings in
 * carName and seriesName, both agency lists and a selection set per tab. initView creates the
 * presenter, the data set and the adapter before initLocationSection starts any fetch, because the
 * display callbacks write into them. Submitting checks the name, phone and city and passes
 * askParams to the presenter. A successful result opens AskPriceSuccessActivity and closes this
 * page.
 */
package com.ralrarix.motorfans.cars.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.BaseActivity;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.util.CenterToast;
import com.zenderen.android.util.OnSingleClickListener;
import com.zenderen.android.util.SecurePreferences;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.business.ad.vh.AdAgencyVO;
import com.ralrarix.motorfans.cars.price.vh.AskAgencyItemVH2;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.common.ui.StringUtil;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.SharePrefrenceUtil;
import com.ralrarix.motorfans.config.GlideUrlFactory;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.login.interceptor.LoginWithTargetInterceptor;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.agency.drive.ChangePhoneDialog;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.compare.car.MotorModelChooseActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.ChoosePatternActivity;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.spdao.DayNightDao;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.Transformation;
import com.ralrarix.motorfans.view.bar.BarStyle4;
import com.milero.log.time.TimeDataManager;
import com.sankuai.waimai.router.annotation.RouterUri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;
import osp.leobert.android.tracker.pager.PagerChainTracker;
import osp.leobert.android.tracker.pager.TrackedPager;

/**
 * 询价页面
 * <p>
 * carContent 用来承载车辆
 * brand 用来承载品牌
 * location 声明地点
 * </p>
 */
@TrackedPager(pagerPoint = "P_40221", autoReport = false)
@RouterUri(path = "moto/query_price", exported = false, interceptors = {LoginWithTargetInterceptor.class})
public class MotorAskPriceActivity extends CommonActivity implements AskPriceContact.View {

    // Car being asked about: content is its name, contentDesc its price text, relatedId the goods
    // id used for fetches and tracking, and id the value sent as carId. Null means no car has been
    // chosen yet: displayCarInfo then shows the hint, and checkAndUpdateAskInfo refuses to submit.
    public ContentBean carContent;
    // When non-null, its id takes the place of carContent.brandId in agency fetches and on the
    // success page.
    public CarBrand brand;
    // Shop from the intent. It becomes the only list item when askParameter.isDisplaySingleAgency
    // is set, and its brand list limits which cars can be picked when askFrom is neither 0 nor 1.
    public Agency singleAgency;
    // askFrom 0 marks a generic entry, and 2 or 3 an entry from a shop (see isAskFromShop).
    // initLocationSection and the click handlers read this field without a null check, so every
    // launch must supply it.
    public AskParameterDto askParameter;//动态的部分,决定询价页面的样式

    // Filled in by butterKnife2FindViewById. Each display method depends on that binding having
    // run first.
    public BarStyle4 titleBar;
    public TextView chooseCarHint;
    public FrameLayout chooseContainer;
    public RelativeLayout carContainer;
    public ImageView carImage;
    public TextView carNameText;
    public TextView carPriceText;
    public EditText nameEdit;
    public TextView phoneText;
    public LinearLayout cityContainer;
    public TextView cityText;
    public TextView askButton;
    public TextView ruleText;
    // Shows agencyDataSet. The display callbacks hide it whenever the list they receive is null or
    // empty.
    public RecyclerView agencyList;
    public TextView recommendTab;
    public TextView nearbyTab;
    // Its visibility also decides the tab value that checkAndUpdateAskInfo sends to ctrAgencyList,
    // which is -1 while the bar is hidden.
    public LinearLayout tabLayout;
    public TextView emptyText;
    public FrameLayout contentContainer;
    public View cityArrow;
    public TextView vAgencyTitleTV;
    public LinearLayout vSaleInfoLL;
    public TextView vSaleTV;
    public TextView vSaleAskTV;

    // Created once in initPresenter. It owns the city fields, the recommend and nearby lists and
    // the per-tab selection sets that this activity reads and writes directly.
    public AskPricePresenter presenter;
    // Comes from the "id" extra. When it is non-empty, initView fetches the style detail and
    // dispenseMotorStyleInfo sets the car, instead of the car coming from the intent extras.
    private String styleId;
    // Makes reportShopCount send at most one report per activity instance. It is set even when the
    // report throws.
    private boolean reported = false;

    // One data set is shared by both tabs, and its contents are swapped on each tab change. The
    // pos values in the checkbox callbacks therefore index whichever list is currently loaded.
    public PandoraRealRvDataSet<Agency> agencyDataSet;//商/经销商列表数据集
    public RvAdapter2<PandoraRealRvDataSet<Agency>> adapter;//商/经销商列表适配器


    // Cleared at the start of every submit and filled only after every check passes, so values
    // from an earlier attempt never carry over.
    public Map<String, String> askParams;//询价传入的参数数据集
    // Created in initData, where it loads the cached name and phone. It is released in onDestroy.
    private PhoneVerifyManager phoneVerifyManager;//弹框信息维护器

    /**
     * 一些常量
     */
    private static final int REQ_CHOOSE_PROVINCE = 1003;
    // Matched in onActivityResult, where the result is parsed with
    // ChoosePatternActivity.parseSelected. onChooseCarClick opens the pattern screen with request
    // code 1001, which is handled in a separate branch.
    private static final int REQ_CHOOSE_PATTERN = 1008;
    // Decides which display callback is accepted, which presenter selection set a checkbox change
    // touches, and which tab updateAskData receives.
    @TabType
    public int tabType = TabType.recommend;

    // From the intent. If it is null or its city is empty, applyLocationToPresenter uses the
    // LocationManager cache instead.
    public LatAndLonEntity location;//地区信息实体


    // The view ids looked up in butterKnife2FindViewById come from this layout.
    @Override
    public int setContentViewId() {
        return R.layout.activity_ask_price;
    }

    /**
     * Tab类型
     */
    public @interface TabType {
        /**
         * Values stored in tabType. When the tab bar is hidden, checkAndUpdateAskInfo sends -1
         * instead of either value.
         */
        int recommend = 0;//推荐
        int nearby = 1;//附近
    }

    /**
     * 更新询车参数
     *
     * @param style 选中的车型
     */
    private void applyStyleModel(MotorStyleModelEntity style) {
        // Creates the car holder if none exists, so a pick made with no car still produces one.
        if (carContent == null) {
            carContent = new ContentBean();
        }
        // Copies the picked style into the car fields. If goodPrice is 12800, contentDesc becomes
        // "12800", which displayCarInfo formats with Transformation.getPriceStrWithSymbol. goodId
        // goes into relatedId for later fetches, and carId goes into id for the carId parameter.
        carContent.contentDesc = String.valueOf(style.goodPrice);
        carContent.content = style.goodsCarName;
        carContent.id = String.valueOf(style.carId);
        carContent.img = style.goodPic;
        carContent.brandId = style.brandId;
        carContent.relatedId = String.valueOf(style.goodId);
    }

    /**
     * 展示电话修改弹窗
     */
    private void showChangePhoneDialog() {
        // The callbacks hand work to the ChangePhoneDialog.Companion helpers. Closing the dialog
        // does nothing here.
        ChangePhoneDialog.Model model = new ChangePhoneDialog.Model("更换手机号码",null,null,new ChangePhoneDialog.Callback() {
            @Override
            public void onCommitClicked(@Nullable String mobile, @Nullable String vcode, @NotNull ChangePhoneDialog dialog) {
                // Adapts setPhoneText to a Kotlin Function1, so that runCommit can pass the
                // confirmed number back and phoneText shows it.
                Function1<String, Unit> function1 = MotorAskPriceActivity.this::setPhoneText;
                ChangePhoneDialog.Companion.runCommit(dialog,MotorAskPriceActivity.this,mobile,vcode,function1);
            }

            @Override
            public void onGetCodeClicked(@Nullable String mobile, @NotNull ChangePhoneDialog dialog) {
                ChangePhoneDialog.Companion.runGetCode(dialog,MotorAskPriceActivity.this,mobile);
            }

            @Override
            public void onCloseClicked() {
            }
        });
        new ChangePhoneDialog(this,model).show();
    }

    // Returns null in place of a Unit instance to match the Function1 signature from Java.
    private Unit setPhoneText(String phone) {
        this.phoneText.setText(phone);
        return null;
    }

    /**
     * 上报展示的经销商数量，只上报一次
     *
     * @param list 展示的经销商
     */
    private void reportShopCount(List<Agency> list) {
        // Only the first call per instance sends a report. Later list refreshes are not reported.
        if (reported) return;

        try {
            List<Pair<String, String>> pairs = new ArrayList<>();
            // car_id is "" without a car. ifSubsidy is "1" only when tradeIsValid equals "1" and
            // "0" otherwise, including when it is null. shop_num is "0" for a null or empty list
            // and the size otherwise, so three agencies give "3".
            pairs.add(Pair.create("car_id", carContent == null ? "" : carContent.relatedId));
            pairs.add(Pair.create("ifSubsidy", "1".equals(askParameter.tradeIsValid) ? "1" : "0"));
            pairs.add(Pair.create("tag", "您最多可以咨询5家经销商"));
            pairs.add(Pair.create("frompage", PagerChainTracker.Companion.reservePager(1)));
            pairs.add(Pair.create("city", presenter.selectedCityName));
            pairs.add(Pair.create("shop_num", Check.isListNullOrEmpty(list) ? "0" : "" + list.size()));

            // The page is annotated with autoReport = false. The pairs are therefore attached with
            // pressData and sent by an explicit manualReport.
            PagerChainTracker.Companion.pressData(this, pairs);
            PagerChainTracker.Companion.manualReport();
        } catch (Exception e) {
            e.printStackTrace();
        }

        reported = true;
    }

    /**
     * 页面交互点
     *
     * @param action 交互类型
     */
    private void trackAskAction(String action) {
        // Without a presenter, no event is sent. shop_num always counts the recommend list,
        // whichever tab is showing.
        if (presenter == null) {
            return;
        }
        try {
            MotorLogManager.track("S_00000000000139",
                    Pair.create("car_id", carContent == null ? "" : carContent.relatedId),
                    Pair.create("city", presenter.selectedCityName),
                    Pair.create("shop_num", Check.isListNullOrEmpty(presenter.recommendAgencies) ? "0" : "" + presenter.recommendAgencies.size()),
                    Pair.create("type", action));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 询价需要依赖车型,品牌,位置,一些其他参数
     *
     * @param context context
     * @param entity 车型信息
     * @param brand 品牌信息
     * @param location 位置信息
     * @param tradeIsValid 对应埋点中的 ifSubsidy
     */
    public static void actionStart(Context context, ContentBean entity, CarBrand brand, LatAndLonEntity location, String tradeIsValid) {
        // A null car stops the launch with a toast.
        if (entity == null) {
            CenterToast.showToast("该车型暂时无法询价！");
            return;
        }
        Intent intent = new Intent(context, MotorAskPriceActivity.class);
        intent.putExtra(INTENT_CAR_SINGLE, (Serializable) entity);
        intent.putExtra(INTENT_BRAND_SINGLE, brand);
        intent.putExtra(INTENT_LOCATION, location);
        // A generic entry: both single-agency flags are false and askFrom is 0, so the agency
        // lists are fetched and the city can be chosen.
        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = false;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.tradeIsValid = tradeIsValid;
        askDto.askFrom = 0;
        intent.putExtra(INTENT_ASK_PARAMETER, askDto);
        context.startActivity(intent);
    }

    /**
     * 展示电话置换弹窗
     *
     * @param self 临时变量
     */
    public static void showPhoneDialog(MotorAskPriceActivity self) {
        // These static helpers give anonymous listener classes a way to reach the activity's
        // private members and its context.
        self.showChangePhoneDialog();
    }

    public static boolean isActivityFromShop(MotorAskPriceActivity self) {
        return self.isAskFromShop();
    }

    public static void trackAskActionOf(MotorAskPriceActivity self, String action) {
        self.trackAskAction(action);
    }

    // getContextActivity and getContextActivityRef both return the same context field.
    public static BaseActivity getContextActivity(MotorAskPriceActivity self) {
        return self.context;
    }

    public static BaseActivity getContextActivityRef(MotorAskPriceActivity self) {
        return self.context;
    }

    /**
     * 进门自带的定位缓存数据
     */
    private void applyLocationToPresenter() {
        // Fills the presenter from the intent location, or from the location cache when that
        // location is missing or has no city. In both branches, carName receives the longitude and
        // seriesName the latitude as strings. The presenter must already exist, because it is
        // written here without a check.
        if (location == null || TextUtils.isEmpty(location.city)) {
            LocationCache locationCache = LocationManager.getInstance().getLocationCache();
            presenter.carName = String.valueOf(locationCache.getLongitude());
            presenter.seriesName = String.valueOf(locationCache.getLatitude());
            presenter.selectedCityName = locationCache.getCityName();
            presenter.locationCityName = locationCache.getProvince();
        } else {
            presenter.seriesName = String.valueOf(location.lat);
            presenter.carName = String.valueOf(location.lon);
            presenter.selectedCityName = location.city;
            presenter.locationCityName = location.province;
        }
    }

    /**
     * 询价操作的第一步：获取经销商列表
     */
    private void fetchAgencyDates() {
        // Fetches nothing unless a city or province name is set. Both lists are requested
        // together, so a later tab switch can show the stored presenter list without another
        // fetch. The brand id comes from brand when it is present and from carContent otherwise.
        // With no car and no brand, both arguments are "0".
        if (!TextUtils.isEmpty(presenter.selectedCityName) || !TextUtils.isEmpty(presenter.locationCityName)) {
            showLoadingDialog();

            if (brand == null) {
                presenter.fetchRecommendAgencyDates(carContent == null ? "0" : carContent.brandId, carContent == null ? "0" : carContent.relatedId);
                presenter.fetchNearByRecommendAgencyDates(carContent == null ? "0" : carContent.brandId, carContent == null ? "0" : carContent.relatedId);
            } else {
                presenter.fetchRecommendAgencyDates(String.valueOf(brand.getBrandId()), carContent == null ? "0" : carContent.relatedId);
                presenter.fetchNearByRecommendAgencyDates(String.valueOf(brand.getBrandId()), carContent == null ? "0" : carContent.relatedId);
            }
        }
    }

    /**
     * 从入参获取经销商数据的过程
     */
    private void loadAgencyList() {
        // A single shop is shown only when the flag is set and the shop exists. Its data is set
        // directly, its shop id is added to the recommend selection set so it counts as chosen,
        // the tab bar is hidden and a count of 1 is reported. Otherwise the recommend-tab event is
        // tracked and both lists are fetched.
        if (askParameter.isDisplaySingleAgency && singleAgency != null) {
            singleAgency.setDisplay(false);
            agencyDataSet.setData(Collections.singletonList(singleAgency));
            presenter.recommendSelectedShopIds.add(String.valueOf(singleAgency.getShopId()));

            tabLayout.setVisibility(View.GONE);// 单个经销商不展示tab栏
            tabLayout.setVisibility(View.GONE);// 单个经销商不展示tab栏
            reportShopCount(Collections.singletonList(singleAgency));
        } else {
            MotorLogManager.track("A_40221001230",Pair.create("tag","推荐"));
            fetchAgencyDates();
        }
    }

    /**
     * 根据入参决定地区板块的展示
     */
    private void initLocationSection() {
        // The arrow is shown only for entries not from a shop whose parameters allow choosing a
        // city.
        cityArrow.setVisibility(!isAskFromShop() && askParameter.selectCityInfo ? View.VISIBLE : View.GONE);

        // Shop entries always take their city from the intent location or the cache, then ask the
        // presenter for the last selected location before loading agencies.
        if (isAskFromShop()) {
            // 经销商携带地区的询价
            applyLocationToPresenter();
            if (presenter != null) {
                presenter.fetchLastSelectLocation();
            }
            loadAgencyList();
        } else {
            // 其他入口的询价
            boolean hasCache = SharePrefrenceUtil.getInstance().read("car_key_ask_location_tag", Boolean.FALSE);

            if (hasCache) {
                // 有地区缓存
                applyLocationToPresenter();
                if (presenter != null) {
                    presenter.fetchLastSelectLocation();
                }

            } else {
                // 没有地区缓存
                cityText.setText("请选择您期望的购车城市");
                cityText.setTextColor(context.getResources().getColor(R.color.cff3c0a));

                askParameter.selectCityInfo = true;
                cityArrow.setVisibility(View.VISIBLE);
            }
            loadAgencyList();
        }
    }

    /**
     * 判断本页面是否从经销商跳转而来
     *
     * @return true=>from shop activity
     */
    private boolean isAskFromShop() {
        // askFrom is 2 from the single-shop starters and 3 from the shop starter that keeps its
        // list after a change.
        return 3 == askParameter.askFrom || 2 == askParameter.askFrom;
    }

    /**
     * 判断是否有定位缓存
     *
     * @return true=>used location cache
     */
    private boolean hasLocationCache() {
        // Decides positionFlag in the submitted parameters and whether onAskNewResult compares
        // cities.
        return LocationManager.getInstance().haveCache();
    }

    /**
     * 选中推荐的tab
     *
     */
    private void selectRecommendTab(View v) {
        // Both tabs are restyled on every tap. The early return then skips tracking and reloading
        // when the recommend tab is already active.
        recommendTab.setTextColor(getContext().getResources().getColor((R.color.cfe3c08)));
        recommendTab.setBackground(getContext().getResources().getDrawable(R.drawable.bg_ffebe5_radius_45));

        nearbyTab.setTextColor(getContext().getResources().getColor((R.color.c666D7F_cbbbbbb)));
        nearbyTab.setBackground(getContext().getResources().getDrawable(R.drawable.bg_f8f9fb_radius_45));

        if (tabType == TabType.recommend) {
            return;
        }
        MotorLogManager.track("A_40221001230",Pair.create("tag","推荐"));

        // tabType must change before the display call, because displayRecommendAgencyDates ignores
        // lists while the nearby tab is active.
        tabType = TabType.recommend;
        displayRecommendAgencyDates(presenter.recommendAgencies);
    }

    public void onTabClick(View v) {
        // Any view other than tv_recommend is treated as the nearby tab.
        if (v.getId() == R.id.tv_recommend) selectRecommendTab(v);
        else selectNearbyTab(v);
    }

    /**
     * 选中附近的tab
     *
     */
    private void selectNearbyTab(View v) {
        // Mirrors selectRecommendTab: both tabs are restyled, then tracking and reloading happen
        // only when the tab actually changes.
        nearbyTab.setTextColor(getContext().getResources().getColor((R.color.cfe3c08)));
        nearbyTab.setBackground(getContext().getResources().getDrawable(R.drawable.bg_ffebe5_radius_45));

        recommendTab.setTextColor(getContext().getResources().getColor((R.color.c666D7F_cbbbbbb)));
        recommendTab.setBackground(getContext().getResources().getDrawable(R.drawable.bg_f8f9fb_radius_45));

        if (tabType == TabType.nearby) {
            return;
        }
        MotorLogManager.track("A_40221001230",Pair.create("tag","附近"));

        // Set before displayNearByAgencyDates for the same reason as in selectRecommendTab: that
        // method drops lists while the recommend tab is active.
        tabType = TabType.nearby;
        displayNearByAgencyDates(presenter.nearbyAgencies);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private Unit fillMobileInfo(AskMobileEntity askMobileEntity) {
        // Closes the loading dialog opened in initData. The fields are filled in order of
        // preference: values from the fetched entity, then the stored name and phone (only if both
        // are present), then the logged-in user's mobile number. The cursor is moved to the end of
        // any name that is filled in.
        dismissLoadingDialog();
        if (askMobileEntity != null) {
            if (!TextUtils.isEmpty(askMobileEntity.realName)) {
                nameEdit.setText(askMobileEntity.realName);
                nameEdit.setSelection(askMobileEntity.realName.length());
            }

            if (!TextUtils.isEmpty(askMobileEntity.mobile)) {
                phoneText.setText(askMobileEntity.mobile);
            }
        } else {
            String realName = SecurePreferences.getInstance().getString("car_key_ask_name");
            String mobile = SecurePreferences.getInstance().getString("car_key_ask_phone");

            if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(mobile)) {
                nameEdit.setText(realName);
                nameEdit.setSelection(realName.length());
                phoneText.setText(mobile);
            } else {
                UserInfoEntity userInfoEntity = IUserInfoHolder.userInfo;
                if (!TextUtils.isEmpty(userInfoEntity.getMobile())) phoneText.setText(userInfoEntity.getMobile());
            }
        }
        return null;
    }

    private void onChooseCarClick(View v) {
        // For shop entries (askFrom neither 0 nor 1), the car must come from the shop's own
        // brands, so a shop with no brands gets a toast. Other entries go straight to the pattern
        // list for the current car, which must be non-null here.
        trackAskAction("切换车辆");

        if (askParameter.askFrom != 0 && 1 != askParameter.askFrom) {
            if (Check.isListNullOrEmpty(singleAgency.getBrandInfoList())) {
                CenterToast.showToast("抱歉！由于当前经销商未代理任何车辆品牌，故无法选择车辆!");
            } else {
                // In the brand step, the list is limited to the shop's brands, search is off, and
                // cancelling finishes the chooser. Model search is on, and the pattern step is
                // enabled.
                MotorChooseConfig config = new MotorChooseConfig(
                        MotorChooseConfig.BrandChooseConfig.newBuilder()
                                .withEnable(true)
                                .withNotEnableSearchEdit(true)
                                .withShopId(singleAgency.getShopId() + "")
                                .withShopBrandsList((ArrayList) singleAgency.getBrandInfoList())
                                .withAction(null)
                                .withFinishOnCancel(true)
                                .withEnableManual(false)
                                .withEnableReport(false)
                                .withAskPrice(true)
                                .build(),
                        MotorChooseConfig.ModelChooseConfig.newBuilder()
                                .withEnable(true)
                                .withModelSearchStr("搜索车型")
                                .withModelSearch(true)
                                .withAskPrice(true)
                                .build(),
                        MotorChooseConfig.PatternChooseConfig.newBuilder()
                                .withEnable(true)
                                .build()
                );

                // Request code 10012 is also passed as an extra. The result is recognised in
                // onActivityResult through BrandChooseActivity.Starter.isRespFrom.
                Intent intent = new Intent(this, BrandChooseActivity.class);
                intent.putExtra("extra_string_shop_id", singleAgency.getShopId() + "");
                intent.putExtra("extra_int_req_code", 10012);
                intent.putExtra("extra_finish_on_cancel", true);
                intent.putExtra("seri_config", config);
                startActivityForResult(intent, 10012);
            }
        } else {
            // choose pattern first
            ChoosePatternActivity.newInstanceForResult(this, 1001, "全部款型", carContent.relatedId);
        }
    }

    private void onAskClick(View v) {
        checkAndUpdateAskInfo();
    }

    @Override
    public void butterKnife2FindViewById() {
        // The base binding runs first. The title bar id comes from a different R class than the
        // other views.
        super.butterKnife2FindViewById();
        titleBar = (BarStyle4) findViewById(com.fenrovio.libttad.R.id.title_bar);
        chooseCarHint = (TextView) findViewById(R.id.tv_choose_car);
        chooseContainer = (FrameLayout) findViewById(R.id.fl_choose_container);
        carContainer = (RelativeLayout) findViewById(R.id.rl_car_container);
        carImage = (ImageView) findViewById(R.id.iv_car);
        carNameText = (TextView) findViewById(R.id.tv_car_name);
        carPriceText = (TextView) findViewById(R.id.tv_car_price);
        nameEdit = (EditText) findViewById(R.id.et_name);
        phoneText = (TextView) findViewById(R.id.et_tel);
        cityContainer = (LinearLayout) findViewById(R.id.ll_city_container);
        cityText = (TextView) findViewById(R.id.tv_city);
        askButton = (TextView) findViewById(R.id.tv_ask);
        ruleText = (TextView) findViewById(R.id.tv_rule);
        agencyList = (RecyclerView) findViewById(R.id.rv_agency_list);
        recommendTab = (TextView) findViewById(R.id.tv_recommend);
        nearbyTab = (TextView) findViewById(R.id.tv_nearby);
        tabLayout = (LinearLayout) findViewById(R.id.ll_tab);
        emptyText = (TextView) findViewById(R.id.empty_text);
        cityArrow = findViewById(R.id.iv_city_arrow);
        contentContainer = (FrameLayout) findViewById(R.id.content);

        // The tabs are wired here directly to the select methods, not through onTabClick.
        findViewById(R.id.tv_recommend).setOnClickListener(v -> selectRecommendTab(v));
        findViewById(R.id.tv_nearby).setOnClickListener(v -> selectNearbyTab(v));
    }

    /**
     * 信息确认
     */
    @Override
    public void checkAndUpdateAskInfo() {
        // The checks run in order, and the first one that fails shows a toast and returns.
        // askParams is cleared before any check so that a rejected attempt leaves it empty.
        if (askParams == null) askParams = new HashMap<>();
        askParams.clear();

        if (carContent == null) {
            CenterToast.showToast("车辆不能为空");
            return;
        }

        String realName = nameEdit.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            CenterToast.showToast("姓名不能为空");
            return;
        }

        // Counts UTF-16 units, so an 11-character name is rejected and a 10-character name passes.
        if (realName.length() > 10) {
            CenterToast.showToast("姓名不能超过10位字符");
            return;
        }

        String phone = phoneText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CenterToast.showToast("手机号码不能为空");
            return;
        }

        if (!StringUtil.isMobileNO(phone)) {
            CenterToast.showToast("非法手机号,请重新输入");
            return;
        }

        // Passes if either name is set. A province-wide choice leaves selectedCityName null and
        // relies on locationCityName.
        if (TextUtils.isEmpty(presenter.selectedCityName) && TextUtils.isEmpty(presenter.locationCityName)) {
            CenterToast.showToast("请选择您期望的购车城市");
            return;
        }

        askParams.put("realName", realName);
        askParams.put("mobile", phone);
        askParams.put("carId", carContent.id);
        // "1" when LocationManager has a cached location, otherwise "0".
        askParams.put("positionFlag", hasLocationCache() ? "1" : "0");

        if (presenter != null) {
            // The outcome returns through onAskNewResult, which closes this loading dialog.
            presenter.updateAskData(tabType, askParams);
            showLoadingDialog("正在提交询价");
        }

        // Name, phone and the current time in milliseconds are stored before any result arrives.
        // fillMobileInfo reads the name and phone back on the next visit.
        SecurePreferences.getInstance().put("car_key_ask_name", realName);
        SecurePreferences.getInstance().put("car_key_ask_phone", phone);
        SecurePreferences.getInstance().put("car_key_ask_time", String.valueOf((new Date()).getTime()));
        // The tab argument is -1 whenever the tab bar is hidden: for a single shop, after an empty
        // list, or after an error.
        presenter.ctrAgencyList(agencyList, agencyDataSet, tabLayout.getVisibility() == View.VISIBLE ? tabType : -1, carContent == null ? "" : carContent.relatedId);
    }

    @Override
    public void dispenseMotorStyleInfo(LatAndLonEntity latAndLonEntity, CarModelInfoEntity carModelInfoEntity) {
        // Replaces any car and brand from the intent with the fetched detail. brandId must be a
        // decimal integer string, because Integer.parseInt throws otherwise.
        carContent = carModelInfoEntity.paras2ContentBean();

        brand = new CarBrand();
        brand.setBrandId(Integer.parseInt(carModelInfoEntity.brandId));
        brand.setBrandName(carModelInfoEntity.brandName);

        AskParameterDto askDto = new AskParameterDto();
        // Installs a generic-entry parameter set (askFrom 0, no single shop, no city choice)
        // before initLocationSection reads it. This is the same path initView takes when there is
        // no style id.
        askParameter = askDto;
        askDto.isDisplaySingleAgency = Boolean.FALSE;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.askFrom = 0;
        askDto.selectCityInfo = false;

        initLocationSection();
        displayCarInfo(false);
    }

    @Override
    public void displayCarInfo(boolean transFromSelectAction) {
        // Toggles between the car card and the choose-car hint according to whether a car is set.
        if (carContent == null) {
            carContainer.setVisibility(View.GONE);
            chooseCarHint.setVisibility(View.VISIBLE);
        } else {
            carContainer.setVisibility(View.VISIBLE);
            chooseCarHint.setVisibility(View.GONE);

            // Loads the webp form of the image, centre-cropped with rounded corners. The same
            // placeholder is used while loading, for a null URL and on error.
            ImageLoader.Factory.with(carImage)
                    .custom(carImage)
                    .load(GlideUrlFactory.webp(carContent.img))
                    .apply(ImageLoader.newDefaultCenterCropRoundConner())
                    .placeholder(DayNightDao.getLinkPlaceHolderDrawableId())
                    .fallback(DayNightDao.getLinkPlaceHolderDrawableId())
                    .error(DayNightDao.getLinkPlaceHolderDrawableId())
                    .into(carImage);

            carNameText.setText(carContent.content);
            carPriceText.setText(Transformation.getPriceStrWithSymbol(carContent.contentDesc));
        }
    }

    @Override
    public void displayCityInfo(String cityName) {
        // Switches the text back from the prompt colour to the normal colour.
        cityText.setTextColor(context.getResources().getColor(R.color.c111e36_cdddddd));
        cityText.setText(cityName);
    }

    @Override
    public void displayDefaultDate() {
        titleBar.displayLeft(R.drawable.ic_back, v -> onBackClicked(v));
        titleBar.setTitle("获取底价");

        // The text is 19 characters long: the first 9 form the lead-in, coloured grey by the span
        // 0 to 9, and the remaining 10, including the title marks, form the agreement title,
        // coloured blue by the span 9 to 19. Changing the text means updating these indices.
        SpannableString spannableString = new SpannableString("点击提交即视为同意《用户隐私保护协议》");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c666D7F_cbbbbbb)), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textView的前景色为color
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c3b53ff)), 9, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textView的前景色为color
        ruleText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                trackAskActionOf(MotorAskPriceActivity.this,"查看隐私协议");
                WebActivityStarter.startUserPrivacy(getContextActivityRef(MotorAskPriceActivity.this),"用户隐私保护协议");
            }
        });
        ruleText.setText(spannableString);
    }

    @Override
    public void displayErrorAgencyDates() {
        // Hides both the tabs and the list, which also makes checkAndUpdateAskInfo send -1 as the
        // tab.
        tabLayout.setVisibility(View.GONE);
        agencyList.setVisibility(View.GONE);
    }

    @Override
    public void displayNearByAgencyDates(List<Agency> list) {
        // Both fetches finish independently, so a nearby list arriving while the recommend tab is
        // active is dropped here. selectNearbyTab later reads presenter.nearbyAgencies instead. An
        // empty list hides the tab bar as well, so the other tab can no longer be reached.
        if (tabType == TabType.recommend) return;
        if (Check.isListNullOrEmpty(list)) {
            agencyList.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            agencyList.setVisibility(View.VISIBLE);
        }

        agencyDataSet.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void displayRecommendAgencyDates(List<Agency> list) {
        // The recommend counterpart. It also sends the one-time shop-count report, which here
        // counts the first recommend list shown.
        if (tabType == TabType.nearby) return;
        if (Check.isListNullOrEmpty(list)) {
            agencyList.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            agencyList.setVisibility(View.VISIBLE);
        }
        agencyDataSet.setData(list);
        adapter.notifyDataSetChanged();
        reportShopCount(list);
    }

    @Override
    public void finish() {
        // Turns off the ad-agency cache whenever the page closes. Any successful activity result
        // turns it off as well.
        AskPriceAdAgencyCache.INSTANCE.setEnable(false);
        super.finish();
    }

    @Override
    public void getIntentInfo() {
        // Extras that are missing leave the matching field null. styleId is read from the plain
        // "id" key rather than from one of the static key constants.
        super.getIntentInfo();
        Intent intent = getIntent();
        carContent = (ContentBean) intent.getSerializableExtra(INTENT_CAR_SINGLE);
        brand = (CarBrand) intent.getSerializableExtra(INTENT_BRAND_SINGLE);
        singleAgency = intent.getParcelableExtra(INTENT_AGENCY_SINGLE);
        location = intent.getParcelableExtra(INTENT_LOCATION);
        askParameter = (AskParameterDto) intent.getSerializableExtra(INTENT_ASK_PARAMETER);// 询价参数
        styleId = intent.getStringExtra("id");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        try {
            // Records the page time point with the same ifSubsidy and car_id rules used in
            // reportShopCount. Failures are printed and ignored.
            TimeDataManager.Companion.getInstance().setTimePointData(this, "P_40221",
                    Pair.create("ifSubsidy", "1".equals(askParameter.tradeIsValid) ? "1" : "0"),
                    Pair.create("car_id", carContent == null ? "" : carContent.relatedId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        phoneVerifyManager = new PhoneVerifyManager();
        // This dialog stays up until fillMobileInfo receives the cached mobile info and closes it.
        showLoadingDialog();
        phoneVerifyManager.fetchCacheMobileInfo(mobileEntity -> fillMobileInfo(mobileEntity));
    }

    @Override
    public void initListener() {
        // Tapping the phone row opens the dialog for changing the phone number.
        findViewById(R.id.ll_tele_container).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                MotorAskPriceActivity.showPhoneDialog(MotorAskPriceActivity.this);
            }
        });

        chooseContainer.setOnClickListener(this::onChooseCarClick);
        cityContainer.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                // Shop entries cannot change the city. Other entries open the province chooser
                // only when city choice is enabled, and the result is handled under
                // REQ_CHOOSE_PROVINCE.
                if (isAskFromShop()) {
                    return;
                }

                if (askParameter.selectCityInfo) {
                    trackAskActionOf(MotorAskPriceActivity.this,"切换城市");
                    ChooseProvinceActivity.newInstance(MotorAskPriceActivity.getContextActivity(MotorAskPriceActivity.this),
                            REQ_CHOOSE_PROVINCE, false);
                }
            }
        });
        askButton.setOnClickListener(this::onAskClick);
    }

    @Override
    public void initPresenter() {
        // Calling this again does nothing once the presenter exists, so initView can call it
        // safely.
        if (presenter == null) {
            presenter = new AskPricePresenter(this);
        }
    }

    @Override
    public void initView() {
        // The StateView is bound to the content container before the presenter and the lists are
        // set up.
        stateView = StateView.bind(contentContainer);

        initPresenter();
        displayDefaultDate();

        // 商经销商列表数据集
        agencyDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        // 注册商和经销商数据类型关联关系
        agencyDataSet.registerDVRelation(Agency.class, new AskAgencyItemVH2.Creator(new AskAgencyItemVH2.ItemInteract() {
            @Override
            public void onCheckedChangedListener(int pos, boolean isSelect) {
                // Both item types share one view-holder creator and the same handler. It tracks
                // the change, then updates the item's check state and the current tab's selection
                // set in the presenter.
                if (presenter == null) return;

                // A selection beyond the limit is rejected before the item or the presenter's
                // selection changes. The handler for AdAgencyVO below makes the same check.
                if (isSelect && presenter.isOverMaxSelectSize(tabType)) {
                    CenterToast.showToast("最多可选5家经销商", Toast.LENGTH_LONG, false);
                    return;
                }

                MotorLogManager.track("A_40221002288",
                        Pair.create("car_id",carContent == null ? "0" : String.valueOf(carContent.id)),
                        Pair.create("tag",isSelect ? "勾选" : "取消"),
                        Pair.create("tab",tabType == TabType.recommend ? "推荐" : "附近"));

                // The change is made inside a transaction and ended silently. The adapter is then
                // refreshed once by hand. If no item exists at pos, nothing changes, but the
                // refresh still runs.
                agencyDataSet.startTransaction();
                Agency item = agencyDataSet.getDataByIndex(pos);
                if (item != null) {
                    item.setCheck(isSelect);
                    if (isSelect) {
                        presenter.addItemIntoSelectArray(tabType, String.valueOf(item.getShopId()));
                    } else {
                        presenter.removeItemFromSelectArray(tabType, String.valueOf(item.getShopId()));
                    }
                }
                agencyDataSet.endTransactionSilently();

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClickListener(int pos) {
            }
        }));

        // AdAgencyVO rows are handled exactly like Agency rows: the same limit check, tracking and
        // selection update.
        agencyDataSet.registerDVRelation(AdAgencyVO.class, new AskAgencyItemVH2.Creator(new AskAgencyItemVH2.ItemInteract() {
            @Override
            public void onCheckedChangedListener(int pos, boolean isSelect) {
                if (presenter == null) return;

                if (isSelect && presenter.isOverMaxSelectSize(tabType)) {
                    CenterToast.showToast("最多可选5家经销商", Toast.LENGTH_LONG, false);
                    return;
                }

                MotorLogManager.track("A_40221002288",
                        Pair.create("car_id",carContent == null ? "0" : String.valueOf(carContent.id)),
                        Pair.create("tag",isSelect ? "勾选" : "取消"),
                        Pair.create("tab",tabType == TabType.recommend ? "推荐" : "附近"));

                agencyDataSet.startTransaction();
                Agency item = agencyDataSet.getDataByIndex(pos);
                if (item != null) {
                    item.setCheck(isSelect);
                    if (isSelect) {
                        presenter.addItemIntoSelectArray(tabType, String.valueOf(item.getShopId()));
                    } else {
                        presenter.removeItemFromSelectArray(tabType, String.valueOf(item.getShopId()));
                    }
                }
                agencyDataSet.endTransactionSilently();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClickListener(int pos) {
            }
        }));
        //adapter
        adapter = new RvAdapter2<>(agencyDataSet);

        agencyList.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the full refreshes after each checkbox change are not animated.
        agencyList.setItemAnimator(null);
        // Links the data set to the adapter, so that changes made through setData reach the list.
        Pandora.bind2RecyclerViewAdapter(agencyDataSet.getRealDataSet(), adapter);

        agencyList.addItemDecoration(
                Divider.generalRvDividerM14(this, 1, position -> false));

        agencyList.setAdapter(adapter);

        // Without a style id, the page starts from the intent data. Otherwise
        // dispenseMotorStyleInfo continues setup once the detail arrives.
        if (TextUtils.isEmpty(styleId)) {
            initLocationSection();
            displayCarInfo(false);
        } else {
            presenter.fetchStyleDetailInfo(styleId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results that are OK and carry data are handled, apart from the cancelled model
        // chooser below. Every handled result turns off the ad-agency cache.
        if (resultCode == RESULT_OK && data != null) {
            AskPriceAdAgencyCache.INSTANCE.setEnable(false);

            if (requestCode == REQ_CHOOSE_PROVINCE) {
                // 更改地区后
                Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> analysis = ChooseProvincePresenter.ResultAnalysis.analysis(data);
                if (analysis != null) {
                    // "All cities" in a province clears the city name and keeps the province name,
                    // province code and coordinates, so the presenter searches at province level.
                    // Otherwise both the city and the province are kept.
                    if (analysis.second.isAllCity()) {
                        presenter.selectedCityName = null;
                        presenter.locationCityName = analysis.first.getName();
                        presenter.goodsId = analysis.first.provinceCode;
                        presenter.carName = analysis.first.getLongitude();
                        presenter.seriesName = analysis.first.getLatitude();
                        displayCityInfo(presenter.locationCityName);
                    } else if (presenter != null) {
                        presenter.selectedCityName = analysis.second.getName();
                        presenter.locationCityName = analysis.first.getName();
                        presenter.carName = analysis.first.getLongitude();
                        presenter.seriesName = analysis.first.getLatitude();
                        displayCityInfo(presenter.selectedCityName);
                    }

                    // askFrom-3 shop entries keep their agency list after a change. All other
                    // entries refetch both lists.
                    if (!askParameter.isDisplaySingleAgencyAfterSelect) {
                        fetchAgencyDates();
                    }
                }
            } else if (MotorModelChooseActivity.Starter.resultFromThis(requestCode)) {
                MotorStyleModelEntity style = MotorModelChooseActivity.Starter.parseCarEntityFromIntent(data);
                if (null != style) {
                    MotorLogManager.track("A_40221001077",Pair.create("id",String.valueOf(style.goodId)));

                    applyStyleModel(style);
                    displayCarInfo(true);
                    if (!askParameter.isDisplaySingleAgencyAfterSelect) {
                        fetchAgencyDates();
                    }
                }
            } else if (BrandChooseActivity.Starter.isRespFrom(requestCode,data)) {
                MotorStyleModelEntity style = BrandChooseActivity.Starter.parseResp(data);
                if (null != style) {
                    applyStyleModel(style);
                    displayCarInfo(true);
                    if (!askParameter.isDisplaySingleAgencyAfterSelect) {
                        fetchAgencyDates();
                    }
                }
            } else if (requestCode == REQ_CHOOSE_PATTERN) {
                MotorStyleModelEntity motorStyleModelEntity = ChoosePatternActivity.parseSelected(data);
                if (null != motorStyleModelEntity) {
                    applyStyleModel(motorStyleModelEntity);
                    displayCarInfo(true);
                    if (!askParameter.isDisplaySingleAgencyAfterSelect) {
                        fetchAgencyDates();
                    }
                }
            } else if (requestCode == 1001) {
                MotorStyleModelEntity style = BrandChooseActivity.Starter.parseResp(data);
                if (null != style) {
                    applyStyleModel(style);
                    displayCarInfo(true);
                    if (!askParameter.isDisplaySingleAgencyAfterSelect) {
                        fetchAgencyDates();
                    }
                }
            }
        } else if (MotorModelChooseActivity.Starter.resultFromThis(requestCode)) {
            MotorLogManager.track("A_40221001077");
        }
    }

    /**
     * 询价结果处理
     *
     * @param success 是否成功了
     * @param province 省
     * @param city 市
     * @param goodsId 商品id
     * @param longitude 经度
     * @param latitude 纬度
     */
    @Override
    public void onAskNewResult(boolean success, String province, String city, String goodsId, String longitude, String latitude) {
        // Coordinates are parsed only when they are non-empty, so a missing value leaves the
        // entity's default. Non-numeric text makes Double.parseDouble throw.
        dismissLoadingDialog();

        LatAndLonEntity latAndLonEntity = new LatAndLonEntity();
        latAndLonEntity.city = city;
        latAndLonEntity.province = province;
        if (!TextUtils.isEmpty(longitude)){
            latAndLonEntity.lon = Double.parseDouble(longitude);
        }
        if (!TextUtils.isEmpty(latitude)){
            latAndLonEntity.lat = Double.parseDouble(latitude);
        }
        boolean isOtherCity = false;// 是否异地购车 => 是否和地区缓存城市一致
        // Stays false without a cached location. With a cache whose city differs from the returned
        // city, it becomes true.
        if (hasLocationCache()) {
            isOtherCity = !(LocationManager.getInstance().getLocationCache().getCityName().equals(city));
        }
        // Tracked for both successful and failed results. A failure only closes the loading dialog
        // and leaves the form open.
        trackAskAction("点击获取低价");
        if (success) {
            // With no car, the brand, goods and both prices are all sent as "0".
            if (carContent == null) {
                AskPriceExtraEntity askExtra =
                        new AskPriceExtraEntity.AskPriceExtraEntityBuilder()
                                .withLatAndLonEntity(latAndLonEntity)
                                .withBrandId("0")
                                .withGoodsId(carContent == null ? "0" : carContent.relatedId)
                                .withMinPrice((carContent == null ? "0" : carContent.contentDesc))
                                .withMaxPrice((carContent == null ? "0" : carContent.contentDesc))
                                .withIsOtherCity(isOtherCity)
                                .build();

                AskPriceSuccessActivity.Companion.actionStart(this, askExtra);
                finish();
            } else {
                // The three success builders differ only in brand id: the car's brandId when there
                // is no brand object, otherwise the brand's id. For example, a car with brandId 5
                // and no brand sends "5". Min and max price both come from contentDesc.
                if (brand == null) {
                    AskPriceExtraEntity askExtra = new AskPriceExtraEntity.AskPriceExtraEntityBuilder()
                            .withLatAndLonEntity(latAndLonEntity)
                            .withBrandId(carContent == null ? "0" : String.valueOf(carContent.brandId))
                            .withGoodsId(carContent == null ? "0" : carContent.relatedId)
                            .withMinPrice((carContent == null ? "0" : carContent.contentDesc))
                            .withMaxPrice((carContent == null ? "0" : carContent.contentDesc))
                            .withIsOtherCity(isOtherCity)
                            .build();

                    AskPriceSuccessActivity.Companion.actionStart(this, askExtra);
                    finish();
                } else {
                    AskPriceExtraEntity askExtra = new AskPriceExtraEntity.AskPriceExtraEntityBuilder()
                            .withLatAndLonEntity(latAndLonEntity)
                            .withBrandId(String.valueOf(brand.getBrandId()))
                            .withGoodsId(carContent == null ? "0" : carContent.relatedId)
                            .withMinPrice((carContent == null ? "0" : carContent.contentDesc))
                            .withMaxPrice((carContent == null ? "0" : carContent.contentDesc))
                            .withIsOtherCity(isOtherCity)
                            .build();

                    AskPriceSuccessActivity.Companion.actionStart(this, askExtra);
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back action is tracked before the page closes.
        trackAskAction("返回上一页");
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Releases the presenter and the phone manager before the base teardown.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (phoneVerifyManager != null) {
            phoneVerifyManager.onDestroy();
        }
        super.onDestroy();
    }

    // Extra keys shared by the actionStart starters and getIntentInfo. Renaming one affects both
    // the writer and the reader.
    public static String INTENT_AGENCY_SINGLE = "intent_agency_single";
    public static String INTENT_BRAND_SINGLE = "intent_brand_single";
    public static String INTENT_CAR_SINGLE = "intent_car_single";
    public static String INTENT_LOCATION = "intent_location";
    public static String INTENT_ASK_PARAMETER = "intent_ask_parameter";

    /**
     * 针对单个经销商的询价
     */
    public static void actionStart(Context context, Agency shop, LatAndLonEntity location) {
        // Single-shop entry (askFrom 2): loadAgencyList shows only this shop, preselected, with
        // the tab bar hidden. There is no car yet, so the user picks one from the shop's brands.
        Intent intent = new Intent(context, MotorAskPriceActivity.class);
        intent.putExtra(INTENT_AGENCY_SINGLE, shop);
        intent.putExtra(INTENT_LOCATION, location);

        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = Boolean.TRUE;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.askFrom = 2;
        intent.putExtra(INTENT_ASK_PARAMETER, askDto);

        context.startActivity(intent);
    }

    /**
     * 经销商选车后的询价，选车后不重新获取经销商列表
     */
    public static void actionStart(Context context, Agency shop, LatAndLonEntity location, Boolean isDisplaySingleAgency) {
        // askFrom 3 with isDisplaySingleAgencyAfterSelect set: after a city or car change, the
        // agency list is not fetched again. The caller decides whether only the shop is shown.
        Intent intent = new Intent(context, MotorAskPriceActivity.class);
        intent.putExtra(INTENT_AGENCY_SINGLE, shop);
        intent.putExtra(INTENT_LOCATION, location);

        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = isDisplaySingleAgency;
        askDto.isDisplaySingleAgencyAfterSelect = true;
        askDto.askFrom = 3;
        intent.putExtra(INTENT_ASK_PARAMETER, askDto);
        context.startActivity(intent);
    }

    /**
     * 携带车型和经销商的询价
     *
     * @param context context
     * @param carContentBean 车类
     * @param shop 经销商
     * @param location 地区
     * @param tradeIsValid 对应埋点中的 ifSubsidy
     */
    public static void actionStart(Context context, ContentBean carContentBean, Agency shop, LatAndLonEntity location, String tradeIsValid) {
        // Like the single-shop starter but with the car preset. tradeIsValid feeds the ifSubsidy
        // tracking value.
        Intent intent = new Intent(context, MotorAskPriceActivity.class);
        intent.putExtra(INTENT_AGENCY_SINGLE, shop);
        intent.putExtra(INTENT_LOCATION, location);
        intent.putExtra(INTENT_CAR_SINGLE, (Serializable) carContentBean);

        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = Boolean.TRUE;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.tradeIsValid = tradeIsValid;
        askDto.askFrom = 2;
        intent.putExtra(INTENT_ASK_PARAMETER, askDto);

        context.startActivity(intent);
    }
}
