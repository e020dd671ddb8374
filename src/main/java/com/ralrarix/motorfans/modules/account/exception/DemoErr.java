/*
 * Lists error kinds, each pairing a numeric code with a message, and maps a number back to its
 * kind.
 */
package com.ralrarix.motorfans.modules.account.exception;

public enum DemoErr {

    SERVER_RESPONSE_ERROR(1098,"Server response error"),
    UNKNOWN_ERROR(1099, "Server response error");

    private int code;

    private String message;

    DemoErr(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Reverse lookup by number: 1098 and 1099 return their constants and any other code returns
     * null, so callers must check the result.
     */
    public static DemoErr valueOf(int code) {
        switch (code) {
            case 1098 :
                return SERVER_RESPONSE_ERROR;
            case 1099:
                return UNKNOWN_ERROR;
            default: return null;
        }
    }
}
