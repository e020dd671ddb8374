/*
 * A callback that lets a caller style the panel's compose button.
 */
package com.ralrarix.motorfans.ugc.media.capture.widget;

public interface ComposeActionRule {

    /**
     * 按钮的规则配置
     * @param composeButton
     */
    void loadComposeBtnRule(ComposeButton composeButton);

}
