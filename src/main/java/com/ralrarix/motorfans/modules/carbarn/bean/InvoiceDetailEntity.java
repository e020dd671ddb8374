package com.ralrarix.motorfans.modules.carbarn.bean;

import com.ralrarix.motorfans.R;

import java.io.Serializable;

/**
 * The invoice a buyer uploaded for a coupon order, with the buyer's real-name state and Alipay
 * payout account.
 */
public class InvoiceDetailEntity implements Serializable {
    public String orderNum;
    /** The invoice picture's url. */
    public String invoice;
    /** The payment evidence picture's url. */
    public String payEvidence;
    public String carPrice;
    public String landPrice;
    public String realName;
    public String idCard;
    /** The real-name check: "0" checking, "1" passed; anything else is not verified. */
    public String certifyAuditStatus;
    public String alipayAccount;
    /** The name the Alipay account is held in; it must be the real name. */
    public String alipayRealName;
    /** "2": the invoice was refused and is sent again. */
    public String authStatus;
    /** "1": an order whose invoice page asks for no Alipay account. */
    public String orderType;

    /** The badge of the real-name state: checking or passed; 0 for other states. */
    public Integer getRealNameVerifyResId() {
        if ("1".equals(certifyAuditStatus)) return R.drawable.real_name_verified;
        if ("0".equals(certifyAuditStatus)) return R.drawable.real_name_checking;
        return 0;
    }

    /** The id card with all but its first 3 and last 4 characters hidden, as long as the id card. */
    public String pwdIdCard() {
        if (idCard == null || idCard.length() <= 7) return idCard == null ? "" : idCard;
        StringBuilder masked = new StringBuilder(idCard.substring(0, 3));
        for (int i = 3; i < idCard.length() - 4; i++) masked.append('*');
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
