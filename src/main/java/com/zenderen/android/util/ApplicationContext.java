package com.zenderen.android.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Holds the application (set by the Application's onCreate) and finds the activity behind a context. */
public final class ApplicationContext {
    /** The running application, set first thing in the Application's onCreate. */
    public static Application application;

    private ApplicationContext() {
    }

    public static Context getApplicationContext() {
        return application;
    }

    /** The activity the context belongs to (unwrapping ContextWrappers), or null. */
    public static Activity getActivityContext(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) return (Activity) c;
            if (!(c instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) return null;
            c = base;
        }
        return null;
    }

    /** The activity the view is shown in, or null. */
    public static Activity getActivityContext(View view) {
        return view == null ? null : getActivityContext(view.getContext());
    }
}
