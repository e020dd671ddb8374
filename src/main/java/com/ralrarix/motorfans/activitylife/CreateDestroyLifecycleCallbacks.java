package com.ralrarix.motorfans.activitylife;

import android.app.Activity;
import android.os.Bundle;

import com.ralrarix.motorfans.common.utils.ActivityCollector;

/** Keeps ActivityCollector's list of the app's live activities: in when created, out when destroyed. */
public class CreateDestroyLifecycleCallbacks extends BaseActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityCollector.addActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityCollector.removeActivity(activity);
    }
}
