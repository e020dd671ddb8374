package com.ralrarix.motorfans.api.uic;

import com.ralrarix.motorfans.modules.account.UserInfoEntity;
import com.zenderen.android.http.Result;
import com.zenderen.android.http.RetrofitClient;
import com.zenderen.android.util.Singleton;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The account service (uic): login, registration, verify codes, passwords, phone binding and
 * following. Phone numbers go out AES-encrypted (AESUtils), passwords as MD5 digests.
 */
public interface AccountApi {

    /** Sends a verify code by SMS to the (encrypted) number. */
    @FormUrlEncoded
    @POST("uic/verify/code")
    Flowable<Result<String>> sendVerifyCode(@Field("mobile") String encryptedMobile);

    /** Sends the verify code of the second step of a password login to the (encrypted) number. */
    @FormUrlEncoded
    @POST("uic/verify/code/login")
    Flowable<Result<String>> sendVerifyCodeByEncrypt(@Field("mobile") String encryptedMobile);

    /** Checks a verify code sent to the (encrypted) number. */
    @FormUrlEncoded
    @POST("uic/verify/check")
    Flowable<Result<Void>> postCheckCode(@Field("uid") String uid, @Field("mobile") String encryptedMobile,
                                         @Field("code") String code);

    /** Login with account and password digest; the code only when the server asked for one. */
    @FormUrlEncoded
    @POST("uic/user/login")
    Flowable<Result<UserInfoEntity>> loginViaAccountPwd(@Field("username") String account,
                                                        @Field("password") String passwordDigest,
                                                        @Field("code") String verifyCode);

    @FormUrlEncoded
    @POST("uic/user/login/mobile")
    Flowable<Result<UserInfoEntity>> loginViaPhoneCode(@Field("mobile") String encryptedMobile,
                                                       @Field("code") String verifyCode);

    @FormUrlEncoded
    @POST("uic/user/register")
    Flowable<Result<UserInfoEntity>> registerByPhoneAndCode(@Field("mobile") String encryptedMobile,
                                                            @Field("code") String verifyCode);

    /** One-key login with the operator's token of the number of this phone. */
    @FormUrlEncoded
    @POST("uic/user/login/onekey")
    Flowable<Result<UserInfoEntity>> loginFirst(@Field("token") String token, @Field("opToken") String opToken,
                                                @Field("operator") String operator, @Field("md5") String md5);

    /** Binds a phone number to the account (action "setupMobile"). */
    @FormUrlEncoded
    @POST("uic/info/bindMobile")
    Flowable<Result<UserInfoEntity>> postBindPhone(@Field("action") String action,
                                                   @Field("mobile") String encryptedMobile,
                                                   @Field("code") String code, @Field("uid") String uid);

    /** Sets the first password of an account (checked by the code sent to its number). */
    @FormUrlEncoded
    @POST("uic/user/password/set")
    Flowable<Result<UserInfoEntity>> postSetPassword(@Field("uid") int uid, @Field("mobile") String encryptedMobile,
                                                     @Field("code") String code,
                                                     @Field("password") String passwordDigest);

    @FormUrlEncoded
    @POST("uic/user/password/modify")
    Flowable<Result<UserInfoEntity>> postModifyPassword(@Field("uid") String uid,
                                                        @Field("password") String newPasswordDigest,
                                                        @Field("oldPassword") String oldPasswordDigest,
                                                        @Field("code") String code);

    /** Sends a code to the e-mail address of the account, to reset its password. */
    @FormUrlEncoded
    @POST("uic/verify/email")
    Flowable<Result<Void>> postVerifyEmail(@Field("username") String username, @Field("email") String email);

    /** Resets the password with the e-mailed code: username, email, code, password (digest). */
    @FormUrlEncoded
    @POST("uic/user/password/email")
    Flowable<Result<UserInfoEntity>> postModifyPasswordByEmail(@FieldMap Map<String, String> params);

    /** The user {@code uid} follows {@code followUid}; answers the follow state. */
    @FormUrlEncoded
    @POST("uic/follow/add")
    Flowable<Result<Integer>> followSomeone(@Field("followUid") String followUid, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("uic/follow/cancel")
    Flowable<Result<Void>> unFollowSomeone(@Field("followUid") String followUid, @Field("uid") String uid);

    /** Reports the (encrypted) emulator check of this device. */
    @FormUrlEncoded
    @POST("uic/device/simulation")
    Flowable<Result<Void>> postSimulation(@Field("data") String encryptedCheck);

    /** Marks the user's notifications read. */
    @FormUrlEncoded
    @POST("uic/message/clear")
    Flowable<Result<String>> clearNotification(@Field("uid") int uid);

    class Manager {
        private static final Singleton<AccountApi> singleton = new Singleton<AccountApi>() {
            @Override
            protected AccountApi create() {
                return RetrofitClient.createApi(AccountApi.class);
            }
        };

        public static AccountApi getApi() {
            return singleton.get();
        }
    }
}
