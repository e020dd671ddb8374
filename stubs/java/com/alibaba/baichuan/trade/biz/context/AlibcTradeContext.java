// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.trade.biz.context;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The activity that hosts a trade web view. */
public class AlibcTradeContext {
    public final WeakReference<Activity> activity;

    public AlibcTradeContext(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
