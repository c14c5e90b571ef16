// Part of the stand-in backend that replaces the student app's real server.
// Request parsing (query, form-urlencoded, multipart, DELETE bodies), the route table,
// the token check and the writing of the JSON envelope.
package stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Http implements HttpHandler {
    static final String PREFIX = "/api/v3/";

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(boolean auth, Handler handler) {
    }

    /** One uploaded file part. */
    record Part(String name, String filename, String contentType, byte[] data) {
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Store store;

    Http(Store store) {
        this.store = store;
    }

    void add(String verb, String path, boolean auth, Handler h) {
        String key = verb + " " + norm(path);
        if (routes.put(key, new Route(auth, h)) != null) {
            throw new IllegalStateException("duplicate route " + key);
        }
    }

    int count() {
        return routes.size();
    }

    /** Trims whitespace and %20, drops trailing slashes, so "s/ask-doubt/ " equals "s/ask-doubt". */
    static String norm(String path) {
        String p = path.replace("%20", " ").trim();
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/") || p.endsWith(" ")) {
            p = p.substring(0, p.length() - 1).trim();
        }
        return p;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = norm(raw.length() >= PREFIX.length() ? raw.substring(PREFIX.length()) : "");
            String verb = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Route route = routes.get(verb + " " + path);
            if (route == null) {
                send(ex, 404, Json.failure("404", "No route " + verb + " " + path), null);
                return;
            }
            Req req;
            try {
                req = new Req(ex, path, store);
            } catch (Json.Bad | IllegalArgumentException e) {
                send(ex, 400, Json.failure("400", "Bad request: " + e.getMessage()), null);
                return;
            }
            Object out;
            int code = 200;
            synchronized (store) {
                store.host = req.host();
                try {
                    if (route.auth) {
                        req.me = store.studentByToken(req.token());
                        if (req.me == null) {
                            throw Json.fail("401", "Session expired, please log in again");
                        }
                    }
                    out = route.handler.handle(req);
                } catch (Json.Fail f) {
                    out = Json.failure(f.code, f.getMessage());
                } catch (Json.Bad b) {
                    code = 400;
                    out = Json.failure("400", "Bad request: " + b.getMessage());
                }
            }
            send(ex, code, out, req.headersOut);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, Json.failure("500", "Internal error: " + e), null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, Object body, Map<String, String> headers) throws IOException {
        byte[] bytes = (body instanceof JsonObject ? body.toString() : Json.GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (headers != null) {
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        }
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---------------------------------------------------------------------------------------

    /** A parsed request: query and body fields (form or multipart text parts) and file parts. */
    static final class Req {
        final HttpExchange ex;
        final String path;
        final String method;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, List<String>> body = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        final Map<String, String> headersOut = new LinkedHashMap<>();
        Store.Student me;

        Req(HttpExchange ex, String path, Store store) throws IOException {
            this.ex = ex;
            this.path = path;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
            byte[] data = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (data.length > 0) {
                if (lower.startsWith("multipart/")) {
                    parseMultipart(data, type);
                } else if (lower.startsWith("application/json")) {
                    JsonObject o = Json.parse(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
                    o.entrySet().forEach(e -> body.computeIfAbsent(e.getKey(), k -> new ArrayList<>())
                            .add(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                } else {
                    parseUrlEncoded(new String(data, StandardCharsets.UTF_8), body);
                }
            }
        }

        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            return Store.stripJwt(h);
        }

        /** Base of absolute URLs, taken from the Host header: http://127.0.0.1:PORT */
        String host() {
            String h = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (h == null || h.isBlank() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h);
        }

        /** A body field, or else a query parameter. */
        String p(String key) {
            List<String> v = body.get(key);
            if (v == null || v.isEmpty()) {
                v = query.get(key);
            }
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String key, String def) {
            String v = p(key);
            return v == null ? def : v;
        }

        /** A required field: blank or missing is a logical failure. */
        String need(String key) {
            String v = p(key);
            if (v == null || v.isBlank()) {
                throw Json.fail("Missing field " + key);
            }
            return v.trim();
        }

        int i(String key, int def) {
            String v = p(key);
            try {
                return v == null || v.isBlank() ? def : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw Json.fail("Field " + key + " must be a number");
            }
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        boolean b(String key) {
            String v = p(key, "").trim().toLowerCase(Locale.ROOT);
            return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("on");
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            for (String k : List.of(key, key + "[]")) {
                for (String v : body.getOrDefault(k, query.getOrDefault(k, List.of()))) {
                    for (String s : v.split(",")) {
                        if (!s.isBlank()) {
                            out.add(s.trim().replaceAll("^[\\[\"]+|[\\]\"]+$", ""));
                        }
                    }
                }
            }
            return out;
        }

        private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        private void parseMultipart(byte[] data, String type) {
            String boundary = null;
            for (String piece : type.split(";")) {
                String t = piece.trim();
                if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = t.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                throw new Json.Bad("multipart body without boundary");
            }
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(data, delim, 0);
            if (pos < 0) {
                throw new Json.Bad("multipart boundary not found");
            }
            while (true) {
                int start = pos + delim.length;
                if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                    return; // closing delimiter
                }
                start = skipCrlf(data, start);
                int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) {
                    throw new Json.Bad("malformed multipart part");
                }
                String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentStart = headerEnd + 4;
                int next = indexOf(data, delim, contentStart);
                if (next < 0) {
                    throw new Json.Bad("unterminated multipart body");
                }
                int contentEnd = next;
                if (contentEnd >= 2 && data[contentEnd - 2] == '\r' && data[contentEnd - 1] == '\n') {
                    contentEnd -= 2;
                }
                byte[] content = java.util.Arrays.copyOfRange(data, contentStart, Math.max(contentStart, contentEnd));
                addPart(headers, content);
                pos = next;
            }
        }

        private void addPart(String headers, byte[] content) {
            String name = null;
            String filename = null;
            String ctype = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    ctype = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (name == null) {
                throw new Json.Bad("multipart part without a name");
            }
            if (filename != null) {
                files.add(new Part(name, filename, ctype, content));
            } else {
                body.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
        }

        private static String attr(String header, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("(?i)[; ]" + key + "=\"([^\"]*)\"|[; ]" + key + "=([^;\\s]*)").matcher(header);
            return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
        }

        private static int skipCrlf(byte[] d, int i) {
            return i + 1 < d.length && d[i] == '\r' && d[i + 1] == '\n' ? i + 2 : i;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
