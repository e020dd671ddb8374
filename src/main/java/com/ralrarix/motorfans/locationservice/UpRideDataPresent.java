/*
 * Starts from startTime, which picks both the RideData row and its LocationData rows (their
 * rideid), and runs at most two requests one after the other. startUpload either goes straight to
 * uploadTrace or first uploads the picture, and only that request's success starts uploadTrace, so
 * the summary is never sent before the picture's address is known. A failed picture upload ends
 * the chain without sending the trace. Both subscriptions are added to one CompositeDisposable,
 * and every outcome reaches the screen through UpLoadListener.
 */
package com.ralrarix.motorfans.locationservice;

import com.ralrarix.motorfans.entity.NewLocationEntity;
import com.ralrarix.motorfans.http.CommonRetrofitSubscriber;
import com.ralrarix.motorfans.modules.account.IUserInfoHolder;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.http.RetrofitException;
import com.zenderen.android.http.RxSchedulers;

import org.litepal.LitePal;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads one local ride (found by its start time): first its track picture (unless imageUrl is
 * already an http address), then the summary with the points (CSV lines, see
 * {@link NewLocationEntity#CSV_HEADER}). The listener hears the picture's address and then the
 * ride's server id, or a failure message.
 */
public class UpRideDataPresent {

    /** What the uploading screen hears. */
    public interface UpLoadListener {
        /**
         * Called with the trace id from the server, only when that id is above zero.
         */
        void upLoadRidingSuccess(int rideId);

        /**
         * Called when the ride row is missing, when either request fails, or when the trace id is
         * null or not positive.
         */
        void upLoadRidingFailed(String message);

        /**
         * Called with the uploaded picture's address, or "" when the server sent none, just before
         * the trace upload starts. It is never called when the picture step is skipped.
         */
        void onScreenUploadSuccess(String url);
    }

    /** The ride upload endpoints. */
    public interface Api {
        /**
         * The picture goes as a single multipart part named "file".
         */
        @Multipart
        @POST("riding/trace/image/upload")
        Flowable<Result<String>> uploadImage(@Part MultipartBody.Part file);

        /**
         * Each entry of the map becomes one form field.
         */
        @FormUrlEncoded
        @POST("riding/trace/upload")
        Flowable<Result<Integer>> uploadTrace(@FieldMap Map<String, String> params);
    }

    private final UpLoadListener listener;
    /**
     * Matches RideData.startTime and, for the points, LocationData.rideid.
     */
    private final long startTime;
    /**
     * Holds the subscriptions of both requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public UpRideDataPresent(UpLoadListener listener, long startTime) {
        this.listener = listener;
        this.startTime = startTime;
    }

    public void startUpload() {
        // The start time is compared as text. If several rows match, only the first is uploaded.
        List<RideData> rides = LitePal.where("starttime = ?", String.valueOf(startTime)).find(RideData.class);
        if (rides == null || rides.isEmpty()) {
            listener.upLoadRidingFailed("没有找到本次骑行记录");
            return;
        }
        RideData ride = rides.get(0);
        Api api = RetrofitClient.createApi(Api.class);
        // Already uploaded: no picture request, and the existing address goes into url1.
        if (ride.imageUrl != null && ride.imageUrl.startsWith("http")) {
            uploadTrace(api, ride, ride.imageUrl);
            return;
        }
        File image = ride.imageUrl == null ? null : new File(ride.imageUrl);
        // No usable local file: the trace is still sent, with an empty url1.
        if (image == null || !image.exists()) {
            uploadTrace(api, ride, "");
            return;
        }
        // The file keeps its local name and is sent as image/jpeg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", image.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), image));
        disposables.add(api.uploadImage(part).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // A null address becomes "", so url1 is never null.
                        String address = url == null ? "" : url;
                        listener.onScreenUploadSuccess(address);
                        // Chained here, so a picture failure (onFailure below) leaves the trace
                        // unsent.
                        uploadTrace(api, ride, address);
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // For a failure code, CommonRetrofitSubscriber has already shown the
                        // server's message before this runs.
                        listener.upLoadRidingFailed(e.msg);
                    }
                }));
    }

    private void uploadTrace(Api api, RideData ride, String imageUrl) {
        List<LocationData> points = LitePal.where("rideid = ?", String.valueOf(startTime)).find(LocationData.class);
        StringBuilder csv = new StringBuilder(NewLocationEntity.CSV_HEADER);
        for (LocationData point : points) {
            csv.append('\n').append(new NewLocationEntity(point).toCsvLine());
        }
        // A TreeMap keeps the fields ordered by key name.
        Map<String, String> params = new TreeMap<>();
        // The uid of whoever is signed in at upload time, not ride.uid.
        params.put("autherid", String.valueOf(IUserInfoHolder.userInfo.getUid()));
        params.put("beginTime", String.valueOf(ride.startTime));
        params.put("endTime", String.valueOf(ride.endTime));
        // Stored in metres, sent in kilometres: 12345 m becomes "12.345".
        params.put("sumDistance", String.valueOf(ride.distance / 1000.0));
        params.put("continueTime", String.valueOf(ride.continueTime));
        // Sent as stored. pauseTime is in seconds, while continueTime above is in ms.
        params.put("pauseTime", String.valueOf(ride.pauseTime));
        params.put("maxSpeed", String.valueOf(ride.maxSpeed));
        params.put("avrSpeed", String.valueOf(ride.averageSpeed));
        params.put("height", String.valueOf(ride.maxHeight));
        params.put("brakeNums", String.valueOf(ride.brakeCount));
        params.put("accelSpeedTime", String.valueOf(ride.accelerateTime));
        params.put("url1", imageUrl);
        params.put("points", csv.toString());
        disposables.add(api.uploadTrace(params).compose(RxSchedulers.applyFlowableIo())
                .subscribeWith(new CommonRetrofitSubscriber<Integer>() {
                    @Override
                    public void onSuccess(Integer traceId) {
                        // A null or non-positive id counts as a failed upload even though the
                        // request succeeded.
                        if (traceId == null || traceId <= 0) {
                            listener.upLoadRidingFailed("上传失败，请重试");
                        } else {
                            listener.upLoadRidingSuccess(traceId);
                        }
                    }

                    @Override
                    public void onFailure(RetrofitException e) {
                        // Failures of the trace request reach the screen the same way as picture
                        // failures.
                        listener.upLoadRidingFailed(e.msg);
                    }
                }));
    }
}
