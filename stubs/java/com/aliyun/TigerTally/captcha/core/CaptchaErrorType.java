// Stand-in for the Aliyun TigerTally captcha SDK (no registry serves it): the error kinds of the captcha,
// each carrying the page's last error message.
package com.aliyun.TigerTally.captcha.core;

public enum CaptchaErrorType {
    TTErrorCaptcha;

    public String errorMessage;
}
