/*
 * Loads a page of questions for a topic id, mixes ad rows into it, and passes the rows and the
 * last question's id to the view. The page position lives in the public page field, which callers
 * advance. On failure the view gets only the error callback.
 */
package com.ralrarix.motorfans.cars.mvp;

import android.app.Activity;

import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.ApplicationContext;
import com.ralrarix.motorfans.ad.mob.MobAdInjector;
import com.ralrarix.motorfans.ad.mtg.MtgAdInjector;
import com.ralrarix.motorfans.cars.api.CarportApiManager;
import com.ralrarix.motorfans.common.base.adapter.data.DataSet;
import com.ralrarix.motorfans.common.base.vo.Pagination;
import com.ralrarix.motorfans.entity.base.ItemEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.util.Check;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionListPresenter extends BasePresenter<QuestionListContract.View> {

    public Pagination page = new Pagination();

    public QuestionListPresenter(QuestionListContract.View view) {
        super(view);
    }



    public void queryQuestionList(String qtId, String lastId){
        // On page 1, any lastId the caller passes is replaced by -1, so a refresh starts from the
        // beginning.
        lastId = page.page == 1 ? "-1" : lastId;
        Disposable disposable = CarportApiManager.getApi()
                .queryQuestionList(qtId,lastId, page.page,20)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<List<ItemEntity>>() {

                    @Override
                    public void onSuccess(List<ItemEntity> obj) {
                        super.onSuccess(obj);
                        handleQuestionList(obj);

                    }
                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (null != view) view.showQuestionListError();
                    }
                });
        addDisposable(disposable);
    }

    public void handleQuestionList(List<ItemEntity> data){
        List<DataSet.Data> temp = new ArrayList<>();
        if (null != data) temp.addAll(data);

        // Ads are added in two passes, first by MtgAdInjector and then, only when an Activity can
        // be resolved from the view's context, by MobAdInjector; both receive "12" and the current
        // page.
        temp = MtgAdInjector.injectV1("12", page.page, temp);

        Activity activity = null != view ? ApplicationContext.getActivityContext(view.getAttachedContext()) : null;
        if (null != activity) {
            temp = MobAdInjector.injectV1(activity, "12", page.page, temp);
        } else {
            L.e("lmsg","mobad activity null");
        }

        // lastId is taken from the raw data, not from temp, so inserted ads never supply it; an
        // empty or null page gives null.
        String lastId = null;
        if (!Check.isListNullOrEmpty(data)){
            lastId = data.get(data.size()-1).id+"";
        }

        if (null != view) view.showQuestionList(temp,lastId);
    }

}
