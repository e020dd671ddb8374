/*
 * Loads the topic screen's data and sends follow changes, reporting each result to the
 * Contact.View. startLbs asks for one location fix, and either outcome loads the first page of
 * followed topics. A fix is also stored and used for the nearby-rider query and the
 * recommended-topic coordinates. Users without a positive uid get recommended topics in place of
 * followed ones. Follow and unfollow share one endpoint with a numeric type. The guide flow reads
 * a cached flag off the main thread and loads guide topics only when it is false. Each network and
 * cache subscription is registered with addDisposable.
 */
package com.ralrarix.motorfans.modules.home.moment.topic;

import com.amap.api.location.AMapLocation;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.log.L;
import com.zenderen.android.mvp.BasePresenter;
import com.zenderen.android.util.GsonUtil;
import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.dbcache.CacheManager;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.home.bean.CirclerRequestEntity;
import com.ralrarix.motorfans.modules.home.center.bean.NearByRidingEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicGuideEntity;
import com.ralrarix.motorfans.modules.home.moment.topic.entity.TopicItemEntity;
import com.ralrarix.motorfans.util.Check;
import com.ralrarix.motorfans.util.LocationManager;
import com.ralrarix.motorfans.util.callback.GetLocationListener;
import com.ralrarix.motorfans.view.follow.FollowStyle1View;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class TopicPresenter extends BasePresenter<Contact.View> implements Contact.Presenter {

    private static final String LOG_TAG = "TopicPresenter";
    /**
     * Kept apart from the lastPartId parameter of fetchFollowTopicList, which neither reads nor
     * writes this field.
     */
    String lastPartId;
    /**
     * Last location fix from startLbs, null until one arrives.
     */
    AMapLocation location;

    public TopicPresenter(Contact.View view) {
        super(view);
    }


    @Override
    public void startLbs() {
        LocationManager.getInstance()
                .getLocationOnce(new GetLocationListener() {
                    @Override
                    public void onFailed(int code) {
                        super.onFailed(code);
                        // Without a location only the followed list is loaded, and nearby riders
                        // are skipped.
                        fetchFollowTopicList("-1", 1);
                    }

                    @Override
                    public void onLocationResult(AMapLocation aMapLocation) {
                        // Stored before the fetches so that fetchNearByUserList and later
                        // recommended loads can use it. The "-1" and page 1 are the same values
                        // fetchNetData sends.
                        location = aMapLocation;
                        fetchFollowTopicList("-1", 1);
                        fetchNearByUserList();
                    }
                });
    }

    @Override
    public void fetchNearByUserList() {
        // Returns quietly without a fix, so calling this before startLbs succeeds sends nothing.
        if (null == location) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("lon", String.valueOf(location.getLongitude()));
        params.put("lat", String.valueOf(location.getLatitude()));
        // uid is sent only when it is positive.
        if (MyApplication.userInfo.getUid() > 0) {
            params.put("uid", String.valueOf(MyApplication.userInfo.getUid()));
        }
        // The search box reaches one degree each way. For lon 120.5 and lat 30.2 it sends lon_left
        // 119.5, lon_right 121.5, lat_top 31.2 and lat_bottom 29.2.
        params.put("lon_left", String.valueOf(location.getLongitude() - 1));
        params.put("lon_right", String.valueOf(location.getLongitude() + 1));
        params.put("lat_top", String.valueOf(location.getLatitude() + 1));
        params.put("lat_bottom", String.valueOf(location.getLatitude() - 1));
        params.put("type", "random");

        addDisposable(TopicApi.Factory
                .getInstance()
                .getNearByRidingUserList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to NearByRidingEntity without a check and passed on
                        // only while a view is attached.
                        handleNearByUsers((NearByRidingEntity) o);
                    }

                    private void handleNearByUsers(NearByRidingEntity data) {
                        if (null != view) {
                            view.displayNearByUserInfo(data);
                        }
                    }
                }));
    }

    @Override
    public void fetchFollowTopicList(String lastPartId, int page) {
        // A uid of zero or below redirects to recommended page 1, ignoring lastPartId and page.
        if (MyApplication.userInfo.getUid() <= 0) {
            fetchRecommendTopicList(1);
            return;
        }

        Map<String, String> params = new HashMap<>();
        // autherid depends on Check.checkIsLogin, a separate test from the uid check above.
        boolean isLogin = Check.checkIsLogin();
        if (isLogin) {
            params.put("autherid", String.valueOf(MyApplication.userInfo.getUid()));
        }
        // Uses a fixed page size of 20, while lastPartId and page are sent as given.
        params.put("limit", "20");
        params.put("lastPartId", lastPartId);
        params.put("page", String.valueOf(page));
        addDisposable(TopicApi.Factory
                .getInstance()
                .fetchFollowTopicList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleFollowTopics((List<TopicItemEntity>) o);
                    }

                    /*处理关注圈子*/
                    private void handleFollowTopics(List<TopicItemEntity> data) {
                        if (null != view) {
                            view.displayFollowTopicList(data);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (null != view) {
                            view.displayFollowErrorView();
                        }
                    }
                }));
    }

    @Override
    public void fetchRecommendTopicList(int page) {
        Map<String, String> params = new HashMap<>();
        // Coordinates are added only once startLbs has stored a fix, so earlier loads go without
        // them.
        if (null != location) {
            params.put("lon", String.valueOf(location.getLongitude()));
            params.put("lat", String.valueOf(location.getLatitude()));
        }
        if (Check.checkIsLogin()) {
            params.put("autherid", String.valueOf(MyApplication.userInfo.getUid()));
        }
        params.put("page", "" + page);
        addDisposable(TopicApi.Factory
                .getInstance()
                .fetchRecommendTopicList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleRecommendTopics((List<TopicItemEntity>) o);
                    }

                    private void handleRecommendTopics(List<TopicItemEntity> data) {
                        // Calls the base onSuccess before updating the view, unlike the
                        // followed-list handler.
                        super.onSuccess(data);
                        if (null != view) {
                            view.displayRecommendTopicList(data);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                        if (null != view) {
                            view.displayRecommendErrorView();
                        }
                    }
                }));
    }

    @Override
    public void fetchNetData() {
        // Chooses by login state, and fetchFollowTopicList still falls back to recommended topics
        // when the uid is not positive.
        if (Check.checkIsLogin()) {
            fetchFollowTopicList("-1", 1);
        } else {
            fetchRecommendTopicList(1);
        }
    }

    @Override
    public void actionFollow(final FollowStyle1View followView, final List<CirclerRequestEntity> mCirclerRequestEntities) {
        Map<String, String> params = new HashMap<>();
        // Type "1" sends a follow on this endpoint and "2" an unfollow. circles carries the whole
        // request list as JSON, so one call can change several topics.
        params.put("type", "1");

        params.put("autherid", "" + MyApplication.userInfo.getUid());

        params.put("circles", GsonUtil.toJson(mCirclerRequestEntities));

        addDisposable(TopicApi.Factory
                .getInstance()
                .updateFollowType(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The view gets status 1 only when both view and followView are present,
                        // and errors get only the base handling.
                        if (null != view && null != followView) {
                            view.updateFollowStatue(1, mCirclerRequestEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void actionFollow(FollowStyle1View followView, String topicId, String type) {
        List<CirclerRequestEntity> request = new ArrayList<>();
        // Builds a one-element request from the topic id and type and delegates to the list form,
        // so both paths send the same parameters.
        CirclerRequestEntity requestEntity = new CirclerRequestEntity.Builder()
                .shortType(type)
                .shortTopicId(topicId)
                .build();
        request.add(requestEntity);
        actionFollow(followView, request);
    }

    @Override
    public void actionUnFollow(final FollowStyle1View followView, final List<CirclerRequestEntity> mCirclerRequestEntities) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("autherid", "" + MyApplication.userInfo.getUid());
        params.put("circles", GsonUtil.toJson(mCirclerRequestEntities));

        addDisposable(TopicApi.Factory
                .getInstance()
                .updateFollowType(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // Unlike the follow path, the view update with status 0 does not depend on
                        // followView.
                        if (null != view) {
                            view.updateFollowStatue(0, mCirclerRequestEntities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void actionUnFollow(FollowStyle1View followView, String topicId, String type) {
        // Uses the same one-element wrapping as the single-topic actionFollow.
        List<CirclerRequestEntity> request = new ArrayList<>();
        CirclerRequestEntity requestEntity = new CirclerRequestEntity.Builder()
                .shortType(type)
                .shortTopicId(topicId)
                .build();
        request.add(requestEntity);
        actionUnFollow(followView, request);
    }

    @Override
    public void fetchGuideTopicList() {
        Map<String, String> params = new HashMap<>();
        if (Check.checkIsLogin()) {
            params.put("autherid", String.valueOf(MyApplication.userInfo.getUid()));
        }

        addDisposable(TopicApi.Factory
                .getInstance()
                .fetchGuideTopicList(params)
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The result is cast without a check to a list of TopicGuideEntity and
                        // shown in the guide view.
                        handleGuideTopics((List<TopicGuideEntity>) o);
                    }

                    private void handleGuideTopics(List<TopicGuideEntity> data) {
                        super.onSuccess(data);
                        if (null != view) {
                            view.displayGuideFragmentView(data);
                        }
                    }

                    // A failure gets only the base handling, and the view is not told, so no guide
                    // appears.
                    @Override
                    public void onFailure(RetrofitException e) {
                        super.onFailure(e);
                    }
                }));

    }

    @Override
    public void checkIsShowGuideSetting() {
        addDisposable(Flowable
                .fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // The cached flag is read on an io thread, and the result is handled on
                        // the main thread.
                        return CacheManager.getInstance().getTopicGuideDialogSetting();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isShow) throws Exception {
                        L.d(LOG_TAG, "checkIsShowGuideSetting() :" + isShow);
                        // A false flag means the guide has not been completed, so guide topics are
                        // loaded.
                        if (!isShow) {
                            TopicPresenter.this.fetchGuideTopicList();
                        }
                    }
                })
        );

    }

    @Override
    public void updateIsShowGuideSetting() {
        addDisposable(Flowable
                .fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {

                        // Saves the flag on an io thread, and the returned value is only logged.
                        return CacheManager.getInstance().saveTopicGuideDialogSetting();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isShow) throws Exception {
                        L.d(LOG_TAG, "updateIsShowGuideSetting() :" + isShow);
                    }
                })
        );
    }

    public String getLastPartId() {
        // Returns an empty string instead of null.
        return lastPartId == null ? "" : lastPartId;
    }

    public void setLastPartId(String lastPartId) {
        this.lastPartId = lastPartId;
    }
}
