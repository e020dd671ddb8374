package com.ralrarix.motorfans.modules.carbarn.compare.pattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.framework.CommonActivity;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.brand.BrandChooseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The style (trim) chooser of a model: the model's style groups as tabs, the styles of the checked
 * group below. A tapped style is handed back to the page that opened it (read it with
 * {@link #parseSelected(Intent)} or BrandChooseActivity.Starter.parseResp); the bottom button hands
 * back the model itself, with no particular style.
 */
public class ChoosePatternActivity extends CommonActivity implements ChoosePatternContract.IView {

    /** Chosen for a score (coming and not-introduced styles can't be chosen). */
    public static final int FROM_SCORE = 0;
    /** Any other chooser. */
    public static final int FROM_NORMAL = 1;

    @IntDef({FROM_SCORE, FROM_NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityFrom {
    }

    private static final String EXTRA_TITLE = "extra_str_title";
    private static final String EXTRA_SERIES_ID = "extra_str_series_id";
    private static final String EXTRA_SELECTED_CAR_ID = "extra_int_selected_car_id";
    private static final String EXTRA_FILTER_KEY = "extra_str_filter_key";
    private static final String EXTRA_FROM = "extra_int_from";

    TextView mTextTitle;
    RecyclerView mRecyclerTab;
    RecyclerView mRecyclerView;
    View mViewSelectAll;

    private String title;
    private String seriesId;
    private int selectedCarId;
    private String filterKey;
    @ActivityFrom
    private int activityFrom = FROM_NORMAL;
    private ChoosePatternContract.IPresenter presenter;

    /**
     * Opens the chooser for the styles of the model seriesId; the choice comes back to the
     * activity's onActivityResult under requestCode.
     */
    public static void newInstanceForResult(Activity activity, int requestCode, String title, String seriesId) {
        newInstanceForResult(activity, requestCode, title, seriesId, 0, null, FROM_NORMAL);
    }

    public static void newInstanceForResult(Activity activity, int requestCode, String title, String seriesId,
                                            int selectedCarId, @Nullable String filterKey, @ActivityFrom int activityFrom) {
        Intent intent = new Intent(activity, ChoosePatternActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SERIES_ID, seriesId);
        intent.putExtra(EXTRA_SELECTED_CAR_ID, selectedCarId);
        intent.putExtra(EXTRA_FILTER_KEY, filterKey);
        intent.putExtra(EXTRA_FROM, activityFrom);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The style chosen, from the result of the chooser; null when there is none. */
    @Nullable
    public static MotorStyleModelEntity parseSelected(@Nullable Intent data) {
        return BrandChooseActivity.Starter.parseResp(data);
    }

    @Override
    protected void getIntentInfo() {
        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        seriesId = intent.getStringExtra(EXTRA_SERIES_ID);
        selectedCarId = intent.getIntExtra(EXTRA_SELECTED_CAR_ID, 0);
        filterKey = intent.getStringExtra(EXTRA_FILTER_KEY);
        activityFrom = intent.getIntExtra(EXTRA_FROM, FROM_NORMAL) == FROM_SCORE ? FROM_SCORE : FROM_NORMAL;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_choose_pattern;
    }

    @Override
    public void butterKnife2FindViewById() {
        new ChoosePatternActivity_ViewBinding(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new ChoosePatternPresenter(this);
    }

    @Override
    protected void initView() {
        mTextTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.choose_pattern_title) : title);
        // Only a score needs a particular style.
        mViewSelectAll.setVisibility(activityFrom == FROM_SCORE ? View.GONE : View.VISIBLE);
        presenter.initTab(mRecyclerTab);
        presenter.initRecycler(mRecyclerView);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(seriesId)) {
            showEmptyView();
            return;
        }
        presenter.initData(seriesId, selectedCarId, selectedCarId > 0, filterKey, activityFrom);
    }

    /** The bottom button: the model, with no particular style. */
    void onViewClicked() {
        MotorStyleModelEntity model = new MotorStyleModelEntity();
        try {
            model.goodId = Integer.parseInt(seriesId);
        } catch (NumberFormatException ignore) {
        }
        // The page is titled with the model's name by the choosers that know it.
        model.goodName = title;
        finishWith(model);
    }

    @Override
    public void onItemSelected(MotorStyleModelEntity entity) {
        finishWith(entity);
    }

    private void finishWith(MotorStyleModelEntity entity) {
        setResult(RESULT_OK, BrandChooseActivity.Starter.buildResp(-1, entity));
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
