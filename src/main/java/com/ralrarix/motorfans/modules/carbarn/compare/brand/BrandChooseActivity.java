/*
 * Builds the brand page of the motor chooser and hands the chosen motor back to whoever opened it.
 * The brands come from one of three places: the config's dealer brands (no request), the dealer's
 * detail when a shop id is given, or the all-brands query, which falls back to the brand cache.
 * allBrands holds that full list, and showBrands rebuilds the rows from it on every search edit.
 * The rows feed both BrandAdapter and the side bar's letters. A click either ends the choice
 * through finishWith or opens the model step under REQ_MODEL, whose answer onActivityResult passes
 * on. getIntentInfo and initView must run before anything else, because every later method reads
 * config and searchET.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.common.ui.widget.SideBar;
import com.ralrarix.motorfans.entity.base.BrandEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.mine.feedback.SelectTypeActivity;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.brand.BrandListController;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.compare.car.MotorModelChooseActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.result.entity.BrandInfo;
import com.ralrarix.motorfans.modules.agency.AgencyApi;
import com.ralrarix.motorfans.modules.carbarn.source.CarportHomeApiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * The first step of the motor chooser: the brands by initial (a side bar jumps to a letter), or a
 * dealer's brands only. A brand goes on to its models (MotorModelChooseActivity) and styles as the
 * MotorChooseConfig says; the chosen motor comes back to the opener (Starter.parseResp).
 */
public class BrandChooseActivity extends CommonActivity {

    /**
     * Intent keys. The request-code and config keys have the same strings as
     * MotorModelChooseActivity's, so every step reads and writes one shared format.
     */
    static final String EXTRA_SHOP_ID = "extra_string_shop_id";
    static final String EXTRA_REQ_CODE = "extra_int_req_code";
    static final String EXTRA_FINISH_ON_CANCEL = "extra_finish_on_cancel";
    static final String EXTRA_CONFIG = "seri_config";
    /**
     * The motor travels under this key in every step's answer, whether it is a brand, a model or a
     * style; only buildResp writes it and only parseResp reads it.
     */
    private static final String EXTRA_MOTOR = "extra_seri_motor";
    private static final String EXTRA_FOO = "extra_int_foo";
    /**
     * The request code under which the model step is opened; onActivityResult ignores results
     * under any other code.
     */
    private static final int REQ_MODEL = 0x3f01;
    /**
     * The key of the recommended section. It goes to the side bar with the letter keys, so
     * sectionPosition can jump to the recommended brands too.
     */
    private static final String SECTION_RECOMMEND = "热";
    /** Feedback type of a brand or model that is missing (SelectTypeActivity). */
    private static final int FEEDBACK_MISSING_MOTOR = 2;

    // Bound by BrandChooseActivity_ViewBinding.
    ListView lvCarBrands;
    SideBar sideBarAlphaBets;
    ImageView barImgBack;
    TextView barTvTitle;

    /**
     * Looked up in initView rather than bound. showBrands reads its text, so showBrands must not
     * run before initView.
     */
    private EditText searchET;
    /**
     * Never null after getIntentInfo, which supplies a default config when the extra is missing.
     */
    private MotorChooseConfig config;
    @Nullable
    private String shopId;
    /**
     * Copied into every answer so that the opener can match it with Starter.isRespFrom; it is -1
     * when the extra is missing.
     */
    private int reqCode;
    private boolean finishOnCancel;
    /**
     * The full, unfiltered brand list. showBrands only reads it, so clearing the search brings
     * back every brand without a new request.
     */
    private final List<CarBrand> allBrands = new ArrayList<>();
    private final BrandAdapter adapter = new BrandAdapter();
    /**
     * The latest brand request. Each fetch overwrites it, and onDestroy disposes of it.
     */
    @Nullable
    private Disposable request;

    /** Opening the chooser and reading what it answers. */
    public static final class Starter {
        private Starter() {
        }

