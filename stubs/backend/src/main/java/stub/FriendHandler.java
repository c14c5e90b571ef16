// Part of the stand-in backend that replaces the student app's real server.
// The friendship graph (requests, accept/reject, unfriend, block), friends' progress and
// activity, stored friend chat history and chat image uploads.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class FriendHandler {
    private final Store st;
    private final CourseHandler course;
    private final TestHandler tests;

    FriendHandler(Store st, CourseHandler course, TestHandler tests) {
        this.st = st;
        this.course = course;
        this.tests = tests;
    }

    void register(Http h) {
        h.add("GET", "s/get-friends-list", true, this::friendsList);
        h.add("GET", "s/friend-requests/", true, this::requests);
        h.add("POST", "s/friend-requests/", true, this::sendRequest);
        h.add("POST", "s/confirm-friend-request/", true, this::confirm);
        h.add("POST", "s/unfriend/", true, this::unfriend);
        h.add("POST", "s/block-friend/", true, this::block);
        h.add("POST", "s/unblock-friend/", true, this::unblock);
        h.add("GET", "s/my-friend-progress/", true, this::friendProgress);
        h.add("GET", "s/get-friends-progress/", true, this::friendOverall);
        h.add("GET", "s/my-friend-activities/", true, this::friendActivities);
        h.add("POST", "s/get-messages/", true, this::messages);
        h.add("POST", "s/upload-chat-image/", true, this::uploadChatImage);
    }

    /** Share of the videos of the student's standard that the student watched, in percent. */
    int progress(Store.Student s) {
        int total = 0;
        int watched = 0;
        for (int[] v : course.videoProgress(s).values()) {
            watched += v[0];
            total += v[1];
        }
        return total == 0 ? 0 : watched * 100 / total;
    }

    JsonObject info(Store.Student s) {
        return Json.o("code", s.referCode, "id", s.id, "name", s.name, "user_name", s.username,
                "is_online", st.sockets != null && st.sockets.online(s.id), "avatar", st.avatarJson(s),
                "progress", progress(s), "standard_name", st.standardName(s));
    }

    private JsonArray blocked(Store.Student me) {
        return Json.map(st.blocks.values().stream().filter(b -> b.blocker.equals(me.id)).collect(Collectors.toList()), b -> {
            Store.Student s = st.students.get(b.blocked);
            return Json.o("blocked_friend_list_id", b.id, "student_id", s.id, "name", s.name, "user_name", s.username,
                    "avatar", st.avatarUrl(s));
        });
    }

    private Object friendsList(Http.Req r) {
        List<Store.Friendship> list = st.friendships.values().stream().filter(f -> "accepted".equals(f.status)
                && (f.from.equals(r.me.id) || f.to.equals(r.me.id))).collect(Collectors.toList());
        return Json.ok(Json.o("friends", Json.map(list, f -> Json.o("friend_one", info(st.students.get(f.from)),
                "friend_two", info(st.students.get(f.to)), "id", f.id)), "blocked_friends", blocked(r.me)));
    }

    private Object requests(Http.Req r) {
        List<Store.Friendship> list = st.friendships.values().stream()
                .filter(f -> "pending".equals(f.status) && f.to.equals(r.me.id) && !st.blockedEither(f.from, f.to))
                .collect(Collectors.toList());
        return Json.ok(Json.o("friends", Json.map(list, f -> Json.o("friend_one", info(st.students.get(f.from)),
                "friend_two", info(r.me), "id", f.id)), "blocked_friends", blocked(r.me)));
    }

    private Object sendRequest(Http.Req r) {
        String name = r.p("friend_user_name", "").trim();
        String id = r.p("friend_id", "").trim();
        Store.Student to = !id.isEmpty() ? st.students.get(id) : name.isEmpty() ? null : st.byUsernameOrCode(name);
        if (to == null) {
            throw Json.fail("404", "No student found with this username or code");
        }
        Store.Student me = r.me;
        if (to.id.equals(me.id)) {
            throw Json.fail("You cannot send a friend request to yourself");
        }
        if (st.blockedEither(me.id, to.id)) {
            throw Json.fail("You cannot send a friend request to this student");
        }
        if (st.areFriends(me.id, to.id)) {
            throw Json.fail("You are already friends");
        }
        for (Store.Friendship f : st.friendships.values()) {
            if ("pending".equals(f.status) && f.from.equals(me.id) && f.to.equals(to.id)) {
                throw Json.fail("You already sent a request to this student");
            }
            if ("pending".equals(f.status) && f.from.equals(to.id) && f.to.equals(me.id)) {
                throw Json.fail("This student already sent you a request: accept it from your requests");
            }
        }
        if (!to.allowFriendRequest) {
            throw Json.fail("This student does not accept friend requests");
        }
        Store.Friendship f = new Store.Friendship();
        f.id = st.id();
        f.from = me.id;
        f.to = to.id;
        f.status = "pending";
        f.at = st.now();
        st.friendships.put(f.id, f);
        String msg = CourseHandler.display(me) + " sent you a friend request";
        st.notify(to.id, msg, st.avatarUrl(me), Map.of("type", "friend_request", "friend_request_id", f.id, "message", msg,
                "student_id", me.id));
        return Json.ok("Friend request sent", new JsonObject());
    }

    private Object confirm(Http.Req r) {
        Store.Friendship f = st.friendships.get(r.need("request_id"));
        if (f == null || !"pending".equals(f.status) || !f.to.equals(r.me.id)) {
            throw Json.fail("404", "Friend request not found");
        }
        String v = r.need("value").toLowerCase(Locale.ROOT);
        boolean accept = List.of("accept", "accepted", "yes", "true", "1", "confirm").contains(v);
        if (!accept && !List.of("reject", "rejected", "no", "false", "0", "decline").contains(v)) {
            throw Json.fail("value must be accept or reject");
        }
        if (st.blockedEither(f.from, f.to)) {
            throw Json.fail("You cannot accept this request");
        }
        f.status = accept ? "accepted" : "rejected";
        if (accept) {
            Store.Student from = st.students.get(f.from);
            String msg = CourseHandler.display(r.me) + " accepted your friend request";
            st.notify(from.id, msg, st.avatarUrl(r.me), null);
            st.activity(r.me.id, CourseHandler.display(r.me) + " and " + CourseHandler.display(from) + " are now friends");
            ProgressHandler.checkBadges(st, r.me);
            ProgressHandler.checkBadges(st, from);
        }
        return Json.ok(accept ? "Friend request accepted" : "Friend request rejected", new JsonObject());
    }

    /** The other student of a friend row: the app sends the row's id (friend list "id"), or a student id. */
    private String other(Http.Req r) {
        String key = r.need("friend_id");
        Store.Friendship row = st.friendships.get(key);
        if (row != null && (row.from.equals(r.me.id) || row.to.equals(r.me.id))) {
            return row.from.equals(r.me.id) ? row.to : row.from;
        }
        return key;
    }

    private Object unfriend(Http.Req r) {
        Store.Friendship f = st.friendship(r.me.id, other(r));
        if (f == null) {
            throw Json.fail("404", "You are not friends");
        }
        st.friendships.remove(f.id);
        return Json.ok("Removed from friends", new JsonObject());
    }

    private Object block(Http.Req r) {
        Store.Student other = st.student(other(r));
        if (other.id.equals(r.me.id)) {
            throw Json.fail("You cannot block yourself");
        }
        boolean already = st.blocks.values().stream().anyMatch(b -> b.blocker.equals(r.me.id) && b.blocked.equals(other.id));
        if (already) {
            throw Json.fail("This student is already blocked");
        }
        st.friendships.values().removeIf(f -> (f.from.equals(r.me.id) && f.to.equals(other.id))
                || (f.from.equals(other.id) && f.to.equals(r.me.id)));
        Store.Block b = new Store.Block();
        b.id = st.id();
        b.blocker = r.me.id;
        b.blocked = other.id;
        st.blocks.put(b.id, b);
        return Json.ok("Blocked", new JsonObject());
    }

    private Object unblock(Http.Req r) {
        String key = r.need("blocked_friend_id");
        Store.Block b = st.blocks.values().stream().filter(x -> x.blocker.equals(r.me.id)
                && (x.id.equals(key) || x.blocked.equals(key))).findFirst().orElse(null);
        if (b == null) {
            throw Json.fail("404", "This student is not blocked");
        }
        st.blocks.remove(b.id);
        return Json.ok("Unblocked", new JsonObject());
    }

    private Store.Student friend(Http.Req r, String key) {
        Store.Student f = st.student(r.need(key));
        if (!f.id.equals(r.me.id) && !st.areFriends(r.me.id, f.id)) {
            throw Json.fail("403", "This student is not your friend");
        }
        return f;
    }

    /** Test accuracy of a student in one subject, over tests, scheduled tests and practise. */
    int accuracy(Store.Student s, String subjectId) {
        int total = 0;
        int correct = 0;
        for (Store.Attempt a : st.attempts) {
            if (a.studentId.equals(s.id) && subjectId.equals(a.subjectId)) {
                TestHandler.Score sc = tests.score(a.questionIds, a.answers);
                total += sc.total;
                correct += sc.correct;
            }
        }
        return total == 0 ? 0 : correct * 100 / total;
    }

    private Object friendProgress(Http.Req r) {
        Store.Student f = friend(r, "friend_id");
        Map<String, int[]> vids = course.videoProgress(f);
        JsonArray out = new JsonArray();
        for (Store.Subject sub : st.subjectsOf(f)) {
            int[] v = vids.get(sub.id);
            out.add(Json.o("image", st.url(sub.image), "name", sub.name, "test_progress", accuracy(f, sub.id),
                    "video_progress", v[1] == 0 ? 0 : v[0] * 100 / v[1]));
        }
        return Json.ok(Json.o("progress", out));
    }

    private Object friendOverall(Http.Req r) {
        Store.Student f = friend(r, "student_id");
        JsonObject data = Json.o("friend_progress", progress(f), "study", st.standardName(f));
        return Json.o("status", "success", "response", Json.o("statusCode", "200", "status_description", "Success",
                "statusDescription", "Success", "data", data));
    }

    private Object friendActivities(Http.Req r) {
        Store.Student f = friend(r, "student_id");
        if (!f.allowShareStreams && !f.id.equals(r.me.id)) {
            throw Json.fail("0020", CourseHandler.display(f) + " keeps their activity private");
        }
        List<Store.Act> all = st.activitiesOf(List.of(f.id));
        int size = st.cfg.page_size;
        return Json.ok(Json.o("activities", Json.map(Json.page(all, r.page(), size), st::activityJson),
                "last_page", Json.lastPage(all.size(), size)));
    }

    static JsonObject messageJson(Store.FriendMessage m) {
        return Json.o("ack_status", m.ack, "id", m.msgUuid, "image", m.image == null ? "" : m.image,
                "message_content", m.content, "message_type", m.type, "receiver_id", m.to, "sender_id", m.from,
                "sent_at", String.valueOf(m.sentOn));
    }

    private Object messages(Http.Req r) {
        Store.Student f = friend(r, "friend_id");
        List<Store.FriendMessage> list = st.messages.stream().filter(m -> (m.from.equals(r.me.id) && m.to.equals(f.id))
                || (m.from.equals(f.id) && m.to.equals(r.me.id))).collect(Collectors.toList());
        return Json.ok(Json.o("messages", Json.map(list, FriendHandler::messageJson)));
    }

    private Object uploadChatImage(Http.Req r) {
        Store.Student to = st.student(r.need("receiver_id"));
        if (!st.areFriends(r.me.id, to.id) || st.blockedEither(r.me.id, to.id)) {
            throw Json.fail("403", "You can only send files to your friends");
        }
        if (r.files.isEmpty() || r.files.get(0).data().length == 0) {
            throw Json.fail("Please attach a file");
        }
        Store.Blob b = st.saveBlob(r.files.get(0), "chat");
        return Json.ok("Uploaded", Json.o("url", st.blobUrl(b.name()), "file_name", b.name(), "original_file", b.original()));
    }
}
