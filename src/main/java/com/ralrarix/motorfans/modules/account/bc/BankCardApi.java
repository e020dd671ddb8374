/*
 * The bind and info endpoints share one proxy, built from this interface by RetrofitClient. Both
 * endpoints wrap the card in Result and emit it as a Flowable, which callers move off the main
 * thread with RxSchedulers.
 */
package com.ralrarix.motorfans.modules.account.bc;

import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The bank card a seller is paid to: bind one, and read the bound one. */
public interface BankCardApi {

    class Factory {
        /**
         * getApi returns whatever this Singleton's get yields. Its create builds the proxy from
         * RetrofitClient.
         */
        private static final Singleton<BankCardApi> instance = new Singleton<BankCardApi>() {
            @Override
            protected BankCardApi create() {
                return RetrofitClient.createApi(BankCardApi.class);
            }
        };

        public static BankCardApi getApi() {
            return instance.get();
        }
    }

    /** The user's bound card: holder name, card number, bank. */
    class BankCard {
        public int uid;
        public String realName;
        public String cardNo;
        public String bankName;
    }

    /**
     * FormUrlEncoded sends uid, realName, cardNo and bankName as form fields of the POST body.
     */
    @FormUrlEncoded
    @POST("uic/bankcard/bind")
    Flowable<Result<BankCard>> bind(@Field("uid") int uid, @Field("realName") String realName,
                                    @Field("cardNo") String cardNo, @Field("bankName") String bankName);

    /**
     * info sends the uid as a query parameter and takes no body.
     */
    @GET("uic/bankcard/info")
    Flowable<Result<BankCard>> info(@Query("uid") int uid);
}