        /**
         * Opens the chooser; an activity gets the choice in onActivityResult under reqCode.
         *
         * @param shopId the dealer whose brands are listed (with the config's shop brands), or null
         */
        public static void start(Context context, @Nullable String shopId, int reqCode, MotorChooseConfig config) {
            // The finish-on-cancel flag travels both as its own extra and inside the config;
            // getIntentInfo prefers the extra and falls back to the config's value.
            Intent intent = new Intent(context, BrandChooseActivity.class);
            intent.putExtra(EXTRA_SHOP_ID, shopId);
            intent.putExtra(EXTRA_REQ_CODE, reqCode);
            intent.putExtra(EXTRA_FINISH_ON_CANCEL, config.getBrandConfig().finishOnCancel);
            intent.putExtra(EXTRA_CONFIG, config);
            // Only an activity can receive a result. From any other context the chooser opens in a
            // new task with plain startActivity, so its answer is not delivered to the caller.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, reqCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        /** The answer of a chooser: the motor chosen (null for "no limit"), tagged with reqCode. */
        public static Intent buildResp(int reqCode, @Nullable MotorStyleModelEntity motor) {
            // When motor is null the intent carries only the request code, and parseResp reads
            // that back as null, the "no limit" answer.
            Intent intent = new Intent();
            intent.putExtra(EXTRA_REQ_CODE, reqCode);
            if (motor != null) intent.putExtra(EXTRA_MOTOR, motor);
            return intent;
        }

        /** The motor chosen: a brand (goodId 0), a model (carId 0) or a style; null when none. */
        @Nullable
        public static MotorStyleModelEntity parseResp(@Nullable Intent data) {
            // The instanceof test turns both a missing extra and a value of another type into
            // null.
            if (data == null) return null;
            Object motor = data.getSerializableExtra(EXTRA_MOTOR);
            return motor instanceof MotorStyleModelEntity ? (MotorStyleModelEntity) motor : null;
        }

        /** Whether data is this chooser's answer to the request requestCode. */
        public static boolean isRespFrom(int requestCode, @Nullable Intent data) {
            // The hasExtra check matters when requestCode is -1. Without it, an intent with no
            // request code would give getIntExtra's default of -1 and match.
            return data != null && data.hasExtra(EXTRA_REQ_CODE) && data.getIntExtra(EXTRA_REQ_CODE, -1) == requestCode;
        }
    }

    @Override
    protected void getIntentInfo() {
        Intent intent = getIntent();
        // A missing or foreign config falls back to the defaults: the brand and model steps are
        // enabled and the style step is not.
        Object seri = intent.getSerializableExtra(EXTRA_CONFIG);
        config = seri instanceof MotorChooseConfig ? (MotorChooseConfig) seri : new MotorChooseConfig(null, null, null);
        shopId = intent.getStringExtra(EXTRA_SHOP_ID);
        reqCode = intent.getIntExtra(EXTRA_REQ_CODE, -1);
        finishOnCancel = intent.getBooleanExtra(EXTRA_FINISH_ON_CANCEL, config.getBrandConfig().finishOnCancel);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_brand_choose;
    }

    @Override
    protected void initView() {
        MotorChooseConfig.BrandChooseConfig brandConfig = config.getBrandConfig();
        // The title says "price request" when askPrice is set; otherwise it is the plain brand
        // title.
        barTvTitle.setText(brandConfig.askPrice ? R.string.motor_choose_title_ask : R.string.motor_choose_title_brand);
        searchET = findViewById(R.id.brands_selector_et_search);
        // With the search box gone the key is always empty, so the special rows and the
        // recommended section always show.
        searchET.setVisibility(brandConfig.notEnableSearchEdit ? View.GONE : View.VISIBLE);
        lvCarBrands.setAdapter(adapter);
        TextView report = findViewById(R.id.brands_selector_tv_report);
        report.setVisibility(brandConfig.enableReport ? View.VISIBLE : View.GONE);
        // A brand or model that is not listed goes to the car-database feedback.
        report.setOnClickListener(v -> SelectTypeActivity.Companion.newInstance2(this, FEEDBACK_MISSING_MOTOR,
                null, null, null, null, null, null));
        // sectionPosition gives -1 for a letter that has no section in the current rows; the list
        // then stays where it is.
        sideBarAlphaBets.setOnTouchingLetterChangedListener(letter -> {
            int position = adapter.sectionPosition(letter);
            if (position >= 0) lvCarBrands.setSelection(position);
        });
    }

