package com.ralrarix.motorfans.config;

/**
 * Type and code constants shared by the app's modules.
 */
public final class MotorTypeConfig {

    /** Result code of the account calls when the account is banned (封号). */
    public static final int ENVELOP_ACCOUNT_CODE = 1004;

    private MotorTypeConfig() {
    }
}
