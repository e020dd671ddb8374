/*
 * Work crosses two threads. onStartCommand runs on the main thread: it counts the job in running,
 * posts the start event and queues publish on a single worker thread. publish does blocking
 * network calls there and returns only an error text. finish is posted back to the main looper to
 * update drafts, show the toast, post the result and stop the service once running falls to zero.
 * running is only changed on the main thread.
 */
package com.ralrarix.motorfans.edit;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.ralrarix.motorfans.draft.DraftEntity;
import com.ralrarix.motorfans.draft.DraftUtil;
import com.ralrarix.motorfans.edit.po.PublishParams;
import com.ralrarix.motorfans.edit.po.PublishResultEvent;
import com.ralrarix.motorfans.edit.po.PublishStartEvent;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.constant.C;
import com.zenderen.android.http.Result;
import com.zenderen.android.util.OrangeToast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Publishes in the background, one request after another: uploads the local pictures or video of
 * the PublishParams, then publishes the content with their urls. It posts PublishStartEvent when it
 * starts and PublishResultEvent when done. A published draft is deleted; content that fails to
 * publish is kept as a draft (its draft, or a new one) so nothing typed is lost.
 */
public class PublishService extends Service {

    /**
     * Keys that newInstance writes and onStartCommand reads; both sides must use the same names.
     */
    static final String EXTRA_DRAFT_ID = "draft_id";
    static final String EXTRA_PARAMS = "publish_params";

    /** Draft type of each kind of content, as the drafts list reads them. */
    static int draftType(PublishParams params) {
        // Any other type falls through to 8, including "moment" and "reprint" from
        // QuickPublishActivity; 8 is the type PublishStarter offers to resume.
        if ("ask_self".equals(params.type)) return 11;
        if ("opinion_detail".equals(params.type)) return 10;
        if ("article".equals(params.type)) return 9;
        return 8;
    }

    /**
     * One worker thread, so two publishes started together run one after the other: the second's
     * uploads wait until the first has finished.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Jobs started but not yet finished; stopSelfIfIdle stops the service only when this is zero
     * or less.
     */
    private int running;

