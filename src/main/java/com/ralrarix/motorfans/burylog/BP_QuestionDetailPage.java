/*
 * Event-code strings for a question detail page, as constants of an annotation type, where fields
 * are implicitly public static final; one page code plus one code per user action, each labelled
 * by its own comment.
 */
package com.ralrarix.motorfans.burylog;

public @interface BP_QuestionDetailPage {
    String V163_PAGENAME = "P_H1T0051";

    /**
     * 链接跳转
     */
    String V163_LINK_JUMP = "A_H1T0051000625";

    /**
     * 点击加入收藏夹
     */
    String V163_COLLECT_QUESTION = "A_H1T0051000627";

    /**
     * 点击取消收藏夹
     */
    String V163_UNCOLLECT_QUESTION = "A_H1T0051000628";

    /**
     * 更换提问顺序
     */
    String V163_CHANGE_ORDER = "A_H1T0051000799";

    /**
     * 添加回答
     */
    String V163_ADD_ANSWER = "A_H1T00510539";

    /**
     * 分享
     */
    String V163_SHARE_QUESTION = "A_H1T00510541";

    /**
     * 浏览回答
     */
    String V163_VIEW_ANSWER = "A_H1T00510542";

    /**
     * 举报
     */
    String V242_REPORT = "A_H1T0051001216";

}
