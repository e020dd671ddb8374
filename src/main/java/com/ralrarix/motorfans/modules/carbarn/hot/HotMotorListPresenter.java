/*
 * Loads the hot-motor list page by page for the view and keeps track of which page comes next.
 * Page one uses the view's full-screen loading, error and empty states, while later pages report
 * through the list's load-more footer. Each non-empty page is appended, and the next page is
 * unlocked only when the response was full.
 */
package com.ralrarix.motorfans.modules.carbarn.hot;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.ui.StateView;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;
import com.ralrarix.motorfans.util.Check;

import java.util.ArrayList;
import java.util.List;

import osp.leobert.android.pandora.rv.DataSet;

public class HotMotorListPresenter extends BasePresenter<Contract.View> implements Contract.Presenter {
    /**
     * A page with at least pageSize items counts as full; pageIndex is 1-based and is the page the
     * next call will request.
     */
    private final int pageSize=11;
    private int pageIndex=1;
    public HotMotorListPresenter(Contract.View view) {
        super(view);
    }

    @Override
    public void getNewMotorList(final String motorType) {
        if (pageIndex==1){
            viewInterface().showLoadingView();
        }
        addDisposable(CarportApiManager.getApi().getHotMotorList(pageIndex, pageSize,motorType)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<MotorInfoVoImpl>>(){

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        // While pageIndex is still 1 nothing is listed yet, so the error takes the
                        // whole screen and its retry repeats the first request.
                        if (pageIndex==1){
                            if (viewInterface()!=null){
                                viewInterface().showErrorView(e.msg, new StateView.OnRetryClickListener() {
                                    @Override
                                    public void onRetryClick() {
                                        getNewMotorList(motorType);
                                    }
                                });
                            }
                        }else{
                            if (viewInterface()!=null&&e!=null){
                                viewInterface().showListError(e.msg);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(List<MotorInfoVoImpl> motorInfoVos) {
                        if(view ==null){
                            return;
                        }
                        // A null or empty page ends loading, and on page one it also shows the
                        // empty state.
                        if (Check.isListNullOrEmpty(motorInfoVos)){
                            if (pageIndex==1) viewInterface().showEmptyView();
                            view.setNoMore();
                        }else{
                            if (pageIndex==1) viewInterface().dismissStateView();
                            List<DataSet.Data> dataList = new ArrayList<>();
                            if(null != motorInfoVos)
                                dataList.addAll(motorInfoVos);
                            viewInterface().appendData(dataList);
                            // The index advances only on a full page while pageIndex is 8 or less,
                            // so page 9 is the last page requested: a full page 8 moves pageIndex
                            // to 9, and any result for page 9 then ends with setNoMore. A short
                            // page, such as 7 of 11 items, also ends the list.
                            if (motorInfoVos.size()>=pageSize&&pageIndex<=8){
                                pageIndex++;
                                viewInterface().endLoadMore();
                            }else{
                                viewInterface().setNoMore();
                            }
                        }
                    }
                }));
    }
}
