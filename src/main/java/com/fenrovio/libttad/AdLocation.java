package com.fenrovio.libttad;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Which kind of ad a load asks for: 0 splash, 1 feed, 2 draw. */
@IntDef({AdLocation.SPLASH, AdLocation.FEED, AdLocation.DRAW})
@Retention(RetentionPolicy.SOURCE)
public @interface AdLocation {
    int SPLASH = 0;
    int FEED = 1;
    int DRAW = 2;
}
