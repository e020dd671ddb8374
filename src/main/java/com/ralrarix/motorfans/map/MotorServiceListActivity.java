/*
 * Lists service agencies around a province, city and location taken from the launching intent,
 * with a service-type popup filter and a city picker. AgencyListPresenter is built from those
 * intent values and owns the list; the activity forwards type selections, the picked city and
 * toolbar taps to it, and the presenter calls back through notifyRecyclerScroll2Top and
 * displayLocation. initListener attaches to the popup created in initView, so initView has to run
 * first.
 */
package com.ralrarix.motorfans.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.ui.CommonToolbar;
import com.zenderen.android.ui.StateView;
import com.zenderen.android.util.OnSingleClickListener;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.home.WebActivityStarter;
import com.ralrarix.motorfans.map.dialog.ServiceTypePopupWindow;
import com.ralrarix.motorfans.map.mvp.AgencyListContract;
import com.ralrarix.motorfans.map.mvp.AgencyListPresenter;
import com.ralrarix.motorfans.modules.address.ChooseProvinceActivity;
import com.ralrarix.motorfans.modules.address.mvp.ChooseProvincePresenter;
import com.ralrarix.motorfans.modules.address.vovh.ChooseAddressVO2Impl;
import com.ralrarix.motorfans.modules.home.near.NearLocationPO;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

public class MotorServiceListActivity extends CommonActivity implements AgencyListContract.View {

    public RecyclerView recyclerView;
    public View filterLayout;
    public CheckedTextView typeTextView;
    public CheckedTextView cityTextView;
    public View filterMaskView;
    public FrameLayout recyclerContainer;

    private AgencyListPresenter presenter;
    public ServiceTypePopupWindow serviceTypePopup;

    /**
     * Intent extra keys written by the full newInstance overload and read back in getIntentInfo,
     * initToolbar and initPresenter.
     */
    private static final String EXTRA_LOCUS_TYPE = "t";
    private static final String EXTRA_PROVINCE = "l";
    private static final String EXTRA_CITY = "c";
    private static final String EXTRA_LOCATION = "o";
    private static final String EXTRA_TITLE = "ti";

    /**
     * Request code for the city picker; onActivityResult matches it to apply the returned address.
     */
    private static final int REQUEST_CHOOSE_CITY = 1000 + 8;

    /**
     * Read from the intent in getIntentInfo, and 2 when the extra is absent.
     */
    @MapConst.LocusType
    private int locusType;


    /**
     * Both NearLocationPO overloads copy its province, city and coordinates into the full
     * overload; this one takes the title from the service-network string resource, the next one
     * from the caller.
     */
    public static void newInstance(@NonNull Context context, @MapConst.LocusType int locusType, NearLocationPO nearLocationPO) {
        String title = context.getString(R.string.hm_title_service_net);
        newInstance(context, locusType, nearLocationPO.getProvinceName(),
                nearLocationPO.getCityName(),
                new LatLng(nearLocationPO.getLatitude(), nearLocationPO.getLongitude()),
                title

        );
    }

    public static void newInstance(@NonNull Context context, @MapConst.LocusType int locusType, NearLocationPO nearLocationPO, String title) {
        newInstance(context, locusType, nearLocationPO.getProvinceName(),
                nearLocationPO.getCityName(),
                new LatLng(nearLocationPO.getLatitude(), nearLocationPO.getLongitude()),
                title

        );
    }

    /**
     * Builds the intent with every extra; nothing is checked, so a null province, city or location
     * reaches initPresenter as null.
     */
    public static void newInstance(@NonNull Context context, @MapConst.LocusType int locusType, String province, String city, LatLng location, String title) {
        Intent intent = new Intent(context, MotorServiceListActivity.class);
        intent.putExtra(EXTRA_LOCUS_TYPE, locusType);
        intent.putExtra(EXTRA_PROVINCE, province);
        intent.putExtra(EXTRA_CITY, city);
        intent.putExtra(EXTRA_LOCATION, location);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void butterKnife2FindViewById() {
        super.butterKnife2FindViewById();
        recyclerView = (RecyclerView) findViewById(2131298611);
        filterLayout = findViewById(R.id.layout_filter);
        typeTextView = (CheckedTextView) findViewById(R.id.tv_type);
        cityTextView = (CheckedTextView) findViewById(R.id.tv_city);
        filterMaskView = findViewById(R.id.motor_filter_rv_mask);
        recyclerContainer = (FrameLayout) findViewById(R.id.fl_recyclerview);
        // The type, city and apply areas each trigger one action; the city pick returns through
        // onActivityResult.
        findViewById(R.id.layout_type).setOnClickListener(view -> showServiceTypeFilter());
        findViewById(R.id.layout_city).setOnClickListener(view -> chooseCity());
        findViewById(R.id.btn_apply).setOnClickListener(view -> onClickAgencyApply());
    }

    @Override
    public void getIntentInfo() {
        locusType = getIntent().getIntExtra(EXTRA_LOCUS_TYPE, 2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // Whenever the popup closes, this undoes what showServiceTypeFilter set: the label colour,
        // its checked state and the mask.
        serviceTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeTextView.setTextColor(getResources().getColor(R.color.colorTextFirst));
                typeTextView.setChecked(false);
                filterMaskView.setVisibility(View.GONE);// 阴影区域背影消失
            }
        });

