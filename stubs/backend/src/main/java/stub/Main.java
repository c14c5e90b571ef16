// Part of the stand-in backend that replaces the student app's real server.
// Start-up: reads the settings, loads the seed, registers the routes, serves REST under
// /api/v3/, media under /media/ (with Range and signed video URLs) and socket.io under
// /socket.io/ on one port, then prints the ready line.
package stub;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Main {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static byte[] png;
    private static byte[] mp4;

    private Main() {
    }

    /** One whole line on stdout (the ready line and OTP lines are read by tests). */
    static synchronized void out(String line) {
        System.out.println(line);
        System.out.flush();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080").trim());
        String bind = System.getProperty("stub.bind", "127.0.0.1");
        String pinned = System.getProperty("stub.now", "").trim();
        Clock clock = pinned.isEmpty() ? Clock.systemUTC() : Clock.fixed(Instant.parse(pinned), ZoneOffset.UTC);
        System.setProperty("java.awt.headless", "true");
        png = makePng();
        mp4 = makeMp4();

        Store st = new Store(clock);
        TestHandler tests = new TestHandler(st);
        CourseHandler course = new CourseHandler(st, tests);
        Http http = new Http(st);
        new AuthHandler(st).register(http);
        new ProfileHandler(st).register(http);
        course.register(http);
        tests.register(http);
        new ProgressHandler(st, tests).register(http);
        new NotesHandler(st).register(http);
        new DoubtHandler(st).register(http);
        new FriendHandler(st, course, tests).register(http);
        new PayHandler(st).register(http);
        new LiveHandler(st).register(http);
        new NotifyHandler(st).register(http);

        Sockets sockets = new Sockets(st, tests);
        st.sockets = sockets;
        sockets.start();

        HttpServer server = HttpServer.create(new InetSocketAddress(bind, port), 64);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext(Http.PREFIX, http);
        server.createContext("/media/", ex -> media(st, ex));
        server.createContext("/socket.io/", sockets::proxy);
        server.createContext("/", Main::pages);
        server.start();
        int actual = server.getAddress().getPort();
        synchronized (st) {
            st.base = "http://127.0.0.1:" + actual;
            st.host = st.base;
        }
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop(0);
            sockets.stop();
            done.countDown();
        }));
        System.err.println("stand-in backend: " + http.count() + " routes, socket.io on internal port " + sockets.port);
        out("BACKEND READY http://127.0.0.1:" + actual);
        done.await();
    }

    // ------------------------------------------------------------------ static pages
    private static void pages(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String title = switch (path) {
            case "/privacy-policy", "/privacy-policy/" -> "Privacy policy";
            case "/terms-conditions", "/terms-conditions/" -> "Terms and conditions";
            default -> null;
        };
        if (title == null) {
            send(ex, 404, "application/json; charset=utf-8",
                    Json.failure("404", "Not found").toString().getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>This page is served by the stand-in backend of the student app.</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    // ------------------------------------------------------------------ media
    private static void media(Store st, HttpExchange ex) throws IOException {
        String name = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/media/".length()), StandardCharsets.UTF_8);
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        byte[] data = null;
        String type = "application/octet-stream";
        synchronized (st) {
            if (name.startsWith("video/")) {
                String file = name.substring(6);
                Set<String> known = new HashSet<>();
                st.seed.videos.forEach(v -> known.add(v.file));
                st.seed.live_classes.forEach(l -> known.add(l.recording));
                long exp;
                try {
                    exp = Long.parseLong(q.getOrDefault("exp", ""));
                } catch (NumberFormatException e) {
                    exp = -1;
                }
                String expected = Store.hmacHex(st.cfg.media_secret, name + "|" + exp);
                boolean valid = exp >= st.now().getEpochSecond() && MessageDigest.isEqual(
                        expected.getBytes(StandardCharsets.UTF_8), q.getOrDefault("sig", "").getBytes(StandardCharsets.UTF_8));
                if (!known.contains(file)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                if (!valid) {
                    send(ex, 403, "text/plain", "invalid or expired signature".getBytes(StandardCharsets.UTF_8), null);
                    return;
                }
                data = mp4;
                type = "video/mp4";
            } else if (name.startsWith("u/")) {
                Store.Blob b = st.blobs.get(name.substring(2));
                if (b != null) {
                    data = b.data();
                    type = b.contentType();
                }
            } else if (name.matches("[A-Za-z0-9._-]+\\.(png|jpg|jpeg)")) {
                data = png;
                type = "image/png";
            } else if (st.seed.chapters.stream().anyMatch(c -> name.equals(c.pdf) && !c.pdf.isEmpty())) {
                data = pdf(name);
                type = "application/pdf";
            } else if (cornerVideo(st, name)) {
                data = mp4;
                type = "video/mp4";
            } else if (name.matches("[A-Za-z0-9._-]+\\.html")) {
                data = ("<!doctype html><html><body><h1>" + name.replace(".html", "")
                        + "</h1><p>Live class room of the stand-in backend.</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null) {
            send(ex, 200, type, data, Map.of("Accept-Ranges", "bytes"));
            return;
        }
        Matcher m = RANGE.matcher(range.trim());
        long len = data.length;
        long from;
        long to;
        if (!m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            from = -1;
            to = -1;
        } else if (m.group(1).isEmpty()) {
            from = Math.max(0, len - Long.parseLong(m.group(2)));
            to = len - 1;
        } else {
            from = Long.parseLong(m.group(1));
            to = m.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
        }
        if (from < 0 || from >= len || to < from) {
            send(ex, 416, "text/plain", new byte[0], Map.of("Content-Range", "bytes */" + len));
            return;
        }
        byte[] part = java.util.Arrays.copyOfRange(data, (int) from, (int) to + 1);
        send(ex, 206, type, part, Map.of("Accept-Ranges", "bytes", "Content-Range", "bytes " + from + "-" + to + "/" + len));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, Map<String, String> headers) throws IOException {
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", type);
            if (headers != null) {
                headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            }
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
    }

    // ------------------------------------------------------------------ tiny media made at start-up
    private static byte[] makePng() throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                img.setRGB(x, y, ((x + y) % 2 == 0) ? 0x3F51B5 : 0xFFC107);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A video of a corner item: open to every student, as the corner itself is. */
    private static boolean cornerVideo(Store st, String name) {
        for (JsonElement item : st.seed.corner) {
            for (JsonElement video : item.getAsJsonObject().getAsJsonArray("video_contents")) {
                if (name.equals(Json.str(video.getAsJsonObject(), "video", ""))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A one-page PDF whose page shows the file's name. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 72 720 Td (" + title + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) {
            size += p.length;
        }
        ByteBuffer b = ByteBuffer.allocate(size);
        b.putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) {
            b.put(p);
        }
        return b.array();
    }

    /** A small, structurally valid ISO base media file (ftyp + moov/mvhd + free padding). */
    private static byte[] makeMp4() {
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), new byte[]{0, 0, 2, 0},
                "isomiso2mp41".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer mvhd = ByteBuffer.allocate(100);
        mvhd.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000); // version/flags, times, timescale, duration
        mvhd.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int v : matrix) {
            mvhd.putInt(v);
        }
        mvhd.put(new byte[24]).putInt(1);
        byte[] moov = box("moov", box("mvhd", mvhd.array()));
        byte[] free = box("free", new byte[2048]);
        ByteBuffer all = ByteBuffer.allocate(ftyp.length + moov.length + free.length);
        return all.put(ftyp).put(moov).put(free).array();
    }
}
