package com.ralrarix.motorfans.modules.mall.jumper;

import org.jetbrains.annotations.Nullable;

/**
 * Every callback is an empty no-op, so subclasses override only what they need. failedMsg may be
 * null.
 */
public class TBJumperListener {

    /**
     * 跳转成功
     */
    public void jumpSuccess() {

    }

    /**
     * 绑定成功
     */
    public void bindSuccess() {

    }

    /**
     * 绑定失败
     *
     * @param failedCode 失败代码
     * @param failedMsg  失败原因
     */
    public void bindFailed(int failedCode, @Nullable String failedMsg) {

    }

    /**
     * 绑定关闭
     */
    public void bindClose() {

    }

    /**
     * 跳转失败
     *
     * @param failedCode 失败代码
     * @param failedMsg  失败原因
     */
    public void jumpFailed(int failedCode, @Nullable String failedMsg) {

    }

    /**
     * 绑定完成
     */
    public void bindDone() {

    }
}
