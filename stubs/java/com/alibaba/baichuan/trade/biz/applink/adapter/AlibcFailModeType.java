// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.trade.biz.applink.adapter;

/** What to do when the Taobao client can't open: here, offer its download. */
public enum AlibcFailModeType {
    AlibcNativeFailModeJumpDOWNLOAD
}
