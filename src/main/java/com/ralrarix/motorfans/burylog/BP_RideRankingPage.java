/*
 * Constant ids for the ride ranking page, its tab switches and profile views.
 */
package com.ralrarix.motorfans.burylog;

public @interface BP_RideRankingPage {
    String V163_PAGENAME = "P_30088";
    String V163_SWITCH_TAB1 = "A_300880239";//切换fmi排行榜
    String V163_SWITCH_TAB2 = "A_300880241";//切换关注排行榜
    String V163_VIEW_USER = "A_300880243";//查看骑士资料
}
