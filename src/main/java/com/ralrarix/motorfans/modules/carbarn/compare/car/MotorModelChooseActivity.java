/*
 * Shows one brand's models as the second step of the motor chooser. fetchModels loads the brand's
 * model list into models once, and showModels rebuilds the rows from it on every search edit or
 * on-sale toggle. The rows mix one optional text row, for the brand alone, with model rows. A
 * click either ends the choice or, when the style step is enabled, remembers the model in
 * pendingModel and opens ChoosePatternActivity. onActivityResult then merges the returned style
 * with that model. Answers use BrandChooseActivity.Starter's format, tagged with the reqCode this
 * step was opened under.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.car;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonActivity;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.MotorChooseConfig;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.entity.CarBrand;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.ChoosePatternActivity;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * The second step of the motor chooser: a brand's models. A model goes on to its styles
 * (ChoosePatternActivity) when the MotorChooseConfig says so; the chosen motor comes back to the
 * opener (Starter.parseCarEntityFromIntent).
 */
public class MotorModelChooseActivity extends CommonActivity {

    /** The request code of a chooser opened with Starter.start. */
    public static final int REQ_CODE = 32554;
    private static final String EXTRA_BRAND = "extra_seri_brand";
    /**
     * The same key strings as BrandChooseActivity's, so the config and the request code read the
     * same in both steps.
     */
    private static final String EXTRA_CONFIG = "seri_config";
    private static final String EXTRA_REQ_CODE = "extra_int_req_code";
    /**
     * The request code of the style step; onActivityResult handles no other code.
     */
    private static final int REQ_PATTERN = 0x3f02;
    /**
     * fetchModels asks for page 1 with this many rows and never requests a second page.
     */
    private static final int ROWS = 200;

    // Bound by MotorModelChooseActivity_ViewBinding.
    RecyclerView rvCarBrands;
    ImageView barImgBack;
    TextView barTvTitle;

    private EditText searchET;
    private CheckBox onSaleCB;
    /**
     * An empty brand, with id 0, when the extra is missing; the models are then queried for "0".
     */
    private CarBrand brand;
    private MotorChooseConfig config;
    /**
     * The request code that every answer is tagged with: REQ_MODEL when BrandChooseActivity opens
     * this step, REQ_CODE by default.
     */
    private int reqCode;
    /**
     * The unfiltered model list, which showModels filters without changing it.
     */
    private final List<MotorInfoVoImpl> models = new ArrayList<>();
    private final ModelAdapter adapter = new ModelAdapter();
    @Nullable
    private Disposable request;
    /** The model waiting for its style to be chosen. */
    @Nullable
    private MotorInfoVoImpl pendingModel;

    /** Opening the chooser and reading what it answers. */
    public static final class Starter {
        private Starter() {
        }

        /** Opens the chooser on the models of brand; an activity gets the choice under REQ_CODE. */
        public static void start(Context context, CarBrand brand, MotorChooseConfig config) {
            // Always uses REQ_CODE, which is what resultFromThis checks.
            Intent intent = intent(context, brand, config, REQ_CODE);
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, REQ_CODE);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

        /** Opens the chooser for activity's onActivityResult under requestCode. */
        public static void startForResult(Activity activity, CarBrand brand, MotorChooseConfig config, int requestCode) {
            // Used by the brand step so that the answer comes back under its own request code.
            activity.startActivityForResult(intent(activity, brand, config, requestCode), requestCode);
        }

        private static Intent intent(Context context, CarBrand brand, MotorChooseConfig config, int requestCode) {
            // The request code goes into the intent as well, so that this step can tag its answer
            // with it.
            Intent intent = new Intent(context, MotorModelChooseActivity.class);
            intent.putExtra(EXTRA_BRAND, brand);
            intent.putExtra(EXTRA_CONFIG, config);
            intent.putExtra(EXTRA_REQ_CODE, requestCode);
            return intent;
        }

        /** Whether the request requestCode is a chooser opened with start. */
        public static boolean resultFromThis(int requestCode) {
            // Compares only the request code; the intent itself is not checked.
            return requestCode == REQ_CODE;
        }

