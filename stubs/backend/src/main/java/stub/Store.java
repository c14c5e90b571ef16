// Part of the stand-in backend that replaces the student app's real server.
// The seed (read from seed.json) and every piece of state created at run time, kept in memory,
// plus the helpers that several handlers share (access checks, friends, notifications, URLs).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Store {
    // ---------------------------------------------------------------- seed shapes (seed.json)
    static final class Seed {
        Settings settings;
        List<Board> boards;
        List<Standard> standards;
        List<Subject> subjects;
        List<Chapter> chapters;
        List<Topic> topics;
        List<Video> videos;
        List<QType> question_types;
        List<Question> questions;
        List<TestMaster> tests;
        List<ScheduleTest> schedule_tests;
        List<Plan> plans;
        List<Coupon> coupons;
        List<Avatar> avatars;
        List<Badge> badges;
        List<DemoStudent> students;
        List<List<String>> friendships;
        List<SeedActivity> activities;
        List<LiveClass> live_classes;
        JsonArray corner;
        List<String> trending;
        List<Banner> banners;
        List<VideoNote> video_notes;
    }

    static final class Settings {
        int min_version_code, latest_version_code, otp_ttl_seconds, trial_days, signed_url_ttl_seconds;
        int rating_after_logins, unlock_accuracy, practise_size, page_size;
        String apk_name, apk_file, payment_key_id, payment_secret, media_secret, default_standard_id;
    }

    static final class Board {
        String id, name, image;
    }

    static final class Standard {
        String id, board_id, name, name_slug;
    }

    static final class Subject {
        String id, standard_id, name, code, image, lottie_link;
    }

    static final class Chapter {
        String id, subject_id, name, image, pdf;
        boolean free;
    }

    static final class Topic {
        String id, chapter_id, name, image;
    }

    static final class Video {
        String id, topic_id, name, file, duration, thumbnail;
        boolean preview;
    }

    static final class QType {
        String id, type;
    }

    static final class Option {
        String id, option;
        boolean is_correct;
    }

    static final class Question {
        String id, chapter_id, topic_id, level, question, solution, question_type_id, answer;
        int mark;
        List<Integer> years = new ArrayList<>();
        List<Option> options = new ArrayList<>();
    }

    static final class TestMaster {
        String id, chapter_id, name;
        int duration;
        List<String> questions;
    }

    static final class ScheduleTest {
        String id, subject_id, name;
        int start_min, end_min, duration, difficulty;
        List<String> questions;
        transient Instant start, end;
    }

    static final class Plan {
        String id, type, name, description, icon, validity, label, label_color, start_color, end_color, hex_color_code;
        int price, days, trail_minutes;
        List<String> subjects = new ArrayList<>();
        List<String> chapters = new ArrayList<>();
        List<String> add_ons = new ArrayList<>();
        List<String> offers = new ArrayList<>();
    }

    static final class Coupon {
        String code, valid_from, valid_to;
        int percent, flat;
        List<String> plans = new ArrayList<>();
    }

    static final class Avatar {
        String id, name, image;
    }

    static final class Badge {
        String id, name, display_name, description, rule, image, unlocked_message;
        int threshold, difficulty, points;
    }

    static final class DemoStudent {
        String id, mobile, name, username, gender, standard_id, avatar_id, refer_code, email;
        Map<String, Integer> quiz = new HashMap<>();
        List<String> badges = new ArrayList<>();
        boolean allow_share_streams = true, ui_v2;
        List<String> watched = new ArrayList<>();
    }

    static final class SeedActivity {
        String student_id, description;
        int minutes_ago;
    }

    static final class LiveClass {
        String id, subject_id, title, room_name, contents, recording, room_image;
        int start_min, duration;
        Map<String, String> presenter = new HashMap<>();
        List<String> topics = new ArrayList<>();
        List<Map<String, String>> handouts = new ArrayList<>();
        List<Map<String, String>> teacher_uploads = new ArrayList<>();
        transient Instant start;
    }

    static final class Banner {
        String id, image, title, redirection, screen, promo_code, slug_name;
        List<String> plans = new ArrayList<>();
    }

    static final class VideoNote {
        String id, video_id, type_id, type, content;
    }

    // ---------------------------------------------------------------- runtime shapes
    static final class Student {
        String id, mobile, name = "", username = "", gender = "", email = "", address = "", dob = "";
        String standardId = "", avatarId = "", referCode, passwordHash, pushToken, referrer = "";
        boolean available = true, emailVerified, linkSent, allowFriendRequest = true, allowShareStreams = true;
        boolean demo, uiV2;
        int logins;
        Instant created;
        Map<String, Integer> quiz = new HashMap<>();
        Set<String> badges = new LinkedHashSet<>();
        Set<String> watched = new LinkedHashSet<>();
        Set<String> videoFeedback = new HashSet<>();
        List<Map<String, String>> documents = new ArrayList<>();
        Map<String, Long> activity = new LinkedHashMap<>(); // subject|date -> seconds
    }

    static final class Otp {
        String mobile, code, purpose;
        Instant expires;
        boolean used;
        int tries;
    }

    record Ans(String qId, String oId, long time) {
    }

    static final class Attempt {
        String id, studentId, kind, ref, chapterId, subjectId;
        List<String> questionIds;
        List<Ans> answers;
        Instant at;
        int level;
    }

    static final class Bookmark {
        String id, studentId, videoId, title;
        long seek;
    }

    static final class Notebook {
        String id, studentId, title;
        boolean deletable = true;
    }

    static final class Note {
        String id, notebookId, studentId, title, description;
        long savedTime;
        boolean canvas, shareable;
        Instant created;
    }

    static final class NoteImage {
        String id, noteId, blob;
        Instant created;
    }

    static final class DoubtChat {
        String id, studentId, subjectId, status = "pending", feedback = "";
        int rating;
        boolean deleted;
        Instant asked;
        List<ChatMsg> messages = new ArrayList<>();
        String answerFeedback = "";
        float answerRate;
    }

    static final class ChatMsg {
        String id, authorId, replierType, contentType, content;
        Instant at;
    }

    static final class Discussion {
        String id, videoId, authorId, parentId, content;
        Instant at;
        Set<String> likes = new HashSet<>();
        Set<String> dislikes = new HashSet<>();
    }

    static final class Friendship {
        String id, from, to, status; // pending, accepted, rejected
        Instant at;
    }

    static final class Block {
        String id, blocker, blocked;
    }

    static final class FriendMessage {
        String id, msgUuid, from, to, type, content, image;
        long sentOn;
        int ack; // 0 stored, 1 delivered, 2 read
        boolean delivered;
    }

    static final class Notice {
        String studentId, message, image;
        Instant at;
        long seq;
    }

    static final class Act {
        String studentId, description;
        Instant at;
        long seq;
    }

    static final class Order {
        String id, rzpId, studentId, coupon, status = "created", paymentId = "", failure = "";
        int amount;
        List<String> planIds;
        Instant at;
    }

    static final class Subscription {
        String id, studentId, planId, name, transId;
        LocalDate start, end;
        int price;
        boolean trial;
        List<String> subjects = new ArrayList<>();
        List<String> chapters = new ArrayList<>();
    }

    record Blob(String name, String original, String contentType, byte[] data) {
    }

    static final class Upload {
        String studentId, classId, fileName;
    }

    // ---------------------------------------------------------------- state
    final Clock clock;
    final Instant startedAt;
    final Seed seed;
    final Settings cfg;
    final SecureRandom random = new SecureRandom();
    String base = "http://127.0.0.1:8080";
    /** The base URL of the request being served (set by the dispatcher under the lock). */
    String host = base;
    Sockets sockets;
    private long nextId = 10000;
    private long seq;

    final Map<String, Board> boards;
    final Map<String, Standard> standards;
    final Map<String, Subject> subjects;
    final Map<String, Chapter> chapters;
    final Map<String, Topic> topics;
    final Map<String, Video> videos;
    final Map<String, Question> questions;
    final Map<String, TestMaster> tests;
    final Map<String, ScheduleTest> scheduleTests;
    final Map<String, Plan> plans;
    final Map<String, Avatar> avatars;
    final Map<String, Badge> badges;
    final Map<String, LiveClass> liveClasses;

    final Map<String, Student> students = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final List<Attempt> attempts = new ArrayList<>();
    final Map<String, Attempt> practiseSessions = new HashMap<>();
    final Map<String, Integer> unlocked = new HashMap<>(); // student|chapter -> level 1..4
    final Map<String, Bookmark> bookmarks = new LinkedHashMap<>();
    final Map<String, Notebook> notebooks = new LinkedHashMap<>();
    final Map<String, Note> notes = new LinkedHashMap<>();
    final Map<String, NoteImage> noteImages = new LinkedHashMap<>();
    final Map<String, DoubtChat> chats = new LinkedHashMap<>();
    final Map<String, Discussion> discussions = new LinkedHashMap<>();
    final Map<String, Friendship> friendships = new LinkedHashMap<>();
    final Map<String, Block> blocks = new LinkedHashMap<>();
    final List<FriendMessage> messages = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Act> acts = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Subscription> subs = new ArrayList<>();
    final Map<String, Blob> blobs = new HashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    final List<Map<String, String>> appFeedback = new ArrayList<>();
    final Map<String, String> videoFeedback = new HashMap<>();

    Store(Clock clock) throws Exception {
        this.clock = clock;
        this.startedAt = clock.instant();
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = Json.GSON.fromJson(in, Seed.class);
        }
        cfg = seed.settings;
        boards = index(seed.boards, b -> b.id);
        standards = index(seed.standards, s -> s.id);
        subjects = index(seed.subjects, s -> s.id);
        chapters = index(seed.chapters, c -> c.id);
        topics = index(seed.topics, t -> t.id);
        videos = index(seed.videos, v -> v.id);
        questions = index(seed.questions, q -> q.id);
        tests = index(seed.tests, t -> t.id);
        scheduleTests = index(seed.schedule_tests, t -> t.id);
        plans = index(seed.plans, p -> p.id);
        avatars = index(seed.avatars, a -> a.id);
        badges = index(seed.badges, b -> b.id);
        liveClasses = index(seed.live_classes, l -> l.id);
        for (ScheduleTest t : seed.schedule_tests) {
            t.start = startedAt.plus(Duration.ofMinutes(t.start_min));
            t.end = startedAt.plus(Duration.ofMinutes(t.end_min));
        }
        for (LiveClass l : seed.live_classes) {
            l.start = startedAt.plus(Duration.ofMinutes(l.start_min));
        }
        for (DemoStudent d : seed.students) {
            Student s = new Student();
            s.id = d.id;
            s.mobile = d.mobile;
            s.name = d.name;
            s.username = d.username;
            s.gender = d.gender;
            s.email = d.email == null ? "" : d.email;
            s.standardId = d.standard_id;
            s.avatarId = d.avatar_id;
            s.referCode = d.refer_code;
            s.quiz.putAll(d.quiz);
            s.badges.addAll(d.badges);
            s.watched.addAll(d.watched);
            s.allowShareStreams = d.allow_share_streams;
            s.uiV2 = d.ui_v2;
            s.demo = true;
            s.created = startedAt.minus(Duration.ofDays(30));
            students.put(s.id, s);
        }
        for (List<String> pair : seed.friendships) {
            Friendship f = new Friendship();
            f.id = id();
            f.from = pair.get(0);
            f.to = pair.get(1);
            f.status = pair.size() > 2 ? pair.get(2) : "accepted";
            f.at = startedAt.minus(Duration.ofDays(10));
            friendships.put(f.id, f);
        }
        for (SeedActivity a : seed.activities) {
            Act act = new Act();
            act.studentId = a.student_id;
            act.description = a.description;
            act.at = startedAt.minus(Duration.ofMinutes(a.minutes_ago));
            act.seq = -1L - a.minutes_ago; // older seed entries sort last
            acts.add(act);
        }
    }

    private static <T> Map<String, T> index(List<T> items, Function<T, String> key) {
        Map<String, T> m = new LinkedHashMap<>();
        for (T t : items) {
            m.put(key.apply(t), t);
        }
        return m;
    }

    // ---------------------------------------------------------------- ids, time, formats
    String id() {
        return String.valueOf(++nextId);
    }

    long seq() {
        return ++seq;
    }

    Instant now() {
        return clock.instant();
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    static final ZoneId ZONE = ZoneId.of("UTC");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZONE);

    static String date(Instant i) {
        return DATE.format(i.atZone(ZONE).toLocalDate());
    }

    static String dateTime(Instant i) {
        return DATETIME.format(i);
    }

    /** "5 min ago" style text for activity streams. */
    String ago(Instant at) {
        long s = Math.max(0, Duration.between(at, now()).getSeconds());
        if (s < 60) {
            return "just now";
        }
        if (s < 3600) {
            return (s / 60) + " min ago";
        }
        if (s < 86400) {
            return (s / 3600) + " hours ago";
        }
        return (s / 86400) + " days ago";
    }

    // ---------------------------------------------------------------- students and tokens
    static String stripJwt(String header) {
        if (header == null) {
            return "";
        }
        String h = header.trim();
        for (String prefix : List.of("JWT ", "JWT%20", "Bearer ")) {
            if (h.regionMatches(true, 0, prefix, 0, prefix.length())) {
                return h.substring(prefix.length()).trim();
            }
        }
        return h;
    }

    Student studentByToken(String token) {
        String sid = token == null ? null : tokens.get(stripJwt(token));
        return sid == null ? null : students.get(sid);
    }

    String issueToken(Student s) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, s.id);
        s.logins++;
        return t;
    }

    Student byMobile(String mobile) {
        for (Student s : students.values()) {
            if (mobile.equals(s.mobile)) {
                return s;
            }
        }
        return null;
    }

    Student byUsernameOrCode(String text) {
        String t = text.trim();
        for (Student s : students.values()) {
            if (t.equalsIgnoreCase(s.username) || t.equalsIgnoreCase(s.referCode) || t.equals(s.mobile)) {
                return s;
            }
        }
        return null;
    }

    Student student(String id) {
        Student s = id == null ? null : students.get(id.trim());
        if (s == null) {
            throw Json.fail("404", "Student not found");
        }
        return s;
    }

    Student newStudent(String mobile) {
        Student s = new Student();
        s.id = id();
        s.mobile = mobile;
        s.created = now();
        String code;
        do {
            code = "TD" + (100000 + random.nextInt(900000));
        } while (byUsernameOrCode(code) != null);
        s.referCode = code;
        s.avatarId = seed.avatars.get(0).id;
        s.standardId = cfg.default_standard_id;
        students.put(s.id, s);
        return s;
    }

    String avatarUrl(Student s) {
        Avatar a = avatars.get(s.avatarId);
        return a == null ? "" : url(a.image);
    }

    JsonObject avatarJson(Student s) {
        Avatar a = avatars.get(s.avatarId);
        return a == null ? Json.o("id", "", "image", "", "name", "")
                : Json.o("id", a.id, "image", url(a.image), "name", a.name);
    }

    String standardName(Student s) {
        Standard st = standards.get(s.standardId);
        return st == null ? "" : st.name;
    }

    // ---------------------------------------------------------------- catalogue helpers
    List<Subject> subjectsOf(Student s) {
        return seed.subjects.stream().filter(x -> x.standard_id.equals(s.standardId)).collect(Collectors.toList());
    }

    List<Chapter> chaptersOf(String subjectId) {
        return seed.chapters.stream().filter(c -> c.subject_id.equals(subjectId)).collect(Collectors.toList());
    }

    List<Topic> topicsOf(String chapterId) {
        return seed.topics.stream().filter(t -> t.chapter_id.equals(chapterId)).collect(Collectors.toList());
    }

    List<Video> videosOf(String topicId) {
        return seed.videos.stream().filter(v -> v.topic_id.equals(topicId)).collect(Collectors.toList());
    }

    List<Video> videosOfSubject(String subjectId) {
        List<Video> out = new ArrayList<>();
        for (Chapter c : chaptersOf(subjectId)) {
            for (Topic t : topicsOf(c.id)) {
                out.addAll(videosOf(t.id));
            }
        }
        return out;
    }

    Chapter chapterOfVideo(Video v) {
        Topic t = topics.get(v.topic_id);
        return t == null ? null : chapters.get(t.chapter_id);
    }

    Chapter chapter(String id) {
        Chapter c = id == null ? null : chapters.get(id.trim());
        if (c == null) {
            throw Json.fail("404", "Chapter not found");
        }
        return c;
    }

    Video video(String id) {
        Video v = id == null ? null : videos.get(id.trim());
        if (v == null) {
            throw Json.fail("404", "Video not found");
        }
        return v;
    }

    Subject subject(String id) {
        Subject s = id == null ? null : subjects.get(id.trim());
        if (s == null) {
            throw Json.fail("404", "Subject not found");
        }
        return s;
    }

    static int levelNo(String level) {
        return switch (level == null ? "" : level) {
            case "easy" -> 1;
            case "medium" -> 2;
            case "hard" -> 3;
            default -> 4;
        };
    }

    static final List<String> LEVELS = List.of("easy", "medium", "hard", "very_hard");

    // ---------------------------------------------------------------- subscriptions and access
    List<Subscription> activeSubs(Student s) {
        LocalDate d = today();
        return subs.stream().filter(x -> x.studentId.equals(s.id) && !d.isBefore(x.start) && !d.isAfter(x.end))
                .collect(Collectors.toList());
    }

    boolean hasAccess(Student s, Chapter c) {
        if (c.free) {
            return true;
        }
        for (Subscription sub : activeSubs(s)) {
            if (sub.trial || sub.subjects.contains(c.subject_id) || sub.chapters.contains(c.id)) {
                return true;
            }
        }
        return false;
    }

    boolean canWatch(Student s, Video v) {
        Chapter c = chapterOfVideo(v);
        return v.preview || (c != null && hasAccess(s, c));
    }

    /** The subscription that ends last among the active ones, or null. */
    Subscription mainSub(Student s) {
        return activeSubs(s).stream().max((a, b) -> a.end.compareTo(b.end)).orElse(null);
    }

    int remainingDays(Subscription sub) {
        return sub == null ? 0 : (int) Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(today(), sub.end));
    }

    // ---------------------------------------------------------------- friends
    List<String> friendIds(String sid) {
        List<String> out = new ArrayList<>();
        for (Friendship f : friendships.values()) {
            if ("accepted".equals(f.status)) {
                if (f.from.equals(sid)) {
                    out.add(f.to);
                } else if (f.to.equals(sid)) {
                    out.add(f.from);
                }
            }
        }
        return out;
    }

    Friendship friendship(String a, String b) {
        for (Friendship f : friendships.values()) {
            if ("accepted".equals(f.status) && ((f.from.equals(a) && f.to.equals(b)) || (f.from.equals(b) && f.to.equals(a)))) {
                return f;
            }
        }
        return null;
    }

    boolean areFriends(String a, String b) {
        return friendship(a, b) != null;
    }

    boolean blockedEither(String a, String b) {
        for (Block x : blocks.values()) {
            if ((x.blocker.equals(a) && x.blocked.equals(b)) || (x.blocker.equals(b) && x.blocked.equals(a))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- notifications and activity
    /** Stores a notification; when push is given it is also sent live on the root namespace. */
    void notify(String studentId, String message, String image, Map<String, Object> push) {
        Notice n = new Notice();
        n.studentId = studentId;
        n.message = message;
        n.image = image == null ? "" : image;
        n.at = now();
        n.seq = seq();
        notices.add(n);
        if (push != null && sockets != null) {
            sockets.pushNotification(studentId, push);
        }
    }

    void activity(String studentId, String description) {
        Act a = new Act();
        a.studentId = studentId;
        a.description = description;
        a.at = now();
        a.seq = seq();
        acts.add(a);
    }

    List<Act> activitiesOf(java.util.Collection<String> ids) {
        return acts.stream().filter(a -> ids.contains(a.studentId))
                .sorted((x, y) -> Long.compare(y.seq, x.seq)).collect(Collectors.toList());
    }

    JsonObject activityJson(Act a) {
        Student s = students.get(a.studentId);
        String ago = ago(a.at);
        return Json.o("description", a.description, "time_no", ago.matches("\\d.*") ? ago.replaceAll("\\D.*", "") : "0",
                "time_string", ago, "avatar_url", s == null ? "" : avatarUrl(s),
                "user_name", s == null ? "" : (s.username.isEmpty() ? s.name : s.username));
    }

    // ---------------------------------------------------------------- media
    String url(String mediaName) {
        if (mediaName == null || mediaName.isEmpty()) {
            return "";
        }
        if (mediaName.startsWith("http://") || mediaName.startsWith("https://")) {
            return mediaName;
        }
        return host + "/media/" + mediaName;
    }

    String signedVideoUrl(Video v, long ttlSeconds) {
        long exp = now().getEpochSecond() + ttlSeconds;
        String path = "video/" + v.file;
        return host + "/media/" + path + "?exp=" + exp + "&sig=" + hmacHex(cfg.media_secret, path + "|" + exp);
    }

    Blob saveBlob(Http.Part part, String prefix) {
        String safe = part.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty()) {
            safe = "file";
        }
        String name = prefix + "-" + id() + "-" + safe;
        Blob b = new Blob(name, part.filename(), part.contentType(), part.data());
        blobs.put(name, b);
        return b;
    }

    String blobUrl(String name) {
        return url("u/" + name);
    }

    static String hmacHex(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
