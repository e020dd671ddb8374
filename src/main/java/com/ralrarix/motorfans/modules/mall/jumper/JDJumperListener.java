/*
 * Listener base with a no-op success hook; subclasses override jumpSuccess to react.
 */
package com.ralrarix.motorfans.modules.mall.jumper;

public class JDJumperListener {

    /**
     * 跳转成功
     */
    public void jumpSuccess() {

    }
}
