// Part of the stand-in backend that replaces the student app's real server.
// Notifications (newest first, paged), the push token (only stored: no push is sent from here)
// and app feedback.
package stub;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class NotifyHandler {
    private final Store st;

    NotifyHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("GET", "s/get-notifications/", true, this::notifications);
        h.add("POST", "s/send-token/", true, r -> {
            r.me.pushToken = r.need("token");
            Main.out("PUSH_TOKEN " + r.me.mobile + " " + r.me.pushToken);
            return Json.ok("Token saved", new JsonObject());
        });
        h.add("POST", "s/feedback/", true, this::feedback);
    }

    private Object notifications(Http.Req r) {
        List<Store.Notice> list = st.notices.stream().filter(n -> n.studentId.equals(r.me.id))
                .sorted((a, b) -> Long.compare(b.seq, a.seq)).collect(Collectors.toList());
        int size = st.cfg.page_size;
        return Json.ok(Json.o("last_page", Json.lastPage(list.size(), size), "notifications",
                Json.map(Json.page(list, r.page(), size), n -> Json.o("created_at", Store.dateTime(n.at),
                        "image_url", n.image, "message", n.message))));
    }

    private Object feedback(Http.Req r) {
        int rating = r.i("rating", -1);
        if (rating < 1 || rating > 5) {
            throw Json.fail("Rating must be between 1 and 5");
        }
        st.appFeedback.add(Map.of("student", r.me.id, "rating", String.valueOf(rating), "feedback", r.p("feedback", ""),
                "at", Store.dateTime(st.now())));
        return Json.ok("Thank you for your feedback", new JsonObject());
    }
}
