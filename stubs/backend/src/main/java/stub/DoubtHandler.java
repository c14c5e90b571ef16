// Part of the stand-in backend that replaces the student app's real server.
// Ask-a-doubt chats (a chat holds only what was posted to it: nothing answers automatically)
// and video discussions with replies and likes.
package stub;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class DoubtHandler {
    private final Store st;

    DoubtHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("POST", "s/ask-doubt/ ", true, this::askDoubt);
        h.add("GET", "s/get-ask-doubt-chat-list/", true, this::chatList);
        h.add("GET", "s/get-chat-discussion-list/", true, this::chatDiscussion);
        h.add("POST", "s/give-chat-reply/", true, this::reply);
        h.add("POST", "s/close-ask-a-doubt-chat/", true, r -> {
            Store.DoubtChat c = myChat(r);
            c.status = "closed";
            return Json.ok("Doubt closed", new JsonObject());
        });
        h.add("POST", "s/ask-a-doubt-chat-feedback/", true, this::chatFeedback);
        h.add("POST", "s/delete-doubt/", true, r -> {
            myChat(r).deleted = true;
            return Json.ok("Doubt deleted", new JsonObject());
        });
        h.add("GET", "s/my-doubts/", true, r -> questions(r, true));
        h.add("GET", "s/recent-doubts-by-subject/", true, r -> questions(r, false));
        h.add("POST", "s/feedback-on-answer/", true, this::answerFeedback);
        h.add("GET", "s/like-dislike-video-discussion/", true, this::likeDislike);
        h.add("GET", "s/get-discussion-by-video-id/", true, this::videoDiscussions);
        h.add("POST", "s/video-discussion/", true, this::postDiscussion);
        h.add("DELETE", "s/video-discussion/", true, r -> deleteDiscussion(r, false));
        h.add("GET", "s/get-reply-by-discussion-id/", true, this::replies);
        h.add("POST", "s/discussion-reply/", true, this::postReply);
        h.add("DELETE", "s/discussion-reply/", true, r -> deleteDiscussion(r, true));
    }

    // ------------------------------------------------------------------ doubt chats
    private boolean canAskDoubts(Store.Student s) {
        for (Store.Subscription sub : st.activeSubs(s)) {
            Store.Plan p = st.plans.get(sub.planId);
            if (sub.trial || (p != null && (p.id.equals(PayHandler.DOUBT_ADDON) || p.add_ons.contains(PayHandler.DOUBT_ADDON)))) {
                return true;
            }
        }
        return false;
    }

    private Store.ChatMsg addMessage(Http.Req r, Store.DoubtChat chat, String text, String type, String replier) {
        String content = text == null ? "" : text.trim();
        String contentType = type == null || type.isBlank() ? "text" : type.trim();
        if (!r.files.isEmpty() && r.files.get(0).data().length > 0) {
            content = st.blobUrl(st.saveBlob(r.files.get(0), "doubt").name());
            if ("text".equals(contentType)) {
                contentType = "image";
            }
        }
        if (content.isEmpty()) {
            return null;
        }
        Store.ChatMsg m = new Store.ChatMsg();
        m.id = st.id();
        m.authorId = r.me.id;
        m.replierType = replier == null || replier.isBlank() ? "student" : replier.trim();
        m.contentType = contentType;
        m.content = content;
        m.at = st.now();
        chat.messages.add(m);
        return m;
    }

    private Object askDoubt(Http.Req r) {
        Store.Subject sub = st.subject(r.need("subject_id"));
        if (!sub.standard_id.equals(r.me.standardId)) {
            throw Json.fail("404", "Subject not found");
        }
        if (!canAskDoubts(r.me)) {
            throw Json.fail("201", "Subscribe to the doubt-solving add-on to ask doubts");
        }
        Store.DoubtChat c = new Store.DoubtChat();
        c.id = st.id();
        c.studentId = r.me.id;
        c.subjectId = sub.id;
        c.asked = st.now();
        st.chats.put(c.id, c);
        Store.ChatMsg first = addMessage(r, c, r.p("content_text"), r.p("content_type"), "student");
        st.activity(r.me.id, CourseHandler.display(r.me) + " asked a doubt in " + sub.name);
        ProgressHandler.checkBadges(st, r.me);
        return Json.ok("Doubt sent", Json.o("ask_a_doubt_chat_id", c.id, "chat_content_id", first == null ? "" : first.id));
    }

    private Store.DoubtChat myChat(Http.Req r) {
        Store.DoubtChat c = st.chats.get(r.need("ask_a_doubt_chat_id"));
        if (c == null || c.deleted || !c.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Doubt not found");
        }
        return c;
    }

    private JsonObject chatJson(Store.DoubtChat c) {
        Store.Subject sub = st.subjects.get(c.subjectId);
        Store.ChatMsg last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        Store.ChatMsg helper = answer(c);
        return Json.o("asked_on", Store.dateTime(c.asked), "feedback", Json.o("content", c.feedback, "rating", c.rating),
                "id", c.id, "status", c.status, "student_name", st.students.get(c.studentId).name,
                "subject_name", sub.name, "subject_id", sub.id, "assisted_by", helper == null ? "" : helper.replierType,
                "subject_image", st.url(sub.image), "last_discussion_type", last == null ? "text" : last.contentType,
                "last_discussion", last == null ? "" : last.content);
    }

    /** The first message not written by the student side, if any was posted. */
    private static Store.ChatMsg answer(Store.DoubtChat c) {
        return c.messages.stream().filter(m -> !"student".equalsIgnoreCase(m.replierType)).findFirst().orElse(null);
    }

    private Object chatList(Http.Req r) {
        List<Store.DoubtChat> list = st.chats.values().stream().filter(c -> c.studentId.equals(r.me.id) && !c.deleted)
                .sorted(Comparator.comparing((Store.DoubtChat c) -> Long.parseLong(c.id)).reversed()).collect(Collectors.toList());
        return Json.ok(Json.o("chat_list", Json.map(list, this::chatJson)));
    }

    private Object chatDiscussion(Http.Req r) {
        Store.DoubtChat c = myChat(r);
        return Json.ok(Json.o("discussion", Json.map(c.messages, m -> Json.o("content", m.content, "content_type", m.contentType,
                        "replier_type", m.replierType, "submitted_by_me", m.authorId.equals(r.me.id),
                        "submitted_on", Store.date(m.at), "submitted_at", Store.dateTime(m.at), "id", m.id)),
                "chat_status", c.status));
    }

    private Object reply(Http.Req r) {
        Store.DoubtChat c = myChat(r);
        if ("closed".equals(c.status)) {
            throw Json.fail("This doubt is closed");
        }
        Store.ChatMsg m = addMessage(r, c, r.p("reply"), r.p("content_type"), r.p("replier_type"));
        if (m == null) {
            throw Json.fail("Please type a message or attach an image");
        }
        if (!"student".equalsIgnoreCase(m.replierType) && "pending".equals(c.status)) {
            c.status = "ongoing";
        }
        return Json.ok("Sent", Json.o("id", m.id));
    }

    private Object chatFeedback(Http.Req r) {
        Store.DoubtChat c = myChat(r);
        int rating = r.i("rating", -1);
        if (rating < 1 || rating > 5) {
            throw Json.fail("Rating must be between 1 and 5");
        }
        c.rating = rating;
        c.feedback = r.p("feedback", "");
        return Json.ok("Thank you for your feedback", new JsonObject());
    }

    private Object questions(Http.Req r, boolean mine) {
        String subject = r.p("subject_id", "").trim();
        if (!mine) {
            st.subject(subject);
        }
        List<Store.DoubtChat> list = st.chats.values().stream()
                .filter(c -> !c.deleted && (!mine || c.studentId.equals(r.me.id)) && (subject.isEmpty() || c.subjectId.equals(subject)))
                .sorted(Comparator.comparing((Store.DoubtChat c) -> Long.parseLong(c.id)).reversed()).collect(Collectors.toList());
        int size = st.cfg.page_size;
        return Json.ok(Json.o("last_page", Json.lastPage(list.size(), size),
                "my_question_list", Json.map(Json.page(list, r.page(), size), this::questionJson)));
    }

    private JsonObject questionJson(Store.DoubtChat c) {
        Store.Student asker = st.students.get(c.studentId);
        Store.ChatMsg first = c.messages.stream().filter(m -> m.authorId.equals(c.studentId)).findFirst().orElse(null);
        Store.ChatMsg ans = answer(c);
        boolean image = first != null && !"text".equals(first.contentType);
        boolean ansImage = ans != null && !"text".equals(ans.contentType);
        return Json.o("answer", Json.o("answer_id", ans == null ? "" : ans.id,
                        "text_answered", ans == null || ansImage ? "" : ans.content, "image_answered", ansImage ? ans.content : "",
                        "star", c.answerRate, "feedback", c.answerFeedback),
                "answered", ans != null, "asked_on", Store.dateTime(c.asked), "asked_by", asker.name, "id", c.id,
                "image_question", image ? first.content : "", "liked_by_me", false, "likes", 0,
                "text_question", first == null || image ? "" : first.content, "verified", "", "avatar", st.avatarUrl(asker));
    }

    private Object answerFeedback(Http.Req r) {
        Store.DoubtChat c = st.chats.get(r.need("answered_question_id"));
        if (c == null || c.deleted || !c.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Doubt not found");
        }
        if (answer(c) == null) {
            throw Json.fail("This doubt has no answer yet");
        }
        int rate = r.i("rate", -1);
        if (rate < 1 || rate > 5) {
            throw Json.fail("Rating must be between 1 and 5");
        }
        c.answerRate = rate;
        c.answerFeedback = r.p("feedback", "");
        return Json.ok("Thank you for your feedback", new JsonObject());
    }

    // ------------------------------------------------------------------ video discussions
    private JsonObject discussionJson(Store.Discussion d, Store.Student me) {
        Store.Student a = st.students.get(d.authorId);
        long replies = st.discussions.values().stream().filter(x -> d.id.equals(x.parentId)).count();
        return Json.o("content", d.content, "dislike_count", d.dislikes.size(), "id", d.id, "like_count", d.likes.size(),
                "reply_count", replies, "report_count", 0,
                "user", Json.o("avatar", st.avatarUrl(a), "id", a.id, "user_name", a.username, "name", a.name),
                "date", Store.dateTime(d.at), "liked_by_me", d.likes.contains(me.id), "disliked_by_me", d.dislikes.contains(me.id),
                "owned_by_me", a.id.equals(me.id), "pinned", false);
    }

    private Store.Discussion discussion(String id) {
        Store.Discussion d = id == null ? null : st.discussions.get(id.trim());
        if (d == null) {
            throw Json.fail("404", "Discussion not found");
        }
        return d;
    }

    private Object likeDislike(Http.Req r) {
        Store.Discussion d = discussion(r.need("video_discussion_id"));
        String me = r.me.id;
        if (r.b("liked")) {
            if (!d.likes.remove(me)) {
                d.likes.add(me);
                d.dislikes.remove(me);
            }
        } else if (!d.dislikes.remove(me)) {
            d.dislikes.add(me);
            d.likes.remove(me);
        }
        return Json.ok(Json.o("like_count", d.likes.size(), "dislike_count", d.dislikes.size(),
                "liked_by_me", d.likes.contains(me), "disliked_by_me", d.dislikes.contains(me)));
    }

    private Object page(Http.Req r, List<Store.Discussion> list) {
        int size = st.cfg.page_size;
        return Json.ok(Json.o("last_page", Json.lastPage(list.size(), size),
                "video_discussion_list", Json.map(Json.page(list, r.page(), size), d -> discussionJson(d, r.me))));
    }

    private Object videoDiscussions(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        List<Store.Discussion> list = st.discussions.values().stream().filter(d -> d.parentId == null && d.videoId.equals(v.id))
                .sorted(Comparator.comparing((Store.Discussion d) -> Long.parseLong(d.id)).reversed()).collect(Collectors.toList());
        return page(r, list);
    }

    private Object replies(Http.Req r) {
        Store.Discussion parent = discussion(r.need("video_discussion_id"));
        List<Store.Discussion> list = st.discussions.values().stream().filter(d -> parent.id.equals(d.parentId))
                .collect(Collectors.toList());
        return page(r, list);
    }

    private Store.Discussion create(Http.Req r, String videoId, String parentId) {
        String content = r.need("content");
        if (content.length() > 2000) {
            throw Json.fail("The text is too long");
        }
        Store.Discussion d = new Store.Discussion();
        d.id = st.id();
        d.videoId = videoId;
        d.parentId = parentId;
        d.authorId = r.me.id;
        d.content = content;
        d.at = st.now();
        st.discussions.put(d.id, d);
        return d;
    }

    private Object postDiscussion(Http.Req r) {
        Store.Video v = st.video(r.need("video_id"));
        create(r, v.id, null);
        return Json.ok("Posted", Json.o("like_count", 0, "dislike_count", 0, "liked_by_me", false, "disliked_by_me", false));
    }

    private Object postReply(Http.Req r) {
        Store.Discussion parent = discussion(r.need("video_discussion_id"));
        if (parent.parentId != null) {
            throw Json.fail("Replies cannot be replied to");
        }
        create(r, parent.videoId, parent.id);
        if (!parent.authorId.equals(r.me.id)) {
            st.notify(parent.authorId, CourseHandler.display(r.me) + " replied to your discussion", st.avatarUrl(r.me), null);
        }
        return Json.ok("Reply posted", Json.o("like_count", 0, "dislike_count", 0, "liked_by_me", false, "disliked_by_me", false));
    }

    private Object deleteDiscussion(Http.Req r, boolean reply) {
        Store.Discussion d = discussion(r.need("video_discussion_id"));
        if (reply != (d.parentId != null)) {
            throw Json.fail("404", reply ? "Reply not found" : "Discussion not found");
        }
        if (!d.authorId.equals(r.me.id)) {
            throw Json.fail("403", "Only the author can delete this");
        }
        st.discussions.values().removeIf(x -> d.id.equals(x.parentId));
        st.discussions.remove(d.id);
        return Json.ok("Deleted", Map.of());
    }
}
