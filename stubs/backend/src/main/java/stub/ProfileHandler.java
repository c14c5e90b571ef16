// Part of the stand-in backend that replaces the student app's real server.
// Student profile, username check, mobile number change by OTP, avatar, availability,
// standard switch, documents and e-mail verification.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileHandler {
    private final Store st;

    ProfileHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("GET", "s/avatars/", true, r -> Json.ok(Json.o("avatars", Json.map(st.seed.avatars,
                a -> Json.o("id", a.id, "image", st.url(a.image), "name", a.name)))));
        h.add("POST", "s/change-avatar/", true, this::changeAvatar);
        h.add("PUT", "s/student-profile/", true, this::updateProfile);
        h.add("GET", "s/student-profile/", true, this::profile);
        h.add("POST", "s/student-change-mobile-no-otp/", true, this::requestMobileChange);
        h.add("PUT", "s/student-change-mobile-no-otp/", true, this::confirmMobileChange);
        h.add("POST", "s/set-status/", true, r -> {
            r.me.available = r.b("available");
            return Json.ok(Json.o("status", r.me.available));
        });
        h.add("POST", "s/switch-standard/", true, this::switchStandard);
        h.add("GET", "s/check-username-availability/", true, this::checkUsername);
        h.add("POST", "s/upload-student-document/", true, this::uploadDocument);
        h.add("GET", "s/verify-email", true, this::verifyEmail);
    }

    private Object changeAvatar(Http.Req r) {
        String id = r.need("avatar_id");
        if (!st.avatars.containsKey(id)) {
            throw Json.fail("404", "Avatar not found");
        }
        r.me.avatarId = id;
        return Json.ok("Avatar changed", Json.o("url", st.avatarUrl(r.me)));
    }

    static boolean validUsername(String u) {
        return u.matches("[A-Za-z0-9_.]{3,20}");
    }

    boolean usernameTaken(String u, Store.Student me) {
        for (Store.Student s : st.students.values()) {
            if (s != me && u.equalsIgnoreCase(s.username)) {
                return true;
            }
        }
        return false;
    }

    private Object updateProfile(Http.Req r) {
        Store.Student me = r.me;
        String name = r.p("name");
        String email = r.p("email");
        String username = r.p("username");
        String standard = r.p("standard_id");
        if (name != null && !name.isBlank()) {
            if (name.trim().length() > 60) {
                throw Json.fail("Name is too long");
            }
            me.name = name.trim();
        } else if (me.name.isEmpty()) {
            throw Json.fail("Please enter your name");
        }
        if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(me.email)) {
            if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Json.fail("Please enter a valid e-mail address");
            }
            me.email = email.trim();
            me.emailVerified = false;
            me.linkSent = false;
        }
        if (username != null && !username.isBlank() && !username.trim().equals(me.username)) {
            String u = username.trim();
            if (!validUsername(u)) {
                throw Json.fail("A username has 3 to 20 letters, digits, '_' or '.'");
            }
            if (usernameTaken(u, me)) {
                throw Json.fail("This username is already taken");
            }
            me.username = u;
        }
        if (standard != null && !standard.isBlank()) {
            if (!st.standards.containsKey(standard.trim())) {
                throw Json.fail("404", "Standard not found");
            }
            me.standardId = standard.trim();
        }
        if (r.p("gender") != null && !r.p("gender").isBlank()) {
            // kept as the one-letter code that the profile screen reads back ("male" -> "M")
            String g = r.p("gender").trim();
            me.gender = g.matches("(?i)male|female|other") ? g.substring(0, 1).toUpperCase(Locale.ROOT) : g;
        }
        if (r.p("address") != null) {
            me.address = r.p("address").trim();
        }
        if (r.p("dob") != null && !r.p("dob").isBlank()) {
            me.dob = r.p("dob").trim();
        }
        return Json.ok("Profile updated", new JsonObject());
    }

    private Object profile(Http.Req r) {
        Store.Student s = r.me;
        Store.Standard std = st.standards.get(s.standardId);
        Store.Board board = std == null ? null : st.boards.get(std.board_id);
        JsonArray docs = Json.map(s.documents, d -> Json.o("document_type_id", d.get("type"), "file", st.blobUrl(d.get("blob"))));
        return Json.ok(Json.o("student_profile", Json.o("email", s.email, "email_verified", s.emailVerified,
                "email_verification_link_sent", s.linkSent, "gender", s.gender, "location", s.address,
                "name", s.name, "mobile_no", s.mobile, "standard", std == null ? "" : std.name,
                "username", s.username, "dob", s.dob, "board", board == null ? "" : board.name,
                "avatar", st.avatarUrl(s), "documents", docs)));
    }

    private Object requestMobileChange(Http.Req r) {
        String m = AuthHandler.mobile(r.p(AuthHandler.MOBILE));
        if (m.equals(r.me.mobile)) {
            throw Json.fail("This is already your mobile number");
        }
        if (st.byMobile(m) != null) {
            throw Json.fail("This mobile number is used by another account");
        }
        AuthHandler.issueOtp(st, "change:" + r.me.id, m, 6);
        return Json.ok("OTP sent", Json.o("otp", ""));
    }

    private Object confirmMobileChange(Http.Req r) {
        String m = AuthHandler.mobile(r.p("mobile_no"));
        AuthHandler.checkOtp(st, "change:" + r.me.id, m, r.p("otp"));
        if (st.byMobile(m) != null) {
            throw Json.fail("This mobile number is used by another account");
        }
        r.me.mobile = m;
        return Json.ok("Mobile number changed", Json.o("otp", ""));
    }

    private Object switchStandard(Http.Req r) {
        String id = r.need("standard_id");
        if (!st.standards.containsKey(id)) {
            throw Json.fail("404", "Standard not found");
        }
        r.me.standardId = id;
        return AuthHandler.tokenReply(r, r.token(), "Standard changed");
    }

    private Object checkUsername(Http.Req r) {
        String u = r.p("username", "").trim();
        String problem = !validUsername(u) ? "A username has 3 to 20 letters, digits, '_' or '.'"
                : usernameTaken(u, r.me) ? "This username is already taken" : null;
        if (problem != null) {
            return Json.envelope("error", "400", problem, Json.o("errors", Json.o("username", List.of(problem))));
        }
        return Json.ok("Username is available", Json.o("errors", Json.o("username", List.of())));
    }

    private Object uploadDocument(Http.Req r) {
        String type = r.need("document_type_id");
        if (r.files.isEmpty()) {
            throw Json.fail("Please attach the document");
        }
        Store.Blob b = st.saveBlob(r.files.get(0), "doc");
        r.me.documents.removeIf(d -> d.get("type").equals(type));
        r.me.documents.add(Map.of("type", type, "blob", b.name()));
        return Json.ok("Document uploaded", new JsonObject());
    }

    private Object verifyEmail(Http.Req r) {
        if (r.me.email.isEmpty()) {
            throw Json.fail("Please add an e-mail address first");
        }
        if (r.me.emailVerified) {
            throw Json.fail("Your e-mail address is already verified");
        }
        r.me.linkSent = true;
        return Json.ok("A verification link was sent to " + r.me.email, new JsonObject());
    }
}
