package com.ralrarix.motorfans.modules.agency.drive;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Test-ride bookings at dealers. */
public interface TestDriveApi {

    /**
     * Books a test ride: realName, mobile, carId (the model), shopIds (comma-separated), cityName,
     * autherid (the user).
     */
    @FormUrlEncoded
    @POST("carport/business/shop/v1/trialRun/submit")
    Flowable<Result<Object>> bookTestDrive(@FieldMap Map<String, String> params);

    final class Factory {
        private static TestDriveApi api;

        private Factory() {
        }

        public static synchronized TestDriveApi getInstance() {
            if (api == null) {
                api = RetrofitClient.createApi(TestDriveApi.class);
            }
            return api;
        }
    }
}
