/*
 * Declares one GET endpoint that fetches a user's bio as a Result of UserBioEntity, emitted
 * through an RxJava Flowable. Factory keeps the implementation in a Singleton holder, and
 * getInstance returns whatever that holder gives. The holder's create step builds the
 * implementation by passing this interface's class to RetrofitClient.createApi.
 */
package com.ralrarix.motorfans.modules.mine.bio;

import com.zenderen.android.http.ApiParam;
import com.zenderen.android.http.ParamState;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.mine.bio.bean.UserBioEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserBioApi {
    /**
     * autherid is a primitive int and always sent. loginAutherid is a boxed Integer marked
     * optional, so callers may pass null, and Retrofit leaves a null query value out of the
     * request.
     */
    @GET("forum/public/motorotherController.do?action=20090")
    Flowable<Result<UserBioEntity>> fetchUserBio(@ApiParam @Query("autherid") int id,
                                                 @ApiParam(state = ParamState.Optional) @Query("loginAutherid") Integer loginAutherid);

    class Factory {

        private static final Singleton<UserBioApi> singleton = new Singleton<UserBioApi>() {
            @Override
            protected UserBioApi create() {
                // Delegates to createApi, so building the API lives in one method of this holder.
                return createApi();
            }

            protected UserBioApi createApi() {
                return RetrofitClient.createApi(UserBioApi.class);
            }
        };

        public static UserBioApi getInstance() {
            return singleton.get();
        }
    }
}
