package com.ralrarix.motorfans.modules.account.wx.bean;

import com.ralrarix.motorfans.modules.account.UserInfoEntity;

/**
 * The server's answer to a WeChat login code: the account bound to that WeChat user. A WeChat
 * user without an account yet comes back without a token (the app then asks for a phone number).
 */
public class WxAuthResBean extends UserInfoEntity {
}