        serviceTypePopup.addOnItemSelectedListener(new ServiceTypePopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // The chosen label replaces the type text, and the presenter resets the filter by
                // the item's position.
                typeTextView.setText(item);
                presenter.resetServiceType(position);
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        CommonToolbar toolbar = (CommonToolbar) this.toolbar;
        // The right toolbar text serves as the map entry, centred and without the right image;
        // tapping it lets the presenter open the map.
        toolbar.getTextViewRight().setText(R.string.hm_enter_map);
        toolbar.getTextViewRight().setGravity(Gravity.CENTER);// 指定位置居中
        toolbar.hideRightImage();
        toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        toolbar.getTextViewRight().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.onMapImageClick();
            }
        });
        toolbar.setOnToolbarClickListener(new CommonToolbar.SimpleToolbarClickListener() {
            @Override
            public void onBackViewClicked() {
                // Back goes through onBackPressed, so the presenter is notified as well.
                MotorServiceListActivity.this.onBackPressed();
            }

            @Override
            public void onRightViewClicked() {

            }
        });
    }

    @Override
    public void initPresenter() {
        // Created only once from the intent's province, city and location; initView calls this
        // before setting up the list.
        if (presenter == null) {
            presenter = new AgencyListPresenter(this,
                    getIntent().getStringExtra(EXTRA_PROVINCE),
                    getIntent().getStringExtra(EXTRA_CITY),
                    (LatLng) getIntent().getParcelableExtra(EXTRA_LOCATION)
            );
        }
    }

    @Override
    public void initView() {
        initPresenter();
        presenter.initRecyclerView(recyclerView);
        // The popup is created here, after the presenter; initListener attaches its dismiss and
        // selection listeners to it.
        serviceTypePopup = new ServiceTypePopupWindow(this);
    }

    @Override
    public View decorRootView(View originRootView) {
        // Binds state views to the list container, so empty or loading states replace only the
        // list area.
        stateView = StateView.bind(recyclerContainer);
        return originRootView;
    }

    @Override
    public void onDestroy() {
        // The presenter is released only if it was created.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean needShowToolbar() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_list_agency;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than RESULT_OK returns here, before the city check and before super.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CHOOSE_CITY) {
            // The picker's result is parsed into a pair of address entries; a null pair means
            // nothing usable came back and is ignored.
            Pair<ChooseAddressVO2Impl, ChooseAddressVO2Impl> arrangeAddress =
                    ChooseProvincePresenter.ResultAnalysis.analysis(intent);
            if (arrangeAddress == null) {
                return;
            }

            if (presenter != null) {
                presenter.resetLocation(arrangeAddress.first, arrangeAddress.second);
            }

            return;
        }

        // Request codes other than the city picker go to the default handling.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void chooseCity() {
        // Both filter entries log the same event id and differ only in the tag value.
        MotorLogManager.track("A_30210001048", new Pair<String, String>("tag", "城市"));
        ChooseProvinceActivity.newInstance(this, REQUEST_CHOOSE_CITY, true);
    }

    public void showServiceTypeFilter() {
        MotorLogManager.track("A_30210001048", new Pair<String, String>("tag", "服务类型"));
        // The type label is checked and shown red while the popup is open; the dismiss listener
        // reverts both.
        typeTextView.setChecked(true);
        typeTextView.setTextColor(getResources().getColor(R.color.ce5332c));
        // A background drawable plus focus lets the popup close on an outside touch or the back
        // key, which then runs the dismiss listener.
        serviceTypePopup.setBackgroundDrawable(new BitmapDrawable());
        serviceTypePopup.setFocusable(true);
        serviceTypePopup.showAsDropDown(filterLayout);
        filterMaskView.setVisibility(View.VISIBLE);// 阴影区域背影显示
    }

    public void onClickAgencyApply() {
        MotorLogManager.track("A_30210001051");
        WebActivityStarter.startApplyAgency(getContext());
    }

    @Override
    public void notifyRecyclerScroll2Top() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void displayLocation(String newlocation) {
        // Shows the new location text, then asks the presenter to reload the list for it.
        cityTextView.setText(newlocation);
        if (presenter != null) {
            presenter.requestList();
        }
    }

    @Override
    public void onFirstVisible() {
        // The first load is left to the presenter once the screen is first visible.
        presenter.firstVisible();
    }

    @Override
    public void onBackPressed() {
        // The presenter is notified before the activity finishes.
        presenter.onBackPressed();
        super.onBackPressed();
    }
}
