package com.ralrarix.motorfans.config;

/**
 * Type and code constants shared by the app's modules.
 */
public final class MotorTypeConfig {

    /** Result code of the account calls when the account is banned (封号). */
    public static final int ENVELOP_ACCOUNT_CODE = 1004;

    private MotorTypeConfig() {
    }

    /**
     * The type under which an item's clicks and views are counted: the content type, with the
     * types that open the same page (see util.IntentUtil) counted as one; "" for none.
     */
    public static String getClassifyType(String type) {
        if (type == null) return "";
        switch (type) {
            case "newcar_detail":
                return "car_detail";
            case "question_detail":
                return "topic_detail";
            case "transfer_follow_user_detail":
                return "user_detail";
            default:
                return type;
        }
    }
}
