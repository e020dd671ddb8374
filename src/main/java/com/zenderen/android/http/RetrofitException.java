package com.zenderen.android.http;

/**
 * A failed request: code is the server's result code, the HTTP status, or 999 (network), 1000
 * (unknown), 1001 (unparsable answer); msg is the text for the user.
 */
public class RetrofitException extends Exception {
    public int code;
    public String msg;

    public RetrofitException(int code) {
        this(code, null);
    }

    public RetrofitException(int code, String msg) {
        super(msg == null ? "code " + code : msg);
        this.code = code;
        this.msg = msg;
    }

    public RetrofitException(int code, String msg, Throwable cause) {
        super(msg == null ? "code " + code : msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "RetrofitException{code=" + code + ", msg='" + msg + "'}";
    }
}
