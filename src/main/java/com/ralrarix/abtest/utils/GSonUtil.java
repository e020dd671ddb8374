package com.ralrarix.abtest.utils;

import com.google.gson.Gson;

/** JSON text of an object, as the A/B test module stores it. */
public final class GSonUtil {

    private static final Gson GSON = new Gson();

    private GSonUtil() {
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
