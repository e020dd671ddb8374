package com.ralrarix.motorfans.event;

/** Posted on the event bus when the user leaves the sign-in flow without signing in. */
public class LoginCancelEvent {
}
