/*
 * Shows a motor model's detail page from the model id in the intent and the cached location.
 * initData starts three requests at once: base info, score and favorite state. Only a successful
 * base-info answer clears the loading state and then fetches the style list, which builds the
 * pager pages. pageKinds records which kind of page sits at each pager index, so tab jumps work by
 * kind rather than by position. The compare badge follows the candidates store through a listener
 * that is added in initView and removed in onDestroy, and every request is added to one
 * CompositeDisposable that is disposed there too.
 */
package com.ralrarix.motorfans.cars;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.milero.ui.pagerslidingtabstrip.MPagerSlidingTabStrip;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.brand.BrandDetailActivity;
import com.ralrarix.motorfans.api.carport.CarportApi;
import com.ralrarix.motorfans.api.zone.bean.MotorRelatedZoneEntity;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.cars.fragment.MotorIndexFragment;
import com.ralrarix.motorfans.cars.img.MotorPhotosPagerActivity;
import com.ralrarix.motorfans.cars.second.MotorSecondHandListFragment;
import com.ralrarix.motorfans.cars.price.AskParameterDto;
import com.ralrarix.motorfans.cars.vo.MotorScore;
import com.ralrarix.motorfans.common.utils.ImageLoader;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.entity.car.CarModelListEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CarCompareCandidatesDao;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CarCompareCandidatesDaoImpl;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.CompareSelectActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.pool.event.MotorFollowChangedEvent;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.CarDetailEntity;
import com.ralrarix.motorfans.modules.carbarn.detail.discount.DiscountMotorSubFragment;
import com.ralrarix.motorfans.modules.carbarn.sale.SaleRequestType;
import com.ralrarix.motorfans.modules.detail.bean.ContentBean;
import com.ralrarix.motorfans.modules.home.moment.bean.LatAndLonEntity;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.view.CondensedTextView;
import com.ralrarix.motorfans.view.NumBadge;
import com.ralrarix.motorfans.view.MotorRotateActivity;
import com.ralrarix.motorfans.view.RotateImageView;
import com.zenderen.android.framework.CommonActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.CenterToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

/**
 * A motor model's detail: picture, name and price, the users' score, and pages for its styles
 * (overview), the dealers' offers and used motors of the model. The bottom bar opens the brand,
 * the compare list and the ask-price page.
 */
public class MotorDetailActivity2 extends CommonActivity {
    public static final String EXTRA_GOOD_ID = "carId";
    /** Opens the page on the overview's score part. */
    public static final String EXTRA_SWITCH_SCORE = "args_switch_score";

    /**
     * Views of the page, read by initView, initListener and the request callbacks, so they must be
     * set before any of those run.
     */
    ImageView imgBack;
    TextView idTitle;
    TextView textTitle;
    TextView textPriceDesc;
    TextView textPrice;
    TextView vMotorFavTV;
    RotateImageView imgMotor;
    TextView textPicNum;
    TextView textVideoNum;
    TextView textVideoBook;
    ImageView imgShare;
    RelativeLayout layoutToolbarTransparent;
    TextView tvConfigDesc;
    TextView tvAgencyDesc;
    CondensedTextView tvScore;
    MPagerSlidingTabStrip tabLayout;
    ViewPager viewPager;
    TextView imgPkBottom;
    NumBadge pkNumBottom;
    TextView tvBrandBottom;
    TextView vAskPriceTV;
    TextView vOutSideTV;
    TextView vAgencyTrailTV;
    TextView vAddrTV;
    AppBarLayout appBarLayout;
    TextView vDropPriceBottomTV;
    LinearLayout vLayoutUsedLL;
    TextView vUsedCntDesTV;
    ImageView vPublishIV;
    TextView vPopularityTV;
    TextView vMouthTV;
    LinearLayout vRankLL;
    TextView vPriceHintTV;
    TextView textRotate;
    LinearLayout vBottomSaleInfoLL;
    TextView vBottomSaleInfoBtn;
    TextView vBottomSaleInfoAskBtn;
    View vBottomView;

