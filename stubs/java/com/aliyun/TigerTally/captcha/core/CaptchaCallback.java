// Stand-in for the Aliyun TigerTally captcha SDK (no registry serves it): the callback the captcha page's
// answers reach through the in-tree TTJsBridge.
package com.aliyun.TigerTally.captcha.core;

public interface CaptchaCallback {
    void success(String verifyToken, String identityCode, String description);

    void failed(String description);

    void error(CaptchaErrorType type);
}