    @Override
    protected void initListener() {
        barImgBack.setOnClickListener(v -> finish());
        // Section rows are disabled through BrandAdapter.isEnabled, and onRowClick ignores them as
        // well.
        lvCarBrands.setOnItemClickListener((parent, view, position, id) -> onRowClick(adapter.getItem(position)));
        // Every edit rebuilds the whole list from allBrands; no request is made.
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showBrands();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Dealer brands in the config take precedence over shopId and skip any request; an empty
        // list counts as no list.
        ArrayList<BrandInfo> shopBrands = config.getBrandConfig().shopBrandsList;
        if (shopBrands != null && !shopBrands.isEmpty()) {
            for (BrandInfo info : shopBrands) {
                if (info != null) allBrands.add(info.paras2CarBrand());
            }
            showBrands();
            return;
        }
        // With no shop id, every brand of the database is fetched; otherwise only the dealer's
        // brands are.
        if (TextUtils.isEmpty(shopId)) {
            fetchBrands();
        } else {
            fetchShopBrands();
        }
    }

    /** The dealer's brands, from its detail. */
    private void fetchShopBrands() {
        showLoadingView();
        request = AgencyApi.Factory.getApi().getStoreDetailInfo(shopId, new HashMap<>())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Agency>() {
                    @Override
                    public void onSuccess(Agency data) {
                        List<CarBrand> brands = new ArrayList<>();
                        // A detail with no brand list gives an empty list, which shows the empty
                        // view.
                        if (data != null && data.getBrandInfoList() != null) {
                            for (BrandInfo info : data.getBrandInfoList()) {
                                if (info != null) brands.add(info.paras2CarBrand());
                            }
                        }
                        applyBrands(brands);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The retry runs the same request again and replaces request.
                        showErrorView(() -> fetchShopBrands());
                    }
                });
    }