    /**
     * @param draftId the draft the params come from, or null for new content
     */
    public static void newInstance(Context context, String draftId, PublishParams params) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(EXTRA_DRAFT_ID, draftId);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final PublishParams params = intent == null ? null : (PublishParams) intent.getSerializableExtra(EXTRA_PARAMS);
        if (params == null) {
            // An intent that is null or lacks params starts no job, and the service stops only if
            // no other job is still counted.
            stopSelfIfIdle();
            return START_NOT_STICKY;
        }
        final String draftId = intent.getStringExtra(EXTRA_DRAFT_ID);
        // Counted before the job is queued, so an empty start that arrives meanwhile cannot stop
        // the service while this job is pending.
        running++;
        EventBus.getDefault().post(new PublishStartEvent(params.type));
        worker.execute(() -> {
            final String error = publish(params);
            // The error goes back to the main thread, where finish may touch running, toasts and
            // EventBus.
            main.post(() -> finish(params, draftId, error));
        });
        // The system does not recreate the service with these params after killing it.
        return START_NOT_STICKY;
    }

    /** @return null when published, else the message to show */
    private String publish(PublishParams params) {
        try {
            PublishApi api = PublishApi.Factory.getApi();
            // URLs are joined with commas in the order the images were picked; two images give
            // "u1,u2". The first failed upload throws, so publish is never called.
            StringBuilder imageUrls = new StringBuilder();
            for (String image : params.images) {
                String url = upload(api, image, "image/*");
                if (imageUrls.length() > 0) imageUrls.append(',');
                imageUrls.append(url);
            }
            Map<String, String> fields = new HashMap<>();
            // uid is always sent. put sends the other fields only when they are non-empty.
            fields.put("uid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
            put(fields, "type", params.type);
            put(fields, "id", params.id);
            put(fields, "relatedId", params.relatedId);
            put(fields, "title", params.title);
            put(fields, "content", params.content);
            put(fields, "images", imageUrls.toString());
            // Video fields go only with a video path, and the cover only when there is one; width,
            // height and duration are sent as numbers even when 0.
            if (!TextUtils.isEmpty(params.videoPath)) {
                fields.put("videoUrl", upload(api, params.videoPath, "video/*"));
                if (!TextUtils.isEmpty(params.videoCoverPath)) {
                    fields.put("videoCover", upload(api, params.videoCoverPath, "image/*"));
                }
                fields.put("videoWidth", String.valueOf(params.videoWidth));
                fields.put("videoHeight", String.valueOf(params.videoHeight));
                fields.put("videoDuration", String.valueOf(params.videoDuration));
            }
            put(fields, "location", params.location);
            // Coordinates are only sent with a place name, so the zeros of "no place" are never
            // sent.
            if (!TextUtils.isEmpty(params.location)) {
                fields.put("latitude", String.valueOf(params.latitude));
                fields.put("longitude", String.valueOf(params.longitude));
            }
            put(fields, "hoopId", params.hoopId);
            put(fields, "shortTopicId", params.shortTopicId);
            put(fields, "rideId", params.rideId);
            // blockingFirst waits on the worker thread for the first answer. A network failure
            // surfaces as a RuntimeException and is caught below.
            Result<String> result = api.publish(fields).blockingFirst();
            return isSuccess(result) ? null : message(result);
        } catch (IOException e) {
            // This carries upload's message, either the missing-file text or the server's msg, and
            // it becomes the toast.
            return e.getMessage();
        } catch (RuntimeException e) {
            return "发布失败，请检查网络";
        }
    }

    private static void put(Map<String, String> fields, String key, String value) {
        // A null or empty value is left out, so the server gets no blank field.
        if (!TextUtils.isEmpty(value)) fields.put(key, value);
    }

    private static String upload(PublishApi api, String path, String mediaType) throws IOException {
        File file = new File(path);
        // A missing or non-file path fails here, before any request is made.
        if (!file.isFile()) {
            throw new IOException("文件不存在：" + path);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(mediaType), file));
        Result<String> result = api.upload(part).blockingFirst();
        // A success code with an empty URL still counts as a failed upload.
        if (!isSuccess(result) || TextUtils.isEmpty(result.value)) {
            throw new IOException(message(result));
        }
        return result.value;
    }

    private static boolean isSuccess(Result<?> result) {
        // A null result counts as failure; success requires the code to equal the shared success
        // string.
        return result != null && C.http.HTTP_SUCCESS_STR.equals(result.code);
    }

    private static String message(Result<?> result) {
        return result == null || TextUtils.isEmpty(result.msg) ? "发布失败" : result.msg;
    }

    private void finish(PublishParams params, String draftId, String error) {
        // Decremented first, so the stopSelfIfIdle call at the end sees this job as done.
        running--;
        if (error == null) {
            // Only content that came from a draft has a file to delete.
            if (draftId != null) DraftUtil.deleteDraft(draftId);
            OrangeToast.showToast("发布成功");
        } else {
            // A failed draft keeps its own id, so its file is overwritten instead of duplicated.
            // New content gets "draft_" followed by the current milliseconds.
            String id = draftId != null ? draftId : "draft_" + System.currentTimeMillis();
            DraftUtil.saveDraft(new DraftEntity(id, draftType(params), System.currentTimeMillis(), params));
            OrangeToast.showToast(error + "，已存入草稿箱");
        }
        // Posted on success and on failure alike; listeners read the flag, the type and the zone
        // id.
        EventBus.getDefault().post(new PublishResultEvent(error == null, params.type, params.hoopId));
        stopSelfIfIdle();
    }

    private void stopSelfIfIdle() {
        // With two jobs started, the first finish leaves running at 1 and the service stays up.
        if (running <= 0) stopSelf();
    }

    @Override
    public void onDestroy() {
        // shutdown takes no new tasks but does not interrupt one already running.
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused; the service is only started.
        return null;
    }
}
