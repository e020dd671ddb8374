/*
 * Stand-in for the operator one-key sign-in SDK (shipped obfuscated, served by no registry): its
 * small settings store. The values live in the app's SharedPreferences file of the name opened;
 * while no context is known (the SDK is not initialised yet) they are kept in memory and written
 * out once it is.
 */
package com.srs7B9.srsABv.srskTX;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class srs6BPA {

    private Context context;
    private String name;
    private final Map<String, Boolean> pending = new HashMap<>();

    public srs6BPA(Context context) {
        this.context = context;
    }

    /** Opens the store of that name (the version is that of its layout: one). */
    public void srsq9mM4(String name, int version) {
        this.name = name + "_v" + version;
    }

    /** Stores a flag. */
    public void srsq9mM4(String key, Boolean value) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            pending.put(key, value);
            return;
        }
        sp.edit().putBoolean(key, value != null && value).apply();
    }

    /** A stored flag, false when none is stored. */
    public boolean srsMrXE9(String key) {
        SharedPreferences sp = prefs();
        if (sp == null) {
            Boolean value = pending.get(key);
            return value != null && value;
        }
        return sp.getBoolean(key, false);
    }

    private SharedPreferences prefs() {
        if (context == null) {
            context = com.srs7B9.srsX3ne.srsMrXE9();
        }
        if (context == null || name == null) return null;
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (!pending.isEmpty()) {
            SharedPreferences.Editor editor = sp.edit();
            for (Map.Entry<String, Boolean> e : pending.entrySet()) {
                editor.putBoolean(e.getKey(), e.getValue() != null && e.getValue());
            }
            editor.apply();
            pending.clear();
        }
        return sp;
    }
}
