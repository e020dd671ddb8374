package com.zenderen.android;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

/** Makes the token of a new login attempt started from a page. */
public final class TokenFactory {
    private static final AtomicLong sequence = new AtomicLong();

    private TokenFactory() {
    }

    /**
     * A new token naming the page (the context's class) and the attempt; it becomes
     * LoginActionToken.sLastLoginActionToken.
     */
    public static LoginActionToken loginToken(Context context) {
        String page = context == null ? "unknown" : context.getClass().getSimpleName();
        LoginActionToken token = new LoginActionToken(page + "#" + sequence.incrementAndGet() + "@" + System.currentTimeMillis());
        LoginActionToken.sLastLoginActionToken = token;
        return token;
    }
}
