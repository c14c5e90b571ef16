// Part of the stand-in backend that replaces the student app's real server.
// JSON helpers: the response envelope, a small object/array builder and paging.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Json {
    static final Gson GSON = new Gson();

    private Json() {
    }

    /** A logical failure: the dispatcher turns it into {"status":"error",...} (the word the app reads) with HTTP 200. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String description) {
            super(description);
            this.code = code;
        }
    }

    /** A body that cannot be parsed: the dispatcher answers HTTP 400. */
    static final class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    static Fail fail(String description) {
        return new Fail("400", description);
    }

    static Fail fail(String code, String description) {
        return new Fail(code, description);
    }

    static JsonObject ok(Object data) {
        return envelope("success", "200", "Success", data);
    }

    static JsonObject ok(String description, Object data) {
        return envelope("success", "200", description, data);
    }

    static JsonObject failure(String code, String description) {
        return envelope("error", code, description, new JsonObject());
    }

    static JsonObject envelope(String status, String code, String description, Object data) {
        JsonObject response = o("statusCode", code, "statusDescription", description);
        response.add("data", data == null ? new JsonObject() : el(data));
        return o("status", status, "response", response);
    }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                obj.add((String) kv[i], el(kv[i + 1]));
            }
        }
        return obj;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(el(item));
        }
        return a;
    }

    static <T> JsonArray map(Collection<T> items, Function<T, ?> f) {
        JsonArray a = new JsonArray();
        for (T item : items) {
            a.add(el(f.apply(item)));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        if (v instanceof Map) {
            JsonObject obj = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                obj.add(String.valueOf(e.getKey()), el(e.getValue()));
            }
            return obj;
        }
        return GSON.toJsonTree(v);
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> items, int page, int size) {
        int p = Math.max(1, page);
        int from = Math.min(items.size(), (p - 1) * size);
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static int lastPage(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String key, long def) {
        try {
            String s = str(o, key, null);
            return s == null || s.isBlank() ? def : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Parses a JSON text sent inside a form field; an unparsable text is a bad request. */
    static JsonElement parse(String text) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(text);
            if (e == null || e.isJsonNull()) {
                throw new Bad("empty JSON");
            }
            return e;
        } catch (com.google.gson.JsonParseException e) {
            throw new Bad("unparsable JSON: " + e.getMessage());
        }
    }
}
