/*
 * Logs the cold start's span from MyApplication.coldRunTime to the first activity resume seen
 * while that value is positive, naming that activity, once per instance.
 */
package com.ralrarix.motorfans.activitylife;

import android.app.Activity;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.modules.base.InitializeLog;

/** Logs how long the cold start took until the first screen showed. */
public class TimeCollectLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    private boolean firstScreenShown;

    @Override
    public void onActivityResumed(Activity activity) {
        // While coldRunTime is 0 or less, nothing is logged and the flag stays false, so a later
        // resume can still log.
        if (!firstScreenShown && MyApplication.coldRunTime > 0) {
            firstScreenShown = true;
            InitializeLog.INSTANCE.log("first screen " + activity.getClass().getSimpleName(),
                    MyApplication.coldRunTime, System.currentTimeMillis());
        }
    }
}
