// Stand-in for the app's server (its data side): tables of JSON documents in memory, seeded from
// every stubs/server/seed/*.json. Field names are matched ignoring case and underscores.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> keys = new LinkedHashMap<>();

    /** Loads every seed file of the folder, in name order; a table in several files gets all their rows. */
    public Store(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("no seed folder " + seedDir.getAbsolutePath());
        Arrays.sort(files);
        for (File file : files) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                JsonObject spec = table.getValue().getAsJsonObject();
                if (spec.has("key")) keys.put(table.getKey(), spec.get("key").getAsString());
                List<JsonObject> rows = rows(table.getKey());
                if (spec.has("rows")) {
                    for (JsonElement row : spec.getAsJsonArray("rows")) rows.add(row.getAsJsonObject());
                }
            }
        }
    }

    static String norm(String name) {
        return name.replace("_", "").toLowerCase();
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public synchronized String keyOf(String table) {
        return keys.getOrDefault(table, "ID");
    }

    /** The spelling the table's documents give a field, or null when none has it. */
    synchronized String fieldOf(String table, String name) {
        String wanted = norm(name);
        for (JsonObject row : rows(table)) {
            for (String field : row.keySet()) {
                if (norm(field).equals(wanted)) return field;
            }
        }
        if (norm(keyOf(table)).equals(wanted)) return keyOf(table);
        return null;
    }

    /** Equality filters: body keys that name a field of the table (others, like paging, are ignored); an array matches any of its values. */
    synchronized JsonObject filters(String table, JsonObject body, String... reserved) {
        return filters(table, body, false, reserved);
    }

    /** strict: a key that names no field of the table makes a filter no row matches (for delete). */
    synchronized JsonObject filters(String table, JsonObject body, boolean strict, String... reserved) {
        JsonObject filter = new JsonObject();
        List<String> skip = new ArrayList<>();
        for (String r : reserved) skip.add(norm(r));
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (skip.contains(norm(e.getKey())) || e.getValue().isJsonNull() || e.getValue().isJsonObject()) continue;
            String field = fieldOf(table, e.getKey());
            if (field != null) filter.add(field, e.getValue());
            else if (strict) filter.add(e.getKey().toUpperCase() + "\u0000", e.getValue());
        }
        return filter;
    }

    static boolean same(JsonElement a, JsonElement b) {
        if (a == null || b == null || a.isJsonNull() || b.isJsonNull()) return a == b || (a != null && a.isJsonNull() && b != null && b.isJsonNull());
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive x = a.getAsJsonPrimitive(), y = b.getAsJsonPrimitive();
            try {
                return Double.parseDouble(x.getAsString()) == Double.parseDouble(y.getAsString());
            } catch (NumberFormatException e) {
                return x.getAsString().equals(y.getAsString());
            }
        }
        return a.equals(b);
    }

    static boolean matches(JsonObject row, JsonObject filter) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            if (e.getValue().isJsonArray()) {
                boolean any = false;
                for (JsonElement value : e.getValue().getAsJsonArray()) any |= same(row.get(e.getKey()), value);
                if (!any) return false;
                continue;
            }
            if (!same(row.get(e.getKey()), e.getValue())) return false;
        }
        return true;
    }

    public synchronized List<JsonObject> find(String table, JsonObject filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (matches(row, filter)) found.add(row);
        }
        return found;
    }

    /** list: filters, then keyword (substring of any or of the named string fields), order, distinct (the first row per value of that field) and page. */
    public synchronized JsonArray list(String table, JsonObject body) {
        List<JsonObject> found = find(table, filters(table, body, "page", "pageSize", "keyword", "keywordFields", "orderBy", "desc", "distinct"));
        String keyword = text(body, "keyword");
        if (keyword != null && !keyword.isEmpty()) {
            String fields = text(body, "keywordFields");
            found.removeIf(row -> !contains(row, keyword, fields == null ? null : Arrays.asList(norm(fields).split(","))));
        }
        String orderBy = text(body, "orderBy");
        if (orderBy != null && fieldOf(table, orderBy) != null) {
            String field = fieldOf(table, orderBy);
            Comparator<JsonObject> order = Comparator.comparing(row -> row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "",
                    (x, y) -> {
                        try {
                            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                        } catch (NumberFormatException e) {
                            return x.compareTo(y);
                        }
                    });
            found.sort("true".equals(text(body, "desc")) ? order.reversed() : order);
        }
        String distinct = text(body, "distinct");
        if (distinct != null) {
            String field = fieldOf(table, distinct);
            Set<String> seen = new HashSet<>();
            found.removeIf(row -> !seen.add(String.valueOf(row.get(field))));
        }
        int pageSize = number(body, "pageSize", 0);
        if (pageSize > 0) {
            int from = (Math.max(1, number(body, "page", 1)) - 1) * pageSize;
            found = from >= found.size() ? new ArrayList<>() : found.subList(from, Math.min(found.size(), from + pageSize));
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : found) {
            JsonObject copy = row.deepCopy();
            copy.keySet().removeIf(field -> norm(field).equals("password"));
            result.add(copy);
        }
        return result;
    }

    private static boolean contains(JsonObject row, String keyword, List<String> fields) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (fields != null && !fields.contains(norm(e.getKey()))) continue;
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().contains(keyword)) return true;
        }
        return false;
    }

    static String text(JsonObject body, String name) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (norm(e.getKey()).equals(norm(name)) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        }
        return null;
    }

    static int number(JsonObject body, String name, int fallback) {
        String value = text(body, name);
        return value == null ? fallback : (int) Double.parseDouble(value);
    }

    /** add: stores a copy, with the key as max + 1 and CREATETIME as now when absent. */
    public synchronized JsonObject add(String table, JsonObject body) {
        JsonObject doc = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String field = fieldOf(table, e.getKey());
            doc.add(field != null ? field : e.getKey().toUpperCase(), e.getValue().deepCopy());
        }
        String key = keyOf(table);
        if (!doc.has(key) || doc.get(key).isJsonNull() || doc.get(key).getAsString().isEmpty() || "0".equals(doc.get(key).getAsString())) {
            long max = 0;
            for (JsonObject row : rows(table)) {
                if (row.has(key)) {
                    try {
                        max = Math.max(max, row.get(key).getAsLong());
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            doc.addProperty(key, max + 1);
        }
        if (!doc.has("CREATETIME")) doc.addProperty("CREATETIME", System.currentTimeMillis());
        rows(table).add(doc);
        return doc.deepCopy();
    }

    /** update: sets the given fields on every row the filter selects; returns the first, or null. */
    public synchronized JsonObject update(String table, JsonObject filter, JsonObject changes) {
        JsonObject first = null;
        for (JsonObject row : find(table, filter)) {
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                String field = fieldOf(table, e.getKey());
                row.add(field != null ? field : e.getKey().toUpperCase(), e.getValue().deepCopy());
            }
            if (first == null) first = row.deepCopy();
        }
        return first;
    }

    public synchronized int delete(String table, JsonObject filter) {
        List<JsonObject> found = find(table, filter);
        rows(table).removeAll(found);
        return found.size();
    }
}
