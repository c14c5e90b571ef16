// Part of the stand-in backend that replaces the student app's real server.
// Plans, coupons, checkout (order creation), payment signature check, subscriptions,
// plan history and the trial. No payment gateway exists here: an order is paid only when
// process-payment carries the correct HMAC signature.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

final class PayHandler {
    static final String DOUBT_ADDON = "851";
    private final Store st;

    PayHandler(Store st) {
        this.st = st;
    }

    void register(Http h) {
        h.add("GET", "s/get-vip-plans", true, r -> plans(r, "popular", null));
        h.add("GET", "s/get-subject-plans/", true, r -> plans(r, "subject", null));
        h.add("GET", "s/get-addons", true, r -> plans(r, "add_on", null));
        h.add("GET", "s/get-chapter-plans/", true, r -> plans(r, "chapter", st.subject(r.need("subject_id")).id));
        h.add("GET", "s/get-plan-history/", true, this::history);
        h.add("POST", "s/verify-coupon/", true, this::verifyCoupon);
        h.add("POST", "s/checkout/", true, this::checkout);
        h.add("POST", "s/process-payment/", true, this::processPayment);
        h.add("POST", "s/payment/send-error-response/", true, this::paymentError);
        h.add("GET", "s/get-my-subscription-info/", true, this::subscriptionInfo);
        h.add("POST", "s/sync-subscription/", true, this::syncSubscription);
        h.add("GET", "s/activate-account/", true, this::activate);
    }

    static JsonObject planJson(Store st, Store.Plan p, Store.Student s) {
        JsonArray subjects = Json.map(p.subjects, id -> Json.o("id", id, "type", "subject", "name", st.subjects.get(id).name));
        JsonArray addOns = Json.map(p.add_ons, id -> Json.o("id", id, "name", st.plans.get(id).name, "type", "add_on"));
        int remaining = st.activeSubs(s).stream().filter(x -> p.id.equals(x.planId)).mapToInt(st::remainingDays).max().orElse(0);
        return Json.o("description", p.description, "icon", st.url(p.icon), "id", p.id, "name", p.name, "price", p.price,
                "type", p.type, "remaining_days", remaining, "validity", p.validity, "label", emptyToNull(p.label),
                "label_color", emptyToNull(p.label_color), "start_color", p.start_color, "end_color", p.end_color,
                "hex_color_code", p.hex_color_code, "subjects", subjects, "add_ons", addOns, "trail_minutes", p.trail_minutes);
    }

    /** An empty text goes out as no value: the app shows a plan's label whenever it has one. */
    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** Plans of one type that fit the student's standard (and a subject, for chapter plans). */
    private Object plans(Http.Req r, String type, String subjectId) {
        Set<String> mine = st.subjectsOf(r.me).stream().map(s -> s.id).collect(Collectors.toSet());
        List<Store.Plan> list = st.seed.plans.stream().filter(p -> p.type.equals(type))
                .filter(p -> p.subjects.isEmpty() || p.subjects.stream().anyMatch(mine::contains))
                .filter(p -> subjectId == null || p.subjects.contains(subjectId)).collect(Collectors.toList());
        return Json.ok(Json.o("plan", Json.map(list, p -> planJson(st, p, r.me))));
    }

