package com.ralrarix.motorfans.entity.mall;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

/** The user's shop wallet: the commission that can be taken out and the one still to be settled (yuan). */
public class MallAccountInfoEntity implements Serializable {
    @SerializedName("usableAmount")
    public String usableAmount;
    @SerializedName("unSettlementAmount")
    public String unSettlementAmount;

    private static double toDouble(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double doubleUsableAmount() {
        return toDouble(usableAmount);
    }

    public String strUsableAmount() {
        return String.format(Locale.US, "%.2f", doubleUsableAmount());
    }

    public String strUnSettlementAmount() {
        return String.format(Locale.US, "%.2f", toDouble(unSettlementAmount));
    }
}
