package com.zenderen.android;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks one login attempt: made when a page starts a login (TokenFactory), it travels with the
 * attempt so the app can tell which page the login came from once it succeeds.
 */
public class LoginActionToken {
    /** The token of the latest login attempt, null before any. */
    public static volatile LoginActionToken sLastLoginActionToken;

    /** How the user logged in: 1 account (password, code, WeChat...), 2 third party, 3 one-tap. */
    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Via {
    }

    private final String token;

    public LoginActionToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return token;
    }
}
