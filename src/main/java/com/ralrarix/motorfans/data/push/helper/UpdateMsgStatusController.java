/*
 * Marks a push notice as read on the server with a fire-and-forget POST. getInstance returns the
 * single controller. updateMsgStatus sends the request through the Retrofit Api on the RxJava io
 * scheduler and only logs the outcome, returning nothing to the caller.
 */
package com.ralrarix.motorfans.data.push.helper;

import android.text.TextUtils;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.log.L;
import com.zenderen.android.util.Singleton;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tells the server that the user opened a push message (its notice is then read). Without a
 * notice id there is nothing to report; a failure is only logged.
 */
public class UpdateMsgStatusController {

    private static final String TAG = "UpdateMsgStatus";

    /** The server's message-status call. */
    public interface Api {
        @FormUrlEncoded
        @POST("uic/message/notify/read")
        Flowable<Result<Void>> updateMsgStatus(@Field("uid") String uid, @Field("notifyId") String notifyId,
                                                @Field("notifyType") String notifyType);
    }

    /**
     * create() builds the Retrofit service that api.get() hands to each report.
     */
    private static final Singleton<Api> api = new Singleton<Api>() {
        @Override
        protected Api create() {
            return RetrofitClient.createApi(Api.class);
        }
    };

    private static final UpdateMsgStatusController INSTANCE = new UpdateMsgStatusController();

    public static UpdateMsgStatusController getInstance() {
        return INSTANCE;
    }

    private UpdateMsgStatusController() {
    }

    /**
     * A blank notifyId returns before any request. A null uid or notifyType is sent as an empty
     * string, so all three form fields are always present.
     */
    public void updateMsgStatus(String uid, String notifyId, String notifyType) {
        if (TextUtils.isEmpty(notifyId)) return;
        // subscribeOn takes the network call off the calling thread. Without observeOn, the
        // logging callbacks also run on an io thread. The Disposable is dropped, so the request
        // cannot be cancelled and can outlive the caller. A null result logs a null code.
        api.get().updateMsgStatus(uid == null ? "" : uid, notifyId, notifyType == null ? "" : notifyType)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> L.d(TAG, "notice " + notifyId + " read: " + (result == null ? null : result.code)),
                        e -> L.e(TAG, "notice " + notifyId + " not reported: " + e.getMessage()));
    }
}
