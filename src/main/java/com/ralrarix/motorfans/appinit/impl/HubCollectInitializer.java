package com.ralrarix.motorfans.appinit.impl;

import android.text.TextUtils;

import com.ralrarix.abtest.AbTestManager;

/**
 * The plans of the app's A/B tests for this user. Tests split users by AbTestManager's id: a user
 * falls in plan B of a test when the hash of that id and the test's name is odd; before anyone
 * signed in, every test shows plan A.
 */
public final class HubCollectInitializer {

    private static final String TEST_ASK_PRICE = "ask_price";
    private static final String TEST_ALI_MONEY = "ali_money";
    private static final String TEST_SHOP_DETAIL = "shop_detail";

    private HubCollectInitializer() {
    }

    /** 询底价 (ask for the lowest price) test. */
    public static boolean isAskPricePlanB() {
        return isPlanB(TEST_ASK_PRICE);
    }

    /** Wallet entrance (Alipay money) test. */
    public static boolean isAliMoneyPlanB() {
        return isPlanB(TEST_ALI_MONEY);
    }

    /** Shop goods detail test (the JD goods page's shop row). */
    public static boolean confirmShopDetailAB() {
        return isPlanB(TEST_SHOP_DETAIL);
    }

    static boolean isPlanB(String test) {
        String userId = AbTestManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) return false;
        return ((userId + ":" + test).hashCode() & 1) == 1;
    }
}
