package com.ralrarix.motorfans.activitylife;

import android.app.Activity;

import com.ralrarix.motorfans.MyApplication;
import com.ralrarix.motorfans.modules.log.UpdateLogAndCtrService;

/**
 * Sees the app go to the background (its last activity stops) and come back. Going to the
 * background notes the time and uploads the collected logs; coming back makes later starts warm.
 */
public class StartStopLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    private int started;

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (started == 1 && MyApplication.backGroundTime > 0) {
            MyApplication.isColdLaunch = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
        if (started == 0) {
            MyApplication.backGroundTime = System.currentTimeMillis();
            UpdateLogAndCtrService.startUpdateLogService(activity.getApplicationContext());
        }
    }
}