    // ------------------------------------------------------------------ coupons and pricing
    Store.Coupon coupon(String code) {
        Store.Coupon c = st.seed.coupons.stream().filter(x -> x.code.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
        if (c == null) {
            throw Json.fail("404", "Invalid coupon code");
        }
        try {
            LocalDate today = st.today();
            if (today.isBefore(LocalDate.parse(c.valid_from)) || today.isAfter(LocalDate.parse(c.valid_to))) {
                throw Json.fail("This coupon has expired");
            }
        } catch (DateTimeParseException e) {
            throw Json.fail("This coupon is not valid");
        }
        return c;
    }

    static boolean appliesTo(Store.Coupon c, Store.Plan p) {
        return c.plans.isEmpty() || c.plans.contains(p.id);
    }

    /** The discount percent reported for a coupon on a plan: a flat coupon as its share of the plan's price. */
    static int percent(Store.Coupon c, Store.Plan p) {
        return c.percent > 0 ? c.percent : p.price == 0 ? 0 : Math.min(p.price, c.flat) * 100 / p.price;
    }

    private Object verifyCoupon(Http.Req r) {
        Store.Coupon c = coupon(r.need("coupon_code"));
        String planId = r.p("plan_id", "").trim();
        if (planId.isEmpty()) {
            if (c.percent <= 0) {
                throw Json.fail("Select a plan to use this coupon");
            }
            return Json.ok("Coupon applied", Json.o("discount_percent", c.percent));
        }
        Store.Plan p = st.plans.get(planId);
        if (p == null) {
            throw Json.fail("404", "Plan not found");
        }
        if (!appliesTo(c, p)) {
            throw Json.fail("This coupon cannot be used for " + p.name);
        }
        return Json.ok("Coupon applied", Json.o("discount_percent", percent(c, p)));
    }

    /** A cart id may be a plan id, or a subject/chapter id standing for its plan. */
    private Store.Plan resolve(String id, String type) {
        Store.Plan p = st.plans.get(id);
        if (p != null) {
            return p;
        }
        for (Store.Plan x : st.seed.plans) {
            if (x.type.equals(type) && (("subject".equals(type) && x.subjects.equals(List.of(id)))
                    || ("chapter".equals(type) && x.chapters.contains(id)))) {
                return x;
            }
        }
        throw Json.fail("404", "Unknown item in cart: " + id);
    }

    private Object checkout(Http.Req r) {
        Set<Store.Plan> cart = new LinkedHashSet<>();
        r.list("plans").forEach(id -> cart.add(resolve(id, "popular")));
        r.list("subjects").forEach(id -> cart.add(resolve(id, "subject")));
        r.list("chapters").forEach(id -> cart.add(resolve(id, "chapter")));
        r.list("modules").forEach(id -> cart.add(resolve(id, "add_on")));
        if (cart.isEmpty()) {
            throw Json.fail("Your cart is empty");
        }
        List<Store.Plan> plans = new ArrayList<>(cart);
        int total = plans.stream().mapToInt(p -> p.price).sum();
        String code = r.p("coupon_code", "").trim();
        int payable = total;
        if (!code.isEmpty()) {
            Store.Coupon c = coupon(code);
            Store.Plan first = plans.stream().filter(p -> appliesTo(c, p)).findFirst()
                    .orElseThrow(() -> Json.fail("This coupon cannot be used for the plans in your cart"));
            // the percent reported for the cart's first plan, taken off the whole total as the app works out the price
            payable = total - (int) (total / 100.0f * percent(c, first));
        }
        int amount = payable * 100;
        if (amount < 100) {
            throw Json.fail("The amount to pay is too small");
        }
        Store.Order o = new Store.Order();
        o.id = st.id();
        o.rzpId = "order_" + Long.toString(Math.abs(st.random.nextLong()), 36).toUpperCase(Locale.ROOT);
        o.studentId = r.me.id;
        o.amount = amount;
        o.coupon = code;
        o.planIds = plans.stream().map(p -> p.id).collect(Collectors.toList());
        o.at = st.now();
        st.orders.put(o.id, o);
        return Json.ok("Order created", Json.o("amount", amount, "razorpay_order_id", o.rzpId, "order_id", o.id,
                "ref_id", "REF" + o.id, "preload_data", st.cfg.payment_key_id));
    }

    private Object processPayment(Http.Req r) {
        String orderId = r.need("razorpay_order_id");
        String paymentId = r.need("razorpay_payment_id");
        String signature = r.p("razorpay_signature", "").trim();
        Store.Order o = st.orders.values().stream().filter(x -> x.rzpId.equals(orderId) && x.studentId.equals(r.me.id))
                .findFirst().orElse(null);
        if (o == null) {
            throw Json.fail("404", "Order not found");
        }
        if ("paid".equals(o.status)) {
            throw Json.fail("This order is already paid");
        }
        String expected = Store.hmacHex(st.cfg.payment_secret, o.rzpId + "|" + paymentId);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), signature.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))) {
            throw Json.fail("400", "Payment could not be verified");
        }
        o.status = "paid";
        o.paymentId = paymentId;
        for (String planId : o.planIds) {
            Store.Plan p = st.plans.get(planId);
            Store.Subscription s = new Store.Subscription();
            s.id = st.id();
            s.studentId = r.me.id;
            s.planId = p.id;
            s.name = p.name;
            s.transId = paymentId;
            s.price = p.price;
            s.start = st.today();
            s.end = s.start.plusDays(p.days);
            s.subjects.addAll(p.subjects);
            s.chapters.addAll(p.chapters);
            st.subs.add(s);
        }
        st.notify(r.me.id, "Payment received: your plan is active", "", null);
        return Json.ok("Payment successful", Json.o("signature", signature));
    }

    private Object paymentError(Http.Req r) {
        Store.Order o = st.orders.get(r.need("order_id"));
        if (o == null || !o.studentId.equals(r.me.id)) {
            throw Json.fail("404", "Order not found");
        }
        if ("paid".equals(o.status)) {
            throw Json.fail("This order is already paid");
        }
        o.status = "failed";
        o.failure = r.i("code", 0) + ": " + r.p("response", "");
        return Json.ok("Payment failure recorded", Json.o("signature", ""));
    }

    private Object subscriptionInfo(Http.Req r) {
        Store.Subscription s = st.mainSub(r.me);
        if (s == null) {
            // no subscription: a success with none in it (the app then shows its empty state)
            return Json.ok("You have no active subscription", new JsonObject());
        }
        Set<String> subjectIds = new LinkedHashSet<>();
        List<String> offers = new ArrayList<>();
        for (Store.Subscription x : st.activeSubs(r.me)) {
            if (x.trial) {
                st.subjectsOf(r.me).forEach(sub -> subjectIds.add(sub.id));
            }
            subjectIds.addAll(x.subjects);
            Store.Plan p = st.plans.get(x.planId);
            if (p != null) {
                offers.addAll(p.offers);
            }
        }
        Set<String> ownStandard = st.subjectsOf(r.me).stream().map(x -> x.id).collect(Collectors.toSet());
        subjectIds.retainAll(ownStandard);
        JsonArray subjects = Json.map(subjectIds, id -> Json.o("subject_name", st.subjects.get(id).name));
        return Json.ok(Json.o("subscription", Json.o("plan_name", s.name, "end_date", Store.DATE.format(s.end), "id", s.id,
                "start_date", Store.DATE.format(s.start), "remaining_days", st.remainingDays(s), "subjects", subjects,
                "offers", offers)));
    }

    /** The periodic subscription check asks for this when its cached days differ from the server's. */
    private Object syncSubscription(Http.Req r) {
        Store.Subscription s = st.mainSub(r.me);
        return Json.ok(Json.o("remaining_days", s == null ? 0 : st.remainingDays(s)));
    }

    private Object history(Http.Req r) {
        List<Store.Subscription> list = st.subs.stream().filter(s -> s.studentId.equals(r.me.id))
                .sorted(Comparator.comparing((Store.Subscription s) -> Long.parseLong(s.id)).reversed()).collect(Collectors.toList());
        return Json.ok(Json.o("plan_history", Json.map(list, s -> {
            Store.Plan p = st.plans.get(s.planId);
            return Json.o("date", Store.DATE.format(s.start), "description", p == null ? "Free trial" : p.description,
                    "icon", p == null ? "" : st.url(p.icon), "id", s.id, "name", s.name, "plan_id", s.planId, "price", s.price,
                    "subscription_end", Store.DATE.format(s.end), "subscription_start", Store.DATE.format(s.start),
                    "type", p == null ? "trial" : p.type, "trans_id", s.transId);
        })));
    }

    private Object activate(Http.Req r) {
        if (st.subs.stream().anyMatch(s -> s.studentId.equals(r.me.id) && s.trial)) {
            throw Json.fail("Your free trial was already used");
        }
        Store.Subscription s = new Store.Subscription();
        s.id = st.id();
        s.studentId = r.me.id;
        s.planId = "trial";
        s.name = "Free trial";
        s.transId = "";
        s.trial = true;
        s.start = st.today();
        s.end = s.start.plusDays(st.cfg.trial_days);
        st.subs.add(s);
        return Json.ok("Your " + st.cfg.trial_days + "-day free trial has started", new JsonObject());
    }
}
