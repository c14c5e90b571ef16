// Part of the stand-in backend that replaces the student app's real server.
// Chapter tests, scheduled tests, practise and previous-year questions: handing out questions,
// scoring submitted answers, keeping the attempts, and statistics and reviews built from them.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Routes registered in register hand each request to a handler. Submitted answers are checked
 * against the test's question list, then record stores an Attempt in st.attempts. Statistics and
 * reviews rescore the latest matching attempt found by lastAttempt, so scores are recomputed
 * rather than kept. Scheduled tests refuse requests before their start or after their end, and
 * submissions get five extra minutes. A practise session is kept in st.practiseSessions and marked
 * done on submit; accuracy at or above cfg.unlock_accuracy raises the student's level for that
 * chapter in st.unlocked, up to 4.
 */
final class TestHandler {
    private static final Duration SUBMIT_GRACE = Duration.ofMinutes(5);
    private final Store st;

    TestHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("POST", "s/submit-test-answers/", true, this::submitTest);
        h.add("GET", "s/get-tests-by-chapter/", true, this::testsByChapter);
        h.add("GET", "s/get-test-questions/", true, this::testQuestions);
        h.add("GET", "s/review-test-question-answer/", true, r -> {
            Store.Attempt a = lastAttempt(r.me.id, "test", r.need("test_master_id"));
            return Json.ok(Json.o("schedule_test_details", review(a)));
        });
        h.add("GET", "test-statistics/", true, r -> {
            Store.Attempt a = lastAttempt(r.me.id, "test", r.need("test_master_id"));
            JsonObject stats = statistics(a, false);
            stats.addProperty("test_master_id", a.ref);
            return Json.ok(Json.o("test_statistics", stats));
        });
        h.add("GET", "get-schedule-tests/", true, this::scheduleTests);
        h.add("GET", "s/attempt-scheduled-test/", true, this::attemptScheduled);
        h.add("POST", "s/submit-schedule-test-answer/", true, this::submitScheduled);
        h.add("GET", "schedule-test-statistics/", true, r -> {
            Store.Attempt a = lastAttempt(r.me.id, "schedule", r.need("schedule_test_id"));
            JsonObject stats = statistics(a, false);
            stats.addProperty("schedule_test_id", a.ref);
            return Json.ok(Json.o("practise_statistics", stats));
        });
        h.add("GET", "review-schedule-test-result/", true, r -> {
            Store.Attempt a = lastAttempt(r.me.id, "schedule", r.need("schedule_test_id"));
            return Json.ok(Json.o("schedule_test_details", review(a)));
        });
        h.add("GET", "s/overall-practise-statistics/", true, r -> Json.ok(Json.o("practise_statistics", practiseStatsList(r.me))));
        h.add("GET", "s/get-practise-questions/", true, this::practiseQuestions);
        h.add("POST", "s/submit-practise-answers/", true, this::submitPractise);
        h.add("GET", "s/get-previous-year-question/", true, this::previousYear);
    }

    // ------------------------------------------------------------------ scoring
    static final class Score {
        int total, attempted, correct, unanswered;
        long time;
        final Map<String, int[]> levels = new LinkedHashMap<>(); // level -> correct, incorrect, unanswered
        final List<Object[]> rows = new ArrayList<>();            // question, correct, attempted, time
        final Map<String, int[]> topics = new LinkedHashMap<>();  // topic -> questions, correct

        int accuracy() {
            return total == 0 ? 0 : correct * 100 / total;
        }

        long average() {
            return attempted == 0 ? 0 : time / attempted;
        }
    }

    Score score(List<String> questionIds, List<Store.Ans> answers) {
        Map<String, Store.Ans> byQ = new HashMap<>();
        for (Store.Ans a : answers) {
            byQ.put(a.qId(), a);
        }
        Score s = new Score();
        for (String level : Store.LEVELS) {
            s.levels.put(level, new int[3]);
        }
        for (String qid : questionIds) {
            Store.Question q = st.questions.get(qid);
            if (q == null) {
                continue;
            }
            Store.Ans a = byQ.get(qid);
            boolean attempted = a != null && a.oId() != null && !a.oId().isBlank();
            boolean correct = attempted && isCorrect(q, a.oId());
            long time = a == null ? 0 : Math.max(0, a.time());
            s.total++;
            s.time += time;
            int[] lv = s.levels.computeIfAbsent(q.level, k -> new int[3]);
            int[] tp = s.topics.computeIfAbsent(q.topic_id, k -> new int[2]);
            tp[0]++;
            if (!attempted) {
                s.unanswered++;
                lv[2]++;
            } else {
                s.attempted++;
                if (correct) {
                    s.correct++;
                    lv[0]++;
                    tp[1]++;
                } else {
                    lv[1]++;
                }
            }
            s.rows.add(new Object[]{q, correct, attempted, time});
        }
        return s;
    }

    static boolean isCorrect(Store.Question q, String optionId) {
        for (Store.Option o : q.options) {
            if (o.id.equals(optionId.trim())) {
                return o.is_correct;
            }
        }
        return false;
    }

    /** Parses {"id":..,"options_and_time":[{"q_id","o_id","time"}]} (also "option_and_time"). */
    List<Store.Ans> parseAnswers(JsonObject o, List<String> allowed) {
        JsonElement list = o.has("options_and_time") ? o.get("options_and_time") : o.get("option_and_time");
        if (list == null || !list.isJsonArray()) {
            throw new Json.Bad("options_and_time must be a list");
        }
        List<Store.Ans> out = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.isJsonObject()) {
                throw new Json.Bad("each answer must be an object");
            }
            JsonObject a = e.getAsJsonObject();
            String q = Json.str(a, "q_id", "");
            String opt = Json.str(a, "o_id", "");
            Store.Question question = st.questions.get(q);
            if (question == null || (allowed != null && !allowed.contains(q))) {
                throw Json.fail("Question " + q + " is not part of this test");
            }
            if (!opt.isBlank() && question.options.stream().noneMatch(x -> x.id.equals(opt.trim()))) {
                throw Json.fail("Option " + opt + " does not belong to question " + q);
            }
            out.add(new Store.Ans(q, opt, Json.lng(a, "time", 0)));
        }
        return out;
    }

    static JsonObject parseObject(String text) {
        JsonElement e = Json.parse(text);
        if (!e.isJsonObject()) {
            throw new Json.Bad("result must be a JSON object");
        }
        return e.getAsJsonObject();
    }

    /** Scores and keeps an attempt, then raises the quiz score, logs activity and checks badges. */
    Store.Attempt record(Store.Student s, String kind, String ref, String chapterId, String subjectId,
                         List<String> questionIds, List<Store.Ans> answers, String title) {
        Store.Attempt a = new Store.Attempt();
        a.id = st.id();
        a.studentId = s.id;
        a.kind = kind;
        a.ref = ref;
        a.chapterId = chapterId;
        a.subjectId = subjectId;
        a.questionIds = new ArrayList<>(questionIds);
        a.answers = answers;
        a.at = st.now();
        st.attempts.add(a);
        Score sc = score(questionIds, answers);
        if (subjectId != null && sc.correct > 0) {
            s.quiz.merge(subjectId, sc.correct * 10, Integer::sum);
        }
        if (!"practise".equals(kind)) {
            st.activity(s.id, CourseHandler.display(s) + " scored " + sc.accuracy() + "% in " + title);
        }
        ProgressHandler.checkBadges(st, s);
        return a;
    }

    Store.Attempt lastAttempt(String studentId, String kind, String ref) {
        Store.Attempt last = null;
        for (Store.Attempt a : st.attempts) {
            if (a.studentId.equals(studentId) && a.kind.equals(kind) && a.ref.equals(ref)) {
                last = a;
            }
        }
        if (last == null) {
            throw Json.fail("404", "You have not attempted this test yet");
        }
        return last;
    }

    boolean attempted(String studentId, String kind, String ref) {
        return st.attempts.stream().anyMatch(a -> a.studentId.equals(studentId) && a.kind.equals(kind) && a.ref.equals(ref));
    }

    /** overview + details of one attempt, with keys for all three statistics models. */
    JsonObject statistics(Store.Attempt a, boolean withIds) {
        Score s = score(a.questionIds, a.answers);
        JsonArray levels = new JsonArray();
        s.levels.forEach((level, v) -> levels.add(Json.o("correct_answers", v[0], "incorrect_answers", v[1],
                "level", level, "unanswered", v[2])));
        JsonArray times = new JsonArray();
        for (Object[] row : s.rows) {
            Store.Question q = (Store.Question) row[0];
            times.add(Json.o("answer", row[1], "is_correct", row[1], "attempted", row[2], "level", q.level,
                    "time_spent", ((Long) row[3]).intValue()));
        }
        JsonArray topics = new JsonArray();
        s.topics.forEach((tid, v) -> {
            Store.Topic t = st.topics.get(tid);
            topics.add(Json.o("name", t == null ? "" : t.name, "no_of_questions", v[0], "no_of_correct_answer", v[1],
                    "topic_id", Integer.parseInt(tid)));
        });
        JsonObject overview = Json.o("accuracy", s.accuracy(), "attempted_questions", s.attempted,
                "average_time", (int) s.average(), "correct_answers", s.correct, "topics", topics,
                "total_questions", s.total, "total_time_spent", (int) s.time, "unanswered", s.unanswered);
        JsonObject out = Json.o("details", Json.o("levels", levels, "time_spent", times), "overview", overview);
        if (withIds) {
            out.addProperty("chapter_id", a.chapterId == null ? "" : a.chapterId);
            out.addProperty("id", Integer.parseInt(a.id));
        }
        return out;
    }

    /** Each question of the attempt with the chosen option and how all students did on it. */
    JsonArray review(Store.Attempt a) {
        Map<String, Store.Ans> mine = new HashMap<>();
        a.answers.forEach(x -> mine.put(x.qId(), x));
        JsonArray out = new JsonArray();
        for (String qid : a.questionIds) {
            Store.Question q = st.questions.get(qid);
            Store.Ans ans = mine.get(qid);
            String chosen = ans == null ? "" : ans.oId().trim();
            JsonArray options = Json.map(q.options, o -> Json.o("id", o.id, "is_correct", o.is_correct,
                    "option", o.option, "selected", o.id.equals(chosen)));
            out.add(Json.o("answered_time", ans == null ? 0 : (int) ans.time(), "attempted", !chosen.isEmpty(),
                    "difficulty", Store.levelNo(q.level), "id", q.id, "options", options, "question", q.question,
                    "solution", q.solution, "correct_attempt_percent", correctPercent(qid)));
        }
        return out;
    }

    /** Share of all students' answers to a question that were correct. */
    int correctPercent(String qid) {
        int answered = 0;
        int correct = 0;
        Store.Question q = st.questions.get(qid);
        for (Store.Attempt a : st.attempts) {
            for (Store.Ans x : a.answers) {
                if (x.qId().equals(qid) && !x.oId().isBlank()) {
                    answered++;
                    if (isCorrect(q, x.oId())) {
                        correct++;
                    }
                }
            }
        }
        return answered == 0 ? 0 : correct * 100 / answered;
    }

    static JsonObject questionJson(Store.Question q) {
        return Json.o("id", q.id, "question", q.question, "solution", q.solution,
                "test_and_practise_options", Json.map(q.options, o -> Json.o("id", o.id, "option", o.option, "is_correct", o.is_correct)));
    }

    JsonObject practiseData(String id, List<String> questionIds) {
        return Json.o("id", id, "questions", Json.map(questionIds, q -> questionJson(st.questions.get(q))));
    }

    // ------------------------------------------------------------------ chapter tests
    private Object testsByChapter(Http.Req r) {
        Store.Chapter c = st.chapter(r.need("chapter_id"));
        JsonArray list = new JsonArray();
        for (Store.TestMaster t : st.seed.tests) {
            if (!t.chapter_id.equals(c.id)) {
                continue;
            }
            int[] lv = new int[4];
            t.questions.forEach(q -> lv[Store.levelNo(st.questions.get(q).level) - 1]++);
            list.add(Json.o("chapter", Integer.parseInt(c.id), "duration", t.duration, "easy", lv[0], "medium", lv[1],
                    "hard", lv[2], "very_hard", lv[3], "id", t.id, "status", st.hasAccess(r.me, c), "test_name", t.name,
                    "total_question", t.questions.size(), "played", attempted(r.me.id, "test", t.id)));
        }
        return Json.ok(Json.o("subject_id", c.subject_id, "test_master", list));
    }

    private Store.TestMaster test(String id) {
        Store.TestMaster t = st.tests.get(id);
        if (t == null) {
            throw Json.fail("404", "Test not found");
        }
        return t;
    }

    private Object testQuestions(Http.Req r) {
        Store.TestMaster t = test(r.need("test_master_id"));
        if (!st.hasAccess(r.me, st.chapters.get(t.chapter_id))) {
            throw Json.fail("201", "Subscribe to unlock this test");
        }
        return Json.ok(practiseData(t.id, t.questions));
    }

    private Object submitTest(Http.Req r) {
        JsonObject result = parseObject(r.need("result"));
        Store.TestMaster t = test(Json.str(result, "id", ""));
        Store.Chapter c = st.chapters.get(t.chapter_id);
        if (!st.hasAccess(r.me, c)) {
            throw Json.fail("201", "Subscribe to unlock this test");
        }
        List<Store.Ans> answers = parseAnswers(result, t.questions);
        Store.Attempt a = record(r.me, "test", t.id, c.id, c.subject_id, t.questions, answers, t.name);
        return Json.ok("Test submitted", Json.o("test_statistics", statistics(a, true)));
    }

    // ------------------------------------------------------------------ scheduled tests
    private Store.ScheduleTest schedule(Http.Req r, String id) {
        Store.ScheduleTest t = st.scheduleTests.get(id);
        Store.Subject sub = t == null ? null : st.subjects.get(t.subject_id);
        if (t == null || !sub.standard_id.equals(r.me.standardId)) {
            throw Json.fail("404", "Scheduled test not found");
        }
        return t;
    }

    private Object scheduleTests(Http.Req r) {
        DateTimeFormatter dm = DateTimeFormatter.ofPattern("dd MMM", Locale.US);
        List<JsonObject> items = new ArrayList<>();
        List<Store.ScheduleTest> list = st.seed.schedule_tests.stream()
                .sorted((a, b) -> a.start.compareTo(b.start)).collect(Collectors.toList());
        for (Store.ScheduleTest t : list) {
            Store.Subject sub = st.subjects.get(t.subject_id);
            if (!sub.standard_id.equals(r.me.standardId)) {
                continue;
            }
            boolean done = attempted(r.me.id, "schedule", t.id);
            if (!done && !st.now().isBefore(t.end)) {
                continue; // missed and over
            }
            java.time.ZonedDateTime z = t.start.atZone(Store.ZONE);
            items.add(Json.o("id", t.id, "date_month", dm.format(z), "year", String.valueOf(z.getYear()),
                    "type", done ? "attempted" : "upcoming", "subject", sub.name, "difficulty", t.difficulty,
                    "number_of_question", t.questions.size(), "test_type",
                    st.now().isBefore(t.start) ? "scheduled" : "ongoing", "duration", t.duration));
        }
        int size = st.cfg.page_size;
        return Json.ok(Json.o("data", Json.page(items, r.page(), size), "last_page", Json.lastPage(items.size(), size)));
    }

    private void checkWindow(Store.ScheduleTest t, Duration grace) {
        if (st.now().isBefore(t.start)) {
            throw Json.fail("403", "This test starts at " + Store.dateTime(t.start) + " UTC");
        }
        if (st.now().isAfter(t.end.plus(grace))) {
            throw Json.fail("403", "This test ended at " + Store.dateTime(t.end) + " UTC");
        }
    }

    private Object attemptScheduled(Http.Req r) {
        Store.ScheduleTest t = schedule(r, r.need("schedule_test_id"));
        checkWindow(t, Duration.ZERO);
        if (attempted(r.me.id, "schedule", t.id)) {
            throw Json.fail("You have already attempted this test");
        }
        return Json.ok(practiseData(t.id, t.questions));
    }

    private Object submitScheduled(Http.Req r) {
        JsonObject result = parseObject(r.need("result"));
        Store.ScheduleTest t = schedule(r, Json.str(result, "id", ""));
        checkWindow(t, SUBMIT_GRACE);
        if (attempted(r.me.id, "schedule", t.id)) {
            throw Json.fail("You have already submitted this test");
        }
        List<Store.Ans> answers = parseAnswers(result, t.questions);
        record(r.me, "schedule", t.id, null, t.subject_id, t.questions, answers, t.name);
        return Json.ok("Test submitted", new JsonObject());
    }

    // ------------------------------------------------------------------ practise
    // Levels here run 1 (easy) to 4 (very hard); the app counts the levels unlocked above easy,
    // so it is sent level - 1 (PractiseHomeActivity: 0 easy, 1 medium, 2 hard, 3 very hard).
    int level(Store.Student s, String chapterId) {
        return st.unlocked.getOrDefault(s.id + "|" + chapterId, 1);
    }

    private Object practiseQuestions(Http.Req r) {
        Store.Chapter c = st.chapter(r.need("chapter_id"));
        if (!st.hasAccess(r.me, c)) {
            throw Json.fail("201", "Subscribe to practise this chapter");
        }
        int level = level(r.me, c.id);
        List<Store.Question> all = st.seed.questions.stream().filter(q -> q.chapter_id.equals(c.id)).collect(Collectors.toList());
        List<String> ids = all.stream().filter(q -> Store.levelNo(q.level) == level).map(q -> q.id).collect(Collectors.toList());
        if (ids.isEmpty()) {
            ids = all.stream().filter(q -> Store.levelNo(q.level) <= level).map(q -> q.id).collect(Collectors.toList());
        }
        ids = ids.subList(0, Math.min(ids.size(), st.cfg.practise_size));
        if (ids.isEmpty()) {
            throw Json.fail("404", "No practise questions for this chapter yet");
        }
        Store.Attempt session = new Store.Attempt();
        session.id = "p" + st.id();
        session.studentId = r.me.id;
        session.chapterId = c.id;
        session.questionIds = ids;
        session.level = level;
        st.practiseSessions.put(session.id, session);
        return Json.ok(practiseData(session.id, ids));
    }

    private Object submitPractise(Http.Req r) {
        JsonObject result = parseObject(r.need("practise_result"));
        String id = Json.str(result, "id", "");
        Store.Attempt session = st.practiseSessions.get(id);
        Store.Chapter c;
        List<String> qids;
        if (session != null) {
            if (!session.studentId.equals(r.me.id)) {
                throw Json.fail("404", "Practise session not found");
            }
            if ("done".equals(session.kind)) {
                throw Json.fail("This practise session was already submitted");
            }
            c = st.chapters.get(session.chapterId);
            qids = session.questionIds;
        } else {
            c = st.chapter(Json.str(result, "chapter_id", ""));
            qids = null;
        }
        if (!st.hasAccess(r.me, c)) {
            throw Json.fail("201", "Subscribe to practise this chapter");
        }
        List<Store.Ans> answers = parseAnswers(result, qids);
        if (qids == null) {
            qids = answers.stream().map(Store.Ans::qId).filter(q -> st.questions.get(q).chapter_id.equals(c.id))
                    .distinct().collect(Collectors.toList());
            if (qids.isEmpty()) {
                throw Json.fail("No answers for this chapter");
            }
        } else {
            session.kind = "done";
        }
        Store.Attempt a = record(r.me, "practise", c.id, c.id, c.subject_id, qids, answers, c.name);
        int level = level(r.me, c.id);
        if (score(qids, answers).accuracy() >= st.cfg.unlock_accuracy && level < 4) {
            level++;
            st.unlocked.put(r.me.id + "|" + c.id, level);
            st.activity(r.me.id, CourseHandler.display(r.me) + " unlocked level " + level + " in " + c.name);
        }
        a.level = level;
        return Json.ok("Practise submitted", Json.o("practise_statistics", practiseStats(r.me, c.id),
                "unlocked_level", Json.o("chapter_id", c.id, "id", c.id, "level", level - 1)));
    }

    /** Aggregated practise statistics of one chapter. */
    JsonObject practiseStats(Store.Student s, String chapterId) {
        List<Store.Attempt> list = st.attempts.stream()
                .filter(a -> a.studentId.equals(s.id) && a.kind.equals("practise") && a.ref.equals(chapterId))
                .collect(Collectors.toList());
        Map<String, long[]> byDate = new LinkedHashMap<>();  // questions, correct, time
        Map<String, long[]> byLevel = new LinkedHashMap<>();
        Map<String, int[]> topics = new LinkedHashMap<>();
        int total = 0, attempted = 0, correct = 0;
        long time = 0;
        for (String l : Store.LEVELS) {
            byLevel.put(l, new long[3]);
        }
        for (Store.Attempt a : list) {
            Score sc = score(a.questionIds, a.answers);
            total += sc.total;
            attempted += sc.attempted;
            correct += sc.correct;
            time += sc.time;
            long[] d = byDate.computeIfAbsent(Store.date(a.at), k -> new long[3]);
            d[0] += sc.total;
            d[1] += sc.correct;
            d[2] += sc.time;
            for (Object[] row : sc.rows) {
                Store.Question q = (Store.Question) row[0];
                long[] lv = byLevel.get(q.level);
                lv[0]++;
                lv[1] += (Boolean) row[1] ? 1 : 0;
                lv[2] += (Long) row[3];
            }
            sc.topics.forEach((tid, v) -> {
                int[] t = topics.computeIfAbsent(tid, k -> new int[2]);
                t[0] += v[0];
                t[1] += v[1];
            });
        }
        JsonArray recent = new JsonArray();
        byDate.forEach((day, v) -> recent.add(Json.o("total_questions", v[0], "correct_answers", v[1], "date", day,
                "total_time_spent", v[2])));
        JsonArray overall = new JsonArray();
        byLevel.forEach((l, v) -> overall.add(Json.o("total_questions", v[0], "correct_answers", v[1],
                "total_time_spent", v[2], "level", l)));
        JsonArray topicList = new JsonArray();
        topics.forEach((tid, v) -> topicList.add(Json.o("name", st.topics.get(tid).name, "no_of_questions", v[0],
                "no_of_correct_answer", v[1])));
        JsonObject levels = Json.o("easy", byLevel.get("easy")[1], "medium", byLevel.get("medium")[1],
                "hard", byLevel.get("hard")[1], "very_hard", byLevel.get("very_hard")[1]);
        JsonObject overview = Json.o("accuracy", total == 0 ? 0 : correct * 100 / total, "attempted_questions", attempted,
                "average_time", attempted == 0 ? 0 : (int) (time / attempted), "correct_answers", correct,
                "levels", levels, "topics", topicList, "total_time_spent", time);
        return Json.o("chapter_id", chapterId, "recent_progress_details", recent, "overview", overview,
                "overall_progress_details", overall);
    }

    JsonArray practiseStatsList(Store.Student s) {
        JsonArray out = new JsonArray();
        st.attempts.stream().filter(a -> a.studentId.equals(s.id) && a.kind.equals("practise"))
                .map(a -> a.ref).distinct().forEach(ch -> out.add(practiseStats(s, ch)));
        return out;
    }

    JsonArray unlockedLevels(Store.Student s) {
        JsonArray out = new JsonArray();
        st.unlocked.forEach((k, level) -> {
            String[] p = k.split("\\|");
            if (p[0].equals(s.id)) {
                out.add(Json.o("chapter_id", p[1], "id", p[1], "level", level - 1));
            }
        });
        return out;
    }

    // ------------------------------------------------------------------ previous-year questions
    private Object previousYear(Http.Req r) {
        Store.Chapter c = st.chapter(r.need("chapter_id"));
        if (!st.hasAccess(r.me, c)) {
            throw Json.fail("201", "Subscribe to see previous-year questions of this chapter");
        }
        String type = r.p("question_type_id", "").trim();
        if (type.equals("none")) {
            type = ""; // the app's "All" entry
        }
        int minMark = r.i("min_mark", 0);
        int maxMark = r.i("max_mark", 0);
        int fromYear = r.i("from_year", 0);
        int toYear = r.i("to_year", 0);
        Map<String, Store.QType> types = new HashMap<>();
        st.seed.question_types.forEach(t -> types.put(t.id, t));
        List<Store.Question> hits = new ArrayList<>();
        for (Store.Question q : st.seed.questions) {
            if (!q.chapter_id.equals(c.id) || q.years.isEmpty()) {
                continue;
            }
            if (!type.isEmpty() && !type.equals(q.question_type_id)) {
                continue;
            }
            if (q.mark < minMark || (maxMark > 0 && q.mark > maxMark)) {
                continue;
            }
            if (q.years.stream().noneMatch(y -> y >= fromYear && (toYear <= 0 || y <= toYear))) {
                continue;
            }
            hits.add(q);
        }
        int size = st.cfg.page_size;
        String when = Store.dateTime(st.startedAt);
        JsonArray bank = Json.map(Json.page(hits, r.page(), size), q -> {
            Store.QType t = types.get(q.question_type_id);
            return Json.o("answer", q.answer, "asked_years", Json.map(q.years, y -> Json.o("id", q.id + "-" + y, "year", y)),
                    "created_at", when, "id", q.id, "image_answer", "", "image_question", "", "mark", String.valueOf(q.mark),
                    "question", q.question, "question_type", Json.o("id", t.id, "type", t.type), "updated_at", when,
                    "uploaded_by", "Subject team");
        });
        return Json.ok(Json.o("last_page", Json.lastPage(hits.size(), size), "question_bank", bank,
                "question_types", Json.map(st.seed.question_types, t -> Json.o("id", t.id, "type", t.type))));
    }
}
