/*
 * Event-code strings for a vehicle-use page: one page code and one code for each tappable entry.
 * Fields of an annotation type are implicitly public static final, so callers read them as
 * compile-time constants.
 */
package com.ralrarix.motorfans.burylog;

public @interface BP_UseMotorPage {
    String V300_PAGE_CREATE = "P_YC0252";

    /**
     * 吸引力加油
     */
    String V300_JIAYOU_CLICKED = "A_YC0252001368";

    /**
     * 违章车检
     */
    String V300_WEIZHANG_CLICKED = "A_YC0252001369";

    /**
     * 保险
     */
    String V300_BAOXIAN_CLICKED = "A_YC0252001370";

    /**
     * 学院
     */
    String V300_XUEYUAN_CLICKED = "A_YC0252001371";

    /**
     * 商城
     */
    String V300_SHANGCHENG_CLICKED = "A_YC0252001372";

    /**
     * banner
     */
    String V300_BANNER_CLICKED = "A_YC0252001373";

    /**
     * 附近商家
     */
    String V300_SHANGJIA_CLICKED = "A_10208000981";

    /**
     * 附近维修
     */
    String V300_WEIXIU_CLICKED = "A_10208000982";

}
