/*
 * Exposes a static facade over the com.srs7B9 classes for a one-tap login flow: setup, pre-fetch
 * (preVerify), verification (verify), authorization-page controls and UI settings. Each preVerify
 * and verify entry point first reloads three per-operator disable flags from the shared SP store
 * through getOperaters. When the current cellular operator type matches a disabled flag, the call
 * is rejected with C_UNSUPPORTED_OPERATOR; otherwise an adapter is handed to
 * com.srs7B9.srsZKR.srsuFAs.srsq9mM4. The adapters turn srs1tip results into VerifyResult and
 * srs3Bck failures into VerifyException before they reach the caller. The callback-builder
 * overloads route through wrappers whose handlers may each be null, while the interface overloads
 * call the caller's object directly.
 */
package com.veldevia.proxy.secverify;

import android.content.Context;

import com.veldevia.proxy.secverify.callback.oauthpageeventcallback.OAuthPageEventResultCallback;
import com.veldevia.proxy.secverify.callback.oauthpageeventcallback.OAuthPageEventWrapper;
import com.veldevia.proxy.secverify.callback.resultcallback.CallBackWrapper;
import com.veldevia.proxy.secverify.callback.resultcallback.Callback;
import com.veldevia.proxy.secverify.callback.resultcallback.CompleteCallback;
import com.veldevia.proxy.secverify.callback.resultcallback.ErrorCallback;
import com.veldevia.proxy.secverify.callback.verifyresultcallback.VerifyCallCallback;
import com.veldevia.proxy.secverify.callback.verifyresultcallback.VerifyCallbackWrapper;
import com.veldevia.proxy.secverify.exception.VerifyErr;
import com.veldevia.proxy.secverify.exception.VerifyException;
import com.veldevia.proxy.secverify.util.OperatorUtils;
import com.veldevia.proxy.secverify.util.ParamsHelper;
import com.srs7B9.srsABv.srskTX.srs6BPA;
import com.srs7B9.srsZKR.srsABv.srs1tip;

/**
 * All members are static, so the cached operator flags and SP are shared by every caller in the
 * process.
 */
public class SecVerifyWrapper {
    /**
     * Name and version passed to SP.srsq9mM4 in the static initializer.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "YJYZ_SP";
    /**
     * Keys that disableCmcc, disableCucc and disableCtcc write and getOperaters reads back; each
     * key must stay identical on both sides or a disable call has no effect.
     */
    private static final String DISABLE_CMCC = "disable_cmcc";
    private static final String DISABLE_CUCC = "disable_cucc";
    private static final String DISABLE_CTCC = "disable_ctcc";
    /**
     * Returned unchanged by getVersion; it is a fixed constant, not read from the underlying
     * classes.
     */
    private static final String SDK_VERSION_NAME = "2.0.7";
    private static UiSettings uiSetting;
    private static LandUiSettings landUiSetting;
    private static boolean isInit;
    /**
     * Cached copies of the stored flags, refreshed only by getOperaters, so they hold the stored
     * values as of the start of the latest preVerify or verify call.
     */
    private static boolean cuccDisabled;
    private static boolean cmccDisabled;
    private static boolean ctccDisabled;
    /**
     * Built once at class load with the same Context value that getContext returns; a later init
     * call does not rebuild SP.
     */
    private static final srs6BPA SP = new srs6BPA(com.srs7B9.srsX3ne.srsMrXE9());

    static {
        // Runs after SP is assigned because static initializers execute in source order.
        SP.srsq9mM4(DB_NAME, DB_VERSION);
    }

