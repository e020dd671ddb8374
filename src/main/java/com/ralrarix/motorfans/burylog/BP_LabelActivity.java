/*
 * Annotation type used only as a holder of string constants: one page id and the event ids logged
 * for actions on that page.
 */
package com.ralrarix.motorfans.burylog;

public @interface BP_LabelActivity {

    String PAGE_OPEN = "P_BQ0206";
    String EVENT_BACK_CLICK = "A_BQ0206000958";
    String EVENT_SHARE ="A_BQ0206000959";

    String EVENT_TAB_CHANGED ="A_BQ0206000961";
    String EVENT_ARTOCLE_HOT_NEW = "A_BQ0206000962";
    String EVENT_ITEM_CLICK = "A_BQ0206000963";
    String EVENT_REFRESH = "S_00000000000068";
    String EVENT_FOLLOW="A_BQ0206001082";
    String EVENT_UNFOLLOW="A_BQ0206001083";


}
