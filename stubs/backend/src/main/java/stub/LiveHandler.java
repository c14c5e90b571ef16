// Part of the stand-in backend that replaces the student app's real server.
// Live and recorded classes (live or recorded is decided from the start time and the clock),
// joining them, and homework uploads linked to a class.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class LiveHandler {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final String LIVE_ADDON = "852";
    private final Store st;
    private final Map<String, Set<String>> joined = new HashMap<>();

    LiveHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("GET", "s/live-classes-all/", true, r -> classes(r, false));
        h.add("GET", "s/recorded-classes/", true, r -> classes(r, true));
        h.add("POST", "s/join-live-class/", true, this::joinLive);
        h.add("POST", "s/join-recorded-class/", true, this::joinRecorded);
        h.add("GET", "s/teacher-uploads/", true, this::teacherUploads);
        h.add("GET", "s/student-uploads/", true, this::studentUploads);
        h.add("POST", "s/student-uploads/", true, this::registerUpload);
        h.add("POST", "s/upload-file-vcr/", true, this::uploadFile);
        h.add("POST", "s/delete-file-vcr/", true, this::deleteFile);
    }

    String status(Store.LiveClass c) {
        if (st.now().isBefore(c.start)) {
            return "upcoming";
        }
        return st.now().isBefore(c.start.plus(Duration.ofMinutes(c.duration))) ? "live" : "ended";
    }

    private JsonObject classJson(Store.LiveClass c) {
        String status = status(c);
        Map<String, String> p = c.presenter;
        return Json.o("duration", c.duration, "id", c.id, "important_topics", Json.map(c.topics, t -> Json.o("topic", t)),
                "contents", c.contents, "presenter", p.getOrDefault("name", ""), "room_image", st.url(c.room_image),
                "room_name", c.room_name, "title_color", "#212121", "starts_on_date", DAY.format(c.start.atZone(Store.ZONE)),
                "date_color", "#616161", "starts_on_time", TIME.format(c.start.atZone(Store.ZONE)), "time_color", "#616161",
                "status", status, "subject", st.subjects.get(c.subject_id).name,
                "watching", joined.getOrDefault(c.id, Set.of()).size(), "video_type", "ended".equals(status) ? "recorded" : "live",
                "presenter_details", Json.o("name", p.getOrDefault("name", ""), "profile_pic", st.url(p.getOrDefault("profile_pic", "")),
                        "short_desc", p.getOrDefault("short_desc", ""), "long_desc", p.getOrDefault("long_desc", "")),
                "customized_thumbnail", false, "b_image", st.url(c.room_image), "p_image", st.url(p.getOrDefault("profile_pic", "")),
                "handout", Json.map(c.handouts, x -> Json.o("name", x.get("name"), "file", st.url(x.get("file")))));
    }

    private Object classes(Http.Req r, boolean recorded) {
        Set<String> subjects = st.subjectsOf(r.me).stream().map(s -> s.id).collect(Collectors.toSet());
        List<Store.LiveClass> list = st.seed.live_classes.stream()
                .filter(c -> subjects.contains(c.subject_id) && recorded == "ended".equals(status(c)))
                .sorted((a, b) -> recorded ? b.start.compareTo(a.start) : a.start.compareTo(b.start))
                .collect(Collectors.toList());
        int size = st.cfg.page_size;
        return Json.ok(Json.o("videos_conf_records", Json.map(Json.page(list, r.page(), size), this::classJson),
                "last_page", Json.lastPage(list.size(), size)));
    }

    private Store.LiveClass liveClass(Http.Req r) {
        Store.LiveClass c = st.liveClasses.get(r.need("video_conf_id"));
        if (c == null || !st.subjects.get(c.subject_id).standard_id.equals(r.me.standardId)) {
            throw Json.fail("404", "Class not found");
        }
        return c;
    }

    /** Classes are joined on a trial or with the live-class add-on (alone or in a plan). */
    private void checkPlan(Store.Student s) {
        for (Store.Subscription sub : st.activeSubs(s)) {
            Store.Plan p = st.plans.get(sub.planId);
            if (sub.trial || (p != null && (p.id.equals(LIVE_ADDON) || p.add_ons.contains(LIVE_ADDON)))) {
                return;
            }
        }
        throw Json.fail("201", "Get the live classes add-on to join classes");
    }

    private Object joinLive(Http.Req r) {
        Store.LiveClass c = liveClass(r);
        checkPlan(r.me);
        String status = status(c);
        if ("upcoming".equals(status)) {
            throw Json.fail("This class starts on " + DAY.format(c.start.atZone(Store.ZONE)) + " at "
                    + TIME.format(c.start.atZone(Store.ZONE)) + " UTC");
        }
        if ("ended".equals(status)) {
            throw Json.fail("This class has ended: watch the recording");
        }
        joined.computeIfAbsent(c.id, k -> new HashSet<>()).add(r.me.id);
        String cookie = "live_session=" + Store.hmacHex(st.cfg.media_secret, c.id + "|" + r.me.id).substring(0, 32);
        return Json.ok(Json.o("video_conf_uri", st.url("live-" + c.room_name + ".html"), "cookie", cookie));
    }

    private Object joinRecorded(Http.Req r) {
        Store.LiveClass c = liveClass(r);
        checkPlan(r.me);
        if (!"ended".equals(status(c))) {
            throw Json.fail("The recording is available after the class ends");
        }
        Store.Video rec = new Store.Video();
        rec.file = c.recording;
        return Json.ok(Json.o("video_conf_uri", st.signedVideoUrl(rec, st.cfg.signed_url_ttl_seconds)));
    }

    private JsonObject uploadJson(String file, String name, String classId, String student) {
        return Json.o("file", file, "student_name", student, "video_conference_record", classId, "file_name", name,
                "type", "HomeWork");
    }

    private Object teacherUploads(Http.Req r) {
        Store.LiveClass c = liveClass(r);
        return Json.ok(Json.o("teacher_uploads_list", Json.map(c.teacher_uploads,
                x -> uploadJson(st.url(x.get("file")), x.get("file_name"), c.id, r.me.name))));
    }

    private Object studentUploads(Http.Req r) {
        Store.LiveClass c = liveClass(r);
        JsonArray out = Json.map(st.uploads.stream().filter(u -> u.classId.equals(c.id) && u.studentId.equals(r.me.id))
                .collect(Collectors.toList()), u -> uploadJson(st.blobUrl(u.fileName), u.fileName, c.id, r.me.name));
        return Json.ok(Json.o("student_uploads_list", out));
    }

    private String prefix(Http.Req r) {
        return "hw" + r.me.id;
    }

    private Object uploadFile(Http.Req r) {
        if (r.files.isEmpty() || r.files.get(0).data().length == 0) {
            throw Json.fail("Please attach a file");
        }
        Store.Blob b = st.saveBlob(r.files.get(0), prefix(r));
        return Json.ok("Uploaded", Json.o("file_name", b.name(), "original_file", b.original(), "url", st.blobUrl(b.name())));
    }

    private Object registerUpload(Http.Req r) {
        Store.LiveClass c = liveClass(r);
        String name = r.need("file_name");
        if (!name.startsWith(prefix(r) + "-") || !st.blobs.containsKey(name)) {
            throw Json.fail("404", "Upload the file first");
        }
        if (st.uploads.stream().anyMatch(u -> u.fileName.equals(name))) {
            throw Json.fail("This file is already submitted");
        }
        Store.Upload u = new Store.Upload();
        u.studentId = r.me.id;
        u.classId = c.id;
        u.fileName = name;
        st.uploads.add(u);
        return Json.ok("Homework submitted", new JsonObject());
    }

    private Object deleteFile(Http.Req r) {
        String name = r.need("file_name");
        if (!name.startsWith(prefix(r) + "-") || !st.blobs.containsKey(name)) {
            throw Json.fail("404", "File not found");
        }
        st.blobs.remove(name);
        st.uploads.removeIf(u -> u.fileName.equals(name));
        return Json.ok("File deleted", Json.o("teacher_uploads_list", new JsonArray()));
    }
}
