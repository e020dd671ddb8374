/*
 * Fetches a series' car models grouped into categories. Each group becomes a horizontal tab, and
 * the checked group's models fill a vertical list; a tapped model is reported to the view. initTab
 * and initRecycler create the two data sets, so both must run before a successful response reaches
 * applyCarModelList. selectedIndex tracks the checked tab and selectedCarId the preselected model,
 * and both are read whenever the model list is rebuilt. activityFrom decides whether coming and
 * not-introduced models are grayed in the list and refused on tap.
 */
package com.ralrarix.motorfans.modules.carbarn.compare.pattern;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.CenterToast;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.cars.bean.SimpleMotorStyleModelListEntity;
import com.ralrarix.motorfans.cars.vovh.CarModelTabVH2;
import com.ralrarix.motorfans.common.base.adapter.RvAdapter2;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.bean.MotorStyleModelEntity;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh.CarModelTabVO2Impl;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh.MotorPatternVH2;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh.MotorPatternVO2;
import com.ralrarix.motorfans.modules.carbarn.compare.pattern.vovh.MotorPatternVO2Impl;
import com.ralrarix.motorfans.modules.global.Divider;
import com.ralrarix.motorfans.modules.log.MotorLogManager;
import com.ralrarix.motorfans.util.Check;

import java.util.List;

import osp.leobert.android.pandora.Pandora;
import osp.leobert.android.pandora.rv.DataSet;
import osp.leobert.android.pandora.rv.PandoraRealRvDataSet;

public class ChoosePatternPresenter extends BasePresenter<ChoosePatternContract.IView> implements ChoosePatternContract.IPresenter {

    /**
     * Rows of the model list, always built from the group at selectedIndex.
     */
    private PandoraRealRvDataSet<DataSet.Data> patternDataSet;
    /**
     * One entry per group returned by the API, in response order.
     */
    private PandoraRealRvDataSet<CarModelTabVO2Impl> tabDataSet;

    /**
     * Car id marked as selected in every rebuilt list; values of 0 or below skip the group search
     * in applyCarModelList.
     */
    private int selectedCarId;
    /**
     * Index into tabDataSet of the checked tab; reset to 0 on each successful load.
     */
    private int selectedIndex;//车型下标
    private String seriesId;
    private boolean withDefaultSelection;
    @ChoosePatternActivity.ActivityFrom
    private int activityFrom = ChoosePatternActivity.FROM_NORMAL;
    @Nullable
    private String filterKey;

    public ChoosePatternPresenter(@NonNull ChoosePatternContract.IView view) {
        super(view);
    }

    @Override
    public void initData(String seriesId, int selectedCarId, boolean withDefaultSelection, @Nullable String filterKey, @ChoosePatternActivity.ActivityFrom int activityFrom) {
        this.seriesId = seriesId;
        this.selectedCarId = selectedCarId;
        this.withDefaultSelection = withDefaultSelection;
        // Empty and null keys are both stored as null, so they reach the request the same way.
        this.filterKey = TextUtils.isEmpty(filterKey) ? null : filterKey;
        this.activityFrom = activityFrom;

        // The loading state stays until the response replaces it with the content, empty or error
        // view.
        this.view.showLoadingView();

        requestData();

    }

