package com.zenderen.android.mvp;

import android.content.Context;

/** The view side of a presenter: what it is shown in. */
public interface IBaseView {
    /** The context (mostly the activity) the view is shown in; null once it is gone. */
    Context getAttachedContext();
}
