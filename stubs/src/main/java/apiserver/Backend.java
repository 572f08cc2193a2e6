// Stand-in for the app's unavailable backend server (for tests and the run command): the endpoints' logic over data.json.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Computes every answer from the request and data.json; state (orders, purchases, VIP, tokens) lives in memory. */
final class Backend {
    private static final int PAGE = 10, FEED_PAGE = 5;
    private final JsonObject data;
    private final Map<String, Function<ApiServer.Req, JsonObject>> routes = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>(), accessTokens = new HashMap<>();
    private final Set<String> files = new HashSet<>();
    private long seq;

    Backend(JsonObject data) {
        this.data = data;
        collectFiles(data);
        // Dates counted from now, in seconds as the app reads them: "vipDays" sets the VIP expiry,
        // "createdDaysAgo" the account's creation time.
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject u : objs("users")) {
            if (u.has("vipDays")) u.addProperty("vipExpireDate", now + num(u, "vipDays") * 86_400L);
            if (u.has("createdDaysAgo")) u.addProperty("createTimeTimestamp", String.valueOf(now - num(u, "createdDaysAgo") * 86_400L));
        }
        for (JsonObject t : objs("oauth")) {
            refreshTokens.put(str(t, "refresh_token"), t.getAsJsonObject("account"));
            accessTokens.put(str(t, "access_token"), t.getAsJsonObject("account"));
        }
        routes.put("v1/lightning/material/course", this::courseDetails);
        routes.put("v1/lightning/material/videos", this::homeVideos);
        routes.put("v1/lightning/material/courses", this::courses);
        routes.put("v2/good/virtual", this::vipGoods);
        routes.put("v1/user/info", r -> { JsonObject u = r.p("code").isEmpty() ? user(r) : byCode(r.p("code")); return u == null ? fail(401, "登录已失效") : ok(u); });
        routes.put("v1/wechat/pay/prepay", r -> vipPrepay(r, "wechat"));
        routes.put("v1/ali/pay/prepay", r -> vipPrepay(r, "ali"));
        routes.put("v1/lightning/material/wechat/pay", r -> coursePay(r, "wechat"));
        routes.put("v1/lightning/material/ali/pay", r -> coursePay(r, "ali"));
        routes.put("v1/koc/wx/office", r -> {
            JsonObject s = data.getAsJsonObject("serviceInfo");
            return ok(s.has(r.p("channel")) ? s.get(r.p("channel")) : s.get("default"));
        });
        routes.put("v1/lightning/material/course/free/preorder", this::freePreorder);
        routes.put("v1/lightning/material/courses/purchase/records", this::purchaseRecords);
        routes.put("v1/watermark/unifiedparse", this::unifiedParse);
        routes.put("v2/watermark", this::profileFeed);
        routes.put("app/customer/getsearchlist", this::searchApps);
        for (String kind : List.of("exposure", "click", "download", "install"))
            routes.put("app/yyb/customer/report" + kind, this::report);
        routes.put("openapi/v1/oauth2/refreshToken", this::refreshToken);
        routes.put("openapi/v1/account/fetch/account", r -> {
            JsonObject acc = accessTokens.get(r.p("access_token"));
            return acc == null ? env(1, "access_token无效", null) : ok(acc);
        });
    }

    Function<ApiServer.Req, JsonObject> route(String path) { return routes.get(path); }

    Set<String> files() { return files; }

    synchronized List<String> reports() { return new ArrayList<>(reports); }

    synchronized List<Map<String, Object>> orders() {
        return orders.stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    /** Pays an order: a course order becomes a purchase record, a VIP order extends the user's VIP. */
    synchronized void markPaid(String orderId) {
        Map<String, Object> o = orders.stream().filter(x -> x.get("orderId").equals(orderId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown order " + orderId));
        if (Boolean.TRUE.equals(o.get("paid"))) return;
        o.put("paid", true);
        if (o.get("courseId") != null) addPurchase((Integer) o.get("userId"), (Integer) o.get("courseId"));
        else {
            JsonObject u = find("users", "userId", (Integer) o.get("userId")), g = find("goods", "id", (Integer) o.get("goodId"));
            // vipExpireDate is in seconds, as the app reads it.
            long from = Math.max(System.currentTimeMillis() / 1000, u.get("vipExpireDate").getAsLong());
            u.addProperty("vipExpireDate", from + num(g, "days") * 86_400L);
            u.addProperty("vipGrade", 1);
        }
    }

    // ---- college: courses, details, home videos, purchases ----

    private JsonObject courseDetails(ApiServer.Req r) {
        JsonObject c = find("courses", "id", intParam(r, "courseId"));
        return c == null ? fail(404, "课程不存在") : ok(pick(c, "id", "title", "feeType", "good", "chapters", "images"));
    }

    private JsonObject courses(ApiServer.Req r) {
        Integer type = intParam(r, "courseType"), cat = intParam(r, "categoryId");
        if (type == null) return fail(400, "courseType参数错误");
        List<JsonObject> all = filter("courses", c -> num(c, "courseType") == type && (cat == null || cat == 0 || num(c, "categoryId") == cat));
        JsonArray items = new JsonArray();
        page(all, pageIdx(r), PAGE).forEach(c -> items.add(pick(c, "id", "courseType", "categoryId", "cover", "title", "subtitle", "quantity", "feeType", "good")));
        JsonObject d = new JsonObject();
        d.add("collegeMaterials", items);
        d.addProperty("pageCount", pageCount(all.size(), PAGE));
        return ok(d);
    }

    private JsonObject homeVideos(ApiServer.Req r) {
        Integer cat = intParam(r, "categoryId");
        if (cat == null) return fail(400, "categoryId参数错误");
        List<JsonObject> all = filter("videos", v -> cat == 0 || num(v, "categoryId") == cat);
        List<JsonObject> page = page(all, pageIdx(r), PAGE);
        JsonObject d = new JsonObject();
        d.addProperty("pageIdx", pageIdx(r));
        d.addProperty("pageSize", PAGE);
        d.addProperty("pageCount", pageCount(all.size(), PAGE));
        d.addProperty("dataSum", all.size());
        d.addProperty("dataCount", page.size());
        d.add("videos", array(page));
        return ok(d);
    }

    private JsonObject freePreorder(ApiServer.Req r) {
        JsonObject c = find("courses", "id", intParam(r, "lightningMaterialCourseId")), u = user(r);
        if (c == null) return fail(404, "课程不存在");
        if (u == null) return fail(401, "登录已失效");
        if (!r.p("goodId").isEmpty() && !r.p("goodId").equals(c.getAsJsonObject("good").get("id").getAsString())) return fail(400, "商品与课程不匹配");
        int fee = num(c, "feeType");
        if (fee != 0 && !(fee == 1 && isVip(u))) return fail(400, "该课程需付费");
        addPurchase(num(u, "userId"), num(c, "id"));
        return ok(new JsonObject());
    }

    private JsonObject purchaseRecords(ApiServer.Req r) {
        Integer type = intParam(r, "courseType");
        JsonObject u = user(r);
        if (type == null) return fail(400, "courseType参数错误");
        if (u == null) return fail(401, "登录已失效");
        List<JsonObject> mine = filter("purchases", p -> num(p, "userId") == num(u, "userId")
                && num(find("courses", "id", num(p, "courseId")), "courseType") == type);
        mine.sort(Comparator.comparingLong((JsonObject p) -> p.get("payTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject p : page(mine, pageIdx(r), PAGE)) {
            JsonObject rec = new JsonObject(), order = new JsonObject();
            rec.add("course", pick(find("courses", "id", num(p, "courseId")), "id", "courseType", "title", "subtitle", "cover", "pan"));
            order.add("payTime", p.get("payTime"));
            rec.add("order", order);
            list.add(rec);
        }
        return ok(list);
    }

    private void addPurchase(int userId, int courseId) {
        if (!filter("purchases", p -> num(p, "userId") == userId && num(p, "courseId") == courseId).isEmpty()) return;
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("courseId", courseId);
        p.addProperty("payTime", System.currentTimeMillis() / 1000);
        data.getAsJsonArray("purchases").add(p);
    }

    // ---- user, goods, payment ----

    /** The user named by the query or header token: the token the login's answer gave. */
    private JsonObject user(ApiServer.Req r) {
        String token = !r.p("token").isEmpty() ? r.p("token") : r.token() == null ? "" : r.token().trim();
        return token.isEmpty() ? null : filter("users", u -> token.equals(str(u, "token"))).stream().findFirst().orElse(null);
    }

    /** The user a WeChat login code binds: the one data.json's "wechatCodes" names for it, else the first user. */
    private JsonObject byCode(String code) {
        JsonObject codes = data.getAsJsonObject("wechatCodes");
        return codes.has(code) ? find("users", "userId", num(codes, code)) : objs("users").get(0);
    }

    private static boolean isVip(JsonObject u) {
        return num(u, "vipGrade") > 0 && u.get("vipExpireDate").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private JsonObject vipGoods(ApiServer.Req r) {
        Integer cat = intParam(r, "category");
        JsonArray goods = new JsonArray();
        filter("goods", g -> cat == null || num(g, "category") == cat)
                .forEach(g -> goods.add(pick(g, "id", "desc", "price", "actualPrice", "payPercentage")));
        JsonObject d = new JsonObject();
        d.add("goods", goods);
        return ok(d);
    }

    private JsonObject vipPrepay(ApiServer.Req r, String payType) {
        if (r.p("goodId").isEmpty()) return fail(400, "goodId不能为空");
        JsonObject g = find("goods", "id", intParam(r, "goodId")), u = user(r);
        if (g == null) return fail(400, "商品不存在");
        if (u == null) return fail(401, "登录已失效");
        return payAnswer(payType, newOrder(num(g, "id"), null, num(u, "userId"), payType));
    }

    private JsonObject coursePay(ApiServer.Req r, String payType) {
        if (r.p("goodId").isEmpty()) return fail(400, "goodId不能为空");
        JsonObject c = find("courses", "id", intParam(r, "lightningMaterialCourseId")), u = user(r);
        if (c == null) return fail(404, "课程不存在");
        if (!r.p("goodId").equals(c.getAsJsonObject("good").get("id").getAsString())) return fail(400, "商品不存在");
        if (u == null) return fail(401, "登录已失效");
        return payAnswer(payType, newOrder(intParam(r, "goodId"), num(c, "id"), num(u, "userId"), payType));
    }

    private String newOrder(int goodId, Integer courseId, int userId, String payType) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", String.format("order-%04d", ++seq));
        o.put("goodId", goodId);
        o.put("courseId", courseId);
        o.put("userId", userId);
        o.put("payType", payType);
        o.put("paid", false);
        orders.add(o);
        return (String) o.get("orderId");
    }

    /** WechatPayBean for WeChat (prepayId derived from the order, signed over its fields); {} for Alipay. */
    private JsonObject payAnswer(String payType, String orderId) {
        if (!payType.equals("wechat")) return ok(new JsonObject());
        JsonObject w = data.getAsJsonObject("wechat"), b = new JsonObject();
        b.addProperty("appId", str(w, "appId"));
        b.addProperty("partnerId", str(w, "partnerId"));
        // WeChat Pay issues the prepay id from its unified-order call, but here it is built from
        // the order id, so order-0001 gives wxorder0001.
        b.addProperty("prepayId", "wx" + orderId.replace("-", ""));
        b.addProperty("packageValue", "Sign=WXPay");
        b.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        b.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder s = new StringBuilder();
        b.entrySet().forEach(e -> s.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&'));
        // WeChat Pay signs the fields sorted by key, together with the merchant key, using MD5 or
        // HMAC-SHA256. Here the fields are joined in insertion order with a trailing '&', hashed
        // with plain SHA-256, and cut to 32 uppercase hex digits.
        b.addProperty("sign", sha256(s.toString()).substring(0, 32).toUpperCase());
        return ok(b);
    }

    // ---- watermark ----

    private JsonObject unifiedParse(ApiServer.Req r) {
        if (r.p("shareUrl").isEmpty()) return watermarkError("链接不能为空");
        JsonObject s = byShareUrl("shares", r.p("shareUrl"));
        if (s == null) return watermarkError("暂不支持该链接");
        JsonObject e = env(0, "success", null);
        e.add("video", s.get("video"));
        return e;
    }

    private JsonObject profileFeed(ApiServer.Req r) {
        if (r.p("shareUrl").isEmpty()) return watermarkError("链接不能为空");
        JsonObject p = byShareUrl("profiles", r.p("shareUrl"));
        if (p == null) return watermarkError("暂不支持该链接");
        long cursor;
        try { cursor = r.p("cursor").isEmpty() ? 0 : Long.parseLong(r.p("cursor")); } catch (NumberFormatException e) { cursor = -1; }
        JsonArray all = p.getAsJsonArray("videos");
        if (cursor < 0 || cursor > all.size()) return watermarkError("cursor无效");
        int end = (int) Math.min(all.size(), cursor + FEED_PAGE);
        JsonArray page = new JsonArray();
        for (int i = (int) cursor; i < end; i++) page.add(all.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("cursor", end);
        d.addProperty("hasMore", end < all.size());
        d.add("video", page);
        d.add("author", p.get("author"));
        return env(0, "success", d);
    }

    /** The entry whose share link (trailing slash ignored) occurs in the trimmed text. */
    private JsonObject byShareUrl(String key, String text) {
        return filter(key, s -> text.trim().contains(str(s, "shareUrl").replaceAll("/+$", ""))).stream().findFirst().orElse(null);
    }

    private static JsonObject watermarkError(String msg) {
        JsonObject e = env(1, msg, null);
        e.addProperty("errMsg", msg);
        return e;
    }

    // ---- app store, reports, oauth ----

    private JsonObject searchApps(ApiServer.Req r) {
        String kw = r.p("keyWord");
        Integer size = intParam(r, "pageSize"), from = intParam(r, "pageContext");
        int n = size == null || size <= 0 ? PAGE : size, start = from == null || from < 0 ? 0 : from;
        List<JsonObject> hits = filter("apps", a -> kw.isEmpty() || str(a, "appName").contains(kw)
                || a.getAsJsonArray("keywords").asList().stream().anyMatch(k -> k.getAsString().contains(kw)));
        JsonArray list = new JsonArray();
        hits.stream().skip(start).limit(n).forEach(a -> { JsonObject c = a.deepCopy(); c.remove("keywords"); list.add(c); });
        JsonObject d = new JsonObject();
        d.add("appList", list);
        d.addProperty("hasNext", start + n < hits.size() ? 1 : 0);
        return env(0, "success", d);
    }

    private JsonObject report(ApiServer.Req r) {
        if (!"POST".equals(r.method())) return env(1, "需要POST请求", null);
        JsonElement body;
        try { body = JsonParser.parseString(r.body()); } catch (RuntimeException e) { body = null; }
        if (body == null || !(body.isJsonObject() || body.isJsonArray())) return env(1, "请求体不是JSON", null);
        reports.add(r.path() + " " + ApiServer.GSON.toJson(body));
        JsonObject d = new JsonObject();
        d.addProperty("ret", 0);
        return env(0, "success", d);
    }

    private JsonObject refreshToken(ApiServer.Req r) {
        String old = r.p("refresh_token");
        JsonObject account = refreshTokens.get(old);
        if (account == null) return env(1, "refresh_token无效", null);
        String salt = old + ":" + r.p("client_id") + ":" + (++seq);
        String access = "access-" + sha256("a" + salt).substring(0, 24), refresh = "refresh-" + sha256("r" + salt).substring(0, 24);
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        long now = System.currentTimeMillis() / 1000;
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("refresh_token", refresh);
        t.addProperty("token_date", String.valueOf(now + 7200));
        t.addProperty("refresh_token_date", String.valueOf(now + 30 * 86400));
        return ok(t);
    }

    // ---- helpers ----

    static JsonObject env(int code, String message, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        if (data != null) e.add("data", data);
        e.addProperty("message", message);
        return e;
    }

    private static JsonObject ok(JsonElement data) { return env(200, "success", data); }

    private static JsonObject fail(int code, String message) { return env(code, message, null); }

    private List<JsonObject> objs(String key) {
        List<JsonObject> out = new ArrayList<>();
        data.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private List<JsonObject> filter(String key, Predicate<JsonObject> p) {
        return objs(key).stream().filter(p).collect(Collectors.toList());
    }

    private JsonObject find(String key, String field, Integer value) {
        return value == null ? null : filter(key, o -> num(o, field) == value).stream().findFirst().orElse(null);
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (o.has(k)) c.add(k, o.get(k));
        return c;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static <T> List<T> page(List<T> all, int pageIdx, int size) {
        int from = (pageIdx - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static int pageCount(int total, int size) { return (total + size - 1) / size; }

    private static int pageIdx(ApiServer.Req r) {
        Integer p = intParam(r, "pageIdx");
        return p == null || p < 1 ? 1 : p;
    }

    private static Integer intParam(ApiServer.Req r, String k) {
        try { return Integer.valueOf(r.p(k)); } catch (NumberFormatException e) { return null; }
    }

    private static int num(JsonObject o, String k) { return o.get(k).getAsInt(); }

    private static String str(JsonObject o, String k) { return o.get(k).getAsString(); }

    private static String sha256(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void collectFiles(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> collectFiles(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectFiles);
        else if (e instanceof JsonPrimitive p && p.isString() && p.getAsString().startsWith("files/")) files.add(p.getAsString());
    }
}
