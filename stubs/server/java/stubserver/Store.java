/*
 * Part of the stand-in for the app's server (see StubServer): the data collections, seeded from the
 * data files and changed by what the app posts. Kept in memory for the life of the server.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();

    synchronized void seed(String name, JsonArray items) {
        List<JsonObject> list = collections.computeIfAbsent(name, k -> new ArrayList<>());
        for (JsonElement item : items) {
            list.add(item.getAsJsonObject());
        }
    }

    /** A copy of the collection's items in order (empty when there is no such collection). */
    public synchronized List<JsonObject> items(String name) {
        List<JsonObject> list = collections.get(name);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized void add(String name, JsonObject item) {
        collections.computeIfAbsent(name, k -> new ArrayList<>()).add(item);
    }

    synchronized boolean remove(String name, JsonObject item) {
        List<JsonObject> list = collections.get(name);
        return list != null && list.remove(item);
    }

    /** One more than the largest whole-number value of the field in the collection (1 when none). */
    synchronized long nextId(String name, String field) {
        long max = 0;
        List<JsonObject> list = collections.get(name);
        if (list != null) {
            for (JsonObject item : list) {
                JsonElement value = item.get(field);
                if (value != null && value.isJsonPrimitive()) {
                    try {
                        max = Math.max(max, Long.parseLong(value.getAsString()));
                    } catch (NumberFormatException ignored) {
                        // an id that is no number takes no part
                    }
                }
            }
        }
        return max + 1;
    }
}
