package com.zenderen.android.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reads the paging data a list answer carries in its ext. */
public final class PagingResultData {
    private PagingResultData() {
    }

    /**
     * Whether the server has more pages: ext is {"hasMore": true|false|1|0} or the bare value;
     * no ext means no more pages.
     */
    public static boolean parseHasMore(JsonElement ext) {
        if (ext == null || ext.isJsonNull()) return false;
        JsonElement v = ext;
        if (ext.isJsonObject()) {
            JsonObject o = ext.getAsJsonObject();
            v = o.get("hasMore");
            if (v == null || v.isJsonNull()) return false;
        }
        if (!v.isJsonPrimitive()) return false;
        if (v.getAsJsonPrimitive().isBoolean()) return v.getAsBoolean();
        String s = v.getAsString();
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }
}