    /**
     * 授权页事件监听回调
     *
     * @param mCuPageEventCallback
     */
    public static void OtherOAuthPageCallBack(OAuthPageEventCallback mCuPageEventCallback) {
        // A fresh result callback is handed to the caller to fill; with a null argument
        // initCallback is skipped and the unfilled callback is wrapped as is.
        OAuthPageEventResultCallback mCUPageEventResultCallback = new OAuthPageEventResultCallback();
        if (mCuPageEventCallback != null)
            mCuPageEventCallback.initCallback(mCUPageEventResultCallback);
        OAuthPageEventWrapper mCuPageEventWrapper = new OAuthPageEventWrapper(mCUPageEventResultCallback);

        // The same wrapper is stored in ParamsHelper and captured by every handler registered
        // below.
        ParamsHelper.getInstance().setOAuthPageEventWrapper(mCuPageEventWrapper);
        // Registers an srsnXSY whose initCallback receives an event registry; nine handlers are
        // added, each forwarding one event to the matching wrapper field.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY() {
            @Override
            public void initCallback(com.srs7B9.srsZKR.srsnXSY.srsegCY eventRegistry) {
                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsEd2b() {
                    @Override
                    public void handle() {
                        // The field is read when the event fires, not at registration, and a null
                        // field makes the event a no-op.
                        if (mCuPageEventWrapper.pageOpened != null) {
                            mCuPageEventWrapper.pageOpened.handle();
                        }
                    }
                });

                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsmqeu() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.pageclosed != null) {
                            mCuPageEventWrapper.pageclosed.handle();
                        }
                    }
                });
                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsijKk() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.loginBtnClicked != null) {
                            mCuPageEventWrapper.loginBtnClicked.handle();
                        }
                    }
                });

                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsymMR() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.agreementClicked != null) {
                            mCuPageEventWrapper.agreementClicked.handle();
                        }
                    }
                });

                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srs3Bck() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.agreementPageClosed != null) {
                            mCuPageEventWrapper.agreementPageClosed.handle();
                        }
                    }
                });
                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsX3ne() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.cusAgreement1Clicked != null) {
                            mCuPageEventWrapper.cusAgreement1Clicked.handle();
                        }
                    }
                });
                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsMaxs() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.cusAgreement2Clicked != null) {
                            mCuPageEventWrapper.cusAgreement2Clicked.handle();
                        }
                    }
                });
                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsuFAs() {
                    @Override
                    public void handle() {
                        if (mCuPageEventWrapper.cusAgreement3Clicked != null) {
                            mCuPageEventWrapper.cusAgreement3Clicked.handle();
                        }
                    }
                });
                // The only handler with an argument; the checked state is passed through
                // unchanged.
                eventRegistry.srsq9mM4(new com.srs7B9.srsZKR.srsnXSY.srsnXSY_2() {
                    @Override
                    public void handle(boolean checked) {
                        if (mCuPageEventWrapper.checkboxStatusChanged != null) {
                            mCuPageEventWrapper.checkboxStatusChanged.handle(checked);
                        }
                    }
                });
            }
        });
    }

    /**
     * 是否在拉起授权页后关闭授权
     *
     * @param flag
     */
    public static void autoFinishOAuthPage(boolean flag) {
        // Overload resolution picks the boolean variant of srsuFAs.srsq9mM4, distinct from the int
        // variant used by setTimeOut.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(flag);
    }

    /**
     * 禁用移动
     *
     * @param disable
     */
    public static void disableCmcc(boolean disable) {
        // Stores the flag as a boxed Boolean under DISABLE_CMCC; cmccDisabled itself changes only
        // when getOperaters runs at the start of the next preVerify or verify call.
        SP.srsq9mM4(DISABLE_CMCC, Boolean.valueOf(disable));
    }

    /**
     * 禁用电信
     *
     * @param disable
     */
    public static void disableCtcc(boolean disable) {
        SP.srsq9mM4(DISABLE_CTCC, Boolean.valueOf(disable));
    }

    /**
     * 禁用联通
     *
     * @param disable
     */
    public static void disableCucc(boolean disable) {
        SP.srsq9mM4(DISABLE_CUCC, Boolean.valueOf(disable));
    }

    /**
     * Backs preVerify(ResultCallback): applies the operator gate, then starts the pre-fetch; any
     * result data is dropped and onComplete always receives null, matching the Void type.
     */
    private static void doPreVerify(final CallBackWrapper<Void> wrapper) {
        getOperaters();
        // Type 3 is paired with the ctcc flag, 2 with cucc and 1 with cmcc; the checks run in that
        // order, and the first match reports C_UNSUPPORTED_OPERATOR and returns without reaching
        // srsuFAs. Example: cuccDisabled true with operator type 2 fails on the second check even
        // when the other flags are false.
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            ErrorCallback onError = wrapper.onError;
            // A null onError swallows the rejection, and the caller receives no callback at all.
            if (onError != null) {
                onError.handle(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        } else if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            ErrorCallback onError = wrapper.onError;
            if (onError != null) {
                onError.handle(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        } else if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            ErrorCallback onError = wrapper.onError;
            if (onError != null) {
                onError.handle(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        // Passing an srsX3ne rather than an srsegCY selects the pre-fetch overload of
        // srsuFAs.srsq9mM4.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(new com.srs7B9.srsZKR.srsX3ne() {
            @Override
            public void onComplete(Object data) {
                CompleteCallback onComplete = wrapper.onComplete;
                if (onComplete != null) {
                    onComplete.handle(null);
                }
            }

            @Override
            public void onFailure(com.srs7B9.srsZKR.srsU4a.srs3Bck exception) {
                if (wrapper.onError != null) {
                    VerifyException verifyException;
                    // A nonzero code is kept along with the message and any cause; code 0 keeps
                    // only the message, wrapped in a new Throwable. Example: code 0 with message
                    // "timeout" yields new VerifyException(new Throwable("timeout")), without the
                    // code or the original cause.
                    int code = exception.srsq9mM4();
                    if (code != 0) {
                        if (exception.getCause() != null) {
                            verifyException = new VerifyException(code, exception.getMessage(), exception.getCause());
                        } else {
                            verifyException = new VerifyException(code, exception.getMessage());
                        }
                    } else {
                        verifyException = new VerifyException(new Throwable(exception.getMessage()));
                    }
                    wrapper.onError.handle(verifyException);
                }
            }
        });
    }

    /**
     * 进行一键登录
     *
     * @param wrapper
     */
    private static void doVerify(final VerifyCallbackWrapper wrapper) {
        // Same operator gate as doPreVerify, then starts verification with an srsegCY adapter that
        // also reports user cancellation and the other-login choice.
        getOperaters();
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            ErrorCallback onError = wrapper.onError;
            if (onError != null) {
                onError.handle(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        } else if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            ErrorCallback onError = wrapper.onError;
            if (onError != null) {
                onError.handle(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        } else if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            ErrorCallback onError = wrapper.onError;
            if (onError != null) {
                onError.handle(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }

        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(new com.srs7B9.srsZKR.srsegCY() {

            @Override
            public void onComplete(srs1tip data) {
                // Without an onComplete handler the result is ignored entirely, including the null
                // case, even when onError is set.
                if (wrapper.onComplete != null) {
                    if (data != null) {
                        String operatorType = data.srsq9mM4();
                        String opToken = data.srsMrXE9();
                        String authToken = data.srs80spT();
                        // Argument order is operator type, then the srs80spT value as authToken,
                        // then the srsMrXE9 value as opToken; the interface verify overload builds
                        // VerifyResult in the same order.
                        VerifyResult verifyResult = new VerifyResult(operatorType, authToken, opToken);
                        wrapper.onComplete.handle(verifyResult);
                    } else if (wrapper.onError != null) {
                        // A null result while onComplete is set becomes
                        // C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR instead of a completion.
                        wrapper.onError.handle(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR));
                    }
                }
            }

            @Override
            public void onFailure(com.srs7B9.srsZKR.srsU4a.srs3Bck exception) {
                if (wrapper.onError != null) {
                    VerifyException verifyException;
                    // Same code-to-exception mapping as the pre-fetch failure path.
                    int code = exception.srsq9mM4();
                    if (code != 0) {
                        if (exception.getCause() != null) {
                            verifyException = new VerifyException(code, exception.getMessage(), exception.getCause());
                        } else {
                            verifyException = new VerifyException(code, exception.getMessage());
                        }
                    } else {
                        verifyException = new VerifyException(new Throwable(exception.getMessage()));
                    }
                    wrapper.onError.handle(verifyException);
                }
            }

            @Override
            public void onUserCanceled() {
                if (wrapper.onCancel != null) {
                    wrapper.onCancel.handle();
                }
            }

            @Override
            public void onOtherLogin() {
                if (wrapper.otherLogin != null) {
                    wrapper.otherLogin.handle();
                }
            }

        });
    }


    /**
     * 手动关闭oAuth页
     */
    public static void finishOAuthPage() {
        // No-argument overload of srsuFAs.srsq9mM4, distinct from the overloads that take
        // callbacks, flags or settings.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4();
    }

    public static String getAppkey() {
        return com.srs7B9.srsX3ne.srsZLS2k();
    }


    public static Context getContext() {
        // Returns the same value SP was constructed with.
        return com.srs7B9.srsX3ne.srsMrXE9();
    }

    /**
     * 获取电信、联通、移动的禁用状态
     */
    private static void getOperaters() {
        // Reads all three flags from SP on every call, so disable changes apply from the next
        // preVerify or verify onward.
        ctccDisabled = SP.srsMrXE9(DISABLE_CTCC);
        cuccDisabled = SP.srsMrXE9(DISABLE_CUCC);
        cmccDisabled = SP.srsMrXE9(DISABLE_CMCC);
    }

    public static String getVersion() {
        return SDK_VERSION_NAME;
    }

    /**
     * 初始化传入appkey
     *
     * @param context
     * @param appkey
     * @param appsecret
     */
    public static void init(Context context, String appkey, String appsecret) {
        // Forwards to srsX3ne.srsq9mM4; getAppkey and getContext call other static methods of the
        // same class.
        com.srs7B9.srsX3ne.srsq9mM4(context, appkey, appsecret);
    }



    /**
     * 其它登录方式  SDK是否关闭授权
     *
     * @param flag
     */
    public static void otherLoginAutoFinishOAuthPage(boolean flag) {
        com.srs7B9.srsZKR.srsuFAs.srs80spT(flag);
    }

    /**
     * 预取号
     *
     * @param mResultCallback
     */
    public static void preVerify(final ResultCallback<Void> mResultCallback) {
        // The caller fills the Callback through initCallback; with a null mResultCallback the
        // pre-fetch still runs but has no handlers to notify.
        Callback<Void> callback = new Callback<>();
        if (mResultCallback != null)
            mResultCallback.initCallback(callback);
        doPreVerify(new CallBackWrapper<>(callback));
    }

    /**
     * 一键登录
     */
    public static void verify(final VerifyResultCallback mResultCallback) {
        // As with preVerify, a null argument still runs verification, and every outcome is dropped
        // by the wrapper's null checks.
        VerifyCallCallback verifyCallCallback = new VerifyCallCallback();
        if (mResultCallback != null)
            mResultCallback.initCallback(verifyCallCallback);
        final VerifyCallbackWrapper wrapper = new VerifyCallbackWrapper(verifyCallCallback);
        doVerify(wrapper);
    }

    /**
     * Interface overload: the callback is invoked with no null checks, so mVerifyCallbackWrapper
     * must be non-null, including on the rejection path.
     */
    public static void verify(final VerifyCallback mVerifyCallbackWrapper) {
        getOperaters();
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            mVerifyCallbackWrapper.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            return;
        } else if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            mVerifyCallbackWrapper.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            return;
        } else if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            mVerifyCallbackWrapper.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            return;
        }
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(new com.srs7B9.srsZKR.srsegCY() {
            @Override
            public void onComplete(srs1tip jDVerifyResult) {
                // The result is dereferenced directly, without the null check doVerify performs,
                // so it must be non-null here.
                VerifyResult verifyResult = new VerifyResult(jDVerifyResult.srsq9mM4(), jDVerifyResult.srs80spT(), jDVerifyResult.srsMrXE9());
                mVerifyCallbackWrapper.onComplete(verifyResult);
            }

            @Override
            public void onFailure(com.srs7B9.srsZKR.srsU4a.srs3Bck jDException) {
                VerifyException verifyException;
                int code = jDException.srsq9mM4();
                if (code != 0) {
                    if (jDException.getCause() != null) {
                        verifyException = new VerifyException(code, jDException.getMessage(), jDException.getCause());
                    } else {
                        verifyException = new VerifyException(code, jDException.getMessage());
                    }
                } else {
                    verifyException = new VerifyException(new Throwable(jDException.getMessage()));
                }
                mVerifyCallbackWrapper.onFailure(verifyException);
            }

            @Override
            public void onUserCanceled() {
                mVerifyCallbackWrapper.onUserCanceled();
            }

            @Override
            public void onOtherLogin() {
                mVerifyCallbackWrapper.onOtherLogin();
            }
        });
    }

    /**
     * 预取号
     *
     * @param mVerifyCallbackWrapper
     */
    public static void preVerify(final OperationCallback mVerifyCallbackWrapper) {
        // Pre-fetch counterpart of the interface verify overload: same gate and code mapping, but
        // the raw data object is forwarded to onComplete unchanged instead of being replaced by
        // null.
        getOperaters();
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            mVerifyCallbackWrapper.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            return;
        } else if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            mVerifyCallbackWrapper.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            return;
        } else if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            mVerifyCallbackWrapper.onFailure(new VerifyException(VerifyErr.C_UNSUPPORTED_OPERATOR));
            return;
        }
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(new com.srs7B9.srsZKR.srsX3ne() {

            @Override
            public void onFailure(com.srs7B9.srsZKR.srsU4a.srs3Bck jDException) {
                VerifyException verifyException;
                int code = jDException.srsq9mM4();
                if (code != 0) {
                    if (jDException.getCause() != null) {
                        verifyException = new VerifyException(code, jDException.getMessage(), jDException.getCause());
                    } else {
                        verifyException = new VerifyException(code, jDException.getMessage());
                    }
                } else {
                    verifyException = new VerifyException(new Throwable(jDException.getMessage()));
                }
                mVerifyCallbackWrapper.onFailure(verifyException);
            }

            @Override
            public void onComplete(Object data) {
                mVerifyCallbackWrapper.onComplete(data);

            }

        });
    }

    /**
     * 刷新OAuth页面
     */
    public static void refreshOAuthPage() {
        // No-argument srsuFAs.srsMrXE9, distinct from the boolean overload used by setDebugMode.
        com.srs7B9.srsZKR.srsuFAs.srsMrXE9();
    }

    /**
     * 是否打印log
     *
     * @param debug
     */
    public static void setDebugMode(boolean debug) {
        // Boolean overload of srsuFAs.srsMrXE9.
        com.srs7B9.srsZKR.srsuFAs.srsMrXE9(debug);
    }

    public static void setLandUiSettings(LandUiSettings uiSettings) {
        // Converts through Transfer first, so the srsuFAs overload receives Transfer's result
        // rather than the LandUiSettings object itself.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(Transfer.transferLandUisettings(uiSettings));
    }

    /**
     * 授权页超时时间
     *
     * @param timeOut
     */
    public static void setTimeOut(int timeOut) {
        // The int overload of srsuFAs.srsq9mM4; timeOut is passed as is, with no range check here.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(timeOut);
    }

    /**
     * 自定义UISettings
     *
     * @param uiSettings
     */
    public static void setUiSettings(UiSettings uiSettings) {
        // Converts through Transfer.transferUisettings before passing on, mirroring
        // setLandUiSettings.
        com.srs7B9.srsZKR.srsuFAs.srsq9mM4(Transfer.transferUisettings(uiSettings));
    }

    /**
     * 设置是否使用缓存功能
     *
     * @param isUse
     */
    public static void setUseCache(boolean isUse) {
        // The only method here that calls srsuFAs.srsYk7Q6; the flag is passed unchanged.
        com.srs7B9.srsZKR.srsuFAs.srsYk7Q6(isUse);
    }
}
