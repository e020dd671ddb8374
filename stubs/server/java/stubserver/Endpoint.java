/*
 * Part of the stand-in for the app's server (see StubServer): one endpoint of a data file, its path
 * pattern and the generic handler that answers it from the store (list, detail, first, count, save,
 * delete, update, toggle, value, streak), optionally after a "debit" or priced over a date "span".
 * stubs/server/README.md describes the fields.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoint {

    private final JsonObject config;
    private final String source;
    private final String method;
    private final String[] segments;
    private final Map<String, String> required = new LinkedHashMap<>();
    private final String handler;
    private final String collection;

    Endpoint(JsonObject config, String source) {
        this.config = config;
        this.source = source;
        this.method = config.has("method") ? config.get("method").getAsString().toUpperCase() : null;
        String path = config.get("path").getAsString();
        int question = path.indexOf('?');
        if (question >= 0) {
            StubServer.parseQuery(path.substring(question + 1), required);
            path = path.substring(0, question);
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        this.segments = path.split("/");
        if (config.has("params")) {
            for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("params").entrySet()) {
                required.put(entry.getKey(), entry.getValue().getAsString());
            }
        }
        this.handler = config.has("handler") ? config.get("handler").getAsString() : "value";
        this.collection = config.has("collection") ? config.get("collection").getAsString() : null;
    }

    /** The path variables when the request is one for this endpoint, else null. */
    Map<String, String> match(String requestMethod, String path, Map<String, String> params) {
        if (method != null && !method.equals(requestMethod)) {
            return null;
        }
        String[] parts = path.split("/");
        if (parts.length != segments.length) {
            return null;
        }
        Map<String, String> variables = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String segment = segments[i];
            if (segment.startsWith("{") && segment.endsWith("}")) {
                variables.put(segment.substring(1, segment.length() - 1), parts[i]);
            } else if (!segment.equals(parts[i])) {
                return null;
            }
        }
        for (Map.Entry<String, String> entry : required.entrySet()) {
            if (!entry.getValue().equalsIgnoreCase(String.valueOf(params.get(entry.getKey())))) {
                return null;
            }
        }
        return variables;
    }

    /** Fixed segments and required parameters make an endpoint win over a looser one. */
    int specificity() {
        int fixed = 0;
        for (String segment : segments) {
            if (!segment.startsWith("{")) {
                fixed++;
            }
        }
        return required.size() * 100 + fixed * 2 + (method != null ? 1 : 0);
    }

    JsonElement answer(StubServer.Request request, Store store, StubServer.Envelope envelope) {
        Map<String, JsonElement> vars = new LinkedHashMap<>();
        vars.put("now", new JsonPrimitive(System.currentTimeMillis()));
        vars.put("nowSeconds", new JsonPrimitive(System.currentTimeMillis() / 1000));
        if (config.has("debit") && !debit(request, store)) {
            JsonObject spec = config.getAsJsonObject("debit");
            return envelope.failure(spec.get("failCode").getAsString(), spec.get("failMessage").getAsString());
        }
        if (config.has("parts")) {
            answerParts(request, store, envelope, vars);
        }
        for (JsonElement element : config.has("fail") ? config.getAsJsonArray("fail") : new JsonArray()) {
            JsonObject fail = element.getAsJsonObject();
            if (given(vars, fail, "when", true) && given(vars, fail, "unless", false)) {
                return envelope.failure(fail.get("code").getAsString(), fail.get("message").getAsString());
            }
        }
        JsonElement value;
        switch (handler) {
            case "list":
                value = list(request, store, vars);
                break;
            case "first":
            case "detail": {
                List<JsonObject> found = matching(request, store, "detail".equals(handler));
                if (found.isEmpty() && "detail".equals(handler)) {
                    return envelope.failure(text("notFoundCode", "404"), text("notFoundMessage", "not found"));
                }
                value = found.isEmpty() ? JsonNull.INSTANCE : found.get(0);
                vars.put("item", value);
                if (refused(value)) {
                    JsonObject refuse = config.getAsJsonObject("refuse");
                    return envelope.failure(refuse.get("code").getAsString(), string(fill(refuse.get("message"), request, vars, value)));
                }
                if (config.has("span") && !span(request, value, vars)) {
                    JsonObject span = config.getAsJsonObject("span");
                    return envelope.failure(span.get("failCode").getAsString(), span.get("failMessage").getAsString());
                }
                break;
            }
            case "count":
                value = new JsonPrimitive(matching(request, store, false).size());
                break;
            case "save":
                value = save(request, store, vars);
                break;
            case "delete":
                value = delete(request, store, vars);
                break;
            case "update":
                value = update(request, store, vars);
                break;
            case "toggle":
                value = toggle(request, store, vars);
                break;
            case "value":
                value = config.has("value") ? config.get("value") : JsonNull.INSTANCE;
                break;
            case "streak": {
                JsonObject failure = Streak.sign(config, collection, request, store, envelope, vars);
                if (failure != null) {
                    return failure;
                }
                value = vars.get("item");
                break;
            }
            default:
                throw new IllegalStateException(source + ": unknown handler " + handler);
        }
        if (config.has("returns")) {
            value = fill(config.get("returns"), request, vars, value);
        }
        if (config.has("raw") && config.get("raw").getAsBoolean()) {
            return value;
        }
        return envelope.success(value);
    }

    /**
     * "parts": answers made of several collections. Each part is an endpoint of its own (handler,
     * collection, filters...) run in order on the request; its answer becomes "$name" for the later
     * parts and "returns". "when"/"unless" (names) run it only when those parts gave something (not
     * null, not empty) / gave nothing; a part that doesn't run leaves its name as it was. "with" adds
     * request parameters from earlier parts (e.g. {"brandId": "$brand.brandId"}).
     */
    private void answerParts(StubServer.Request request, Store store, StubServer.Envelope envelope, Map<String, JsonElement> vars) {
        for (JsonElement element : config.getAsJsonArray("parts")) {
            JsonObject part = element.getAsJsonObject().deepCopy();
            if (!given(vars, part, "when", true) || !given(vars, part, "unless", false)) {
                vars.putIfAbsent(part.get("name").getAsString(), JsonNull.INSTANCE);
                continue;
            }
            StubServer.Request partRequest = request;
            if (part.has("with")) {
                partRequest = new StubServer.Request(request.method, request.path);
                partRequest.params.putAll(request.params);
                for (Map.Entry<String, JsonElement> entry : fill(part.get("with"), request, vars, JsonNull.INSTANCE).getAsJsonObject().entrySet()) {
                    partRequest.params.put(entry.getKey(), string(entry.getValue()));
                }
            }
            part.addProperty("path", "");
            part.addProperty("raw", true);
            vars.put(part.get("name").getAsString(), new Endpoint(part, source).answer(partRequest, store, envelope));
        }
    }

    /** "refuse": {"where": {...}, "code", "message"}: whether the found item meets its "where" (e.g. a banned account). */
    private boolean refused(JsonElement item) {
        if (!config.has("refuse") || !item.isJsonObject()) {
            return false;
        }
        for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("refuse").getAsJsonObject("where").entrySet()) {
            if (!holds(item.getAsJsonObject().get(entry.getKey()), string(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * "span": the days from the request's date "from" to its date "to" ("format"; both counted with
     * "bothEnds") as $days, priced at the found item's number field "rate": $amount (days x rate), $off
     * (the item's field "off", 0 when it has none) and $net (amount less off). False when a date is
     * missing or no date, the span holds no day, or there is no item or rate.
     */
    private boolean span(StubServer.Request request, JsonElement item, Map<String, JsonElement> vars) {
        JsonObject spec = config.getAsJsonObject("span");
        String from = request.param(spec.get("from").getAsString());
        String to = request.param(spec.get("to").getAsString());
        if (from == null || to == null || !item.isJsonObject()) {
            return false;
        }
        long days;
        try {
            DateTimeFormatter format = DateTimeFormatter.ofPattern(spec.has("format") ? spec.get("format").getAsString() : "yyyy-MM-dd");
            days = ChronoUnit.DAYS.between(LocalDate.parse(from, format), LocalDate.parse(to, format));
        } catch (DateTimeParseException e) {
            return false;
        }
        if (spec.has("bothEnds") && spec.get("bothEnds").getAsBoolean()) {
            days++;
        }
        JsonObject found = item.getAsJsonObject();
        BigDecimal rate = number(string(found.get(spec.get("rate").getAsString())));
        BigDecimal off = spec.has("off") ? number(string(found.get(spec.get("off").getAsString()))) : null;
        if (days <= 0 || rate == null) {
            return false;
        }
        BigDecimal amount = rate.multiply(BigDecimal.valueOf(days));
        off = off == null ? BigDecimal.ZERO : off;
        vars.put("days", new JsonPrimitive(days));
        vars.put("amount", new JsonPrimitive(amount.stripTrailingZeros().toPlainString()));
        vars.put("off", new JsonPrimitive(off.stripTrailingZeros().toPlainString()));
        vars.put("net", new JsonPrimitive(amount.subtract(off).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString()));
        return true;
    }

    /** Whether each part named under key gave something (want true) or nothing (want false). */
    private static boolean given(Map<String, JsonElement> vars, JsonObject part, String key, boolean want) {
        for (String name : names(part, key)) {
            JsonElement value = vars.get(name);
            boolean something = value != null && !value.isJsonNull() && !(value.isJsonArray() && value.getAsJsonArray().size() == 0);
            if (something != want) {
                return false;
            }
        }
        return true;
    }

    private JsonElement list(StubServer.Request request, Store store, Map<String, JsonElement> vars) {
        List<JsonObject> items = matching(request, store, false);
        items.removeIf(item -> outOfRange(request, item));
        JsonObject paging = config.has("page") ? config.getAsJsonObject("page") : new JsonObject();
        if (config.has("cursor")) {
            JsonObject cursor = config.getAsJsonObject("cursor");
            String after = request.param(cursor.get("param").getAsString());
            String field = cursor.has("field") ? cursor.get("field").getAsString() : "id";
            if (after != null) {
                int at = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (after.equals(string(items.get(i).get(field)))) {
                        at = i;
                        break;
                    }
                }
                items = at >= 0 ? items.subList(at + 1, items.size()) : new ArrayList<>();
            }
        }
        int first = paging.has("first") ? paging.get("first").getAsInt() : 1;
        int size = paging.has("defaultSize") ? paging.get("defaultSize").getAsInt() : 20;
        for (String name : names(paging, "size", "rows", "limit", "pageSize", "size")) {
            String given = request.param(name);
            if (given != null) {
                size = Math.max(1, Integer.parseInt(given));
                break;
            }
        }
        int page = first;
        for (String name : names(paging, "param", "page", "pageNum", "pageNo")) {
            String given = request.param(name);
            if (given != null) {
                page = Integer.parseInt(given);
                break;
            }
        }
        int from = config.has("cursor") && !paging.has("param") ? 0 : Math.max(0, (page - first) * size);
        int to = Math.min(items.size(), from + size);
        JsonArray slice = new JsonArray();
        for (int i = from; i < to; i++) {
            slice.add(items.get(i));
        }
        vars.put("items", slice);
        vars.put("total", new JsonPrimitive(items.size()));
        vars.put("page", new JsonPrimitive(page));
        vars.put("size", new JsonPrimitive(size));
        vars.put("hasMore", new JsonPrimitive(to < items.size()));
        return slice;
    }

    /**
     * "min"/"max" ({"param": "field"}): whether the item's number field is below the request's lower
     * bound or above its upper bound (e.g. a price band); a bound the request doesn't give is open.
     */
    private boolean outOfRange(StubServer.Request request, JsonObject item) {
        for (String bound : new String[] {"min", "max"}) {
            JsonObject fields = config.has(bound) ? config.getAsJsonObject(bound) : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
                BigDecimal limit = number(request.param(entry.getKey()));
                if (limit == null) {
                    continue;
                }
                BigDecimal value = number(string(item.get(entry.getValue().getAsString())));
                if (value == null || value.compareTo(limit) == ("min".equals(bound) ? -1 : 1)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonElement save(StubServer.Request request, Store store, Map<String, JsonElement> vars) {
        String idParam = idParam();
        String idField = idField();
        String id = request.param(idParam);
        JsonObject item = null;
        if (id != null) {
            for (JsonObject candidate : store.items(collection)) {
                if (id.equals(string(candidate.get(idField)))) {
                    item = candidate;
                    break;
                }
            }
        }
        boolean created = item == null;
        if (created) {
            item = new JsonObject();
        }
        synchronized (item) {
            if (config.has("fields")) {
                for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("fields").entrySet()) {
                    copy(request, entry.getKey(), item, entry.getValue().getAsString());
                }
            } else {
                List<String> ignore = names(config, "ignore");
                for (String name : request.params.keySet()) {
                    if (!ignore.contains(name) && !name.equals(idParam)) {
                        copy(request, name, item, name);
                    }
                }
            }
            if (created) {
                if (config.has("defaults")) {
                    for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("defaults").entrySet()) {
                        if (!item.has(entry.getKey())) {
                            item.add(entry.getKey(), fill(entry.getValue(), request, vars, JsonNull.INSTANCE));
                        }
                    }
                }
                item.add(idField, id != null ? new JsonPrimitive(id) : new JsonPrimitive(store.nextId(collection, idField)));
                for (String field : names(config, "stamp")) {
                    item.add(field, vars.get("now"));
                }
                store.add(collection, item);
            }
        }
        vars.put("item", item);
        vars.put("id", item.get(idField));
        return item;
    }

    private JsonElement delete(StubServer.Request request, Store store, Map<String, JsonElement> vars) {
        if (config.has("idJson")) {
            return deleteByJson(request, store, vars);
        }
        String given = request.param(idParam());
        int removed = 0;
        if (given != null) {
            List<String> ids = List.of(given.split(","));
            for (JsonObject item : store.items(collection)) {
                if (ids.contains(string(item.get(idField()))) && store.remove(collection, item)) {
                    removed++;
                }
            }
        }
        vars.put("removed", new JsonPrimitive(removed));
        return JsonNull.INSTANCE;
    }

    /**
     * Delete by a parameter holding a JSON array ("idJson": {"param": ..., "fields": {"jsonKey":
     * "itemField"}} for an array of objects: an item goes when every listed key equals its field;
     * or "field": "itemField" for an array of plain ids).
     */
    private JsonElement deleteByJson(StubServer.Request request, Store store, Map<String, JsonElement> vars) {
        JsonObject spec = config.getAsJsonObject("idJson");
        String given = request.param(spec.has("param") ? spec.get("param").getAsString() : "json");
        int removed = 0;
        if (given != null && !given.isEmpty()) {
            JsonElement parsed = com.google.gson.JsonParser.parseString(given);
            JsonArray keys = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
            if (parsed.isJsonObject()) {
                keys.add(parsed);
            }
            for (JsonElement key : keys) {
                for (JsonObject item : store.items(collection)) {
                    boolean same;
                    if (key.isJsonObject() && spec.has("fields")) {
                        same = true;
                        for (Map.Entry<String, JsonElement> entry : spec.getAsJsonObject("fields").entrySet()) {
                            same &= string(key.getAsJsonObject().get(entry.getKey()))
                                    .equals(string(item.get(entry.getValue().getAsString())));
                        }
                    } else {
                        String field = spec.has("field") ? spec.get("field").getAsString() : idField();
                        same = string(key).equals(string(item.get(field)));
                    }
                    if (same && store.remove(collection, item)) {
                        removed++;
                    }
                }
            }
        }
        vars.put("removed", new JsonPrimitive(removed));
        return JsonNull.INSTANCE;
    }

    /**
     * Sets fields on every item that meets "where", "filters" and "search": the fixed values of
     * "set" and, with "fields": {"param": "field"}, the request's parameters.
     */
    private JsonElement update(StubServer.Request request, Store store, Map<String, JsonElement> vars) {
        int updated = 0;
        for (JsonObject item : matching(request, store, false)) {
            synchronized (item) {
                if (config.has("set")) {
                    for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("set").entrySet()) {
                        item.add(entry.getKey(), entry.getValue().deepCopy());
                    }
                }
                if (config.has("fields")) {
                    for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("fields").entrySet()) {
                        copy(request, entry.getKey(), item, entry.getValue().getAsString());
                    }
                }
            }
            updated++;
        }
        vars.put("updated", new JsonPrimitive(updated));
        return JsonNull.INSTANCE;
    }

    /**
     * A flag on an item (field 0/1 with a count beside it), or, when "fields" are given, a relation
     * record keyed by those fields that is added or taken away. A "param" with "on"/"off" values sets
     * the state; without it the state flips.
     */
    private JsonElement toggle(StubServer.Request request, Store store, Map<String, JsonElement> vars) {
        JsonObject spec = config.has("toggle") ? config.getAsJsonObject("toggle") : new JsonObject();
        Boolean wanted = null;
        if (spec.has("param")) {
            String given = request.param(spec.get("param").getAsString());
            if (given != null) {
                String on = spec.has("on") ? spec.get("on").getAsString() : "1";
                String off = spec.has("off") ? spec.get("off").getAsString() : "0";
                wanted = given.equals(on) ? Boolean.TRUE : given.equals(off) ? Boolean.FALSE : null;
            }
        }
        boolean state;
        if (config.has("fields")) {
            JsonObject key = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : config.getAsJsonObject("fields").entrySet()) {
                copy(request, entry.getKey(), key, entry.getValue().getAsString());
            }
            JsonObject existing = null;
            for (JsonObject item : store.items(collection)) {
                boolean same = true;
                for (Map.Entry<String, JsonElement> entry : key.entrySet()) {
                    same &= string(entry.getValue()).equals(string(item.get(entry.getKey())));
                }
                if (same) {
                    existing = item;
                    break;
                }
            }
            state = wanted != null ? wanted : existing == null;
            if (state && existing == null) {
                for (String field : names(config, "stamp")) {
                    key.add(field, vars.get("now"));
                }
                store.add(collection, key);
            } else if (!state && existing != null) {
                store.remove(collection, existing);
            }
            vars.put("item", key);
        } else {
            List<JsonObject> found = matching(request, store, true);
            if (found.isEmpty()) {
                vars.put("state", new JsonPrimitive(0));
                return JsonNull.INSTANCE;
            }
            JsonObject item = found.get(0);
            String field = spec.has("field") ? spec.get("field").getAsString() : "state";
            synchronized (item) {
                boolean was = truthy(item.get(field));
                state = wanted != null ? wanted : !was;
                item.addProperty(field, state ? 1 : 0);
                if (spec.has("count") && was != state) {
                    String count = spec.get("count").getAsString();
                    long now = item.has(count) ? item.get(count).getAsLong() : 0;
                    item.addProperty(count, Math.max(0, now + (state ? 1 : -1)));
                }
            }
            vars.put("item", item);
        }
        vars.put("state", new JsonPrimitive(state ? 1 : 0));
        return vars.get("item");
    }

    /**
     * "debit": takes the request's amount (parameter "param") off the number "field" of the item of
     * "collection" that "key" ({"param": "field"}) finds, e.g. a wallet's balance. False, changing
     * nothing, when there is no such item or the amount is no number above 0 or more than the field holds.
     */
    private boolean debit(StubServer.Request request, Store store) {
        JsonObject spec = config.getAsJsonObject("debit");
        BigDecimal amount = number(request.param(spec.get("param").getAsString()));
        if (amount == null || amount.signum() <= 0) {
            return false;
        }
        String field = spec.get("field").getAsString();
        for (JsonObject item : store.items(spec.get("collection").getAsString())) {
            boolean same = true;
            for (Map.Entry<String, JsonElement> entry : spec.getAsJsonObject("key").entrySet()) {
                same &= string(item.get(entry.getValue().getAsString())).equals(request.param(entry.getKey()));
            }
            if (same) {
                synchronized (item) {
                    BigDecimal balance = number(string(item.get(field)));
                    if (balance == null || amount.compareTo(balance) > 0) {
                        return false;
                    }
                    BigDecimal rest = balance.subtract(amount);
                    item.add(field, item.get(field).getAsJsonPrimitive().isString() ? new JsonPrimitive(rest.toPlainString()) : new JsonPrimitive(rest));
                }
                return true;
            }
        }
        return false;
    }

    private static BigDecimal number(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The collection's items that meet "where", the request's "filters" and "search", in "sort" order. */
    private List<JsonObject> matching(StubServer.Request request, Store store, boolean byId) {
        List<JsonObject> result = new ArrayList<>();
        String id = byId ? request.param(idParam()) : null;
        JsonObject where = config.has("where") ? config.getAsJsonObject("where") : new JsonObject();
        JsonObject filters = config.has("filters") ? config.getAsJsonObject("filters") : new JsonObject();
        JsonObject search = config.has("search") ? config.getAsJsonObject("search") : null;
        String keyword = search != null ? request.param(search.get("param").getAsString()) : null;
        for (JsonObject item : store.items(collection)) {
            boolean keep = true;
            if (byId) {
                keep = id != null && id.equals(string(item.get(idField())));
            }
            for (Map.Entry<String, JsonElement> entry : where.entrySet()) {
                keep &= holds(item.get(entry.getKey()), string(entry.getValue()));
            }
            for (Map.Entry<String, JsonElement> entry : filters.entrySet()) {
                String given = request.param(entry.getKey());
                if (given != null) {
                    boolean any = false;
                    for (String one : given.split(",")) {
                        any |= holds(item.get(entry.getValue().getAsString()), one);
                    }
                    keep &= any;
                }
            }
            if (keyword != null) {
                boolean any = false;
                for (JsonElement field : search.getAsJsonArray("fields")) {
                    any |= string(item.get(field.getAsString())).toLowerCase().contains(keyword.toLowerCase());
                }
                keep &= any;
            }
            if (keep) {
                result.add(item);
            }
        }
        if (config.has("sort")) {
            String sort = config.get("sort").getAsString();
            boolean descending = sort.startsWith("-");
            String field = descending ? sort.substring(1) : sort;
            Comparator<JsonObject> order = Comparator.comparing(item -> sortKey(item.get(field)));
            result.sort(descending ? order.reversed() : order);
        }
        return result;
    }

    private static Comparable sortKey(JsonElement value) {
        String text = string(value);
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return "\uffff" + text;
        }
    }

    /** The item's value equals the given one, or holds it when the value is an array. */
    private static boolean holds(JsonElement value, String given) {
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                if (given.equals(string(element))) {
                    return true;
                }
            }
            return false;
        }
        return given.equals(string(value));
    }

    /** Copies a request parameter into the item, as JSON when it came in a JSON body. */
    private static void copy(StubServer.Request request, String param, JsonObject item, String field) {
        if (request.json != null && request.json.has(param)) {
            item.add(field, request.json.get(param).deepCopy());
        } else if (request.params.containsKey(param)) {
            item.addProperty(field, request.params.get(param));
        }
    }

    /** Replaces "$name" strings of a template by the handler's values ("$value" is its own answer). */
    private static JsonElement fill(JsonElement template, StubServer.Request request, Map<String, JsonElement> vars, JsonElement value) {
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String text = template.getAsString();
            if (text.equals("$value")) {
                return value;
            }
            if (text.startsWith("$param.")) {
                String given = request.params.get(text.substring("$param.".length()));
                return given == null ? JsonNull.INSTANCE : new JsonPrimitive(given);
            }
            if (text.startsWith("$") && vars.containsKey(text.substring(1))) {
                return vars.get(text.substring(1));
            }
            int dot = text.indexOf('.');
            if (text.startsWith("$") && dot > 0 && text.indexOf(' ') < 0 && !text.contains("${")) {
                // "$name.field": a field of an object the handler gave (null when it gave none)
                JsonElement object = vars.get(text.substring(1, dot));
                JsonElement field = object instanceof JsonObject ? ((JsonObject) object).get(text.substring(dot + 1)) : null;
                return field == null ? JsonNull.INSTANCE : field;
            }
            if (text.contains("${")) {
                StringBuilder filled = new StringBuilder();
                int at = 0;
                for (int open = text.indexOf("${"); open >= 0; open = text.indexOf("${", at)) {
                    int close = text.indexOf('}', open);
                    if (close < 0) {
                        break;
                    }
                    filled.append(text, at, open);
                    JsonElement part = fill(new JsonPrimitive("$" + text.substring(open + 2, close)), request, vars, value);
                    filled.append(string(part));
                    at = close + 1;
                }
                return new JsonPrimitive(filled.append(text.substring(at)).toString());
            }
            return template;
        }
        if (template.isJsonObject()) {
            JsonObject filled = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : template.getAsJsonObject().entrySet()) {
                filled.add(entry.getKey(), fill(entry.getValue(), request, vars, value));
            }
            return filled;
        }
        if (template.isJsonArray()) {
            JsonArray filled = new JsonArray();
            for (JsonElement element : template.getAsJsonArray()) {
                filled.add(fill(element, request, vars, value));
            }
            return filled;
        }
        return template;
    }

    private String idParam() {
        JsonObject id = config.has("id") ? config.getAsJsonObject("id") : new JsonObject();
        return id.has("param") ? id.get("param").getAsString() : "id";
    }

    private String idField() {
        JsonObject id = config.has("id") ? config.getAsJsonObject("id") : new JsonObject();
        return id.has("field") ? id.get("field").getAsString() : "id";
    }

    private String text(String name, String fallback) {
        return config.has(name) ? config.get(name).getAsString() : fallback;
    }

    /** The names under the key (one string or a list), or the fallbacks when it is not given. */
    private static List<String> names(JsonObject object, String key, String... fallback) {
        List<String> names = new ArrayList<>();
        JsonElement value = object.get(key);
        if (value == null) {
            names.addAll(List.of(fallback));
        } else if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                names.add(element.getAsString());
            }
        } else {
            names.add(value.getAsString());
        }
        return names;
    }

    private static boolean truthy(JsonElement value) {
        String text = string(value);
        return text.equals("1") || text.equalsIgnoreCase("true");
    }

    static String string(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
