// Part of the stand-in backend that replaces the student app's real server.
// Course tree and core-data sync, home screen data, watched videos, bookmarks,
// signed video URLs, video feedback and video notes.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Registers course, home, bookmark and video routes on the Http router and builds their JSON from
 * the shared Store, with TestHandler supplying the practice statistics and unlocked levels inside
 * core data. Video, chapter and subject JSON depend on the asking student: link, purchase and
 * ebook flags come from Store.canWatch and hasAccess, and every timestamp is the server's start
 * time. Bookmarks are checked against the caller before they are renamed or deleted. A video
 * counts as watched once per student and logs an activity the first time. A non-empty stub.update
 * setting makes the home route fail.
 */
final class CourseHandler {
    private final Store st;
    private final TestHandler tests;

    CourseHandler(Store st, TestHandler tests) {
        this.st = st;
        this.tests = tests;
    }

    void register(Http h) {
        h.add("POST", "s/get-core-data/", true, this::coreData);
        h.add("GET", "s/trending-videos/", true, r -> Json.ok(Json.o("trending_videos", trending())));
        h.add("GET", "s/get-home-combined-data/", true, this::home);
        h.add("GET", "s/brightpath-corner/", true, r -> Json.ok(Json.o("tordevik_corner", corner())));
        h.add("POST", "s/referrer-url/", true, r -> {
            r.me.referrer = r.need("referrer_url");
            Main.out("REFERRER " + r.me.mobile + " " + r.me.referrer);
            return Json.ok("Saved", new JsonObject());
        });
        h.add("POST", "s/save-subject-activity-progress/", true, this::saveActivityProgress);
        h.add("GET", "s/get-activity-streams/", true, this::activityStreams);
        h.add("GET", "s/get-notification-banners/", true, this::banners);
        h.add("POST", "s/bookmark/", true, this::addBookmark);
        h.add("PUT", "s/bookmark/", true, this::updateBookmark);
        h.add("DELETE", "s/bookmark/", true, this::deleteBookmark);
        h.add("POST", "s/save-watch-video/", true, this::saveWatched);
        h.add("POST", "s/get-signed-url/", true, this::signedUrl);
        h.add("POST", "s/check-if-video-feedback-required/", true, r -> {
            Store.Video v = st.video(r.need("video_id"));
            return Json.ok(Json.o("feedback_required", !r.me.videoFeedback.contains(v.id)));
        });
        h.add("POST", "s/submit-video-feedback/", true, this::videoFeedback);
        h.add("GET", "s/get-video-notes", true, this::videoNotes);
    }

    // ------------------------------------------------------------------ JSON for the course tree
    JsonObject videoJson(Store.Student s, Store.Video v) {
        boolean can = st.canWatch(s, v);
        Store.Subscription sub = st.mainSub(s);
        String when = Store.dateTime(st.startedAt);
        return Json.o("id", v.id, "name", v.name, "key", v.file, "video", v.file, "file_size", 0, "status", true,
                "created_at", when, "updated_at", when, "preview", v.preview, "thumbnail", st.url(v.thumbnail),
                "duration", v.duration, "video_link", can ? st.signedVideoUrl(v, 30L * 86400) : "",
                "expiry_on", sub == null ? "" : Store.DATE.format(sub.end), "purchased", can);
    }

    JsonObject chapterJson(Store.Student s, Store.Chapter c, boolean withTopics) {
        String when = Store.dateTime(st.startedAt);
        JsonArray topics = new JsonArray();
        if (withTopics) {
            for (Store.Topic t : st.topicsOf(c.id)) {
                topics.add(Json.o("id", t.id, "name", t.name, "image", st.url(t.image), "image_size", 0, "status", true,
                        "created_at", when, "updated_at", when, "image_link", st.url(t.image),
                        "videos", Json.map(st.videosOf(t.id), v -> videoJson(s, v))));
            }
        }
        return Json.o("id", c.id, "subject_id", c.subject_id, "name", c.name, "image", st.url(c.image), "image_size", 0,
                "status", true, "created_at", when, "updated_at", when, "image_link", st.url(c.image),
                "pdf_link", st.url(c.pdf), "pdf", c.pdf.isEmpty() ? null : c.pdf, "topics", topics, "is_ebook_purchased", st.hasAccess(s, c));
    }

    JsonObject subjectJson(Store.Student s, Store.Subject sub, boolean withChapters) {
        String when = Store.dateTime(st.startedAt);
        JsonArray chapters = new JsonArray();
        if (withChapters) {
            st.chaptersOf(sub.id).forEach(c -> chapters.add(chapterJson(s, c, true)));
        }
        return Json.o("id", sub.id, "name", sub.name, "code", sub.code, "image", st.url(sub.image), "image_size", 0,
                "lottie_link", sub.lottie_link.isEmpty() ? null : sub.lottie_link, "status", true, "created_at", when, "updated_at", when,
                "image_link", st.url(sub.image), "chapters", chapters);
    }

