/*
 * Annotation type holding integer codes for report reasons: content, user and short topic.
 */
package com.ralrarix.motorfans.mine.feedback.dto;

public @interface ReportParamState {
    /**
     * 内容原因
     */
    int REPORT_CONTENT = 1;
    /**
     * 用户原因
     */
    int REPORT_USER = 2;
    /**
     * 小贴士
     */
    int REPORT_SHORT_TOPIC = 3;
}
