package com.ralrarix.motorfans.event;

/** Posted on the event bus when the user signs in (hasLogin true) or out. */
public class LoginEvent {

    public boolean hasLogin;

    public LoginEvent() {
    }

    public LoginEvent(boolean hasLogin) {
        this.hasLogin = hasLogin;
    }
}
