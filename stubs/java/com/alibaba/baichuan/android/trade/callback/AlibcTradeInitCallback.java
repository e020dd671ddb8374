// Stand-in for Alibaba Baichuan's start callback (com.alibaba.baichuan), which no package registry
// serves.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
