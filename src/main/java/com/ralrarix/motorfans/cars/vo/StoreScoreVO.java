package com.ralrarix.motorfans.cars.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * A dealer's score as the dealer lists and the dealer page show it.
 */
public class StoreScoreVO implements Serializable {
    /** The score out of 10, as the server writes it (e.g. "8.6"). */
    private String shopScore;
    /** Number of users who scored the dealer. */
    private int totalNum;

    public String getShopScore() {
        return shopScore;
    }

    /** The score with one decimal ("8.6"); the raw text when it is no number. */
    public String getFormatShopScore() {
        try {
            return String.format(Locale.ROOT, "%.1f", Float.parseFloat(shopScore));
        } catch (Exception e) {
            return shopScore == null ? "" : shopScore;
        }
    }

    public float floatShopScore() {
        try {
            return Float.parseFloat(shopScore);
        } catch (Exception e) {
            return 0f;
        }
    }

    /** Whether nobody has scored the dealer yet. */
    public boolean isTotalNumEmpty() {
        return totalNum <= 0;
    }

    /** Whether there is no score to show: no score text or nobody scored. */
    public boolean isEmptyScore() {
        return TextUtils.isEmpty(shopScore) || isTotalNumEmpty();
    }
}
