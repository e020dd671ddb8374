/*
 * Holds the phone number from a login; the JSON output comes from BaseEntity.
 */
package com.ralrarix.motorfans.modules.account.core;

public class LoginResult extends BaseEntity {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
