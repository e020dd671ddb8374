package com.ralrarix.motorfans.mine.vovh;

/**
 * What a supply sign of a past day would bring, as the server describes it before the user
 * confirms.
 */
public class SignSupplyInfo {
    private String supContent;
    /** The rules of supply signs, shown before the user spends a supply card. */
    private String supRule;

    public String getSupContent() {
        return supContent;
    }

    public String getSupRule() {
        return supRule;
    }
}
