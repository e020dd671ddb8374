// Stand-in for Alibaba Baichuan (com.alibaba.baichuan), which no package registry serves: there is no
// Taobao client or account behind it, so trades and sign-in end in their failure callback.
package com.alibaba.baichuan.trade.biz.context;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

public final class AlibcTradeContextManager {
    private AlibcTradeContextManager() {
    }

    /** The trade context of the activity that shows the web view, or null. */
    public static AlibcTradeContext getContext(WebView webView) {
        Context context = webView == null ? null : webView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? new AlibcTradeContext((Activity) context) : null;
    }
}
