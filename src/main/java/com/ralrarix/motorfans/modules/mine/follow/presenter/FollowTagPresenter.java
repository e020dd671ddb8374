/*
 * Loads one page of followed tags for a given author and passes the result to the follow-list
 * view. fetchFolloList builds the query parameters and runs the request through the IO scheduler
 * transformer. On success it converts the tag list with Utility.transform before calling
 * displayDatas, and on failure it calls displayError. The subscription is then registered with the
 * base presenter through addDisposable.
 */
package com.ralrarix.motorfans.modules.mine.follow.presenter;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.common.utils.Utility;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.mine.follow.Api;
import com.ralrarix.motorfans.modules.mine.follow.Contact;
import com.ralrarix.motorfans.modules.mine.follow.bean.FollowTagDto;
import com.ralrarix.motorfans.view.FollowStatusView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowTagPresenter extends BasePresenter<Contact.View> implements Contact.Presenter{

    public FollowTagPresenter(Contact.View view) {
        super(view);
    }

    @Override
    public void fetchFolloList(int page, String id, String urlTail) {
        Map<String, String> paramsMap = new HashMap<>();

        // The id is sent as the "autherid" parameter, and page is sent as decimal text, e.g. page
        // 3 gives "3".
        paramsMap.put("autherid", id);
        paramsMap.put("page", String.valueOf(page));
        // Page size is fixed at 20 rows per request, whatever the caller asks for.
        paramsMap.put("limit", "20");

        Disposable disposable = Api.Factory.getInstance().fetchFollowTagList(paramsMap)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<FollowTagDto>>() {
                    @Override
                    public void onSuccess(List<FollowTagDto> data) {
                        super.onSuccess(data);
                        // The result arrives asynchronously, so the view reference is checked
                        // before use in both callbacks.
                        if (view != null) {
                            view.displayDatas(Utility.transform(data));
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (view != null) {
                            view.displayError();
                        }
                    }
                });

        // Registering the subscription with BasePresenter lets it be tracked with the presenter's
        // other requests.
        addDisposable(disposable);
    }

    @Override
    public void follow(String uid, FollowStatusView view) {

    }

    @Override
    public void unFollow(String uid, FollowStatusView view) {

    }

    @Override
    public void deleteTopicInfobyid(String id, String tab) {

    }

    @Override
    public void deleteCarInfobyid(String id) {

    }
}
