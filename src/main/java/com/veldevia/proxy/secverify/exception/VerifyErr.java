package com.veldevia.proxy.secverify.exception;

/** The failures the wrapper itself reports, with their codes. */
public enum VerifyErr {
    /** The operator of the SIM card is switched off for one-key sign-in (disableCmcc/Cucc/Ctcc). */
    C_UNSUPPORTED_OPERATOR(6119100, "unsupported operator"),
    /** The operator answered without a token. */
    C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR(6119101, "could not obtain the operator's access token");

    private final int code;
    private final String message;

    VerifyErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