    JsonObject bookmarkJson(Store.Student s, Store.Bookmark b) {
        Store.Video v = st.videos.get(b.videoId);
        Store.Chapter c = st.chapterOfVideo(v);
        Store.Subject sub = st.subjects.get(c.subject_id);
        return Json.o("id", b.id, "video", videoJson(s, v), "time", String.valueOf(b.seek), "title", b.title,
                "subject", subjectJson(s, sub, false), "chapter", chapterJson(s, c, false));
    }

    // ------------------------------------------------------------------ core data
    private Object coreData(Http.Req r) {
        Store.Student s = r.me;
        Store.Subscription sub = st.mainSub(s);
        Store.Subscription trial = st.activeSubs(s).stream().filter(x -> x.trial).findFirst().orElse(null);
        JsonArray notebooks = new JsonArray();
        for (Store.Notebook nb : st.notebooks.values()) {
            if (nb.studentId.equals(s.id)) {
                List<Store.Note> list = st.notes.values().stream().filter(n -> n.notebookId.equals(nb.id))
                        .collect(Collectors.toList());
                notebooks.add(Json.o("deletable", nb.deletable, "id", nb.id, "title", nb.title,
                        "my_notes", Json.map(list, n -> NotesHandler.noteJson(st, n))));
            }
        }
        JsonArray progress = new JsonArray();
        for (Map.Entry<String, Long> e : s.activity.entrySet()) {
            String[] key = e.getKey().split("\\|", 2);
            progress.add(Json.o("id", String.valueOf(progress.size() + 1), "subject_id", key[0],
                    "duration", String.valueOf(e.getValue()), "date_of_activity", key[1]));
        }
        JsonObject data = Json.o(
                "subjects", Json.map(st.subjectsOf(s), x -> subjectJson(s, x, true)),
                "watch_videos", Json.map(s.watched, id -> Json.o("id", id)),
                "base_link", st.host + "/media/",
                "subscription", Json.o("start_date", sub == null ? "" : Store.DATE.format(sub.start),
                        "end_date", sub == null ? "" : Store.DATE.format(sub.end), "remaining_days", st.remainingDays(sub)),
                "practise_statistics", tests.practiseStatsList(s),
                "unlocked_practise_levels", tests.unlockedLevels(s),
                "my_video_bookmarks", Json.map(bookmarksOf(s), b -> bookmarkJson(s, b)),
                "my_notes", notebooks,
                "urls", Json.o("base_url", st.host + "/media/"),
                "student_id", s.id, "refer_code", s.referCode, "mobile_no", s.mobile, "email", s.email,
                "email_verified", s.emailVerified, "student_name", s.name, "available", s.available,
                "chat_allowed", true, "blocked", false, "avatar_image_link", st.avatarUrl(s),
                "allow_friend_request", s.allowFriendRequest, "allow_share_streams", s.allowShareStreams,
                "blocked_packages", new JsonArray(), "customer_id", "cust_" + s.id,
                "subjectwise_actiivty_progress", progress,
                "is_trial", trial != null ? "active" : "false", "trail_expires_on", trial == null ? "" : Store.DATE.format(trial.end),
                "ui_v2", s.uiV2);
        return Json.ok(data);
    }

