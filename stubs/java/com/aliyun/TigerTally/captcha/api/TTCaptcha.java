// Stand-in for the Aliyun TigerTally captcha SDK (com.aliyun.TigerTally.captcha.api.TTCaptcha), which no
// registry serves: only the options the in-tree TTJsBridge hands to the captcha page.
package com.aliyun.TigerTally.captcha.api;

public class TTCaptcha {

    /** Options of the captcha page, read by TTJsBridge. */
    public static class TTOption {
        public boolean hideError;
        public String traceId;
        public String language;
        public String titleText;
        public String descText;
        public String slideColor;
        public boolean hideTraceId;
    }
}
