package com.ralrarix.motorfans.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Helpers over Gson's JSON trees. */
public final class JsonUtils {

    private JsonUtils() {
    }

    /** The object's members by name, in their order; each value is the member's JSON element. */
    public static Map<String, Object> toMap(JsonObject json) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> member : json.entrySet()) {
            map.put(member.getKey(), member.getValue());
        }
        return map;
    }
}