    /**
     * Holds every request this page starts; disposing it in onDestroy cancels them, so no answer
     * reaches the views after the page is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String goodId;
    private boolean switchScore;
    /**
     * Null until fetchBaseInfo succeeds; the brand, photo, ask-price and style handlers do nothing
     * while it is null.
     */
    @Nullable
    private CarDetailEntity baseInfo;
    /**
     * Set once in getIntentInfo, from readLocation.
     */
    private LatAndLonEntity locationInfo;
    @Nullable
    private MotorRelatedZoneEntity relatedZone;
    /**
     * Kept in a field so that onDestroy removes the same listener instance that initView added.
     */
    private final CarCompareCandidatesDao.StateChangedListener compareListener = dao -> refreshCompareBadge();

    /** Opens a model's detail. */
    public static final class Starter {
        private Starter() {
        }

        /**
         * Sets only the model id, so a page opened this way starts with switchScore false.
         */
        public static void start(Context context, String goodId) {
            Intent intent = new Intent(context, MotorDetailActivity2.class);
            intent.putExtra(EXTRA_GOOD_ID, goodId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void getIntentInfo() {
        goodId = getIntent().getStringExtra(EXTRA_GOOD_ID);
        switchScore = getIntent().getBooleanExtra(EXTRA_SWITCH_SCORE, false);
        locationInfo = readLocation();
    }

    /**
     * Uses the cache only when it names a city. A missing LatLng becomes 0/0, for example city "X"
     * with no coordinates gives lat 0 and lon 0. An empty city name, a null cache or any exception
     * falls back to the default city.
     */
    private static LatAndLonEntity readLocation() {
        try {
            LocationCache cache = LocationManager.getInstance().getLocationCache();
            if (cache != null && !TextUtils.isEmpty(cache.getCityName())) {
                LatLng latLng = cache.getLatLng();
                return LatAndLonEntity.newBuilder()
                        .city(cache.getCityName())
                        .province(cache.getProvince())
                        .lat(latLng == null ? 0 : latLng.latitude)
                        .lon(latLng == null ? 0 : latLng.longitude)
                        .build();
            }
        } catch (Exception ignore) {
        }
        return LatAndLonEntity.getDefaultCityInfo();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_motor_detail2;
    }

    @Override
    public void butterKnife2FindViewById() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Hidden at first; guideShowMomentPublish shows the publish button later, once a zone is
        // known.
        vPublishIV.setVisibility(View.GONE);
        vLayoutUsedLL.setVisibility(View.GONE);
        vBottomSaleInfoLL.setVisibility(View.GONE);
        vAddrTV.setText(locationInfo == null ? "" : locationInfo.city);
        // Draws the badge once now; the listener registered next redraws it whenever the compare
        // list changes.
        refreshCompareBadge();
        CarCompareCandidatesDaoImpl.getInstance().addStateChangedListener(compareListener);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(v -> finish());
        tvBrandBottom.setOnClickListener(v -> {
            // Before base info has loaded, or when it has no brand, a click does nothing.
            if (baseInfo != null && baseInfo.brandInfo != null) {
                BrandDetailActivity.startActivity(this, baseInfo.brandInfo.brandId, baseInfo.brandInfo.brandName);
            }
        });
        vAskPriceTV.setOnClickListener(v -> askPrice());
        vBottomSaleInfoAskBtn.setOnClickListener(v -> askPrice());
        vMotorFavTV.setOnClickListener(v -> toggleFavorite());
        // These jumps find their page only after setupPages has filled pageKinds and set the
        // adapter; earlier clicks are ignored by selectPage.
        vLayoutUsedLL.setOnClickListener(v -> selectPage(PAGE_USED));
        tvAgencyDesc.setOnClickListener(v -> selectPage(PAGE_DISCOUNT));
        imgPkBottom.setOnClickListener(v -> CompareSelectActivity.newInstance(this));
        textRotate.setOnClickListener(v -> MotorRotateActivity.Companion.newInstance(this, goodId));
        imgMotor.setOnClickListener(v -> {
            if (baseInfo != null) MotorPhotosPagerActivity.Companion.actionStartForMotor(this, baseInfo.goodId, baseInfo.goodName, "");
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a model id there is nothing to load, so the page closes before any request
        // starts.
        if (TextUtils.isEmpty(goodId)) {
            finish();
            return;
        }
        // The three requests run in parallel, but only fetchBaseInfo drives the loading, empty and
        // error states; score and favorite fill their own views.
        showLoadingView();
        fetchBaseInfo();
        fetchScore();
        fetchFavorite();
    }

    /**
     * Mirrors the state last shown on the follow button; toggleFavorite sends the opposite of this
     * value.
     */
    private boolean favorite;
    /** The model's first style, which the bottom bar's price request asks about. */
    private String firstStyleId;

    /** Whether the user follows (collects) the model: a success answer means yes. */
    private void fetchFavorite() {
        // A signed-out user is shown as not following, and no request is sent.
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            displayFavorite(false);
            return;
        }
        disposables.add(CarportApiManager.getApi().isFavorite(goodId, IUserInfoHolder.userInfo.uid)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                        displayFavorite(true);
                    }

                    @Override
                    public void onFailure(com.zenderen.android.http.RetrofitException e) {
                        // Any failure is shown as not following.
                        displayFavorite(false);
                    }
                }));
    }

