package com.ralrarix.motorfans.cars;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.style.CarStyleIntentEntity;
import com.ralrarix.motorfans.cars.style.DetailContact;
import com.ralrarix.motorfans.cars.style.StyleAgencyListFragment;
import com.ralrarix.motorfans.common.MotorLinkView;
import com.ralrarix.motorfans.entity.base.LocationCache;
import com.ralrarix.motorfans.entity.car.CarModelInfoEntity;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.map.dialog.ServiceTypePopupWindow;
import com.ralrarix.motorfans.map.mvp.AgencyListContract;
import com.ralrarix.motorfans.map.mvp.AgencyListPresenter;
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.util.LocationManager;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.StateView;

/**
 * The dealers near a place (the nearby page's "商家" entrance): the list of dealers (place type 2)
 * of the city, which AgencyListPresenter (the map's place list) loads page by page. The
 * condition filter picks another city (or a whole province), the category filter another kind of
 * place (the service types of the map), and the bottom link leads a dealer to the form to join.
 * Opened for a brand or a model (the search's "more dealers"), it shows instead the dealers of that
 * brand or model (StyleAgencyListFragment: the city's, else the province's, else the country's).
 */
public class MotorAgencyListActivity extends CommonActivity implements AgencyListContract.View, DetailContact.Parent {

    private static final String EXTRA_PROVINCE = "extra_province";
    private static final String EXTRA_CITY = "extra_city";
    private static final String EXTRA_LOCATION = "extra_location";
    private static final String EXTRA_AGENCY_OF = "extra_agency_of";
    private static final int REQUEST_CHOOSE_CITY = 1000 + 9;
    /** MapConst.LocusType of a dealer. */
    private static final int TYPE_DEALER = 2;

    @BindView(R.id.rv_agency)
    RecyclerView rvAgency;
    @BindView(R.id.tv_city)
    CheckedTextView tvCity;
    @BindView(R.id.layout_city)
    FrameLayout layoutCity;
    @BindView(R.id.tv_brand)
    CheckedTextView tvBrand;
    @BindView(R.id.layout_brand)
    FrameLayout layoutBrand;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.linkView)
    MotorLinkView vLinkView;
    @BindView(R.id.fl_statview)
    FrameLayout vStateviewFL;
    @BindView(R.id.layout_condition)
    FrameLayout vConditionFL;
    @BindView(R.id.tv_category)
    CheckedTextView vCategoryCT;
    @BindView(R.id.ll_link)
    LinearLayout vLinkLL;
    @BindView(R.id.view_bg_popup)
    View vBlackView;
    @BindView(R.id.iv_condition)
    ImageView vConditionFilterIV;

    private AgencyListPresenter presenter;
    private ServiceTypePopupWindow categoryPopup;
    /** The first list is asked for dealers; later ones keep the chosen kind of place. */
    private boolean listedOnce;

    public static void actionStartMainWithLocationInfo(Context context, String province, String city, LatLng location) {
        Intent intent = new Intent(context, MotorAgencyListActivity.class);
        intent.putExtra(EXTRA_PROVINCE, province);
        intent.putExtra(EXTRA_CITY, city);
        intent.putExtra(EXTRA_LOCATION, location);
        context.startActivity(intent);
    }

    /** The dealers of a brand, near the cached location. */
    public static void actionStartForBrandInfo(Context context, BrandInfo brand) {
        LocationCache cache = LocationManager.getInstance().getLocationCache();
        actionStartForDealersOf(context, CarStyleIntentEntity.newBuilder().brandId(brand.brandId).brandName(brand.brandName)
                .provinceName(cache.getProvince()).cityName(cache.getCityName()).latLng(cache.getLatLng()).build());
    }

    /** The dealers of a model (of one of its styles when carId is above 0) near the place given. */
    public static void actionStartForMotorDetail(Context context, MotorModelEntity motor, int carId, String province, String city, LatLng location) {
        actionStartForDealersOf(context, CarStyleIntentEntity.newBuilder().carId(motor.goodId).carStyleId(carId).goodName(motor.goodName)
                .goodPic(motor.goodPic).brandName(motor.brandName).provinceName(province).cityName(city).latLng(location).build());
    }

    private static void actionStartForDealersOf(Context context, CarStyleIntentEntity dealersOf) {
        context.startActivity(new Intent(context, MotorAgencyListActivity.class).putExtra(EXTRA_AGENCY_OF, dealersOf));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_motor_agency_list;
    }

    @Override
    protected View decorRootView(View rootView) {
        stateView = StateView.bind(vStateviewFL);
        return rootView;
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new AgencyListPresenter(this, getIntent().getStringExtra(EXTRA_PROVINCE),
                    getIntent().getStringExtra(EXTRA_CITY), getIntent().getParcelableExtra(EXTRA_LOCATION));
        }
    }

    @Override
    protected void initView() {
        initPresenter();
        presenter.initRecyclerView(rvAgency);
        // no brand filter and no linked content on this list
        layoutBrand.setVisibility(View.GONE);
        vLinkLL.setVisibility(View.GONE);
        categoryPopup = new ServiceTypePopupWindow(this);
        CarStyleIntentEntity dealersOf = getIntent().getParcelableExtra(EXTRA_AGENCY_OF);
        if (dealersOf != null) {
            layoutFilter.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_statview, StyleAgencyListFragment.newInstance(AgencyCategory.RECOMMEND, dealersOf)).commit();
        }
    }

    /** A brand's or model's dealers are shown for no style. */
    @Override
    public CarModelInfoEntity fetchParentCarModelInfoEntity() {
        return null;
    }

    @Override
    protected void initListener() {
        categoryPopup.setOnDismissListener(() -> {
            vCategoryCT.setChecked(false);
            vBlackView.setVisibility(View.GONE);
        });
        categoryPopup.addOnItemSelectedListener((position, item) -> {
            vCategoryCT.setText(item);
            presenter.resetServiceType(position);
        });
        layoutCity.setOnClickListener(v -> onConditionClick());
        vCategoryCT.setOnClickListener(v -> onCategoryClick());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onFirstVisible() {
        if (!getIntent().hasExtra(EXTRA_AGENCY_OF)) presenter.firstVisible();
    }

    /** The place filter: another city or a whole province. */
    void onConditionClick() {
        tvCity.setChecked(true);
        ChooseProvinceActivity.newInstance(this, REQUEST_CHOOSE_CITY, true);
    }

    /** The kind of place. */
    void onCategoryClick() {
        vCategoryCT.setChecked(true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (android.graphics.Bitmap) null));
        categoryPopup.setFocusable(true);
        categoryPopup.showAsDropDown(layoutFilter);
        vBlackView.setVisibility(View.VISIBLE);
    }

    void onAgencyApplyClick() {
        WebActivityStarter.startApplyAgency(this);
    }

    @Override
    public void displayLocation(String cityName) {
        tvCity.setText(cityName);
        if (listedOnce) {
            presenter.requestList();
        } else {
            listedOnce = true;
            presenter.resetServiceType(TYPE_DEALER);
        }
    }

    @Override
    public void notifyRecyclerScroll2Top() {
        rvAgency.scrollToPosition(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_CITY) {
            tvCity.setChecked(false);
            if (resultCode != Activity.RESULT_OK) return;
            Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> place = ChooseProvincePresenter.ResultAnalysis.analysis(data);
            if (place != null) presenter.resetLocation(place.first, place.second);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