        /** The motor chosen: the brand alone (goodId 0), a model, or a style; null when none. */
        @Nullable
        public static MotorStyleModelEntity parseCarEntityFromIntent(@Nullable Intent data) {
            // The models share the brand step's answer format, so the same parser reads brands,
            // models and styles.
            return BrandChooseActivity.Starter.parseResp(data);
        }
    }

    @Override
    protected void getIntentInfo() {
        Intent intent = getIntent();
        Object seriBrand = intent.getSerializableExtra(EXTRA_BRAND);
        brand = seriBrand instanceof CarBrand ? (CarBrand) seriBrand : new CarBrand();
        Object seriConfig = intent.getSerializableExtra(EXTRA_CONFIG);
        // A missing config gives the defaults: all models, sold-out ones included, and no style
        // step.
        config = seriConfig instanceof MotorChooseConfig ? (MotorChooseConfig) seriConfig : new MotorChooseConfig(null, null, null);
        reqCode = intent.getIntExtra(EXTRA_REQ_CODE, REQ_CODE);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_motor_model_choose;
    }

    @Override
    protected void initView() {
        MotorChooseConfig.ModelChooseConfig modelConfig = config.getModelConfig();
        // The brand's name is the title; an unnamed brand gets the generic model title.
        barTvTitle.setText(TextUtils.isEmpty(brand.getBrandName()) ? getString(R.string.motor_choose_title_model) : brand.getBrandName());
        searchET = findViewById(R.id.motor_selector_et_search);
        // With the search box hidden the key is always empty, so the leading row shows whenever
        // the config asks for it.
        searchET.setVisibility(modelConfig.modelSearch ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(modelConfig.modelSearchStr)) searchET.setHint(modelConfig.modelSearchStr);
        onSaleCB = findViewById(R.id.motor_selector_cb_on_sale);
        // Only a list that holds the models no longer sold can be narrowed to those on sale.
        onSaleCB.setVisibility(modelConfig.enableFilter && modelConfig.supportStopSale ? View.VISIBLE : View.GONE);
        rvCarBrands.setLayoutManager(new LinearLayoutManager(this));
        rvCarBrands.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        barImgBack.setOnClickListener(v -> finish());
        // Toggling the switch rebuilds the rows from models without a new request.
        onSaleCB.setOnCheckedChangeListener((buttonView, isChecked) -> showModels());
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showModels();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        fetchModels();
    }

