// Part of the stand-in backend that replaces the student app's real server.
// Real-time events over socket.io (Engine.IO 3, the protocol of the app's 1.0.x client):
// root notifications, friend chat (/chat-friend), quiz matchmaking and play (/friend, /random) and live
// tests (/test_by_parent, sent by a parent's app connected with parent_of=<student id>, relayed to
// the student and the result back). The socket.io server listens on an internal loopback port and the
// main HTTP server proxies /socket.io/ long-polling requests to it, so one public port serves all.
package stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.listener.DataListener;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

final class Sockets {
    static final String NOTIFY = "studentNotificationListener";
    private static final Set<String> HOP = Set.of("host", "content-length", "connection", "transfer-encoding", "upgrade",
            "keep-alive", "expect", "te", "trailer", "proxy-connection");
    private static final int QUIZ_QUESTIONS = 5;
    private static final int QUIZ_POINTS = 10;

    private final Store st;
    private final TestHandler tests;
    private final SocketIOServer server;
    final int port;
    private final HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
            .connectTimeout(Duration.ofSeconds(5)).build();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "socket-timer");
        t.setDaemon(true);
        return t;
    });

    /** A friend challenge waiting for an answer. */
    private record Challenge(SocketIOClient from, String to, String subjectId) {
    }

    /** A quiz match between two connected students. */
    private static final class Match {
        final List<SocketIOClient> players = new ArrayList<>();
        final Set<SocketIOClient> ready = new HashSet<>();
        boolean started;
        String subjectId;
        List<Store.Question> questions = List.of();
        /** The question being answered, its answers so far, and the points by student id. */
        int index;
        final Map<SocketIOClient, String> answers = new HashMap<>();
        final Map<String, Object> scores = new LinkedHashMap<>();
        boolean over;
    }

    /** A live test handed to one student on /test_by_parent. */
    private static final class LiveTest {
        String id;
        List<String> questions;
        int random;
        int answered;
        Map<String, Object> result;
        SocketIOClient parent;
    }

    private final List<Challenge> challenges = new ArrayList<>();
    private final Map<SocketIOClient, Match> matches = new HashMap<>();
    private final Map<String, SocketIOClient> waiting = new HashMap<>();
    private final Map<SocketIOClient, LiveTest> liveTests = new HashMap<>();
    /** The parent connection that sent each student (by id) a live test not yet answered. */
    private final Map<String, SocketIOClient> parents = new HashMap<>();

    Sockets(Store st, TestHandler tests) throws IOException {
        this.st = st;
        this.tests = tests;
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Configuration cfg = new Configuration();
        cfg.setHostname("127.0.0.1");
        cfg.setPort(port);
        cfg.setTransports(Transport.POLLING); // no upgrade offered: the client stays on long-polling
        // a poll is held at most one ping interval: under the 10 s read timeout of the client's OkHttp
        cfg.setPingInterval(5000);
        cfg.setPingTimeout(60000);
        cfg.setAuthorizationListener(data -> {
            synchronized (st) {
                return st.studentByToken(data.getSingleUrlParam("token")) != null
                        || st.students.containsKey(String.valueOf(data.getSingleUrlParam("parent_of")));
            }
        });
        server = new SocketIOServer(cfg);
        SocketIONamespace root = server.getNamespace(com.corundumstudio.socketio.namespace.Namespace.DEFAULT_NAME);
        root.addConnectListener(this::bind);
        SocketIONamespace chat = server.addNamespace("/chat-friend");
        chat.addConnectListener(c -> {
            bind(c);
            locked(() -> deliverPending(c));
        });
        on(chat, "chat message", this::chatMessage);
        on(chat, "message ack", this::messageAck);
        for (String name : List.of("/friend", "/random")) {
            SocketIONamespace ns = server.addNamespace(name);
            ns.addConnectListener(this::bind);
            ns.addDisconnectListener(c -> locked(() -> leaveQuiz(c)));
            on(ns, "requestFriend", this::requestFriend);
            on(ns, "acknowledgeFriend", this::acknowledgeFriend);
            on(ns, "addPlayer", this::addPlayer);
            on(ns, "ready", (c, d, a) -> quizReady(c));
            on(ns, "submitAnswer", this::submitAnswer);
            on(ns, "surrender", (c, d, a) -> {
                Match match = matches.get(c);
                if (match != null && match.started && !match.over) {
                    endMatch(match, "surrendered", sid(c));
                }
            });
            on(ns, "login", (c, d, a) -> {
            });
        }
        SocketIONamespace live = server.addNamespace("/test_by_parent");
        live.addConnectListener(this::bind);
        live.addDisconnectListener(c -> locked(() -> {
            liveTests.remove(c);
            parents.values().remove(c);
        }));
        on(live, "testByParent", this::testByParent);
        on(live, "studentLogin", (c, d, a) -> {
        });
        on(live, "acceptTest", this::acceptTest);
        on(live, "ready", (c, d, a) -> {
            if (liveTests.containsKey(c)) {
                c.sendEvent("startTest", m("status", "ready"));
            }
        });
        on(live, "checkOption", this::checkOption);
        on(live, "submitResult", this::submitResult);
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
        timer.shutdownNow();
    }

    // ------------------------------------------------------------------ plumbing
    private interface Event {
        void run(SocketIOClient c, Map<String, Object> data, AckRequest ack);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void on(SocketIONamespace ns, String event, Event e) {
        DataListener<Map> l = (client, data, ack) -> locked(() -> {
            st.host = st.base;
            e.run(client, data == null ? Map.of() : (Map<String, Object>) data, ack);
        });
        ns.addEventListener(event, Map.class, l);
    }

    private void locked(Runnable r) {
        synchronized (st) {
            try {
                r.run();
            } catch (Json.Fail f) {
                // logical refusals over sockets are reported with "status" where the app listens for it
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void bind(SocketIOClient c) {
        synchronized (st) {
            Store.Student s = st.studentByToken(c.getHandshakeData().getSingleUrlParam("token"));
            if (s == null) {
                if (c.getHandshakeData().getSingleUrlParam("parent_of") == null) {
                    c.disconnect(); // a parent's app stays connected without a student id
                }
                return;
            }
            c.set("sid", s.id);
        }
    }

    private static String sid(SocketIOClient c) {
        Object v = c.get("sid");
        return v == null ? "" : v.toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    private static String str(Map<String, Object> d, String key) {
        Object v = d.get(key);
        return v == null ? "" : v.toString().trim();
    }

    private List<SocketIOClient> clientsOf(String namespace, String studentId) {
        return server.getNamespace(namespace).getAllClients().stream().filter(c -> sid(c).equals(studentId))
                .collect(Collectors.toList());
    }

    boolean online(String studentId) {
        for (SocketIONamespace ns : server.getAllNamespaces()) {
            if (ns.getAllClients().stream().anyMatch(c -> sid(c).equals(studentId))) {
                return true;
            }
        }
        return false;
    }

    /** Sends a notification payload on the root namespace to every connection of the student. */
    void pushNotification(String studentId, Map<String, Object> payload) {
        clientsOf(com.corundumstudio.socketio.namespace.Namespace.DEFAULT_NAME, studentId).forEach(c -> c.sendEvent(NOTIFY, payload));
    }

    // ------------------------------------------------------------------ friend chat
    private Map<String, Object> messageData(Store.FriendMessage msg) {
        Store.Student from = st.students.get(msg.from);
        Map<String, Object> friend = m("avatar", st.avatarUrl(from), "id", from.id, "user_name", from.username, "name", from.name);
        return m("msgUuid", msg.msgUuid, "message", msg.content, "msg", msg.content, "image", msg.image == null ? "" : msg.image,
                "friend", friend, "createdAt", msg.sentOn, "sentOn", msg.sentOn, "message_type", msg.type,
                "messageType", msg.type, "isSender", false);
    }

    private void chatMessage(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        String from = sid(c);
        String to = str(d, "studentId");
        String uuid = str(d, "msgUuid");
        boolean refused = !st.students.containsKey(to) || !st.areFriends(from, to) || st.blockedEither(from, to) || uuid.isEmpty();
        if (ack.isAckRequested()) {
            ack.sendAckData(refused);
        }
        if (refused) {
            return;
        }
        Store.FriendMessage msg = st.messages.stream().filter(x -> x.from.equals(from) && x.msgUuid.equals(uuid))
                .findFirst().orElse(null);
        if (msg == null) {
            msg = new Store.FriendMessage();
            msg.id = st.id();
            msg.msgUuid = uuid;
            msg.from = from;
            msg.to = to;
            msg.type = str(d, "message_type").isEmpty() ? "text" : str(d, "message_type");
            msg.content = str(d, "msg");
            String image = str(d, "image");
            msg.image = image.isEmpty() ? "" : st.blobs.containsKey(image) ? st.blobUrl(image) : image;
            try {
                msg.sentOn = Long.parseLong(str(d, "sentOn"));
            } catch (NumberFormatException e) {
                msg.sentOn = st.now().toEpochMilli();
            }
            st.messages.add(msg);
        }
        c.sendEvent("ack_status", m("status", 0, "msgUuid", uuid));
        List<SocketIOClient> targets = clientsOf("/chat-friend", to);
        for (SocketIOClient t : targets) {
            t.sendEvent("chat message", m("isPending", false, "data", messageData(msg)));
        }
        if (!targets.isEmpty()) {
            msg.delivered = true;
        } else {
            st.notify(to, "New message from " + CourseHandler.display(st.students.get(from)), st.avatarUrl(st.students.get(from)), null);
        }
    }

    private void deliverPending(SocketIOClient c) {
        String me = sid(c);
        for (Store.FriendMessage msg : st.messages) {
            if (msg.to.equals(me) && !msg.delivered && !st.blockedEither(msg.from, msg.to)) {
                c.sendEvent("chat message", m("isPending", true, "data", messageData(msg)));
                msg.delivered = true;
            }
        }
    }

    private void messageAck(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        String me = sid(c);
        String uuid = str(d, "msgUuid");
        boolean read = Boolean.parseBoolean(str(d, "hasRead"));
        for (Store.FriendMessage msg : st.messages) {
            if (msg.to.equals(me) && msg.msgUuid.equals(uuid)) {
                msg.delivered = true;
                msg.ack = Math.max(msg.ack, read ? 2 : 1);
                clientsOf("/chat-friend", msg.from).forEach(x -> x.sendEvent("ack_status", m("status", msg.ack, "msgUuid", uuid)));
            }
        }
    }

    // ------------------------------------------------------------------ quiz matchmaking
    private void refuse(SocketIOClient c, String text) {
        c.sendEvent("status", m("msg", text));
    }

    private void requestFriend(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        String me = sid(c);
        String friendId = str(d, "id");
        Store.Subject subject = st.subjects.get(str(d, "subjectId"));
        if (!st.students.containsKey(friendId) || !st.areFriends(me, friendId) || st.blockedEither(me, friendId)) {
            refuse(c, "You can only challenge your friends");
            return;
        }
        if (subject == null) {
            refuse(c, "Please choose a subject");
            return;
        }
        challenges.removeIf(x -> x.from().equals(c) || !x.from().isChannelOpen());
        challenges.add(new Challenge(c, friendId, subject.id));
        Store.Student s = st.students.get(me);
        String text = CourseHandler.display(s) + " challenged you to a " + subject.name + " quiz";
        st.notify(friendId, text, st.avatarUrl(s), m("type", "friend_challenge", "message", text, "student_id", me,
                "subject_id", subject.id));
    }

    private void acknowledgeFriend(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        String me = sid(c);
        Challenge ch = null;
        for (Challenge x : challenges) {
            if (x.to().equals(me) && x.from().isChannelOpen()) {
                ch = x;
            }
        }
        if (ch == null) {
            refuse(c, "This challenge is no longer available");
            return;
        }
        challenges.remove(ch);
        if (!"yes".equalsIgnoreCase(str(d, "status"))) {
            refuse(ch.from(), CourseHandler.display(st.students.get(me)) + " declined your challenge");
            return;
        }
        startMatch(ch.subjectId(), ch.from(), c);
    }

    private void addPlayer(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        Store.Subject subject = st.subjects.get(str(d, "subjectId"));
        if (subject == null) {
            refuse(c, "Please choose a subject");
            return;
        }
        SocketIOClient other = waiting.get(subject.id);
        if (other != null && other.isChannelOpen() && !sid(other).equals(sid(c))) {
            waiting.remove(subject.id);
            startMatch(subject.id, other, c);
        } else {
            waiting.put(subject.id, c);
        }
    }

    private void startMatch(String subjectId, SocketIOClient a, SocketIOClient b) {
        Match match = new Match();
        match.players.add(a);
        match.players.add(b);
        matches.put(a, match);
        matches.put(b, match);
        List<Map<String, Object>> players = new ArrayList<>();
        for (SocketIOClient c : match.players) {
            Store.Student s = st.students.get(sid(c));
            players.add(m("id", s.id, "name", s.name, "user_name", s.username, "avatar", st.avatarUrl(s)));
        }
        List<String> chapterIds = st.chaptersOf(subjectId).stream().map(x -> x.id).collect(Collectors.toList());
        List<Store.Question> pool = st.seed.questions.stream().filter(q -> chapterIds.contains(q.chapter_id))
                .collect(Collectors.toList());
        Collections.shuffle(pool, st.random);
        List<Store.Question> picked = pool.subList(0, Math.min(QUIZ_QUESTIONS, pool.size()));
        match.subjectId = subjectId;
        match.questions = new ArrayList<>(picked);
        match.players.forEach(c -> match.scores.put(sid(c), 0));
        Map<String, Object> first = picked.isEmpty() ? m() : questionPayload(picked.get(0), 1, picked.size());
        for (SocketIOClient c : match.players) {
            c.sendEvent("playersInfo", m("players", players, "subject_id", subjectId));
            c.sendEvent("question", first);
        }
    }

    /**
     * Judges the question once both players have answered it (option "" = time ran out): a right
     * answer earns QUIZ_POINTS. Both get "answerResult", then the next "question" or "quizResult".
     */
    private void submitAnswer(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        Match match = matches.get(c);
        if (match == null || match.over || match.answers.containsKey(c)) {
            return;
        }
        Store.Question q = match.questions.get(match.index);
        if (!q.id.equals(str(d, "question_id"))) {
            return;
        }
        match.answers.put(c, str(d, "option_id"));
        if (match.answers.size() < match.players.size()) {
            return;
        }
        String correct = q.options.stream().filter(o -> o.is_correct).map(o -> o.id).findFirst().orElse("");
        for (SocketIOClient p : match.players) {
            if (!correct.isEmpty() && correct.equals(match.answers.get(p))) {
                match.scores.merge(sid(p), QUIZ_POINTS, (a, b) -> (Integer) a + (Integer) b);
            }
        }
        match.answers.clear();
        match.index++;
        Map<String, Object> result = m("question_id", q.id, "correct_option_id", correct, "scores", new LinkedHashMap<>(match.scores));
        match.players.forEach(p -> p.sendEvent("answerResult", result));
        if (match.index < match.questions.size()) {
            Map<String, Object> next = questionPayload(match.questions.get(match.index), match.index + 1, match.questions.size());
            match.players.forEach(p -> p.sendEvent("question", next));
        } else {
            endMatch(match, "completed", "");
        }
    }

    /** Ends the match: each player's points go to their quiz total of the subject (the leaderboard). */
    private void endMatch(Match match, String status, String surrenderedBy) {
        match.over = true;
        for (SocketIOClient p : match.players) {
            Store.Student s = st.students.get(sid(p));
            if (s != null) {
                s.quiz.merge(match.subjectId, (Integer) match.scores.getOrDefault(s.id, 0), Integer::sum);
            }
            matches.remove(p);
        }
        Map<String, Object> result = m("status", status, "scores", new LinkedHashMap<>(match.scores), "surrendered_by", surrenderedBy);
        match.players.forEach(p -> p.sendEvent("quizResult", result));
    }

    private static Map<String, Object> questionPayload(Store.Question q, int number, int total) {
        List<Map<String, Object>> options = q.options.stream().map(o -> m("id", o.id, "option", o.option))
                .collect(Collectors.toList());
        return m("question_no", number, "total_questions", total, "time", 15, "id", q.id, "question", q.question,
                "options", options);
    }

    private void quizReady(SocketIOClient c) {
        Match match = matches.get(c);
        if (match == null || match.started) {
            return;
        }
        match.ready.add(c);
        if (match.ready.containsAll(match.players)) {
            match.started = true;
            match.players.forEach(p -> p.sendEvent("startQuiz", m("status", "ready")));
        }
    }

    private void leaveQuiz(SocketIOClient c) {
        waiting.values().removeIf(x -> x.equals(c));
        challenges.removeIf(x -> x.from().equals(c));
        Match match = matches.remove(c);
        if (match != null) {
            for (SocketIOClient p : match.players) {
                matches.remove(p);
                if (!p.equals(c) && !match.started) {
                    refuse(p, "Your opponent left the game");
                }
            }
        }
    }

    // ------------------------------------------------------------------ live tests (/test_by_parent)
    /**
     * A parent's app, connected with parent_of=<the student id its QR code shows>, sends a live
     * test: the student gets the test_by_parent notification on the root namespace.
     */
    private void testByParent(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        String student = c.getHandshakeData().getSingleUrlParam("parent_of");
        if (student == null || !st.students.containsKey(student)) {
            return;
        }
        parents.put(student, c);
        pushNotification(student, m("type", "test_by_parent", "message", "Your parent sent you a live test"));
    }

    private void acceptTest(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        SocketIOClient parent = parents.remove(sid(c));
        if (parent == null) {
            return; // no live test was sent to this student
        }
        if (!"yes".equalsIgnoreCase(str(d, "accepted"))) {
            liveTests.remove(c);
            parent.sendEvent("testRejected", m("student_id", sid(c)));
            return;
        }
        Store.Student s = st.students.get(sid(c));
        List<String> pool = new ArrayList<>();
        for (Store.Subject sub : st.subjectsOf(s)) {
            for (Store.Chapter ch : st.chaptersOf(sub.id)) {
                if (st.hasAccess(s, ch)) {
                    st.seed.questions.stream().filter(q -> q.chapter_id.equals(ch.id)).forEach(q -> pool.add(q.id));
                }
            }
        }
        Collections.shuffle(pool, st.random);
        LiveTest t = new LiveTest();
        t.id = "lt" + st.id();
        t.questions = new ArrayList<>(pool.subList(0, Math.min(QUIZ_QUESTIONS, pool.size())));
        t.random = 1 + st.random.nextInt(1000);
        t.parent = parent;
        liveTests.put(c, t);
        parent.sendEvent("testAccepted", m("student_id", s.id, "questions", t.questions.size()));
        Map<String, Object> data = Json.GSON.fromJson(tests.practiseData(t.id, t.questions), Map.class);
        c.sendEvent("question", m("randomNumber", t.random, "questions", data));
    }

    private void checkOption(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        LiveTest t = liveTests.get(c);
        if (t == null || t.answered >= t.questions.size()) {
            return;
        }
        t.answered++;
        if (t.answered < t.questions.size()) {
            int next = t.answered;
            timer.schedule(() -> locked(() -> {
                if (liveTests.get(c) == t && c.isChannelOpen()) {
                    c.sendEvent("acceptNextQuestion", m("questionNumber", next, "randomNumber", t.random));
                }
            }), 3, TimeUnit.SECONDS);
        }
    }

    private void submitResult(SocketIOClient c, Map<String, Object> d, AckRequest ack) {
        LiveTest t = liveTests.get(c);
        if (t == null || !t.id.equals(str(d, "id"))) {
            return;
        }
        if (t.result == null) {
            com.google.gson.JsonObject body = Json.GSON.toJsonTree(d).getAsJsonObject();
            List<Store.Ans> answers = tests.parseAnswers(body, t.questions);
            Store.Student s = st.students.get(sid(c));
            String subject = t.questions.isEmpty() ? null : st.chapters.get(st.questions.get(t.questions.get(0)).chapter_id).subject_id;
            Store.Attempt a = tests.record(s, "parent", t.id, null, subject, t.questions, answers, "a live test");
            TestHandler.Score sc = tests.score(a.questionIds, a.answers);
            List<Map<String, Object>> chart = sc.rows.stream()
                    .map(row -> m("is_correct", row[1], "time", ((Long) row[3]).intValue())).collect(Collectors.toList());
            t.result = m("analytics", m("accuracy", (float) sc.accuracy(), "averageTime", (double) sc.average(),
                    "question_and_time_chart", chart, "totalCorrectAnswers", sc.correct, "totalQuestions", sc.total,
                    "totalTime", (int) sc.time));
            if (t.parent.isChannelOpen()) {
                t.parent.sendEvent("testResult", t.result); // the parent sees the result too
            }
        }
        c.sendEvent("testResult", t.result);
    }

    // ------------------------------------------------------------------ the /socket.io/ proxy
    void proxy(HttpExchange ex) throws IOException {
        try {
            String q = ex.getRequestURI().getRawQuery();
            URI target = URI.create("http://127.0.0.1:" + port + ex.getRequestURI().getRawPath() + (q == null ? "" : "?" + q));
            byte[] body = ex.getRequestBody().readAllBytes();
            HttpRequest.Builder b = HttpRequest.newBuilder(target).timeout(Duration.ofSeconds(120))
                    .method(ex.getRequestMethod(), body.length == 0 ? HttpRequest.BodyPublishers.noBody()
                            : HttpRequest.BodyPublishers.ofByteArray(body));
            ex.getRequestHeaders().forEach((k, vs) -> {
                if (!HOP.contains(k.toLowerCase(Locale.ROOT))) {
                    vs.forEach(v -> b.header(k, v));
                }
            });
            HttpResponse<byte[]> res = http.send(b.build(), HttpResponse.BodyHandlers.ofByteArray());
            res.headers().map().forEach((k, vs) -> {
                if (!HOP.contains(k.toLowerCase(Locale.ROOT)) && !k.startsWith(":")) {
                    ex.getResponseHeaders().put(k, vs);
                }
            });
            byte[] out = res.body();
            ex.sendResponseHeaders(res.statusCode(), out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ex.sendResponseHeaders(503, -1);
        } catch (IOException | IllegalArgumentException e) {
            ex.sendResponseHeaders(502, -1);
        } finally {
            ex.close();
        }
    }
}
