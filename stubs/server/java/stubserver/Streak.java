/*
 * Part of the stand-in for the app's server (see StubServer): the "streak" handler, a daily sign-in.
 * It records the user's sign of a day, counts the days signed in a row, pays the reward of that day
 * of the run and keeps the user's sign status (and other counters) up to date.
 * stubs/server/README.md describes its fields.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;
import java.util.TreeSet;

final class Streak {

    private Streak() {
    }

    /**
     * Signs the day for the user: adds the record, updates "status", "add" and "mark", and puts
     * item, times, earn, nextEarn, day and marked into vars. Answers a failure envelope when the
     * day is no date or was signed already, else null.
     */
    static JsonObject sign(JsonObject config, String collection, StubServer.Request request, Store store,
                           StubServer.Envelope envelope, Map<String, JsonElement> vars) {
        JsonObject spec = config.has("streak") ? config.getAsJsonObject("streak") : new JsonObject();
        String userParam = text(spec, "userParam", "uid");
        String userField = text(spec, "userField", userParam);
        String dayParam = text(spec, "dayParam", "day");
        String dayField = text(spec, "dayField", dayParam);
        DateTimeFormatter format = DateTimeFormatter.ofPattern(text(spec, "dayFormat", "yyyyMMdd"));
        String user = request.param(userParam);
        if (user == null) {
            return envelope.failure(text(spec, "failureCode", "400"), "no " + userParam);
        }
        LocalDate day;
        try {
            String given = request.param(dayParam);
            day = given == null ? LocalDate.now() : LocalDate.parse(given, format);
        } catch (DateTimeParseException e) {
            return envelope.failure(text(spec, "failureCode", "400"), "no date: " + request.param(dayParam));
        }
        JsonObject record;
        TreeSet<LocalDate> signed = new TreeSet<>();
        synchronized (store) {
            for (JsonObject item : store.items(collection)) {
                if (user.equals(Endpoint.string(item.get(userField)))) {
                    try {
                        signed.add(LocalDate.parse(Endpoint.string(item.get(dayField)), format));
                    } catch (DateTimeParseException ignored) {
                        // a record without a readable day takes no part in a run
                    }
                }
            }
            if (signed.contains(day)) {
                return envelope.failure(text(spec, "duplicateCode", "409"), text(spec, "duplicateMessage", "already signed"));
            }
            signed.add(day);
            record = new JsonObject();
            record.add(userField, new JsonPrimitive(user));
            record.addProperty(dayField, day.format(format));
            record.add("createTime", vars.get("now"));
            store.add(collection, record);
        }
        int times = run(signed, day);
        boolean latest = day.equals(signed.last());
        // a day before the last signed one is made up for (a supply sign): it pays "pastReward" when given
        long earn = !latest && spec.has("pastReward") ? spec.get("pastReward").getAsLong() : reward(spec, times);
        int days = run(signed, signed.last());
        record.addProperty("times", times);
        record.addProperty("earn", earn);
        vars.put("item", record);
        vars.put("times", new JsonPrimitive(times));
        vars.put("earn", new JsonPrimitive(String.valueOf(earn)));
        vars.put("nextEarn", new JsonPrimitive(String.valueOf(reward(spec, days + 1))));
        vars.put("day", new JsonPrimitive(day.format(format)));
        if (spec.has("status")) {
            JsonObject status = spec.getAsJsonObject("status");
            JsonObject item = userItem(store, status, user, userField);
            synchronized (item) {
                if (latest && status.has("signed")) {
                    item.addProperty(status.get("signed").getAsString(), true);
                }
                if (status.has("days")) {
                    item.addProperty(status.get("days").getAsString(), days);
                }
                if (latest && status.has("today")) {
                    item.addProperty(status.get("today").getAsString(), String.valueOf(earn));
                }
                if (status.has("tomorrow")) {
                    item.addProperty(status.get("tomorrow").getAsString(), String.valueOf(reward(spec, days + 1)));
                }
            }
        }
        if (spec.has("add")) {
            for (JsonElement counter : spec.getAsJsonArray("add")) {
                JsonObject target = counter.getAsJsonObject();
                // "when": "past" only for a make-up sign, "latest" only for a sign of the last day
                String when = text(target, "when", "");
                if (("past".equals(when) && latest) || ("latest".equals(when) && !latest)) {
                    continue;
                }
                JsonObject item = userItem(store, target, user, userField);
                String field = target.get("field").getAsString();
                long by = target.has("by") ? target.get("by").getAsLong() : earn;
                synchronized (item) {
                    long now = item.has(field) ? item.get(field).getAsLong() : 0;
                    item.addProperty(field, now + by);
                }
            }
        }
        if (spec.has("mark")) {
            JsonObject mark = spec.getAsJsonObject("mark");
            String key = text(mark, "key", dayField);
            String dayText = day.format(format);
            for (JsonObject item : store.items(mark.get("collection").getAsString())) {
                JsonElement list = item.get(mark.get("list").getAsString());
                if (!user.equals(Endpoint.string(item.get(text(mark, "userField", userField))))
                        || list == null || !list.isJsonArray()) {
                    continue;
                }
                for (JsonElement element : list.getAsJsonArray()) {
                    if (element.isJsonObject() && dayText.equals(Endpoint.string(element.getAsJsonObject().get(key)))) {
                        synchronized (item) {
                            for (Map.Entry<String, JsonElement> entry : mark.getAsJsonObject("set").entrySet()) {
                                element.getAsJsonObject().add(entry.getKey(), entry.getValue().deepCopy());
                            }
                        }
                        vars.put("marked", element);
                    }
                }
            }
        }
        return null;
    }

    /** The number of days signed in a row up to and including the day. */
    private static int run(TreeSet<LocalDate> signed, LocalDate day) {
        int times = 0;
        for (LocalDate at = day; signed.contains(at); at = at.minusDays(1)) {
            times++;
        }
        return times;
    }

    /** The reward of the n-th day of a run: "rewards"[n - 1], the last one for longer runs. */
    private static long reward(JsonObject spec, int n) {
        JsonArray rewards = spec.has("rewards") ? spec.getAsJsonArray("rewards") : new JsonArray();
        if (rewards.size() == 0) {
            return 0;
        }
        return rewards.get(Math.min(Math.max(n, 1), rewards.size()) - 1).getAsLong();
    }

    /** The user's item of target's "collection" (added when the user has none). */
    private static JsonObject userItem(Store store, JsonObject target, String user, String userField) {
        String collection = target.get("collection").getAsString();
        String field = text(target, "userField", userField);
        synchronized (store) {
            for (JsonObject item : store.items(collection)) {
                if (user.equals(Endpoint.string(item.get(field)))) {
                    return item;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty(field, user);
            store.add(collection, item);
            return item;
        }
    }

    private static String text(JsonObject object, String name, String fallback) {
        return object.has(name) ? object.get(name).getAsString() : fallback;
    }
}
