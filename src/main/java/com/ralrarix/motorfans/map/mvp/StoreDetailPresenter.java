/*
 * Loads a store's detail and its activity list as two requests, zips them into one pair, and
 * passes the pair to the view on the main thread. The activity stream turns any error or
 * unsuccessful code into an empty list, so only a failure of the detail request or of the
 * combining step reaches onError. There the view shows an error state whose retry action runs
 * mergeStoreActInfo again with the same arguments. Each subscription is handed to addDisposable.
 */
package com.ralrarix.motorfans.map.mvp;

import android.text.TextUtils;
import android.util.Pair;

import com.zenderen.android.constant.C;
import com.zenderen.android.http.Result;
import com.zenderen.android.mvp.BasePresenter;
import com.ralrarix.motorfans.cars.vo.Agency;
import com.ralrarix.motorfans.map.api.SearchApiManager;
import com.ralrarix.motorfans.modules.home.vo.AgencyActivityVO2Impl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

public class StoreDetailPresenter extends BasePresenter<StoreDetailContract.View> implements StoreDetailContract.Presenter{


    public StoreDetailPresenter(StoreDetailContract.View view) {
        super(view);
    }

    /**
     * Because onErrorResumeNext sits last in this chain, no error from the request or from
     * extractActivities reaches the zip; it sees an empty list instead.
     */
    private Flowable<List<AgencyActivityVO2Impl>> loadStoreActivities(String storeId,int page){
        return SearchApiManager.getApi()
                .getStoreActivityList(storeId,1)
                .flatMap(StoreDetailPresenter::extractActivities)
                .onErrorResumeNext(StoreDetailPresenter::emptyActivitiesOnError);
    }

    private static Publisher<List<AgencyActivityVO2Impl>> emptyActivitiesOnError(Throwable throwable) throws Exception {
        return Flowable.just(new ArrayList<>());
    }


    /**
     * A result counts as successful only when it is non-null and its code equals
     * C.http.HTTP_SUCCESS_STR; otherwise an empty list is emitted rather than an error, so a null
     * result yields [].
     */
    private static Publisher<List<AgencyActivityVO2Impl>> extractActivities(Result<List<AgencyActivityVO2Impl>> listResult) throws Exception {
        if (listResult!=null && TextUtils.equals(listResult.code, C.http.HTTP_SUCCESS_STR)){
            return Flowable.just(listResult.value);
        }

        return Flowable.just(new ArrayList<>());
    }

    /**
     * 返回一个信息完整的店铺信息：包含活动信息
     * @param storeId
     * @param authorId
     * @param lon
     * @param lat
     */
    @Override
    public void mergeStoreActInfo(String storeId, String authorId, String lon, String lat) {

        // authorId is sent under the key autherid, and the coordinates as the lon and lat strings
        // passed in.
        Map<String,String> params=new HashMap<>();
        params.put("autherid",authorId);
        params.put("lon",lon);
        params.put("lat",lat);

        // The detail request is subscribed on the io scheduler; its failures are not caught here
        // and end in onError below.
        Flowable<Result<Agency>> f1=SearchApiManager
                .getApi()
                .getStoreDetailInfo(storeId,params)
                .subscribeOn(Schedulers.io());

        // This stream has no subscribeOn of its own; the subscribeOn(io) on the zip moves its
        // subscription off the caller's thread.
        Flowable<List<AgencyActivityVO2Impl>> f2=loadStoreActivities(storeId,1);

        // zip emits only after both sources have emitted, pairing the first detail result with the
        // first activity list; observeOn(mainThread) is needed because the callbacks touch the
        // view.
        addDisposable(Flowable.zip(f1,f2,StoreDetailPresenter::combineStoreDetail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Pair<Agency, List<AgencyActivityVO2Impl>>>() {
                    @Override
                    public void onNext(Pair<Agency, List<AgencyActivityVO2Impl>> agencyListPair) {
                        dispatchDetail(agencyListPair);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The null check means a callback that arrives when no view is attached
                        // does nothing.
                        if (view!=null){
                            view.dismissStateView();

                            // Retry reruns the whole merge, so both requests are issued again and
                            // a new subscription is added.
                            view.showErrorView(() -> reloadStoreInfo(storeId,authorId,lon,lat));
                        }
                    }

                    private void reloadStoreInfo(String storeId, String authorId, String lon, String lat) {
                        mergeStoreActInfo(storeId,authorId,lon,lat);
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void dispatchDetail(Pair<Agency, List<AgencyActivityVO2Impl>> agencyListPair){
                        if (view!=null){
                            view.dismissStateView();
                            view.onGetDetailInfo(agencyListPair.first,agencyListPair.second);
                        }
                    }
                })
        );
    }

    /**
     * A null or unsuccessful detail result becomes a null Agency, so the view can get (null,
     * activities): for example, a mismatched code still delivers the activity list. The list is
     * copied into a new ArrayList.
     */
    private static Pair<Agency, List<AgencyActivityVO2Impl>> combineStoreDetail(Result<Agency> result,List<AgencyActivityVO2Impl> activities) throws Exception {
        return Pair.create(
                result!=null && TextUtils.equals(result.code,C.http.HTTP_SUCCESS_STR)? result.value:null,
                new ArrayList<>(activities)
        );
    }

}
