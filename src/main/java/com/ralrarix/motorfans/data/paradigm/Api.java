package com.ralrarix.motorfans.data.paradigm;

import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The recommender's (4paradigm) action log: ParadigmManager posts the user's actions to it. */
public interface Api {

    class Factory {
        private static final Singleton<Api> instance = new Singleton<Api>() {
            @Override
            protected Api create() {
                return RetrofitClient.createApi(Api.class);
            }
        };

        public static Api getInstance() {
            return instance.get();
        }
    }

    /** Posts the actions (a ParadigmInfo as JSON) to the log's url (its client token in the query). */
    @POST
    Flowable<Object> updateParadigm(@Url String url, @Body ParadigmInfo info);
}