    @Override
    public void initRecycler(RecyclerView recyclerView) {
        initPatternDataSet();

        RvAdapter2 adapter2 = new RvAdapter2<>(patternDataSet);
        // Binds the adapter to the underlying data set, which applyCarModelList and onTabSelected
        // later replace through Pandora.setData.
        Pandora.bind2RecyclerViewAdapter(patternDataSet.getRealDataSet(), adapter2);
        recyclerView.setAdapter(adapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getAttachedContext()));
        recyclerView.addItemDecoration(Divider.generalRvDividerPlus(view.getAttachedContext(), 1,
                R.drawable.divider_trans_15dp, position -> false));
    }

    @Override
    public void initTab(RecyclerView recyclerView) {
        initTabDataSet();

        RvAdapter2 adapter2 = new RvAdapter2<>(tabDataSet);
        Pandora.bind2RecyclerViewAdapter(tabDataSet.getRealDataSet(), adapter2);
        recyclerView.setAdapter(adapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getAttachedContext(), RecyclerView.HORIZONTAL, false));

    }

    private void initPatternDataSet() {
        patternDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        // A tapped model row is handed to dispatchPatternVisitor.
        patternDataSet.registerDVRelation(MotorPatternVO2Impl.class,
                new MotorPatternVH2.Creator(this::dispatchPatternVisitor));
    }

    private void initTabDataSet() {
        tabDataSet = new PandoraRealRvDataSet<>(Pandora.real());
        // A tapped tab reports its position to onTabSelected.
        tabDataSet.registerDVRelation(CarModelTabVO2Impl.class, new CarModelTabVH2.Creator(this::onTabSelected));
    }

    private void retry() {
        // Repeats the request with the stored seriesId and filterKey.
        requestData();
    }

    private void dispatchPatternVisitor(MotorPatternVO2 motorPatternVO2) {
        // accept only passes the entity to a FieldVisitor, so the handler must subclass it.
        motorPatternVO2.accept(new MotorPatternVO2Impl.FieldVisitor() {
            @Override
            public void acceptMotorStyleModelEntity(MotorStyleModelEntity entity) {
                // In score mode, coming and not-introduced models, which createList also grays,
                // are refused with a toast and never reach the view.
                if (activityFrom == ChoosePatternActivity.FROM_SCORE) {
                    if (entity.saleStatus == MotorStyleModelEntity.SALE_STATUS_COMING
                            || entity.saleStatus == MotorStyleModelEntity.SALE_STATUS_NOT_INTRODUCED) {
                        CenterToast.showToast("即将上市/大陆未引进款型不支持口\n碑，建议选择已认证车辆口碑");
                        return;
                    }
                }

                // Skips the callback when no view is held.
                if (null != ChoosePatternPresenter.this.view) {
                    ChoosePatternPresenter.this.view.onItemSelected(entity);
                }
            }
        });
    }

    private void requestData() {
        addDisposable(CarportApiManager.getApi()
                .fetchCarModelListSimple(seriesId, filterKey)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<SimpleMotorStyleModelListEntity>>() {

                    @Override
                    public void onFailure(RetrofitException e) {
                        // The error view carries a retry action that calls requestData again.
                        showRequestError(e.msg);
                    }

                    @Override
                    public void onSuccess(List<SimpleMotorStyleModelListEntity> data) {
                        // A null or empty list shows the empty view, because applyCarModelList
                        // needs at least one group.
                        if (Check.isListNullOrEmpty(data)) {
                            if (null != ChoosePatternPresenter.this.view) {
                                ChoosePatternPresenter.this.view.showEmptyView();
                            }
                            return;
                        }
                        applyCarModelList(data);
                    }

                    @Override
                    public boolean needInterceptFailureMsg(int errorCode) {
                        return true;
                    }
                }));
    }

    private void onTabSelected(int position) {
        // Tapping the tab that is already checked does nothing: no log event and no list rebuild.
        if (position == selectedIndex) return;

        MotorLogManager.track("A_40234001157",
                Pair.create("tag", tabDataSet.getDataByIndex(position).getName()));

        // Unchecks the old tab and checks the new one before notifying, so only one tab shows as
        // checked. Example: with tab 0 checked and tab 2 tapped, tab 0 is unchecked, tab 2 is
        // checked and selectedIndex becomes 2.
        tabDataSet.getDataByIndex(selectedIndex).setChecked(false);
        tabDataSet.getDataByIndex(position).setChecked(true);
        tabDataSet.notifyChanged();

        selectedIndex = position;

        // Replaces the model list with the new group's models; selectedCarId is passed again so
        // the preselected model stays marked when it belongs to this group.
        Pandora.setData(patternDataSet.getRealDataSet(),
                MotorPatternVO2Impl.createList(tabDataSet.getDataByIndex(position).getCarInfoList(), selectedCarId, activityFrom));
    }

    private void applyCarModelList(@Size(min = 1) final List<SimpleMotorStyleModelListEntity> carModelList) {

        // Defaults to the first group when no preselected car is given or none is found.
        selectedIndex = 0;
        /*
            定位已选车辆所在的分组
         */
        if (selectedCarId > 0) {
            // Groups are scanned in order and the first one containing selectedCarId wins; groups
            // with null or empty model lists are skipped. Example: selectedCarId 57 with groups
            // [{12}, {57, 60}] gives selectedIndex 1.
            for (int j = 0; j < carModelList.size(); j++) {
                boolean isFind = false;
                if (!Check.isListNullOrEmpty(carModelList.get(j).getCarInfoList())) {
                    for (MotorStyleModelEntity entity : carModelList.get(j).getCarInfoList()) {
                        if (entity.carId == selectedCarId) {
                            selectedIndex = j;
                            isFind = true;
                            break;
                        }
                    }
                }
                // The inner break only leaves the model loop, so this flag stops the group loop as
                // well.
                if (isFind) break;
            }
        }

        List<CarModelTabVO2Impl> tabList = CarModelTabVO2Impl.createList(carModelList);
        // The found group's tab starts checked to match selectedIndex, which onTabSelected later
        // uses to uncheck it.
        tabList.get(selectedIndex).setChecked(true);
        tabDataSet.setData(tabList);

        Pandora.setData(patternDataSet.getRealDataSet(),
                MotorPatternVO2Impl.createList(carModelList.get(selectedIndex).getCarInfoList(), selectedCarId, activityFrom));
        // Replaces the loading state shown by initData.
        view.dismissStateView();
    }

    private void showRequestError(String err) {
        this.view.showErrorView(err, () -> retry());
    }

}
