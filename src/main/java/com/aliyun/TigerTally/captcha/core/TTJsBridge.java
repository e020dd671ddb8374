/*
 * Links a captcha web page to Java code. setOptions stores the display options and the result
 * callback. getOptionString serialises those options to JSON, and the page receives it either
 * through the javascript: URL from getOptionJsCode or by calling getOption. The page then reports
 * the outcome through onSuccess, onFailed or onError, and each forwards to the callback only when
 * one is set. Options are dereferenced when serialising, so setOptions has to come before either
 * option getter.
 */
package com.aliyun.TigerTally.captcha.core;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

import org.json.JSONException;
import org.json.JSONObject;

public class TTJsBridge {

    private TTCaptcha.TTOption options;
    private CaptchaCallback callback;

    /**
     * The hideError and hideTraceId flags are written as they are, and each of the five text
     * fields becomes "" when null; for example, a null language gives "language":"". If a put
     * throws, the entries added so far are still returned.
     */
    private String getOptionString() {
        String str;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hideError", options.hideError);
            if (options.traceId != null) {
                str = options.traceId;
            } else {
                str = "";
            }
            jsonObject.put("traceId", str);
            if (options.language != null) {
                str = options.language;
            } else {
                str = "";
            }
            jsonObject.put("language", str);
            if (options.titleText != null) {
                str = options.titleText;
            } else {
                str = "";
            }
            jsonObject.put("titleText", str);
            if (options.descText != null) {
                str = options.descText;
            } else {
                str = "";
            }
            jsonObject.put("descText", str);
            if (options.slideColor != null) {
                str = options.slideColor;
            } else {
                str = "";
            }
            jsonObject.put("slideColor", str);
            jsonObject.put("hideTraceId", options.hideTraceId);
        } catch (JSONException e) {
            Log.e("TigerTally-Java", e.toString(), e);
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public void setOptions(TTCaptcha.TTOption options, CaptchaCallback callback) {
        this.options = options;
        this.callback = callback;
    }

    public String getOptionJsCode() {
        // quote turns the JSON into one escaped JavaScript string literal, so {"a":1} is passed as
        // "{\"a\":1}" to ttSetOption.
        return "javascript:ttSetOption(" + JSONObject.quote(getOptionString()) + ")";
    }

    @JavascriptInterface
    public String getOption() {
        return getOptionString();
    }

    @JavascriptInterface
    public void onSuccess(String verifyToken, String identityCode, String description) {
        // The field is read once into a local, so a setOptions call from another thread cannot
        // null it between the check and the call; WebView invokes JavaScript interface methods off
        // the main thread.
        CaptchaCallback callback = this.callback;
        if (callback != null) {
            callback.success(verifyToken, identityCode, description);
        }
    }

    @JavascriptInterface
    public void onFailed(String desc) {
        CaptchaCallback callback = this.callback;
        if (callback != null) {
            callback.failed(desc);
        }
    }

    @JavascriptInterface
    public void onError(String error) {
        CaptchaCallback callback = this.callback;
        if (callback != null) {
            CaptchaErrorType type = CaptchaErrorType.TTErrorCaptcha;
            // The text is written onto the static TTErrorCaptcha value itself, so every holder of
            // that value sees the latest error message.
            type.errorMessage = error;
            callback.error(type);
        }
    }
}
