/*
 * Forwards activity lifecycle events to the TimeDataManager singleton: a resume restarts the
 * page's timer, a pause logs how long the page was shown, and a destroy forgets the page. It takes
 * effect only once registered on the Application, and the other four callbacks do nothing.
 */
package com.milero.log.time

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Reports each activity's resume, pause and destroy to TimeDataManager. */
class PageTimeCollectLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        TimeDataManager.getInstance().onPageResume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        TimeDataManager.getInstance().onPagePause(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        TimeDataManager.getInstance().onPageDestroy(activity)
    }
}
