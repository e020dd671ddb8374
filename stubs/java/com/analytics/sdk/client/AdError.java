// Stand-in for the analytics.sdk ad aggregation SDK (com.analytics.sdk), which no package registry
// serves: it loads no ad; every load calls back its error on the main thread.
package com.analytics.sdk.client;

public class AdError {
    /** The code this stand-in gives for "no ad". */
    public static final int ERROR_NO_AD = 40000;

    private final int errorCode;
    private final String errorMessage;
    private final String detail;
    private final int extraCode;

    public AdError(int errorCode, String errorMessage, String detail, int extraCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.detail = detail;
        this.extraCode = extraCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMessage + ", " + detail + ", " + extraCode + "}";
    }
}
