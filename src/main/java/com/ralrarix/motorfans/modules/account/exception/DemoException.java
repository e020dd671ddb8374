/*
 * Checked exception that carries a numeric code, built from a DemoErr constant or from an explicit
 * code and message, with an optional cause.
 */
package com.ralrarix.motorfans.modules.account.exception;

public class DemoException extends Exception {

    protected int code;

    /**
     * Wraps only the cause, so code keeps the int default of 0.
     */
    public DemoException(Throwable cause) {
        super(cause);
    }

    public DemoException(DemoErr errorCode) {
        super(errorCode.getMessage());
        this.code = errorCode.getCode();
    }

    public DemoException(DemoErr errorCode, Throwable cause) {
        super(errorCode.getMessage(), cause);
        this.code = errorCode.getCode();
    }

    public DemoException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DemoException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Gives a JSON-like string, so code 1098 with its message becomes {"code": 1098,
        // "message": "Server response error"}.
        return "{\"code\": " + code + ", \"message\": \"" + this.getMessage() + "\"}";
    }
}
