// Part of the stand-in backend that replaces the student app's real server.
// Subject progress reports, quiz subjects and leaderboard (ties share a rank), and badges
// (rules checked after each event, earned badges kept per student).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

final class ProgressHandler {
    private final Store st;
    private final TestHandler tests;

    ProgressHandler(Store st, TestHandler tests) {
        this.st = st;
        this.tests = tests;
    }

    void register(Http h) {
        h.add("GET", "s/progress-report-by-subject/", true, this::subjectReport);
        h.add("GET", "s/quiz-subjects/", true, r -> Json.ok(Json.o("subjects", subjects(r.me))));
        h.add("GET", "s/get-subjects-list/", true, r -> Json.ok(Json.o("subjects", subjects(r.me))));
        h.add("GET", "s/quiz-leaderboard/", true, this::leaderboard);
        h.add("GET", "s/badge-info/", true, this::badgeInfo);
        h.add("GET", "s/student-badges/", true, r -> Json.ok(Json.o("badges", badges(r.me))));
        h.add("GET", "s/my-friend-badges/", true, r -> {
            Store.Student f = st.student(r.need("student_id"));
            if (!f.id.equals(r.me.id) && !st.areFriends(r.me.id, f.id)) {
                throw Json.fail("403", "You can only see your friends' badges");
            }
            return Json.ok(Json.o("badges", badges(f)));
        });
    }

    private JsonArray subjects(Store.Student s) {
        return Json.map(st.subjectsOf(s), x -> Json.o("id", x.id, "code", x.code, "name", x.name, "logo", st.url(x.image)));
    }

    // ------------------------------------------------------------------ progress report
    /** Test-like summary (tests, scheduled tests, live tests) over a student's attempts of one kind. */
    private JsonObject summary(List<Store.Attempt> list, int totalTests, boolean withRecent) {
        int asked = 0, attempted = 0, correct = 0;
        long time = 0;
        JsonArray recent = new JsonArray();
        for (Store.Attempt a : list) {
            TestHandler.Score sc = tests.score(a.questionIds, a.answers);
            asked += sc.total;
            attempted += sc.attempted;
            correct += sc.correct;
            time += sc.time;
        }
        if (withRecent) {
            List<Store.Attempt> last = list.subList(Math.max(0, list.size() - 5), list.size());
            for (int i = last.size() - 1; i >= 0; i--) {
                Store.Attempt a = last.get(i);
                String name = "test".equals(a.kind) ? st.tests.get(a.ref).name
                        : "schedule".equals(a.kind) ? st.scheduleTests.get(a.ref).name : "Live test";
                recent.add(Json.o("accuracy", tests.score(a.questionIds, a.answers).accuracy(),
                        "date", Store.DATE.format(a.at.atZone(Store.ZONE).toLocalDate()), "name", name));
            }
        }
        long distinct = list.stream().map(a -> a.ref).distinct().count();
        return Json.o("accuracy", asked == 0 ? 0 : correct * 100 / asked, "avg_response_time", attempted == 0 ? 0 : (int) (time / attempted),
                "recent_tests", recent, "total_appeared_tests", distinct, "total_asked_questions", asked,
                "total_attempted_questions", attempted, "total_tests", totalTests, "total_correct_answer", correct);
    }

