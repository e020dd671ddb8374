package com.aliyun.TigerTally.captcha.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.aliyun.TigerTally.captcha.api.TTCaptcha;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The captcha page's bridge: unset text options reach the page as empty strings, and the page's
 * error text arrives with the error type at the callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TTJsBridgeTest {

    @Test
    public void optionsAndAnswersPassThrough() throws Exception {
        TTCaptcha.TTOption option = new TTCaptcha.TTOption();
        option.hideError = true;
        option.titleText = "slide";
        final Object[] got = new Object[1];
        TTJsBridge bridge = new TTJsBridge();
        bridge.setOptions(option, new CaptchaCallback() {
            @Override
            public void success(String verifyToken, String identityCode, String description) {
                got[0] = verifyToken;
            }

            @Override
            public void failed(String description) {
                got[0] = description;
            }

            @Override
            public void error(CaptchaErrorType type) {
                got[0] = type;
            }
        });
        JSONObject json = new JSONObject(bridge.getOption());
        assertTrue(json.getBoolean("hideError"));
        assertEquals("slide", json.getString("titleText"));
        assertEquals("", json.getString("traceId"));
        assertTrue(bridge.getOptionJsCode().startsWith("javascript:ttSetOption('{"));

        bridge.onSuccess("token-1", "id", "ok");
        assertEquals("token-1", got[0]);
        bridge.onError("timeout");
        assertSame(CaptchaErrorType.TTErrorCaptcha, got[0]);
        assertEquals("timeout", CaptchaErrorType.TTErrorCaptcha.errorMessage);
    }
}