    private void fetchBrands() {
        showLoadingView();
        request = CarportHomeApiManager.getApi().queryAllBrandsForDb()
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<CarBrand>>() {
                    @Override
                    public void onSuccess(List<CarBrand> data) {
                        // An empty or null answer is replaced by the cached brands, which may also
                        // be empty.
                        applyBrands(data == null || data.isEmpty() ? BrandListController.Companion.getAllBrandCacheList() : data);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // On failure the cached brands are shown without any error; the error view
                        // with a retry appears only when the cache is empty.
                        List<CarBrand> cache = BrandListController.Companion.getAllBrandCacheList();
                        if (cache.isEmpty()) {
                            showErrorView(() -> fetchBrands());
                        } else {
                            applyBrands(cache);
                        }
                    }
                });
    }

    private void applyBrands(List<CarBrand> brands) {
        // Replaces the list rather than adding to it, so a retried request does not duplicate
        // brands.
        allBrands.clear();
        for (CarBrand brand : brands) {
            // The "all brands" row is the config's to add.
            if (brand != null && brand.getBrandId() != CarBrand.AllBrand.getBrandId()) allBrands.add(brand);
        }
        showBrands();
    }

    /** Lists the brands (those whose name holds the search text), with the rows the config asks for. */
    private void showBrands() {
        MotorChooseConfig.BrandChooseConfig brandConfig = config.getBrandConfig();
        // The search is trimmed and compared without regard to case, so "  Bm " finds "BMW".
        String key = searchET.getText().toString().trim();
        List<Row> rows = new ArrayList<>();
        // Special rows and recommended brands appear only when there is no search. The order is:
        // no limit, all brands, the recommended section, then the letter sections.
        if (key.isEmpty()) {
            if (brandConfig.unlimited) rows.add(Row.special(Row.UNLIMITED, getString(R.string.motor_choose_unlimited_brand)));
            if (brandConfig.enableAll) rows.add(Row.brand(CarBrand.AllBrand));
            if (brandConfig.brandsList != null && !brandConfig.brandsList.isEmpty()) {
                rows.add(Row.section(SECTION_RECOMMEND, getString(R.string.motor_choose_recommend_brands)));
                for (BrandEntity entity : brandConfig.brandsList) {
                    // Recommended brands are copied without an initial. A click treats them like
                    // any other brand.
                    CarBrand brand = new CarBrand();
                    brand.setBrandId(entity.brandId);
                    brand.setBrandName(entity.brandName);
                    brand.setBrandLogo(entity.brandLogo);
                    rows.add(Row.brand(brand));
                }
            }
        }
        // A heading is added only when the initial changes from the previous brand, so allBrands
        // must already be grouped by initial. For initials A, A, B, A, the headings come out as A,
        // B, A.
        String letter = null;
        for (CarBrand brand : allBrands) {
            // While searching, a brand with no name is dropped.
            if (!key.isEmpty() && (brand.getBrandName() == null || !brand.getBrandName().toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT)))) {
                continue;
            }
            // The section key is the first character of the initial, upper-cased ("bmw" gives
            // "B"); an empty initial goes under "#".
            String aleph = TextUtils.isEmpty(brand.getAleph()) ? "#" : brand.getAleph().substring(0, 1).toUpperCase(Locale.ROOT);
            if (!aleph.equals(letter)) {
                letter = aleph;
                rows.add(Row.section(aleph, aleph));
            }
            rows.add(Row.brand(brand));
        }
        // The manual row appears only while searching and only when no brand matched. Special rows
        // are left out during a search, so empty rows means nothing matched.
        if (!key.isEmpty() && brandConfig.enableManual && rows.isEmpty()) {
            rows.add(Row.special(Row.MANUAL, getString(R.string.motor_choose_manual_brand, key)));
        }
        adapter.setRows(rows);
        // The side bar gets the section keys in list order, the recommended key included.
        List<String> letters = new ArrayList<>();
        for (Row row : rows) {
            if (row.type == Row.SECTION) letters.add(row.letter);
        }
        sideBarAlphaBets.setAz(SideBar.LetterPlus.of(letters.toArray(new String[0])));
        if (rows.isEmpty()) {
            showEmptyView();
        } else {
            dismissStateView();
        }
    }

    private void onRowClick(Row row) {
        if (row == null || row.type == Row.SECTION) return;
        MotorChooseConfig.BrandChooseConfig brandConfig = config.getBrandConfig();
        // "No limit" ends the choice with an OK result that carries no motor.
        if (row.type == Row.UNLIMITED) {
            finishWith(null);
            return;
        }
        CarBrand brand;
        // A typed brand has id 0 and the search text as its name, so the check below sends it
        // straight to the result.
        if (row.type == Row.MANUAL) {
            brand = new CarBrand();
            brand.setBrandName(searchET.getText().toString().trim());
        } else {
            brand = row.brand;
        }
        // Only brands with a positive id go on to the model step. "All brands" (id -1) and a typed
        // brand (id 0) end here; for example, "all brands" returns brandId "-1".
        if (config.getModelConfig().enable && brand.getBrandId() > 0) {
            MotorModelChooseActivity.Starter.startForResult(this, brand, config, REQ_MODEL);
        } else {
            MotorStyleModelEntity motor = new MotorStyleModelEntity();
            motor.brandId = String.valueOf(brand.getBrandId());
            motor.brandName = brand.getBrandName();
            finishWith(motor);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the model step's answer is handled here.
        if (requestCode != REQ_MODEL) return;
        // The model step tagged its answer with REQ_MODEL. finishWith rebuilds it with this
        // chooser's reqCode, foo and action before passing it on.
        if (resultCode == RESULT_OK) {
            finishWith(Starter.parseResp(data));
        } else if (finishOnCancel) {
            finish();
        }
    }

    /**
     * The answer is always RESULT_OK, even for "no limit". foo and action are added only here, so
     * only this step's answers carry them.
     */
    private void finishWith(@Nullable MotorStyleModelEntity motor) {
        Intent resp = Starter.buildResp(reqCode, motor);
        resp.putExtra(EXTRA_FOO, config.getBrandConfig().foo);
        if (config.getBrandConfig().action != null) resp.setAction(config.getBrandConfig().action);
        setResult(RESULT_OK, resp);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a request that is still running, so its callbacks do not touch a destroyed
        // activity.
        if (request != null) request.dispose();
        super.onDestroy();
    }

    /** A row of the list: a letter's heading, a brand, or one of the config's special rows. */
    static final class Row {
        /**
         * The row types. Only SECTION rows are headings; every other type is drawn as a brand row
         * and can be clicked.
         */
        static final int SECTION = 0;
        static final int BRAND = 1;
        static final int UNLIMITED = 2;
        static final int MANUAL = 3;

        /**
         * letter is set only on sections and brand only on BRAND rows; text is what the row shows.
         */
        final int type;
        final String letter;
        final String text;
        final CarBrand brand;

        private Row(int type, String letter, String text, CarBrand brand) {
            this.type = type;
            this.letter = letter;
            this.text = text;
            this.brand = brand;
        }

        /**
         * letter is the key that the side bar and sectionPosition match; text is the heading
         * shown, which differs only for the recommended section.
         */
        static Row section(String letter, String text) {
            return new Row(SECTION, letter, text, null);
        }

        static Row brand(CarBrand brand) {
            return new Row(BRAND, null, brand.getBrandName(), brand);
        }

        static Row special(int type, String text) {
            return new Row(type, null, text, null);
        }
    }

    private static final class BrandAdapter extends BaseAdapter {
        /**
         * Replaced as a whole list on every rebuild, never changed in place.
         */
        private List<Row> rows = new ArrayList<>();

        void setRows(List<Row> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        /**
         * A linear scan that returns the first section whose key equals letter.
         */
        int sectionPosition(String letter) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).type == Row.SECTION && letter.equals(rows.get(i).letter)) return i;
            }
            return -1;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Row getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types, for sections and for everything else, so that a recycled convertView
            // always has the matching layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type == Row.SECTION ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headings cannot be clicked.
            return rows.get(position).type != Row.SECTION;
        }

        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            Row row = rows.get(position);
            boolean section = row.type == Row.SECTION;
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        section ? R.layout.app_item_brand_choose_section : R.layout.app_item_brand_choose, parent, false);
            }
            TextView name = view.findViewById(R.id.tv_name);
            name.setText(row.text);
            // Special rows have no brand, and brands without a logo URL hide the logo. INVISIBLE
            // keeps its space so the names stay aligned.
            if (!section) {
                ImageView logo = view.findViewById(R.id.iv_logo);
                String url = row.brand == null ? null : row.brand.getBrandLogo();
                logo.setVisibility(TextUtils.isEmpty(url) ? View.INVISIBLE : View.VISIBLE);
                if (!TextUtils.isEmpty(url)) {
                    com.ralrarix.motorfans.common.utils.ImageLoader.Factory.with(logo).loadImg(logo, url,
                            com.ralrarix.motorfans.spdao.DayNightDao.getPlaceHolderId(),
                            com.ralrarix.motorfans.spdao.DayNightDao.getLoadFailedImageId());
                }
            }
            return view;
        }
    }
}