    private void fetchModels() {
        showLoadingView();
        // The brand id is sent as text.
        request = CarportApi.Factory.getApi().getMotorListByBrandId(String.valueOf(brand.getBrandId()), 1, ROWS)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<MotorInfoVoImpl>>() {
                    @Override
                    public void onSuccess(List<MotorInfoVoImpl> data) {
                        // Clears before adding, so a retry does not duplicate models.
                        models.clear();
                        if (data != null) models.addAll(data);
                        showModels();
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The retry runs the same request again and replaces request.
                        showErrorView(() -> fetchModels());
                    }
                });
    }

    /** Lists the models as the config and the search text say, after the "whole brand" row. */
    private void showModels() {
        MotorChooseConfig.ModelChooseConfig modelConfig = config.getModelConfig();
        // Lower-cased once here; each model name is lower-cased for the comparison.
        String key = searchET.getText().toString().trim().toLowerCase(Locale.ROOT);
        // When sold-out models are not supported, only models on sale are listed, whatever the
        // (hidden) switch says. Otherwise an unchecked switch lists every model and a checked one
        // only those on sale.
        boolean onSaleOnly = !modelConfig.supportStopSale || onSaleCB.isChecked();
        List<Object> rows = new ArrayList<>();
        // The leading row is a plain string and shows only with no search. Its text is "no model
        // limit" when unLimit is set (this wins over enableAll) and "all models" otherwise.
        if (key.isEmpty() && (modelConfig.enableAll || modelConfig.unLimit)) {
            rows.add(getString(modelConfig.unLimit ? R.string.motor_choose_unlimited_model : R.string.motor_choose_all_model));
        }
        for (MotorInfoVoImpl model : models) {
            if (onSaleOnly && !model.isOnSale()) continue;
            if (!key.isEmpty() && (model.getGoodName() == null || !model.getGoodName().toLowerCase(Locale.ROOT).contains(key))) continue;
            rows.add(model);
        }
        adapter.setRows(rows);
        // When the leading row is present, an empty search never shows the empty view.
        if (rows.isEmpty()) {
            showEmptyView();
        } else {
            dismissStateView();
        }
    }

    private void onRowClick(Object row) {
        // Any row that is not a model is the leading text row, which chooses the brand alone.
        if (row instanceof MotorInfoVoImpl) {
            MotorInfoVoImpl model = (MotorInfoVoImpl) row;
            // The model is remembered so that onActivityResult can fill in whatever the style
            // answer lacks.
            if (config.getPatternConfig().enable) {
                pendingModel = model;
                ChoosePatternActivity.newInstanceForResult(this, REQ_PATTERN, model.getGoodName(), String.valueOf(model.getGoodId()));
            } else {
                finishWith(toMotor(model));
            }
        } else {
            // The motor carries only the brand's id and name.
            finishWith(toMotor(null));
        }
    }

    /** The brand, with the model when there is one. */
    private MotorStyleModelEntity toMotor(@Nullable MotorInfoVoImpl model) {
        // The brand fields come from the brand this step was opened with; the model fields are
        // added only when there is a model.
        MotorStyleModelEntity motor = new MotorStyleModelEntity();
        motor.brandId = String.valueOf(brand.getBrandId());
        motor.brandName = brand.getBrandName();
        if (model != null) {
            motor.goodId = model.getGoodId();
            motor.goodName = model.getGoodName();
            motor.goodPic = model.getGoodPic();
        }
        return motor;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty style step leaves the model list open so another model can be
        // picked.
        if (requestCode != REQ_PATTERN || resultCode != RESULT_OK) return;
        MotorStyleModelEntity style = BrandChooseActivity.Starter.parseResp(data);
        if (style == null) return;
        // Every empty brand or model field of the style answer, and a goodId of 0 or less, is
        // filled from the brand and pendingModel. For example, a style answer with goodId 0 gets
        // the model's goodId.
        MotorStyleModelEntity base = toMotor(pendingModel);
        if (TextUtils.isEmpty(style.brandId)) style.brandId = base.brandId;
        if (TextUtils.isEmpty(style.brandName)) style.brandName = base.brandName;
        if (style.goodId <= 0) style.goodId = base.goodId;
        if (TextUtils.isEmpty(style.goodName)) style.goodName = base.goodName;
        if (TextUtils.isEmpty(style.goodPic)) style.goodPic = base.goodPic;
        finishWith(style);
    }

    private void finishWith(MotorStyleModelEntity motor) {
        // The answer is tagged with reqCode, so a brand step that opened this one receives it
        // under REQ_MODEL.
        setResult(RESULT_OK, BrandChooseActivity.Starter.buildResp(reqCode, motor));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a model request that is still running.
        if (request != null) request.dispose();
        super.onDestroy();
    }

    /**
     * One layout serves both kinds of row; a model row shows a price and the text row does not.
     */
    private final class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Object> rows = new ArrayList<>();

        void setRows(List<Object> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_motor_model_choose, parent, false);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the views
            // are looked up on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            TextView name = holder.itemView.findViewById(R.id.tv_name);
            TextView price = holder.itemView.findViewById(R.id.tv_price);
            if (row instanceof MotorInfoVoImpl) {
                MotorInfoVoImpl model = (MotorInfoVoImpl) row;
                name.setText(model.getGoodName());
                price.setText(model.getPriceText());
                // Made visible again because holders are reused, and the text row hides the price.
                price.setVisibility(View.VISIBLE);
            } else {
                name.setText(String.valueOf(row));
                price.setVisibility(View.GONE);
            }
            // Set on every bind so that a reused holder clicks through to its current row.
            holder.itemView.setOnClickListener(v -> onRowClick(row));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
