/*
 * Brand search presenter: each fetchNetTask call builds a page and keywords map, sends it through
 * the package's Api factory, and maps the reply onto the BrandContact view. A success passes the
 * SearchCarBrandDTO list to showNetTasks, and a failure keeps the base subscriber's handling, then
 * shows the error view. The subscription goes through addDisposable so the base presenter holds it
 * with its others.
 */
package com.ralrarix.motorfans.search.car.brand;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.search.entity.SearchCarBrandDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBrandPresenter extends BasePresenter<BrandContact.View> implements BrandContact.Presenter {


    public SearchBrandPresenter(BrandContact.View uiInterface) {
        super(uiInterface);
    }

    @Override
    public void fetchNetTask(String keyword, int page) {
        // Values are strings, so page 3 becomes "3"; a null keyword is still put, because HashMap
        // accepts null values.
        Map<String, String> body = new HashMap<>();
        body.put("page", String.valueOf(page));
        body.put("keywords", keyword);

        addDisposable(
                Api.Factory.newInstance()
                        .fetchTask(body)
                        .compose(RxSchedulers.applyFlowableIo())
                        .subscribeWith(new CommonRetrofitSubscriber<List<SearchCarBrandDTO>>() {
                            @Override
                            public void onSuccess(List<SearchCarBrandDTO> data) {
                                showTasks(data);
                            }

                            public void showTasks(List<SearchCarBrandDTO> data) {
                                // Skips the view call when no view is attached.
                                if (null != view) {
                                    view.showNetTasks(data);
                                }
                            }

                            @Override
                            public void onFailure(RetrofitException ex) {
                                // Calling super keeps the shared failure handling before the error
                                // view appears.
                                super.onFailure(ex);

                                if (null != view) {
                                    view.showNetErrorView();
                                }
                            }
                        })
        );
    }
}