    private Object subjectReport(Http.Req r) {
        Store.Subject sub = st.subject(r.need("subject_id"));
        Store.Student me = r.me;
        List<Store.Attempt> mine = st.attempts.stream()
                .filter(a -> a.studentId.equals(me.id) && sub.id.equals(a.subjectId)).collect(Collectors.toList());
        List<Store.Video> vids = st.videosOfSubject(sub.id);
        long watched = vids.stream().filter(v -> me.watched.contains(v.id)).count();
        int testCount = (int) st.seed.tests.stream().filter(t -> st.chapters.get(t.chapter_id).subject_id.equals(sub.id)).count();
        int schedCount = (int) st.seed.schedule_tests.stream().filter(t -> t.subject_id.equals(sub.id)).count();
        JsonObject schedule = summary(kind(mine, "schedule"), schedCount, true);
        schedule.addProperty("accuracy", schedule.get("accuracy").getAsDouble());
        JsonObject live = summary(kind(mine, "parent"), kind(mine, "parent").size(), false);
        live.remove("total_appeared_tests");

        // accuracy per question type and per topic over every answer in this subject
        Map<String, int[]> byType = new LinkedHashMap<>();
        Map<String, int[]> byTopic = new LinkedHashMap<>();
        for (Store.Attempt a : mine) {
            for (Object[] row : tests.score(a.questionIds, a.answers).rows) {
                Store.Question q = (Store.Question) row[0];
                int ok = (Boolean) row[1] ? 1 : 0;
                int[] t = byType.computeIfAbsent(q.question_type_id, k -> new int[2]);
                t[0]++;
                t[1] += ok;
                int[] tp = byTopic.computeIfAbsent(q.topic_id, k -> new int[2]);
                tp[0]++;
                tp[1] += ok;
            }
        }
        JsonArray skills = new JsonArray();
        for (Store.QType qt : st.seed.question_types) {
            int[] v = byType.getOrDefault(qt.id, new int[2]);
            skills.add(Json.o("image", st.url("skill-" + qt.id + ".png"), "percent", v[0] == 0 ? 0 : v[1] * 100 / v[0],
                    "question_type", qt.type));
        }
        List<Map.Entry<String, int[]>> weak = new ArrayList<>(byTopic.entrySet());
        weak.removeIf(e -> e.getValue()[1] == e.getValue()[0]);
        weak.sort(Comparator.comparingDouble((Map.Entry<String, int[]> e) -> (double) e.getValue()[1] / e.getValue()[0])
                .thenComparing(Map.Entry::getKey));
        JsonArray improve = new JsonArray();
        for (Map.Entry<String, int[]> e : weak.subList(0, Math.min(3, weak.size()))) {
            Store.Topic t = st.topics.get(e.getKey());
            Store.Chapter c = st.chapters.get(t.chapter_id);
            improve.add(Json.o("chapter_id", c.id, "chapter_name", c.name, "topic_name", t.name, "id", t.id));
        }
        int[] quiz = quizRank(me, sub.id);
        JsonObject details = Json.o(
                "quiz", Json.o("no_of_quiz_played", 0, "no_of_quiz_won", 0, "rank", quiz[1], "total_score", quiz[0], "win_streak", 0),
                "schedule_test", schedule, "skills", skills, "live_test", live,
                "test", summary(kind(mine, "test"), testCount, true),
                "topics_to_improve", improve, "video", Json.o("total_video", vids.size(), "watch_video", watched));
        return Json.ok(Json.o("progress_details", details));
    }

