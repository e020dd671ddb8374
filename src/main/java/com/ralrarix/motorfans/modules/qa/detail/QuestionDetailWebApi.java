/*
 * Declares the Retrofit endpoints for a question's detail and its paged answer list; both return
 * RxJava Flowables of Result-wrapped DTOs. Callers reach the interface through
 * Factory.getInstance, which asks a Singleton holder whose create() builds the implementation with
 * RetrofitClient.createApi. ApiParam marks each query value as necessary or optional. userId is a
 * boxed Integer so that it can be null, and Retrofit leaves out a @Query parameter whose value is
 * null, so a call without a user sends no autherid.
 */
package com.ralrarix.motorfans.modules.qa.detail;

import com.zenderen.android.http.ApiParam;
import com.zenderen.android.http.ParamState;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;
import com.ralrarix.motorfans.modules.qa.detail.bean.AnswerListDTO;
import com.ralrarix.motorfans.modules.qa.detail.bean.QuestionDetailDTO;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface QuestionDetailWebApi {
    class Factory {
        /**
         * create() delegates to createApi, so a change to how the client is built only touches
         * createApi.
         */
        private final static Singleton<QuestionDetailWebApi> instance = new Singleton<QuestionDetailWebApi>() {
            @Override
            protected QuestionDetailWebApi create() {
                return createApi();
            }

            protected QuestionDetailWebApi createApi() {
                return RetrofitClient.createApi(QuestionDetailWebApi.class);
            }
        };

        public static QuestionDetailWebApi getInstance() {
            return instance.get();
        }
    }

    //问答详情
    @GET("forum/public/topicController.do?action=20124")
    Flowable<Result<QuestionDetailDTO>> getQuestionDetail(@ApiParam(state = ParamState.Necessary) @Query("id") int id,
                                                          @ApiParam(state = ParamState.Optional) @Query("autherid") Integer userId);

    /**
     * 问答回答列表
     *
     * @param id     id
     * @param page   页码
     * @param limit  每页大小
     */
    @GET("forum/public/businessEssayController.do?action=22009")
    Flowable<Result<AnswerListDTO>> getAnswerList(@ApiParam(state = ParamState.Optional) @Query("autherid") Integer userId,
                                                  @ApiParam(state = ParamState.Necessary) @Query("id") int id,
                                                  @ApiParam(state = ParamState.Necessary) @Query("page") int page,
                                                  @ApiParam(state = ParamState.Necessary) @Query("limit") int limit,
                                                  @ApiParam(state = ParamState.Necessary) @Query("digest") String digest);


}
