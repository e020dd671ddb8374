package com.ralrarix.motorfans.spdao.impl;

import android.content.Context;
import android.content.SharedPreferences;

/** A DAO over one private preference file, named by spName(). */
public abstract class BaseSpDao {

    protected final SharedPreferences sharedPreferences;

    protected BaseSpDao(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(spName(), Context.MODE_PRIVATE);
    }

    /** The preference file's name. */
    protected abstract String spName();
}
