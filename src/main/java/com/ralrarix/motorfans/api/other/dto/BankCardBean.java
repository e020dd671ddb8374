package com.ralrarix.motorfans.api.other.dto;

import com.ralrarix.motorfans.modules.account.bc.BankCardApi;

/** The bound bank card as the card-binding states show it. */
public class BankCardBean extends BankCardApi.BankCard {

    /** The bank and the card number's last four digits, e.g. "招商银行 尾号1234". */
    public String getSummary() {
        String no = cardNo == null ? "" : cardNo;
        return (bankName == null ? "" : bankName) + " 尾号" + no.substring(Math.max(0, no.length() - 4));
    }
}
