/*
 * Supplies the motor-list tab of a label page. Each MotorInfoVoImpl row is bound to a
 * MotorInfoBarVH, and pages of motors come from the same getLabelMotor endpoint for both refresh
 * and load-more. Paging state and the dataSet are inherited from LabelFragmentPresenter. This
 * class only adds a fixed page size of 20 rows to the inherited parameters and passes each fetched
 * list back through onRefreshData or onLoadMoreData.
 */
package com.ralrarix.motorfans.home.mvp;

import android.util.Pair;

import androidx.collection.ArrayMap;

import com.zenderen.android.http.RxSchedulers;
import com.ralrarix.motorfans.cars.MotorDetailActivity2;
import com.ralrarix.motorfans.home.api.LabelApiManager;
import com.ralrarix.motorfans.home.vovh.LabelEntity;
import com.ralrarix.motorfans.modules.carbarn.vh.MotorInfoBarVH;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVo;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.modules.log.MotorLogManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LabelMotorPresenter extends LabelFragmentPresenter {
    public LabelMotorPresenter(ILabelFragmentView view, LabelEntity label) {
        super(view, label);
    }

    @Override
    void registerItemViews() {
        // Tapping a motor row logs the click with the motor's good id and the type 车辆, then opens
        // the detail page. If the view is already detached, the navigation is skipped but the log
        // event still fires.
        dataSet.registerDVRelation(MotorInfoVoImpl.class,
                new MotorInfoBarVH.Creator(new MotorInfoBarVH.ItemInteract() {
                    @Override
                    public void navigate2Detail(MotorInfoVo vo) {
                        MotorLogManager.track("A_BQ0206000963", Pair.create("id", "" + vo.getGoodId()), Pair.create("type", "车辆"));
                        if (view != null) {
                            MotorDetailActivity2.Starter.start(view.getAttachedContext(), "" + vo.getGoodId());
                        }
                    }
                }
                ));
    }

    @Override
    protected ArrayMap<String, String> getRefreshParams() {
        ArrayMap<String, String> map = super.getRefreshParams();
        // Page size is fixed at 20 on top of whatever the base class supplies. getLoadParams adds
        // the same key, so refresh and load-more pages are the same size.
        map.put("rows", String.valueOf(20));
        return map;
    }

    @Override
    Disposable createRefreshCall() {
        return LabelApiManager.getApi().getLabelMotor(getRefreshParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new RefreshSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onRefreshLoaded((List<MotorInfoVoImpl>) o);
                    }

                    public void onRefreshLoaded(List<MotorInfoVoImpl> data) {
                        // The typed network list is copied into a new ArrayList of the type
                        // onRefreshData expects, rather than passing the response list itself.
                        LabelMotorPresenter.this.onRefreshData(new ArrayList<>(data));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int businessCode) {
                        return true;
                    }
                });
    }

    @Override
    protected ArrayMap<String, String> getLoadParams() {
        ArrayMap<String, String> map = super.getLoadParams();
        map.put("rows", String.valueOf(20));
        return map;
    }

    @Override
    Disposable createLoadCall() {
        return LabelApiManager.getApi().getLabelMotor(getLoadParams())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new LoadSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onLoadMoreLoaded((List<MotorInfoVoImpl>) o);
                    }

                    public void onLoadMoreLoaded(List<MotorInfoVoImpl> data) {
                        // This is the same copy as the refresh path, but the list is handed to
                        // onLoadMoreData instead.
                        LabelMotorPresenter.this.onLoadMoreData(new ArrayList<>(data));
                    }

                    @Override
                    protected boolean needInterceptFailureMsg(int businessCode) {
                        return true;
                    }
                });
    }
}
