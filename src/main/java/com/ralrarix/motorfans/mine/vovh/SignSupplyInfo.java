package com.ralrarix.motorfans.mine.vovh;

/**
 * What a supply sign of a past day would bring, as the server describes it before the user
 * confirms.
 */
public class SignSupplyInfo {
    private String supContent;

    public String getSupContent() {
        return supContent;
    }
}
