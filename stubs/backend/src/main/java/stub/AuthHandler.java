// Part of the stand-in backend that replaces the student app's real server.
// Login by OTP or password, token issue, boards and standards, and the app-setting check.
package stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.HexFormat;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Registers login, password, OTP, board, standard and app-setting routes on the Http router, each
 * reading or changing the shared Store. OTPs are kept under the purpose and the normalised mobile
 * number, so a new issue for the same pair replaces the pending code, and verifyOtp only succeeds
 * after loginMobile, forgotPassword or resendOtp has issued a code for that number. Failures leave
 * by the exception that Json.fail builds, not by a return value. A successful OTP login, password
 * login or password reset issues a fresh token and puts it in both the response header and the
 * body.
 */
final class AuthHandler {
    /** The app's obfuscated form keys: the mobile number and the app's flavour. */
    static final String MOBILE = "xcxzbczcxnzmbxbzcxkzxcj";
    static final int MAX_OTP_TRIES = 5;
    /** The stub.update setting (off when empty): "required" or "optional" asks every app for an update. */
    static final String UPDATE = System.getProperty("stub.update", "").trim();

    private final Store st;

    AuthHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("POST", "s/login-wd-mobile-no/", false, this::loginMobile);
        h.add("POST", "s/forgot-password/", false, this::forgotPassword);
        h.add("POST", "s/login-password/", false, this::loginPassword);
        h.add("POST", "s/resend-otp/", false, this::resendOtp);
        h.add("POST", "s/verify-login-otp/", false, this::verifyOtp);
        h.add("GET", "s/get-boards/", false, r -> Json.ok(Json.o("boards", Json.map(st.seed.boards,
                b -> Json.o("id", b.id, "name", b.name, "image", st.url(b.image))))));
        h.add("GET", "s/get-standards-by-board/", false, this::standards);
        h.add("POST", "s/reset-password/", true, this::resetPassword);
        h.add("GET", "s/app-setting/", false, this::appSetting);
    }

    static String mobile(String raw) {
        String m = raw == null ? "" : raw.replaceAll("[\\s-]", "");
        if (!m.matches("\\+?\\d{10,15}")) {
            throw Json.fail("Please enter a valid mobile number");
        }
        return m;
    }

    /**
     * Issues a fresh OTP of as many digits as the screen that takes it (4 for login, 6 for a mobile change)
     * for (purpose, mobile) and prints it: no SMS can be sent here.
     */
    static void issueOtp(Store st, String purpose, String mobile, int digits) {
        Store.Otp o = new Store.Otp();
        o.mobile = mobile;
        o.purpose = purpose;
        o.code = String.format("%0" + digits + "d", st.random.nextInt((int) Math.pow(10, digits)));
        o.expires = st.now().plus(Duration.ofSeconds(st.cfg.otp_ttl_seconds));
        st.otps.put(purpose + "|" + mobile, o);
        Main.out("OTP " + mobile + " " + o.code);
    }

    /** Checks an OTP; a correct one is consumed so that it cannot be used again. */
    static void checkOtp(Store st, String purpose, String mobile, String code) {
        Store.Otp o = st.otps.get(purpose + "|" + mobile);
        if (o == null || o.used) {
            throw Json.fail("Invalid OTP");
        }
        if (st.now().isAfter(o.expires)) {
            throw Json.fail("OTP expired, please request a new one");
        }
        if (code == null || !o.code.equals(code.trim())) {
            if (++o.tries >= MAX_OTP_TRIES) {
                o.used = true;
            }
            throw Json.fail("Invalid OTP");
        }
        o.used = true;
    }

    static String hash(Store.Student s, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((s.id + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the raw token in the "token" response header and in data.token. */
    static JsonObject tokenReply(Http.Req r, String token, String description) {
        r.headersOut.put("token", token);
        return Json.ok(description, Json.o("token", token));
    }

    private Object loginMobile(Http.Req r) {
        String m = mobile(r.p(MOBILE));
        Store.Student s = st.byMobile(m);
        boolean created = s == null;
        if (created) {
            s = st.newStudent(m);
        }
        issueOtp(st, "login", m, 4);
        boolean newUser = created || (!s.demo && s.logins == 0);
        return Json.ok("OTP sent", Json.o("new_user", newUser, "password", s.passwordHash != null));
    }

    private Object forgotPassword(Http.Req r) {
        String m = mobile(r.p(MOBILE));
        if (st.byMobile(m) == null) {
            throw Json.fail("404", "No account with this mobile number");
        }
        issueOtp(st, "login", m, 4);
        return Json.ok("OTP sent", new JsonObject());
    }

    private Object resendOtp(Http.Req r) {
        String m = mobile(r.p(MOBILE));
        if (st.byMobile(m) == null) {
            throw Json.fail("404", "No account with this mobile number");
        }
        issueOtp(st, "login", m, 4);
        return Json.ok("OTP sent again", new JsonObject());
    }

    private Object verifyOtp(Http.Req r) {
        String m = mobile(r.need("mobile"));
        Store.Student s = st.byMobile(m);
        if (s == null) {
            throw Json.fail("Invalid OTP");
        }
        checkOtp(st, "login", m, r.p("otp"));
        return tokenReply(r, st.issueToken(s), "Logged in");
    }

    private Object loginPassword(Http.Req r) {
        String m = mobile(r.need("mobile"));
        String pw = r.p("password", "");
        Store.Student s = st.byMobile(m);
        if (s == null || s.passwordHash == null) {
            throw Json.fail("No password is set for this number, please log in with OTP");
        }
        if (!s.passwordHash.equals(hash(s, pw))) {
            throw Json.fail("Invalid mobile number or password");
        }
        return tokenReply(r, st.issueToken(s), "Logged in");
    }

    private Object resetPassword(Http.Req r) {
        String m = r.p("mobile", "").isBlank() ? r.me.mobile : mobile(r.p("mobile"));
        if (!m.equals(r.me.mobile)) {
            throw Json.fail("This mobile number does not belong to your account");
        }
        String pw = r.p("password", "");
        if (pw.length() < 6) {
            throw Json.fail("Password must have at least 6 characters");
        }
        r.me.passwordHash = hash(r.me, pw);
        return tokenReply(r, st.issueToken(r.me), "Password saved");
    }

    private Object standards(Http.Req r) {
        String board = r.need("board_id");
        if (!st.boards.containsKey(board)) {
            throw Json.fail("404", "Board not found");
        }
        List<Store.Standard> list = st.seed.standards.stream().filter(s -> s.board_id.equals(board))
                .collect(Collectors.toList());
        return Json.ok(Json.o("standards", Json.map(list, s -> Json.o("id", s.id, "name_slug", s.name_slug, "name", s.name))));
    }

    private Object appSetting(Http.Req r) {
        int version = r.i("version_code", -1);
        Store.Settings c = st.cfg;
        JsonObject update = Json.o("update_required", UPDATE.equals("required") || version >= 0 && version < c.min_version_code,
                "update_available", !UPDATE.isEmpty() || version >= 0 && version < c.latest_version_code);
        String when = Store.dateTime(st.startedAt);
        JsonObject apk = Json.o("id", "1", "name", c.apk_name, "version_no", c.latest_version_code,
                "apk_file", st.url(c.apk_file), "created_at", when, "updated_at", when);
        return Json.ok(Json.o("appupdate", update, "apk_version", apk));
    }
}