    private static List<Store.Attempt> kind(List<Store.Attempt> list, String kind) {
        return list.stream().filter(a -> a.kind.equals(kind)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ leaderboard
    int score(Store.Student s, String subjectId) {
        if (subjectId == null || subjectId.isBlank()) {
            return s.quiz.values().stream().mapToInt(Integer::intValue).sum();
        }
        return s.quiz.getOrDefault(subjectId, 0);
    }

    /** The student and their friends, best first, each with a rank; equal scores share a rank. */
    List<Object[]> ranking(Store.Student me, String subjectId) {
        List<Store.Student> people = new ArrayList<>();
        people.add(me);
        st.friendIds(me.id).forEach(id -> people.add(st.students.get(id)));
        people.sort(Comparator.comparingInt((Store.Student s) -> -score(s, subjectId)).thenComparing(s -> s.name));
        List<Object[]> out = new ArrayList<>();
        int rank = 0;
        int last = Integer.MIN_VALUE;
        for (int i = 0; i < people.size(); i++) {
            int sc = score(people.get(i), subjectId);
            if (sc != last) {
                rank = i + 1;
                last = sc;
            }
            out.add(new Object[]{people.get(i), sc, rank});
        }
        return out;
    }

    int[] quizRank(Store.Student me, String subjectId) {
        for (Object[] row : ranking(me, subjectId)) {
            if (row[0] == me) {
                return new int[]{(Integer) row[1], (Integer) row[2]};
            }
        }
        return new int[]{0, 0};
    }

    private JsonObject scoreJson(Object[] row) {
        Store.Student s = (Store.Student) row[0];
        return Json.o("id", s.id, "user_name", s.username, "name", s.name, "score", row[1], "rank", row[2],
                "image", st.avatarUrl(s));
    }

    private Object leaderboard(Http.Req r) {
        String subjectId = r.p("subject_id", "").trim();
        if (!subjectId.isEmpty()) {
            st.subject(subjectId);
        }
        List<Object[]> rows = ranking(r.me, subjectId);
        Object[] mine = rows.stream().filter(x -> x[0] == r.me).findFirst().orElseThrow();
        int size = st.cfg.page_size;
        return Json.ok(Json.o("last_page", Json.lastPage(rows.size(), size), "myScore", scoreJson(mine),
                "otherScore", Json.map(Json.page(rows, r.page(), size), this::scoreJson)));
    }

    // ------------------------------------------------------------------ badges
    private JsonArray badges(Store.Student s) {
        return Json.map(st.seed.badges, b -> Json.o("description", b.description, "difficulty", b.difficulty,
                "display_name", b.display_name, "id", b.id, "image", st.url(b.image), "points", b.points,
                "unlocked_message", b.unlocked_message, "unlocked", s.badges.contains(b.id)));
    }

    private Object badgeInfo(Http.Req r) {
        Store.Badge b = st.badges.get(r.need("badge_id"));
        if (b == null) {
            throw Json.fail("404", "Badge not found");
        }
        List<Store.Student> holders = st.friendIds(r.me.id).stream().map(st.students::get)
                .filter(f -> f.badges.contains(b.id)).collect(Collectors.toList());
        return Json.ok(Json.o("friends", Json.map(holders, f -> Json.o("name", f.name, "image", st.avatarUrl(f))),
                "no_of_friends", holders.size(), "name", b.display_name, "unlocked_message", b.unlocked_message));
    }

    /** Checks every badge rule for the student and awards the ones newly reached. */
    static void checkBadges(Store st, Store.Student s) {
        for (Store.Badge b : st.seed.badges) {
            if (s.badges.contains(b.id) || measure(st, s, b.rule) < b.threshold) {
                continue;
            }
            s.badges.add(b.id);
            st.activity(s.id, CourseHandler.display(s) + " earned the " + b.display_name + " badge");
            st.notify(s.id, "You earned the " + b.display_name + " badge", st.url(b.image),
                    Map.of("type", "badge", "badge_id", b.id, "image", st.url(b.image), "message", b.unlocked_message));
        }
    }

    private static int measure(Store st, Store.Student s, String rule) {
        switch (rule) {
            case "tests":
                return (int) st.attempts.stream().filter(a -> a.studentId.equals(s.id) && !a.kind.equals("practise")).count();
            case "perfect": {
                int best = 0;
                TestHandler th = new TestHandler(st);
                for (Store.Attempt a : st.attempts) {
                    if (a.studentId.equals(s.id) && !a.kind.equals("practise")) {
                        best = Math.max(best, th.score(a.questionIds, a.answers).accuracy());
                    }
                }
                return best;
            }
            case "streak": {
                Set<LocalDate> days = new TreeSet<>();
                st.attempts.stream().filter(a -> a.studentId.equals(s.id))
                        .forEach(a -> days.add(a.at.atZone(Store.ZONE).toLocalDate()));
                int bestRun = 0;
                int run = 0;
                LocalDate prev = null;
                for (LocalDate d : days) {
                    run = prev != null && prev.plusDays(1).equals(d) ? run + 1 : 1;
                    bestRun = Math.max(bestRun, run);
                    prev = d;
                }
                return bestRun;
            }
            case "friends":
                return st.friendIds(s.id).size();
            case "notes":
                return (int) st.notes.values().stream().filter(n -> n.studentId.equals(s.id)).count();
            case "doubts":
                return (int) st.chats.values().stream().filter(c -> c.studentId.equals(s.id)).count();
            default:
                return 0;
        }
    }
}
