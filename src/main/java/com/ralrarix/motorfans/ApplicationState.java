package com.ralrarix.motorfans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where the app stands after an activity start or stop: 0 nothing changed, 1 it just came to the
 * front, 2 it just went to the background.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface ApplicationState {
}
