package com.zenderen.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The app's one Gson and its shortcuts; a text that does not parse gives null. */
public final class GsonUtil {
    public static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object o) {
        return gson.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) return null;
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) return null;
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A JSON array of the class's objects; null when the text is not one. */
    public static <T> List<T> fromJsonForList(String json, Class<T> clazz) {
        return fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
