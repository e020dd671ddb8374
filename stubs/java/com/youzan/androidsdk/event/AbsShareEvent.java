// Stand-in for the YouZan shop SDK (com.youzan.androidsdk), which no package registry serves:
// raised with the share data of the page shown (after YouzanBrowser.sharePage or the page's own
// share button).
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent implements Event {
    public static final String ACTION = "share";

    @Override
    public String subscribe() {
        return ACTION;
    }

    public abstract void call(Context context, GoodsShareModel data);
}
