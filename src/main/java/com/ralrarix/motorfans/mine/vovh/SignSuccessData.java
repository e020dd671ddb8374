package com.ralrarix.motorfans.mine.vovh;

import android.text.TextUtils;

/**
 * The server's answer to a sign (today's or a supply sign): the energy earned, the streak and the
 * prize that came with it, if any.
 */
public class SignSuccessData {

    /** Prize kind of a supply-sign card (补签卡). */
    public static final String PRIZE_BQK = "BQK";
    /** Prize kind of a JD card fragment (京东卡). */
    public static final String PRIZE_JDK = "JDK";

    /** Days signed in a row, this sign included. */
    public int times;
    /** Energy earned by this sign. */
    public String earn;
    /** Energy that signing tomorrow will earn. */
    public String tomorrowEarn;
    /** {@link #PRIZE_BQK}, {@link #PRIZE_JDK}, or empty when the sign brought no prize. */
    public String prizeType;
    /** Amount of the prize (cards, or yuan of JD card). */
    public String prizeWorth;
    /** The server's sentence about this sign, shown as a toast. */
    public String contentDesc;

    public String getContentDesc() {
        return contentDesc;
    }

    public boolean noGift() {
        return TextUtils.isEmpty(prizeType) || TextUtils.isEmpty(prizeWorth);
    }

    public boolean isPrizeBQK() {
        return PRIZE_BQK.equals(prizeType);
    }

    public boolean isPrizeJDK() {
        return PRIZE_JDK.equals(prizeType);
    }

    /** The prize's name as shown in front of its amount. */
    public String giftType() {
        if (isPrizeBQK()) {
            return "补签卡";
        } else if (isPrizeJDK()) {
            return "京东卡碎片";
        }
        return "";
    }

    public String formatTomorrowReward() {
        return "明天签到可获得" + (TextUtils.isEmpty(tomorrowEarn) ? "0" : tomorrowEarn) + "能量";
    }
}
