/*
 * Checked exception that carries an integer code beside its message. Constructors take the code
 * and message either from a VerifyErr or directly. The Throwable-only constructor leaves code at
 * 0.
 */
package com.veldevia.proxy.secverify.exception;

public class VerifyException extends Exception {

    public int code;

    public VerifyException(Throwable throwable) {
        super(throwable);
    }

    public VerifyException(VerifyErr err) {
        super(err.getMessage());
        code = err.getCode();
    }

    public VerifyException(VerifyErr err, Throwable throwable) {
        super(err.getMessage(), throwable);
        code = err.getCode();
    }

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public VerifyException(int code, String message, Throwable throwable) {
        super(message, throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Renders JSON-like text; for example, code 2 and message "fail" give {"code": 2,
        // "message": "fail"}.
        return "{\"code\": " + code + ", \"message\": \"" + getMessage() + "\"}";
    }
}
