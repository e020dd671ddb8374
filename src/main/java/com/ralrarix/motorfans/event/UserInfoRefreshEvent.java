package com.ralrarix.motorfans.event;

/** The user's account info changed (e.g. the real name was verified); pages showing it fetch it again. */
public class UserInfoRefreshEvent {
}
