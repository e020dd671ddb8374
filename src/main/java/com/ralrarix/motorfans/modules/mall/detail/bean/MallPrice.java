/*
 * Parses and formats the shop's yuan price strings.
 */
package com.ralrarix.motorfans.modules.mall.detail.bean;

import java.util.Locale;

/** Price arithmetic of the shop's goods: prices are decimal strings in yuan. */
final class MallPrice {
    private MallPrice() {
    }

    /**
     * Null, blank or unparseable text counts as 0, so a missing part adds nothing to a sum.
     */
    static double toDouble(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "12" for 12.0, "12.5" for 12.50, never below 0. */
    static String format(double price) {
        if (price < 0) {
            price = 0;
        }
        // A whole value drops its decimals: 12.0 gives "12".
        if (price == Math.floor(price)) {
            return String.valueOf((long) price);
        }
        // Rounds to two places, then drops one trailing zero: 12.5 gives "12.50", then "12.5".
        String text = String.format(Locale.US, "%.2f", price);
        return text.endsWith("0") ? text.substring(0, text.length() - 1) : text;
    }
}
