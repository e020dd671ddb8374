package com.zenderen.android;

/** A page that starts logins; it keeps the token of the login it started. */
public interface LoginTrigger {
    void setLoginToken(String token);
}
