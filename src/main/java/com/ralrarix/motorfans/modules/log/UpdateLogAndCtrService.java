/*
 * IntentService that uploads locally stored log events in batches and then sends each cached ctr
 * entry. An event batch is read from LitePal, wrapped with device fields from MemoryInfo and
 * posted as JSON; a result code of "0" deletes that batch and reads the next, so the chain runs
 * until the table is empty, the network is down or a batch is refused. Ctr entries each go out in
 * their own request and are deleted only on success. startUpdateLogService is the entry point that
 * sets the action onHandleIntent requires.
 */
package com.ralrarix.motorfans.modules.log;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.zenderen.android.http.RxSchedulers;
import com.zenderen.android.util.ApplicationContext;
import com.zenderen.android.util.GsonUtil;
import com.zenderen.android.util.NetworkUtil;
import com.ralrarix.motorfans.data.ctr.CtrApi;
import com.ralrarix.motorfans.dbcache.entity.JsonCacheEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.milero.log.Api;
import com.milero.log.Config;
import com.milero.log.MemoryInfo;
import com.milero.log.entity.EventEntity;
import com.milero.log.entity.EventHttpResult;
import com.milero.log.entity.UpdateEventEntity;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * This service uploads the pending log entities and the ctr caches.
 */
public class UpdateLogAndCtrService extends IntentService {

    private static final String TAG = UpdateLogAndCtrService.class.getSimpleName();
    /**
     * Upper bound per request; 25 stored events go out as 10, 10 and 5, and the following empty
     * query ends the chain.
     */
    private static final int LOG_QUERY_LIMIT = 10;
    private static final String ACTION_UPDATE_LOG = "action_update_log";

    public UpdateLogAndCtrService() {
        super("UpdateLogAndCtrService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with any other action, or a null intent, do nothing.
        if (intent != null && ACTION_UPDATE_LOG.equals(intent.getAction())) {
            // Both calls only start requests, so the ctr upload begins without waiting for the
            // event chain.
            uploadPendingEvents();
            uploadCtrCache();
        }
    }

    private void uploadPendingEvents() {
        // No order is given, so the batch is whatever rows LitePal returns first.
        List<EventEntity> events = LitePal.limit(LOG_QUERY_LIMIT).find(EventEntity.class);
        if (events == null || events.size() == 0) {
            stopSelf();
            return;
        }
        uploadEvents(new ArrayList<>(events));
    }

    private void uploadCtrCache() {
        try {
            List<JsonCacheEntity> caches = LitePal.where("tag = ?", "ctr_tag").find(JsonCacheEntity.class);
            for (JsonCacheEntity cacheItem : caches) {
                uploadCtrEntry(cacheItem);
            }
        } catch (Exception e) {
            LitePal.deleteAll(JsonCacheEntity.class, "tag = ?", "ctr_tag");
        }
    }

    private void uploadCtrEntry(final JsonCacheEntity jsonCacheEntity) {
        CtrApi.Factory.getInstance().updateCtr(jsonCacheEntity.getContent())
                .compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Void>() {

            /**{@inheritDoc}*/
            @Override
            public void onSuccess(Void data) {
                handleCtrSuccess(data);
            }

            public void handleCtrSuccess(Void data) {
                // Deleting only here keeps entries whose request did not succeed, so a later start
                // sends them again.
                jsonCacheEntity.delete();
            }

        });
    }

    private void uploadEvents(final ArrayList<EventEntity> events) {
        // Without network the batch stays stored for a later start.
        if (!NetworkUtil.netIsAvailable(ApplicationContext.getApplicationContext())) {
            stopSelf();
            return;
        }
        UpdateEventEntity updateEventEntity = new UpdateEventEntity();
        updateEventEntity.deviceid = MemoryInfo.getInstance().getDeviceId();
        updateEventEntity.plateform = MemoryInfo.getInstance().getPlantform();
        updateEventEntity.channel = MemoryInfo.getInstance().getChannel();
        updateEventEntity.client = MemoryInfo.getInstance().getClient();
        updateEventEntity.os = MemoryInfo.getInstance().getOs();
        updateEventEntity.version = MemoryInfo.getInstance().getVersion();
        updateEventEntity.logs = events;
        // The whole entity, including the batch, is serialized with Gson into a single request
        // body.
        Api.Factory.getInstance().updateLogs(Config.URL_LOG_UPDATE, GsonUtil.toJson(updateEventEntity), Config.LOG_APP_NAME)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSubscriber<EventHttpResult>() {
            @Override
            public void onNext(EventHttpResult eventHttpResult) {
                handleUpdateResult(eventHttpResult);
            }

            @Override
            public void onError(Throwable t) {}

            @Override
            public void onComplete() {}

            public void handleUpdateResult(EventHttpResult eventHttpResult) {
                // Any code other than "0" leaves the rows in place, so the same events are sent
                // again later.
                if (eventHttpResult.code.equals("0")) {
                    for (EventEntity item : events) {
                        item.delete();
                    }
                    // Reads the next batch after deletion, which is how the chain moves through
                    // the table.
                    uploadPendingEvents();
                }
            }
        });
    }

    /**
     * Sets the action that onHandleIntent checks; starting the service any other way skips both
     * uploads.
     */
    public static void startUpdateLogService(Context context) {
        Intent intent = new Intent(context, UpdateLogAndCtrService.class);
        intent.setAction(ACTION_UPDATE_LOG);
        context.startService(intent);
    }
}