    private void toggleFavorite() {
        // Signed-out users are sent to sign in instead of toggling.
        if (!IUserInfoHolder.userInfo.hasLogin()) {
            Utility.startLogin(this);
            return;
        }
        // Fixed before the request, so the callback shows and posts the state that was asked for,
        // even if favorite changes meanwhile.
        final boolean add = !favorite;
        int uid = IUserInfoHolder.userInfo.uid;
        disposables.add((add ? CarportApiManager.getApi().addFavorite(goodId, uid)
                : CarportApiManager.getApi().removeFavorite(goodId, uid))
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        super.onSuccess(data);
                        displayFavorite(add);
                        // The follow-change event needs the model's base info, so it is posted
                        // only once that info has loaded; the button and toast update either way.
                        if (baseInfo != null) EventBus.getDefault().post(new MotorFollowChangedEvent(baseInfo, add));
                        CenterToast.showToast(getString(add ? R.string.motor_detail_fav_added : R.string.motor_detail_fav_removed));
                    }
                }));
    }

    /**
     * Updates the field and the button together so the next toggle starts from what the user sees.
     */
    private void displayFavorite(boolean favorite) {
        this.favorite = favorite;
        vMotorFavTV.setText(favorite ? R.string.motor_detail_fav_on : R.string.motor_detail_fav_off);
        vMotorFavTV.setSelected(favorite);
    }

    private void fetchBaseInfo() {
        Map<String, String> params = new HashMap<>();
        // The city is sent only when known; otherwise the request goes out with no parameters.
        if (locationInfo != null && locationInfo.city != null) params.put("cityName", locationInfo.city);
        disposables.add(CarportApiManager.getApi().getMotorBaseInfo(goodId, params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<CarDetailEntity>() {
                    @Override
                    public void onSuccess(CarDetailEntity data) {
                        super.onSuccess(data);
                        // A null body shows the empty view, and no style list or pages are
                        // fetched.
                        if (data == null) {
                            showEmptyView();
                            return;
                        }
                        dismissStateView();
                        displayBaseInfo(data);
                        // The style list is fetched only after baseInfo is set, because setupPages
                        // returns early while baseInfo is null.
                        fetchCarList();
                    }

                    @Override
                    public void onFailure(com.zenderen.android.http.RetrofitException e) {
                        super.onFailure(e);
                        // The retry reloads base info only; score and favorite are not requested
                        // again.
                        showErrorView(() -> {
                            showLoadingView();
                            fetchBaseInfo();
                        });
                    }
                }));
    }

    private void fetchCarList() {
        disposables.add(CarportApi.Factory.getApi().fetchMotorCarList(goodId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<CarModelListEntity>>() {
                    @Override
                    public void onSuccess(List<CarModelListEntity> data) {
                        super.onSuccess(data);
                        // A null list still builds the pages, with an empty style list, so the
                        // tabs appear even without styles.
                        setupPages(data == null ? new ArrayList<>() : data);
                    }

                    @Override
                    public void onFailure(com.zenderen.android.http.RetrofitException e) {
                        super.onFailure(e);
                        // A failed style request also builds the pages with an empty list instead
                        // of leaving the pager empty.
                        setupPages(new ArrayList<>());
                    }
                }));
    }

    private void fetchScore() {
        disposables.add(CarportApiManager.getApi().getMotorScore(goodId)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<MotorScore>() {
                    @Override
                    public void onSuccess(MotorScore data) {
                        super.onSuccess(data);
                        // A null answer or a blank score shows the no-score text and clears the
                        // count line.
                        boolean empty = data == null || TextUtils.isEmpty(data.score);
                        tvScore.setText(empty ? getString(R.string.motor_detail_no_score) : data.score);
                        vMouthTV.setText(empty ? "" : getString(R.string.motor_detail_score_count, data.count));
                    }
                }));
    }

    private void displayBaseInfo(@NonNull CarDetailEntity info) {
        this.baseInfo = info;
        idTitle.setText(info.goodName);
        textTitle.setText(info.goodName);
        // A blank price shows the no-price text instead of an empty view.
        textPrice.setText(TextUtils.isEmpty(info.goodPrice) ? getString(R.string.motor_detail_no_price) : info.goodPrice);
        if (info.brandInfo != null) tvBrandBottom.setText(info.brandInfo.brandName);
        ImageLoader.Factory.with(this).lazy(imgMotor, info.goodPic);
    }

    /**
     * Kinds of page, not positions: selectPage turns a kind into its pager index through
     * pageKinds.
     */
    private static final int PAGE_INDEX = 0;
    private static final int PAGE_DISCOUNT = 1;
    private static final int PAGE_USED = 2;

    /** Router paths of the style page (MotorStyleDetailActivity) and the ask-price page (MotorAskPriceActivity). */
    private static final String ROUTE_STYLE_DETAIL = "/garagestyle-detail";
    private static final String ROUTE_ASK_PRICE = "moto/query_price";

    /** Page kinds in the pager, in order of pages (PAGE_INDEX, PAGE_DISCOUNT, PAGE_USED). */
    private final List<Integer> pageKinds = new ArrayList<>();

    private void setupPages(List<CarModelListEntity> carList) {
        if (baseInfo == null) return;
        // Takes the first style of the first group. For groups [[12, 15], [20]] firstStyleId
        // becomes "12"; with no groups, or an empty first group, it keeps its earlier value, which
        // may be null.
        if (!carList.isEmpty() && carList.get(0).getCarInfoList() != null && !carList.get(0).getCarInfoList().isEmpty()) {
            firstStyleId = String.valueOf(carList.get(0).getCarInfoList().get(0).carId);
        }
        final List<Fragment> pages = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        // Cleared so that building the pages again cannot leave stale kinds ahead of the new
        // pages.
        pageKinds.clear();
        addPage(pages, titles, PAGE_INDEX, MotorIndexFragment.newInstance(goodId, new ArrayList<>(carList)), getString(R.string.motor_detail_tab_index));
        addPage(pages, titles, PAGE_DISCOUNT, DiscountMotorSubFragment.Companion.newInstance(baseInfo, SaleRequestType.COUPON, true, true),
                getString(R.string.motor_detail_tab_discount));
        addPage(pages, titles, PAGE_USED, MotorSecondHandListFragment.Companion.newInstance(MotorSecondHandListFragment.TYPE_LOCAL, goodId,
                locationInfo == null ? "" : locationInfo.city, locationInfo == null ? "" : locationInfo.province, null),
                getString(R.string.motor_detail_tab_used));
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager(), pages, titles));
        tabLayout.setViewPager(viewPager);
        // Opens the overview page, which holds the score part, when the intent asked for the
        // score.
        if (switchScore) selectPage(PAGE_INDEX);
    }

    private void addPage(List<Fragment> pages, List<String> titles, int kind, Fragment page, String title) {
        pages.add(page);
        titles.add(title);
        pageKinds.add(kind);
    }

    private void selectPage(int kind) {
        // indexOf gives -1 for a kind that was never added, and that case is skipped along with a
        // missing adapter.
        int index = pageKinds.indexOf(kind);
        if (viewPager.getAdapter() != null && index >= 0) {
            viewPager.setCurrentItem(index);
        }
    }

    /** The score view: the overview page shows the score and comments. */
    void onScoreClick() {
        // Collapses the header so the score part of the overview page comes into view.
        appBarLayout.setExpanded(false);
        selectPage(PAGE_INDEX);
    }

    private void askPrice() {
        // Asking a price needs the model's name and picture, so nothing happens before base info
        // has loaded.
        if (baseInfo == null) return;
        ContentBean content = new ContentBean();
        content.relatedId = String.valueOf(baseInfo.goodId);
        // The request is for a style: the model's first one, until the user picks another.
        content.id = firstStyleId;
        content.content = baseInfo.goodName;
        content.img = baseInfo.goodPic;
        // As MotorAskPriceActivity.actionStart(context, car, brand, location, tradeIsValid): asked
        // from the model (askFrom 0), the dealers listed again after each new choice.
        AskParameterDto askDto = new AskParameterDto();
        askDto.isDisplaySingleAgency = false;
        askDto.isDisplaySingleAgencyAfterSelect = false;
        askDto.tradeIsValid = "1";
        askDto.askFrom = 0;
        DefaultUriRequest request = new DefaultUriRequest(this, ROUTE_ASK_PRICE);
        request.putExtra("intent_car_single", content);
        // The brand extra is added only when the model has brand info.
        if (baseInfo.brandInfo != null) request.putExtra("intent_brand_single", baseInfo.brandInfo.paras2CarBrand());
        if (locationInfo != null) request.getExtras().putParcelable("intent_location", locationInfo);
        request.putExtra("intent_ask_parameter", askDto);
        request.start();
    }

    private void refreshCompareBadge() {
        // The badge shows at most 99: with 120 candidates it reads 99, and with 0 it is hidden.
        int count = CarCompareCandidatesDaoImpl.getInstance().countAllCandidates();
        pkNumBottom.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        pkNumBottom.updateWithActualMode(Math.min(count, 99));
    }

    /** The model's base information, once loaded. */
    @Nullable
    public CarDetailEntity getBaseInfo() {
        return baseInfo;
    }

    /** The city the page looks in. */
    public LatAndLonEntity getLocationInfo() {
        return locationInfo;
    }

    /** Opens a style (trim) of this model. */
    public void navigate2StyleDetailActivity(int carStyleId) {
        if (baseInfo == null) return;
        // Without a location the style page gets coordinates 0/0.
        LatLng latLng = locationInfo == null ? new LatLng(0, 0) : new LatLng(locationInfo.lat, locationInfo.lon);
        // As MotorStyleDetailActivity.actionStart(context, CarStyleIntentEntity): "carId" carries
        // the style, "goodsId" the model.
        DefaultUriRequest request = new DefaultUriRequest(this, ROUTE_STYLE_DETAIL);
        request.putExtra("carId", carStyleId);
        request.putExtra("goodsId", baseInfo.goodId);
        // A missing brand is sent as id 0 and a null brand name.
        request.putExtra("brandId", baseInfo.brandInfo == null ? 0 : baseInfo.brandInfo.brandId);
        request.putExtra("province", locationInfo == null ? null : locationInfo.province);
        request.putExtra("city", locationInfo == null ? null : locationInfo.city);
        request.putExtra("lon", latLng.longitude);
        request.putExtra("lat", latLng.latitude);
        request.putExtra("goodName", baseInfo.goodName);
        request.putExtra("goodPic", baseInfo.goodPic);
        // Prices arrive as text and are parsed with parsePrice.
        request.putExtra("maxPrice", parsePrice(baseInfo.maxPrice));
        request.putExtra("minPrice", parsePrice(baseInfo.minPrice));
        request.putExtra("brandName", baseInfo.brandInfo == null ? null : baseInfo.brandInfo.brandName);
        request.start();
    }

    private static int parsePrice(String price) {
        try {
            // The cast drops the fraction, so "1999.9" becomes 1999; a null or non-numeric string
            // makes parseDouble throw, and 0 is returned.
            return (int) Double.parseDouble(price);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Shows the publish button, for the model's zone, once the overview has its moments. */
    public void guideShowMomentPublish() {
        // Shows the button only if setRelatedZoneInfo has already supplied a zone; called earlier,
        // it keeps the button hidden.
        vPublishIV.setVisibility(relatedZone == null ? View.GONE : View.VISIBLE);
    }

    /** The zone (community) of the model, where the publish button posts. */
    public void setRelatedZoneInfo(MotorRelatedZoneEntity zone) {
        this.relatedZone = zone;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first so a change to the compare list cannot redraw the badge of
        // a destroyed page.
        CarCompareCandidatesDaoImpl.getInstance().removeStateChangedListener(compareListener);
        disposables.dispose();
        super.onDestroy();
    }

    private static final class PagesAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> pages;
        private final List<String> titles;

        PagesAdapter(FragmentManager fm, List<Fragment> pages, List<String> titles) {
            // With this behavior only the visible page is resumed; the other pages go no further
            // than started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in setupPages; pages and titles share their indices, so
            // page i has title i.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
