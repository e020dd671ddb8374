package com.ralrarix.motorfans.modules.carbarn;

/**
 * The car database's sale statuses as words (the status label of a model's appearance row).
 */
public final class CarUtil {

    private CarUtil() {
    }

    /** 0 stopped, 1 on sale, 2 coming soon, 3 not introduced in the mainland; "" for another status. */
    public static String getSaleStrBySaleStatus(int saleStatus) {
        switch (saleStatus) {
            case 0:
                return "停售";
            case 1:
                return "在售";
            case 2:
                return "即将上市";
            case 3:
                return "大陆未引进";
            default:
                return "";
        }
    }
}
