package com.zenderen.android.http;

/** Whether the server needs a request parameter. */
public enum ParamState {
    Necessary,
    Optional
}