    private List<Store.Bookmark> bookmarksOf(Store.Student s) {
        return st.bookmarks.values().stream().filter(b -> b.studentId.equals(s.id)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ home
    private JsonArray trending() {
        JsonArray out = new JsonArray();
        for (String id : st.seed.trending) {
            Store.Video v = st.videos.get(id);
            Store.Topic t = st.topics.get(v.topic_id);
            Store.Chapter c = st.chapters.get(t.chapter_id);
            Store.Subject sub = st.subjects.get(c.subject_id);
            out.add(Json.o("chapter_name", c.name, "chapter_image", st.url(c.image), "id", v.id, "name", v.name,
                    "topic_name", t.name, "subject_name", sub.name, "preview", v.preview));
        }
        return out;
    }

    private JsonArray corner() {
        JsonArray out = st.seed.corner.deepCopy();
        for (JsonElement e : out) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("cover_photo", st.url(Json.str(o, "cover_photo", "")));
            for (JsonElement v : o.getAsJsonArray("video_contents")) {
                v.getAsJsonObject().addProperty("video", st.url(Json.str(v.getAsJsonObject(), "video", "")));
            }
        }
        return out;
    }

    private Object home(Http.Req r) {
        if (!AuthHandler.UPDATE.isEmpty()) {
            throw Json.fail("426", "A new version of the app is out: please update it");
        }
        Set<String> ids = new LinkedHashSet<>(st.friendIds(r.me.id));
        ids.add(r.me.id);
        List<Store.Act> acts = Json.page(st.activitiesOf(ids), 1, 10);
        boolean rated = st.appFeedback.stream().anyMatch(f -> f.get("student").equals(r.me.id));
        return Json.ok(Json.o("trending_videos", trending(), "tordevik_corner", corner(),
                "activity_streams", Json.map(acts, st::activityJson),
                "rating_required", !rated && r.me.logins >= st.cfg.rating_after_logins));
    }

    private Object activityStreams(Http.Req r) {
        Set<String> ids = new LinkedHashSet<>(st.friendIds(r.me.id));
        ids.add(r.me.id);
        List<Store.Act> all = st.activitiesOf(ids);
        int size = st.cfg.page_size;
        return Json.ok(Json.o("activities", Json.map(Json.page(all, r.page(), size), st::activityJson),
                "last_page", Json.lastPage(all.size(), size)));
    }

    private Object banners(Http.Req r) {
        JsonArray out = new JsonArray();
        for (Store.Banner b : st.seed.banners) {
            out.add(Json.o("id", b.id, "image", st.url(b.image), "title", b.title, "redirection", b.redirection,
                    "screen", b.screen, "status", true, "promo_code", b.promo_code, "slug_name", b.slug_name,
                    "plan", Json.map(b.plans, id -> PayHandler.planJson(st, st.plans.get(id), r.me))));
        }
        return Json.ok(Json.o("banner", out));
    }

    private Object saveActivityProgress(Http.Req r) {
        JsonElement parsed = Json.parse(r.need("subject_progress"));
        JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        if (parsed.isJsonObject()) {
            list.add(parsed);
        }
        int saved = 0;
        for (JsonElement e : list) {
            if (!e.isJsonObject()) {
                throw new Json.Bad("subject_progress items must be objects");
            }
            JsonObject o = e.getAsJsonObject();
            String subject = Json.str(o, "subject_id", "");
            if (!st.subjects.containsKey(subject)) {
                continue;
            }
            String day = Json.str(o, "date_of_activity", Store.DATE.format(st.today()));
            long seconds = Math.max(0, Json.lng(o, "duration", 0));
            r.me.activity.merge(subject + "|" + day, seconds, Long::sum);
            saved++;
        }
        return Json.ok("Saved " + saved + " entries", new JsonObject());
    }

    // ------------------------------------------------------------------ videos
    private Object addBookmark(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        Store.Bookmark b = new Store.Bookmark();
        b.id = st.id();
        b.studentId = r.me.id;
        b.videoId = v.id;
        b.title = r.p("title", v.name).isBlank() ? v.name : r.p("title").trim();
        try {
            b.seek = Math.max(0, Long.parseLong(r.p("seek_time", "0").trim()));
        } catch (NumberFormatException e) {
            throw Json.fail("seek_time must be a number");
        }
        st.bookmarks.put(b.id, b);
        return Json.ok("Bookmark added", Json.o("bookmark", bookmarkJson(r.me, b)));
    }

    private Store.Bookmark myBookmark(Http.Req r) {
        Store.Bookmark b = st.bookmarks.get(r.need("bookmark_id"));
        if (b == null || !b.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Bookmark not found");
        }
        return b;
    }

    private Object updateBookmark(Http.Req r) {
        Store.Bookmark b = myBookmark(r);
        b.title = r.need("title");
        return Json.ok("Bookmark renamed", Json.o("bookmark", bookmarkJson(r.me, b)));
    }

    private Object deleteBookmark(Http.Req r) {
        Store.Bookmark b = myBookmark(r);
        st.bookmarks.remove(b.id);
        return Json.ok("Bookmark deleted", Json.o("bookmark", bookmarkJson(r.me, b)));
    }

    private Object saveWatched(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        if (r.me.watched.add(v.id)) {
            st.activity(r.me.id, display(r.me) + " watched " + v.name);
        }
        return Json.ok("Saved", new JsonObject());
    }

    static String display(Store.Student s) {
        return s.name.isEmpty() ? (s.username.isEmpty() ? "A student" : s.username) : s.name;
    }

    private Object signedUrl(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        if (!st.canWatch(r.me, v)) {
            throw Json.fail("201", "Subscribe to watch this video");
        }
        return Json.ok(Json.o("url", st.signedVideoUrl(v, st.cfg.signed_url_ttl_seconds)));
    }

    private Object videoFeedback(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        int rating = r.i("rating", -1);
        if (rating < 1 || rating > 5) {
            throw Json.fail("Rating must be between 1 and 5");
        }
        if (!r.me.videoFeedback.add(v.id)) {
            throw Json.fail("You already rated this video");
        }
        st.videoFeedback.put(r.me.id + "|" + v.id, rating + "|" + r.p("feedback", ""));
        return Json.ok("Thank you for your feedback", new JsonObject());
    }

    private Object videoNotes(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        List<JsonObject> notes = new ArrayList<>();
        for (Store.VideoNote n : st.seed.video_notes) {
            if (n.video_id.equals(v.id)) {
                notes.add(Json.o("id", n.id, "video_id", n.video_id, "video_note_type", Json.o("id", n.type_id, "type", n.type),
                        "content", n.content));
            }
        }
        return Json.ok(Json.o("note", notes));
    }

    /** Per-subject counts of watched videos, used by progress screens. */
    Map<String, int[]> videoProgress(Store.Student s) {
        Map<String, int[]> out = new TreeMap<>();
        for (Store.Subject sub : st.subjectsOf(s)) {
            List<Store.Video> vids = st.videosOfSubject(sub.id);
            int watched = (int) vids.stream().filter(v -> s.watched.contains(v.id)).count();
            out.put(sub.id, new int[]{watched, vids.size()});
        }
        return out;
    }
}
