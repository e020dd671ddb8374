package com.zenderen.android.http;

/** The code of an answer, read to tell failures apart without knowing the payload. */
public class BaseData {
    public String code;
    public String msg;
}
