package com.ralrarix.motorfans.entity;

/**
 * The WeChat user's profile, as the old WeChat sign-in flow fetched it after the token (that flow
 * now signs in with the code alone: WxShareAndLoginUtils.WxLifecycleCallback keeps it deprecated).
 */
public class WeChatInfo {
}
