/*
 * A lazily created singleton that reports user actions on content items to a remote log endpoint.
 * On the first getInstance call it reads the scene id and builds uploadUrl by appending the
 * access-token string resource to URL. Every track method except trackShow builds one ActionInfo,
 * using the account uid as user id when it is positive and the device id otherwise, and passes a
 * one-element list to updateParadigmActions. That method wraps the list in a ParadigmInfo stamped
 * with the current formatted time and sends it through Api. The request runs on an IO thread, and
 * its results are observed on the main thread.
 */
package com.ralrarix.motorfans.data.paradigm;

import com.zenderen.android.log.L;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.TimeUtil;
import com.ralrarix.motorfans.R;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.milero.log.util.MemoryUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.Arrays;
import java.util.List;

public class ParadigmManager {
    public static final String TAG = "ParadigmManager";
    /**
     * uploadUrl is built from this only once, so changing URL after the first getInstance call has
     * no effect on uploads.
     */
    public static String URL = "https://nbrecsys.4paradigm.com/action/api/log?clientToken=";
    private static ParadigmManager instance;
    /**
     * Set only during the first getInstance call. Because the constructor is private, any instance
     * exists only after these have been filled.
     */
    private static String sceneId;
    private static String uploadUrl;

    public static ParadigmManager getInstance() {
        if (instance == null) {
            instance = new ParadigmManager();
            sceneId = ApplicationContext.getApplicationContext().getString(R.string.paradigm_sceneId);
            uploadUrl = URL.concat(ApplicationContext.getApplicationContext().getString(R.string.paradigm_accessToken));
        }
        return instance;
    }

    private ParadigmManager() {
    }

    /**
     * Only writes a log line; no record is built or sent.
     */
    public void trackShow(String itemId, String itemSetId, int position, String context) {
        L.i(TAG, "--------第四范式item曝光上报--------itemId :" + itemId + " ,itemSetId :" + itemSetId + " ,context: " + context);
    }

    public void trackDetailPageShow(String itemId, String itemSetId, String context) {
        L.i(TAG, "--------第四范式详情页面行为统计--------itemId :" + itemId + " ,itemSetId :" + itemSetId + " ,context :" + context);
        // A uid of 42 gives user id "42"; a uid of 0 or less falls back to the device id. A null
        // context becomes "".
        updateParadigmActions(Arrays.asList(new ActionInfo[]{ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(Action.ACTION_PAGE_SHOW)
                .withContext(null == context ? "" : context)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(sceneId)
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build()}));
    }

    /**
     * duration is cast to float before it is divided by 1000, so 2500 is sent as "2.5" and
     * 999 as "0.999". A value of zero or less is sent as "". No context is set.
     */
    public void trackDetailPageDisappear(String itemId, String itemSetId, long duration) {
        L.i(TAG, "--------第四范式退出详情页面行为统计--------itemId :" + itemId + " ,itemSetId :" + itemSetId);
        updateParadigmActions(Arrays.asList(new ActionInfo[]{ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(Action.ACTION_DURATION)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(sceneId)
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDuration(duration > 0 ? (((float) duration / 1000) + "") : "")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build()}));
    }

    /**
     * Like the share, like and dislike methods, this leaves context null, unlike
     * trackDetailPageShow, which sends "" for a null context.
     */
    public void trackCollect(String itemId, String itemSetId) {
        L.i(TAG, "--------第四范式收藏行为统计--------itemId :" + itemId + " ,itemSetId :" + itemSetId);
        updateParadigmActions(Arrays.asList(new ActionInfo[]{ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(Action.ACTION_COLLECT)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(sceneId)
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build()}));
    }

    public void trackShare(String itemId, String itemSetId) {
        L.i(TAG, "--------第四范式分享行为统计--------itemId :" + itemId + " ,itemSetId :" + itemSetId);
        updateParadigmActions(Arrays.asList(new ActionInfo[]{ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(Action.ACTION_SHARE)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(sceneId)
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build()}));
    }

    public void trackLike(String itemId, String itemSetId) {
        L.i(TAG, "--------第四范式点赞行为统计--------itemId :" + itemId + " ,itemSetId :" + itemSetId);
        updateParadigmActions(Arrays.asList(new ActionInfo[]{ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(Action.ACTION_LIKE)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(sceneId)
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build()}));
    }

    /**
     * Differs from trackLike only in the action constant it records.
     */
    public void trackDisLike(String itemId, String itemSetId) {
        L.i(TAG, "--------第四范式点赞行为统计--------itemId :" + itemId + " ,itemSetId :" + itemSetId);
        updateParadigmActions(Arrays.asList(new ActionInfo[]{ActionInfo.ActionInfoBuilder.anActionInfo()
                .withAction(Action.ACTION_DIS_LIKE)
                .withItemId(itemId)
                .withItemSetId(itemSetId)
                .withSceneId(sceneId)
                .withUserId(IUserInfoHolder.userInfo.getUid() > 0 ? (IUserInfoHolder.userInfo.getUid() + "") : MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .withActionTime(System.currentTimeMillis())
                .withLib("android")
                .withDeviceId(MemoryUtil.getDeviceId(ApplicationContext.getApplicationContext()))
                .build()}));
    }

    /**
     * 实际的数据更新接口。
     */
    public void updateParadigmActions(List<ActionInfo> actions) {
        // Each call sends its own request; records are not batched here.
        ParadigmInfo info = new ParadigmInfo();

        // The date is taken when the request is sent, while each record keeps its own actionTime.
        info.date = String.valueOf(TimeUtil.formatTimeStyle3(System.currentTimeMillis()));
        info.actions = actions;
        // subscribeOn moves the request to an IO thread, and observeOn delivers onNext on the main
        // thread.
        Api.Factory.getInstance().updateParadigm(uploadUrl, info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        L.d(o.toString());
                    }

                    // This handler is empty, so a failed upload is neither logged nor retried.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
