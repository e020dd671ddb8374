package com.zenderen.android.http;

import com.google.gson.JsonElement;

/**
 * The JSON envelope of every answer of the app's server:
 * {"code": "0", "msg": "...", "value": payload, "ext": extra}. "0" (C.http.HTTP_SUCCESS_STR) is success.
 */
public class Result<T> {
    /** The server's result code; C.http.HTTP_SUCCESS_STR on success. */
    public String code;
    /** The message for the user, mostly set on failure. */
    public String msg;
    /** The payload. */
    public T value;
    /** Extra data some calls carry beside the payload. */
    public JsonElement ext;

    public Result() {
    }

    public Result(String code, String msg, T value) {
        this.code = code;
        this.msg = msg;
        this.value = value;
    }

    /** The payload (Kotlin callers read it as {@code data}). */
    public T getData() {
        return value;
    }

    @Override
    public String toString() {
        return "Result{code='" + code + "', msg='" + msg + "', value=" + value + ", ext=" + ext + '}';
    }
}
