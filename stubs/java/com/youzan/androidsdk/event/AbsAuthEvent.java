// Stand-in for the YouZan shop SDK (com.youzan.androidsdk), which no package registry serves:
// raised when a shop page needs the user's sign-in (needLogin true) or only any token it has.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent implements Event {
    public static final String ACTION = "auth";

    @Override
    public String subscribe() {
        return ACTION;
    }

    public abstract void call(Context context, boolean needLogin);
}
