// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page opens: Auto picks the Taobao client when there is one, else the web. */
public enum OpenType {
    Auto
}
