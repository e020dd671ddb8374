/*
 * Car search presenter: fetchNetTask packs the keyword and page into a form map, calls the
 * package's Api factory, and routes the reply to the attached Contact view. A success hands the
 * MotorInfoVoImpl list to showNetTasks, and a failure runs the base subscriber's handling before
 * showing the error view. The subscription is registered through addDisposable so the base
 * presenter keeps hold of it.
 */
package com.ralrarix.motorfans.search.car;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.carbarn.vo.MotorInfoVoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchCarPresenter extends BasePresenter<Contact.View> implements Contact.Presenter {


    public SearchCarPresenter(Contact.View uiInterface) {
        super(uiInterface);
    }

    @Override
    public void fetchNetTask(String keyword, int page) {
        // The page goes as a decimal string, so page 2 with keyword "abc" sends page="2" and
        // keywords="abc".
        Map<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(page));
        body.put("keywords", keyword);

        addDisposable(
                Api.Factory.newInstance()
                        .fetchTask(body)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<List<MotorInfoVoImpl>>() {
                            @Override
                            public void onSuccess(List<MotorInfoVoImpl> data) {
                                showTasks(data);
                            }

                            public void showTasks(List<MotorInfoVoImpl> data) {
                                // With no view attached, the reply is dropped instead of throwing.
                                if (null != view) {
                                    view.showNetTasks(data);
                                }
                            }

                            @Override
                            public void onFailure(RetrofitException ex) {
                                // Base handling runs first, then the view switches to its error
                                // state.
                                super.onFailure(ex);

                                if (null != view) {
                                    view.showNetErrorView();
                                }
                            }
                        })
        );
    }
}
