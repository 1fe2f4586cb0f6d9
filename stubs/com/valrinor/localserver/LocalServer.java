// Stand-in for the app's servers (not reachable): answers mtop APIs in the JVM from state seeded from stubs/localserver/seed.json.
package com.valrinor.localserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class LocalServer {
    private LocalServer() {}

    interface H { Object run(Q q) throws Exception; }

    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    static final String G = "mtop.valrinor.global.", M = G + "mobile.app.", GS = G + "gscore.", SC = G + "score.", IP = G + "ipassport.", GM = "mtop.valrinor.gemini.";
    static final long DAY = 86400000L;
    static final Map<String, H> T = new HashMap<>();
    static JSONObject st;
    static int seq;

    static void on(H h, String... apis) { for (String a : apis) T.put(a, h); }

    public static synchronized String call(String api, String version, String dataJson, String sid) {
        if (st == null) reset();
        JSONObject env = new JSONObject();
        try {
            env.put("api", api).put("v", version);
            try {
                H h = T.get(api);
                if (h == null) throw new Fail("FAIL_SYS_API_NOT_FOUNDED", "API not found");
                Q q = new Q(dataJson, sid);
                viewer = q.uid;
                Object r = h.run(q);
                if (q.uid != null && find("users", q.uid) != null) award(q.uid);
                env.put("ret", new JSONArray().put("SUCCESS::调用成功")).put("data", r == null ? new JSONObject() : r);
            } catch (Fail f) {
                env.put("ret", new JSONArray().put(f.code + "::" + f.getMessage())).put("data", new JSONObject());
            } catch (Exception e) {
                env.put("ret", new JSONArray().put("FAIL_BIZ_SERVER_ERROR::" + e)).put("data", new JSONObject());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return env.toString();
    }

    /** Reloads all state from the seed file; every session ends. */
    public static synchronized void reset() {
        try {
            String path = System.getProperty("localserver.seed", "stubs/localserver/seed.json");
            st = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (String k : new String[]{"sessions", "orders", "outbox", "feedback", "reports", "logs", "exchanges"})
                if (!st.has(k)) st.put(k, k.equals("sessions") ? new JSONObject() : new JSONArray());
            seq = 1000;
        } catch (Exception e) {
            throw new IllegalStateException("local server seed: " + e, e);
        }
    }

    /** One collection of the live state as JSON text (users, designs, comments, boards, orders, outbox, ...). */
    public static synchronized String state(String collection) {
        if (st == null) reset();
        Object o = st.opt(collection);
        return o == null ? null : o.toString();
    }

    /** The user id a session belongs to, or null when the session is unknown or expired. */
    public static synchronized String sessionUser(String sid) {
        if (st == null) reset();
        JSONObject s = sid == null ? null : st.optJSONObject("sessions").optJSONObject(sid);
        return s == null || s.optLong("expired") < System.currentTimeMillis() ? null : s.optString("uid");
    }

    // ---------------------------------------------------------------- request data
    static final class Q {
        final JSONObject d;
        final String sid, uid;

        Q(String json, String sid) throws JSONException {
            JSONObject o = json == null || json.trim().isEmpty() ? new JSONObject() : new JSONObject(json);
            Object args = o.opt("args");
            if (args instanceof String && ((String) args).startsWith("{")) o.put("args", new JSONObject((String) args));
            d = o;
            this.sid = sid;
            uid = sessionUser(sid);
        }

        String s(String k) {
            Object v = d.opt(k);
            if (v == null || v == JSONObject.NULL) return null;
            String s = v.toString();
            return s.isEmpty() || s.equals("null") ? null : s;
        }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        int i(String k, int def) {
            try { String v = s(k); return v == null ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
        }

        boolean b(String k) { String v = s(k); return v != null && (v.equals("true") || v.equals("1")); }

        List<String> list(String k) throws JSONException {
            List<String> r = new ArrayList<>();
            Object v = d.opt(k);
            if (v instanceof String && ((String) v).startsWith("[")) v = new JSONArray((String) v);
            if (v instanceof JSONArray) {
                JSONArray a = (JSONArray) v;
                for (int n = 0; n < a.length(); n++) {
                    Object e = a.get(n);
                    r.add(e instanceof JSONObject ? ((JSONObject) e).optString("id") : String.valueOf(e));
                }
            } else if (v != null && v != JSONObject.NULL && !v.toString().isEmpty()) {
                for (String p : v.toString().split(",")) r.add(p.trim());
            }
            return r;
        }

        JSONArray objs(String k) throws JSONException {
            Object v = d.opt(k);
            if (v instanceof String && ((String) v).startsWith("[")) v = new JSONArray((String) v);
            return v instanceof JSONArray ? (JSONArray) v : new JSONArray();
        }

        int pageNo() { return Math.max(1, i("pageNo", i("pageIndex", i("page", 1)))); }

        int pageSize() { int n = i("pageSize", i("limit", 20)); return n <= 0 ? 20 : n; }

        /** The logged-in user, or the session-expired error. */
        JSONObject me() {
            if (uid == null) throw new Fail("FAIL_SYS_SESSION_EXPIRED", "Session expired");
            return user(uid);
        }
    }

    // ---------------------------------------------------------------- state helpers
    static JSONArray coll(String name) throws JSONException {
        JSONArray a = st.optJSONArray(name);
        if (a == null) st.put(name, a = new JSONArray());
        return a;
    }

    static List<JSONObject> all(String name) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        JSONArray a = coll(name);
        for (int n = 0; n < a.length(); n++) r.add(a.getJSONObject(n));
        return r;
    }

    static JSONObject find(String name, String id) throws JSONException {
        if (id == null) return null;
        for (JSONObject o : all(name)) if (id.equals(o.optString("id"))) return o;
        return null;
    }

    static JSONObject need(String name, String id, String code) throws JSONException {
        JSONObject o = find(name, id);
        if (o == null) throw new Fail(code, name + " " + id + " not found");
        return o;
    }

    static void remove(String name, String id) throws JSONException {
        JSONArray a = coll(name), b = new JSONArray();
        for (int n = 0; n < a.length(); n++) if (!id.equals(a.getJSONObject(n).optString("id"))) b.put(a.get(n));
        st.put(name, b);
    }

    static JSONObject add(String name, JSONObject o) throws JSONException {
        if (!o.has("id")) o.put("id", String.valueOf(++seq));
        coll(name).put(o);
        return o;
    }

    static JSONObject user(String id) {
        try { return need("users", id, "FAIL_BIZ_USER_NOT_EXIST"); } catch (JSONException e) { throw new IllegalStateException(e); }
    }

    static JSONObject o(Object... kv) throws JSONException {
        JSONObject r = new JSONObject();
        for (int n = 0; n + 1 < kv.length; n += 2) r.put((String) kv[n], kv[n + 1] == null ? JSONObject.NULL : kv[n + 1]);
        return r;
    }

    static JSONArray arr(JSONObject o, String k) throws JSONException {
        JSONArray a = o.optJSONArray(k);
        if (a == null) o.put(k, a = new JSONArray());
        return a;
    }

    static boolean has(JSONArray a, String v) {
        for (int n = 0; a != null && n < a.length(); n++) if (a.optString(n).equals(v)) return true;
        return false;
    }

    /** Adds or removes v in the array o[k]; returns whether it changed. */
    static boolean set(JSONObject o, String k, String v, boolean in) throws JSONException {
        JSONArray a = arr(o, k);
        if (has(a, v) == in) return false;
        if (in) { a.put(v); return true; }
        JSONArray b = new JSONArray();
        for (int n = 0; n < a.length(); n++) if (!a.optString(n).equals(v)) b.put(a.get(n));
        o.put(k, b);
        return true;
    }

    static List<String> strs(JSONArray a) {
        List<String> r = new ArrayList<>();
        for (int n = 0; a != null && n < a.length(); n++) r.add(a.optString(n));
        return r;
    }

    static JSONArray ja(List<?> l) { JSONArray a = new JSONArray(); for (Object x : l) a.put(x); return a; }

    static boolean contains(String hay, String q) {
        return q == null || (hay != null && hay.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)));
    }

    static long now() { return System.currentTimeMillis(); }

    static String viewer;

    static JSONObject page(List<JSONObject> all, Q q, String key) throws JSONException {
        int no = q.pageNo(), size = q.pageSize();
        int from = Math.min(all.size(), (no - 1) * size), to = Math.min(all.size(), from + size);
        JSONObject pg = o("pageNo", no, "pageSize", size, "total", all.size(), "hasMore", to < all.size());
        return o(key, ja(all.subList(from, to)), "paging", pg, "pagingData", pg, "hasMore", to < all.size(), "total", all.size());
    }

    // ---------------------------------------------------------------- views
    static boolean vip(JSONObject u) { return u.optLong("vipEnd") > now(); }

    static List<String> followers(String uid) throws JSONException {
        List<String> r = new ArrayList<>();
        for (JSONObject u : all("users")) if (has(u.optJSONArray("following"), uid)) r.add(u.optString("id"));
        return r;
    }

    static List<JSONObject> designsOf(String uid, boolean withDrafts) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject d : all("designs"))
            if (d.optString("userId").equals(uid) && (withDrafts || d.optInt("status") == 1)) r.add(d);
        return r;
    }

    static JSONObject author(JSONObject u) throws JSONException {
        String id = u.optString("id");
        boolean fol = viewer != null && has(user(viewer).optJSONArray("following"), id);
        boolean blk = viewer != null && has(user(viewer).optJSONArray("blocked"), id);
        JSONObject me = viewer == null ? null : user(viewer);
        return o("id", id, "uid", id, "userId", id, "firstName", u.optString("firstName"), "lastName", u.optString("lastName"),
                "valrinorId", u.optString("valrinorId"), "avatar", u.optString("avatar"), "description", u.optString("description"),
                "isHero", u.optBoolean("hero"), "hero", u.optBoolean("hero"), "followersCount", followers(id).size(),
                "followerCount", followers(id).size(), "followingCount", arr(u, "following").length(),
                "designCount", designsOf(id, false).size(), "stylerMemberShip", vip(u), "isFollowing", fol, "isfollowing", fol,
                "following", fol, "blockStatus", blk ? 1 : 0, "isBlocked", me != null && blk,
                "jumpUrl", "valrinor://m.valrinor.com/userProfile?uid=" + id, "userMedal", medalLimit(id, 3));
    }

    static JSONObject profile(JSONObject u) throws JSONException {
        JSONObject p = author(u);
        int likes = 0;
        for (JSONObject d : designsOf(u.optString("id"), false)) likes += arr(d, "likes").length();
        boolean self = u.optString("id").equals(viewer);
        p.put("gender", u.optString("gender", "unspecified")).put("likes", likes).put("created", u.optLong("created"))
                .put("modified", String.valueOf(u.optLong("modified", u.optLong("created"))))
                .put("subscriptionMember", vip(u) && "subs".equals(u.optString("vipType")))
                .put("stylerMemberEndTime", vip(u) ? u.optLong("vipEnd") : 0).put("fixMonthDurationDay", vip(u) ? (int) ((u.optLong("vipEnd") - now()) / DAY) : 0)
                .put("memberType", u.optInt("memberType")).put("isVip", vip(u));
        if (self) p.put("email", u.optString("email"));
        return p;
    }

    static int commentCount(String designId) throws JSONException {
        int n = 0;
        for (JSONObject c : all("comments")) if (designId.equals(c.optString("designId"))) n++;
        return n;
    }

    static JSONObject design(JSONObject d) throws JSONException {
        String id = d.optString("id");
        JSONObject u = user(d.optString("userId"));
        JSONObject a = author(u);
        JSONArray tags = new JSONArray(), contests = new JSONArray();
        for (String t : strs(d.optJSONArray("tags"))) {
            JSONObject tag = find("hashtags", t);
            if (tag != null) tags.put(o("tagId", Integer.parseInt(t), "tagName", tag.optString("name"), "tagType", tag.optInt("type")));
        }
        for (String c : strs(d.optJSONArray("contests"))) {
            JSONObject ct = find("contests", c);
            if (ct != null) contests.put(o("id", c, "title", ct.optString("title"), "designId", id, "userId", u.optString("id"),
                    "voteScore", "0", "voteTotalCount", "0", "isAwarded", false, "rank", 0, "awardType", 1, "status", contestStatus(ct)));
        }
        boolean liked = viewer != null && has(d.optJSONArray("likes"), viewer);
        int likes = arr(d, "likes").length(), comments = commentCount(id);
        String img = d.optString("image");
        return o("id", id, "designId", id, "author", a, "userId", u.optString("id"), "title", d.optString("title"),
                "description", d.optString("description"), "image", img, "images", arr(d, "images").length() > 0 ? d.getJSONArray("images") : ja(Collections.singletonList(img)),
                "likeCount", likes, "commentCount", comments, "created", d.optLong("created"), "modified", d.optLong("modified", d.optLong("created")),
                "status", d.optInt("status"), "modelCount", d.optInt("modelCount"), "liked", liked, "tags", tags, "contests", contests,
                "isFeatured", d.optBoolean("featured"), "roomTypeId", d.optString("roomTypeId"), "stylerId", d.optString("stylerId"),
                "roomId", d.optString("roomId"), "toolVersion", d.optString("toolVersion", "v4"), "version", d.optString("version", "1"),
                "webCaseVersion", d.optString("version", "1"), "caseFrom", d.optInt("caseFrom", 2), "viewType", 0, "renderStatus", d.optInt("renderStatus", 20),
                "jsonUrl", d.optString("jsonUrl"), "shootId", d.optString("shootId"), "contest", contests.length() > 0 ? contests.get(0) : null,
                // the website case view of the same design
                "caseId", id, "name", d.optString("title"), "coverUrl", img, "coverType", "image", "authorId", u.optString("id"), "hashTagInfos", tags,
                "authorName", (u.optString("firstName") + " " + u.optString("lastName")).trim(), "authorAvatar", u.optString("avatar"),
                "valrinorId", u.optString("valrinorId"), "isFollowing", a.optBoolean("isFollowing"), "isFollowed", a.optBoolean("isFollowing"), "isLike", liked, "likesCount", likes,
                "commentsCount", String.valueOf(comments), "createTime", String.valueOf(d.optLong("created")), "feature", d.optBoolean("featured") ? 1 : 0,
                "delStatus", 0, "privateStatus", d.optInt("status") == 1 ? 0 : 1, "modifyTime", String.valueOf(d.optLong("modified", d.optLong("created"))));
    }

    static boolean visible(JSONObject d) throws JSONException {
        if (d.optInt("status") != 1) return false;
        return viewer == null || !has(user(viewer).optJSONArray("blocked"), d.optString("userId"));
    }

    static List<JSONObject> designs(List<JSONObject> src) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject d : src) if (visible(d)) r.add(design(d));
        return r;
    }

    // fullscreen: a design's likes, for sorting the old stream
    static int likeCount(JSONObject d) {
        return d.optJSONArray("likes") == null ? 0 : d.optJSONArray("likes").length();
    }

    static List<JSONObject> newest(List<JSONObject> l) {
        Collections.sort(l, (a, b) -> Long.compare(b.optLong("created"), a.optLong("created")));
        return l;
    }

    static JSONObject comment(JSONObject c) throws JSONException {
        JSONObject d = find("designs", c.optString("designId"));
        JSONObject r = o("id", c.optString("id"), "feedsId", c.optString("designId"), "itemId", c.optString("designId"),
                "feedsUserId", d == null ? null : d.optString("userId"), "content", c.optString("content"),
                "created", String.valueOf(c.optLong("created")), "modified", c.optLong("created"), "author", author(user(c.optString("userId"))),
                "caseFrom", 2);
        JSONObject to = find("comments", c.optString("replyTo", null));
        if (to != null) r.put("replyToComment", o("id", to.optString("id"), "content", to.optString("content"), "author", author(user(to.optString("userId")))));
        return r;
    }

    static JSONObject contest(JSONObject c) throws JSONException {
        int count = 0;
        List<JSONObject> app = new ArrayList<>(), web = new ArrayList<>();
        for (JSONObject d : all("designs"))
            if (has(d.optJSONArray("contests"), c.optString("id")) && d.optInt("status") == 1) {
                count++;
                List<JSONObject> win = d.optInt("caseFrom", 2) == 1 ? web : app; // caseFrom 1: a website design
                if (win.size() < 3) win.add(design(d));
            }
        int status = contestStatus(c);
        JSONObject award = c.optBoolean("awarded") ? o("winTitle", c.optString("title"), "winDesigns", ja(app)) : null;
        JSONObject webAward = c.optBoolean("awarded") ? o("winTitle", c.optString("title"), "winDesigns", ja(web)) : null;
        return o("id", c.optInt("id"), "title", c.optString("title"), "description", c.optString("description"),
                "startTime", iso(c.optLong("start")), "endTime", iso(c.optLong("end")), "status", status, "designCount", count,
                "appTopInfo", award, "appCreativeInfo", award, "appPopularInfo", award, "webTopInfo", webAward, "webCreativeInfo", webAward, "webPopularInfo", webAward,
                "contestShareUrl", "https://www.example.com/contest/" + c.optString("id"),
                "awardDescription", c.optString("award"), "voting", status == 3, "fontColor", c.optString("fontColor", "255,255,255"),
                "images", c.optJSONArray("images"), "toolLimits", c.has("toolLimits") ? c.getJSONArray("toolLimits") : new JSONArray().put("4"),
                "labelId", c.optString("labelId"), "year", c.optString("year"), "contestType", c.optString("contestType"), "cover", c.optJSONArray("images").optString(0));
    }

    static String iso(long t) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new java.util.Date(t));
    }

    /** 1 not started, 2 in progress, 4 waiting for awards, 5 awarded (the app's contest status codes). */
    static int contestStatus(JSONObject c) {
        return now() < c.optLong("start") ? 1 : now() <= c.optLong("end") ? 2 : c.optBoolean("awarded") ? 5 : 4;
    }

    static JSONObject room(JSONObject r) throws JSONException {
        return o("id", r.optString("id"), "roomName", r.optString("name"), "name", r.optString("name"), "type", r.optString("type"),
                "roomType", r.optString("roomType"), "clientCoverUrl", r.optString("image"), "coverUrl", r.optString("image"), "image", r.optString("image"),
                "backgroundImgUrl", r.optString("image"), "sceneJsonUrl", r.optString("sceneJsonUrl"), "status", "1", "payType", r.optInt("payType"),
                "needPay", r.optInt("payType") > 0 && (viewer == null || !vip(user(viewer))), "labelIds", r.optJSONArray("labels"),
                "gmtCreate", r.optLong("created"), "gmtModified", r.optLong("created"), "isMaterialReplace", false, "rgbColor", new JSONArray());
    }

    static JSONObject model(JSONObject m, String boardId) throws JSONException {
        boolean collected = false;
        if (viewer != null) for (JSONObject b : all("boards"))
            if (b.optString("userId").equals(viewer) && has(b.optJSONArray("models"), m.optString("id"))) collected = true;
        return o("id", m.optString("id"), "name", m.optString("name"), "image", m.optString("image"), "collected", collected,
                "needPay", m.optBoolean("vip") && (viewer == null || !vip(user(viewer))), "favoritesId", boardId,
                "brandId", m.optString("brandId"), "tierId", m.optString("tierId"), "colorBlock", m.optString("colour"), "vip", m.optBoolean("vip"));
    }

    static JSONObject board(JSONObject b) throws JSONException {
        List<JSONObject> ms = new ArrayList<>();
        for (String id : strs(b.optJSONArray("models"))) { JSONObject m = find("models", id); if (m != null) ms.add(model(m, b.optString("id"))); }
        return o("id", b.optString("id"), "name", b.optString("name"), "itemCount", String.valueOf(ms.size()), "publicStatus", b.optInt("publicStatus"),
                "productIdList", ja(ms), "userId", b.optString("userId"), "whetherDefault", b.optInt("whetherDefault") == 1 ? 0 : 1, "sort", b.optInt("sort"),
                "image", ms.isEmpty() ? "" : ms.get(0).optString("image"));
    }

    static JSONObject medal(JSONObject m, String uid) throws JSONException {
        JSONObject own = uid == null ? null : m.optJSONObject("owners") == null ? null : m.getJSONObject("owners").optJSONObject(uid);
        return o("id", m.optString("id"), "name", m.optString("name"), "description", m.optString("description"),
                "medalClassifyCode", m.optString("classify"), "medalClassifyName", medalName(m.optString("classify")), "medalTypesCode", m.optString("type"),
                "medalTypesName", medalName(m.optString("type")), "sort", m.optInt("sort"), "acquiredConditionCount", m.optInt("condition"),
                "normalImageUrl", m.optString("image"), "smallImageUrl", m.optString("image"), "grayImageUrl", m.optString("grayImage", m.optString("image")),
                "alreadyHave", own != null, "readTime", own == null ? 0 : own.optLong("readTime"), "readFlag", own != null && own.optLong("readTime") > 0 ? 1 : 0,
                "medalAwardTime", own == null ? 0 : own.optLong("time"));
    }

    /** A medal type's or classify's display name from the seed's medalNames, else its code. */
    static String medalName(String code) throws JSONException {
        JSONObject n = st.optJSONObject("medalNames");
        return n == null ? code : n.optString(code, code);
    }

    /** Grants each medal whose metric (published designs, likes received, contest entries) reaches its condition. */
    static void award(String uid) throws JSONException {
        int designs = 0, likes = 0, contests = 0;
        for (JSONObject d : designsOf(uid, false)) { designs++; likes += arr(d, "likes").length(); contests += arr(d, "contests").length(); }
        for (JSONObject m : all("medals")) {
            String k = m.optString("metric");
            int v = k.equals("designs") ? designs : k.equals("likes") ? likes : k.equals("contests") ? contests : -1;
            if (!m.has("owners")) m.put("owners", new JSONObject());
            if (v >= m.optInt("condition", 1) && !m.getJSONObject("owners").has(uid)) m.getJSONObject("owners").put(uid, o("time", now(), "readTime", 0));
        }
    }

    static JSONObject medalLimit(String uid, int limit) throws JSONException {
        List<JSONObject> got = new ArrayList<>();
        int unread = 0;
        for (JSONObject m : all("medals")) {
            JSONObject x = medal(m, uid);
            if (x.optBoolean("alreadyHave")) { got.add(x); if (x.optInt("readFlag") == 0) unread++; }
        }
        return o("userId", uid, "medalList", ja(got.subList(0, Math.min(limit, got.size()))), "total", got.size(), "unReadMedalCount", unread);
    }

    static JSONObject mgmStatus(String code, String msg) throws JSONException {
        return o("data", o("errorCode", code, "errorMsgMdsKey", code, "errorMsgMdsKeyValue", msg), "status", o("code", code, "message", msg));
    }

    static JSONObject session(JSONObject u) throws JSONException {
        String sid = UUID.randomUUID().toString().replace("-", "");
        long exp = now() + 30 * DAY;
        st.getJSONObject("sessions").put(sid, o("uid", u.optString("id"), "expired", exp));
        viewer = u.optString("id");
        JSONObject p = profile(u);
        p.put("uid", u.optString("id"));
        return o("session", sid, "sid", sid, "expired", String.valueOf(exp), "user", p, "uid", u.optString("id"),
                "data", o("sessionId", sid, "expiredTimestamp", String.valueOf(exp), "userId", u.optString("id")));
    }

    static JSONObject account(String email) throws JSONException {
        for (JSONObject u : all("users")) if (u.optString("email").equalsIgnoreCase(email == null ? "" : email.trim())) return u;
        return null;
    }

    static String code() { return String.valueOf(100000 + (int) (Math.random() * 900000)); }

    /**
     * Nothing is delivered here: the code is only appended to the outbox collection, unlike a real
     * account service that would e-mail it, so the activation and reset codes can be read back
     * only through state("outbox").
     */
    static void mail(String to, String kind, String code) throws JSONException {
        coll("outbox").put(o("to", to, "kind", kind, "code", code, "time", now()));
    }

    static void notify(String uid, String type, String content, String from, String designId) throws JSONException {
        if (uid == null || uid.equals(from)) return;
        add("messages", o("userId", uid, "category", type.equals("LIKE") ? "LIKE" : "NOTIFICATION", "type", type, "content", content, "fromUserId", from,
                "designId", designId, "created", now(), "read", false));
    }

    static JSONObject message(JSONObject m) throws JSONException {
        String did = m.optString("designId", null), durl = did == null ? null : "hsapp://m.app.example/feedDetail?feedId=" + did;
        JSONObject f = find("users", m.optString("fromUserId", null)), d = find("designs", did), me = viewer == null ? null : user(viewer);
        boolean fol = f != null && me != null && has(me.optJSONArray("following"), f.optString("id"));
        return o("id", m.optString("id"), "category", m.optString("category"), "type", m.optString("type"), "title", m.optString("title"),
                "content", m.optString("content"), "time", String.valueOf(m.optLong("created")), "read", m.optBoolean("read"),
                "jumpUrl", m.optString("jumpUrl", durl), "image", m.optString("image", d == null ? null : d.optString("image")),
                "leftImage", m.optString("leftImage", null), "button", m.optString("button", null),
                "fromUserMini", f == null ? null : o("id", f.optString("id"), "firstName", f.optString("firstName"), "lastName", f.optString("lastName"),
                        "valrinorId", f.optString("valrinorId"), "avatar", f.optString("avatar"), "isFollowed", fol,
                        "jumpUrl", "valrinor://m.valrinor.com/userProfile?uid=" + f.optString("id"),
                        "blockStatus", me != null && has(me.optJSONArray("blocked"), f.optString("id")) ? 1 : 0),
                "designMini", did == null ? null : o("id", did, "image", d == null ? null : d.optString("image"), "title", d == null ? null : d.optString("title"),
                        "jumpUrl", durl, "status", d == null ? -1 : d.optInt("status")));
    }

    static JSONArray resources(String scene) throws JSONException {
        JSONArray r = new JSONArray();
        for (JSONObject x : all("resources"))
            if (x.optString("scene").equals(scene)) {
                JSONObject c = new JSONObject(x.toString());
                c.remove("scene");
                r.put(c);
            }
        return r;
    }

    static JSONObject labels(List<String> bizTypes, boolean responseBean) throws JSONException {
        JSONArray res = new JSONArray();
        for (String bt : bizTypes) {
            JSONArray items = new JSONArray();
            for (JSONObject l : all("labels"))
                if (l.optString("bizType").equals(bt)) items.put(o("id", l.optString("id"), "labelName", l.optString("name"), "bizType", bt));
            String name = st.getJSONObject("labelTypes").optString(bt, bt);
            if (responseBean) res.put(o("bizType", bt, "labelName", name, "id", bt, "list", items));
            else res.put(o("bizType", bt, "bizTypeName", name, "list", items));
        }
        return o("result", res);
    }

    // ---------------------------------------------------------------- DinamicX pages
    /** An Ultron/DXContainer page (see dxPages/dxTemplates in the seed): data.data holds the components, data.hierarchy the tree, data.container the card templates. */
    static Object dx(Q q) throws Exception {
        String name = q.s("name", "");
        JSONObject page = st.getJSONObject("dxPages").optJSONObject(name);
        if (page == null) throw new Fail("FAIL_BIZ_PATTERN_NOT_FOUND", "No page " + name);
        JSONObject a = q.d.optJSONObject("args");
        if (a == null) a = new JSONObject();
        JSONObject p = a.optJSONObject("params");
        if (p != null) for (String k : strs(p.names())) a.put(k, p.get(k));
        Q aq = new Q(a.toString(), q.sid);
        List<JSONObject> items = new ArrayList<>();
        String src = page.optString("source");
        if (src.equals("rooms")) {
            String type = aq.s("roomType", aq.s("type"));
            for (JSONObject r : all("rooms")) if (type == null || type.equals(r.optString("roomType"))) items.add(room(r));
        } else if (src.equals("feed")) {
            String type = aq.s("designType", "recommend");
            for (JSONObject d : designs(newest(all("designs")))) {
                if (type.contains("follow") && (viewer == null || !has(user(viewer).optJSONArray("following"), d.optString("userId")))) continue;
                if (type.contains("feature") && !d.optBoolean("isFeatured")) continue;
                if (type.equals("novice") && d.getJSONObject("author").optBoolean("hero")) continue;
                items.add(d);
            }
        } else {
            String uid = aq.s("queryUid", aq.s("userId", viewer));
            if (uid == null) throw new Fail("FAIL_SYS_SESSION_EXPIRED", "Session expired");
            for (JSONObject d : newest(designsOf(uid, uid.equals(viewer)))) items.add(design(d));
        }
        int no = Math.max(1, aq.i("offset", aq.i("pageNo", 1))), size = aq.i("limit", aq.i("pageSize", 20));
        int from = Math.min(items.size(), (no - 1) * size), to = Math.min(items.size(), from + size);
        String sec = page.optString("section"), tpl = page.optString("template"), type = "dinamicx$" + tpl + "$1$0";
        JSONObject comps = new JSONObject(), structure = new JSONObject();
        JSONArray kids = new JSONArray();
        for (JSONObject it : items.subList(from, to)) {
            String key = tpl + "_" + it.optString("id");
            it.put("stateId", "design:" + it.optString("id"));
            comps.put(key, o("id", key, "tag", tpl, "type", type, "fields", it));
            kids.put(key);
        }
        boolean more = to < items.size();
        comps.put(sec, o("id", sec, "tag", sec, "type", "native$section", "layout", o("type", page.optString("layout", "linear")), "fields",
                o("hasMore", more, "total", items.size(), "pageNo", no, "pageSize", size, "offset", no, "limit", size, "pageName", name)));
        comps.put("root", o("id", "root", "tag", "root", "type", "native$root", "fields", o("pageName", name)));
        structure.put("root", new JSONArray().put(sec)).put(sec, kids);
        JSONArray tpls = new JSONArray().put(o("name", tpl, "version", "1", "url", "", "type", new JSONArray().put(type),
                "tree", st.getJSONObject("dxTemplates").opt(tpl)));
        return o("data", comps, "hierarchy", o("root", "root", "structure", structure), "container", o("data", tpls), "endpoint", o("pageName", name));
    }

    // ---------------------------------------------------------------- handlers
    static {
        // ---- oldhome: the old app's start-up REST (plist config, version check, categories, room types, banners, home images)
        on(q -> {
            String b = httpBase();
            JSONObject c = st.getJSONObject("config");
            return o("plist", o("appkeys", o("googleAnalyticsId", "UA-00000000-0"),
                    "urls", o("get_categories_url", b + "/app/categories?lang={{LANGUAGE}}", "get_room_types_url", b + "/app/roomtypes?lang={{LANGUAGE}}",
                            "get_banner_image", b + "/app/banner?apptp={{APPTP}}&tp={{TP}}&lang={{LANGUAGE}}", "version_check_url", b + "/app/version?version={{VERSION}}",
                            "home_images_url", b + "/app/homeimages?count={{COUNT}}"),
                    "general", o("homeGalleryRefreshRateSec", "8", "redesignJsonVersions", o(), "configVersion", c.optString("configVersion"),
                            "followUS", b + "/app/followus?phone={{phoneType}}&lang={{lang}}"),
                    "cache", o("stream_cache_hours", "24"), "models", o("jpctDuplicateFix", "")));
        }, "GET /plist");
        on(q -> {
            JSONObject c = st.getJSONObject("config");
            String v = q.s("version", "0");
            return o("must_update", String.valueOf(older(v, c.optString("minAndroid"))), "available_update", String.valueOf(older(v, c.optString("latestAndroid"))),
                    "maintenanceSwitch", String.valueOf(c.optBoolean("maintenance")));
        }, "GET /app/version");
        on(q -> o("items", coll("catalogCategories")), "GET /app/categories");
        on(q -> {
            JSONArray l = new JSONArray();
            for (JSONObject x : all("labels")) if ("designRoomType".equals(x.optString("bizType"))) l.put(o("id", x.optString("id"), "d", x.optString("name")));
            return o("lst", l);
        }, "GET /app/roomtypes");
        on(q -> o("image_link", coll("banners")), "GET /app/banner");
        on(q -> {
            JSONArray l = new JSONArray();
            for (JSONObject d : newest(all("designs"))) if (visible(d) && l.length() < q.i("count", 6)) l.put(o("url", d.optString("image")));
            return o("Images", l);
        }, "GET /app/homeimages");

        // ---- fullscreen: the old design stream's pages (plist url getItemsAtIndex, page size dsChunk)
        H plist = T.get("GET /plist");
        on(q -> {
            JSONObject r = (JSONObject) plist.run(q), p = r.getJSONObject("plist");
            p.getJSONObject("urls").put("getItemsAtIndex", httpBase() + "/app/items?start={{START}}&count={{COUNT}}");
            p.getJSONObject("general").put("dsChunk", "300").put("dsThreshholdLayout", "50");
            return r;
        }, "GET /plist");
        on(q -> {
            // ft: 1 designs, 4 empty rooms; frt: room type by its place in /app/roomtypes (1 = first); s: n editors' pick, d newest, p popular
            List<String> roomTypes = new ArrayList<>();
            for (JSONObject x : all("labels")) if ("designRoomType".equals(x.optString("bizType"))) roomTypes.add(x.optString("id"));
            int frt = q.i("frt", 0), start = q.i("start", 0), count = q.i("count", 300);
            String rt = frt > 0 && frt <= roomTypes.size() ? roomTypes.get(frt - 1) : null, sort = q.s("s", "n");
            List<JSONObject> r = new ArrayList<>();
            if ("4".equals(q.s("ft"))) {
                for (JSONObject m : newest(all("rooms"))) {
                    String label = m.optJSONArray("labels") == null ? "" : m.getJSONArray("labels").optString(0);
                    if (rt == null || rt.equals(label)) r.add(o("id", m.optString("id"), "tp", "4", "title", m.optString("name"), "url", m.optString("image"),
                            "rt", roomTypes.indexOf(label) + 1, "created", m.optLong("created"), "tags", new JSONArray()));
                }
            } else if ("1".equals(q.s("ft"))) {
                List<JSONObject> ds = new ArrayList<>();
                for (JSONObject d : newest(all("designs"))) if (visible(d) && (rt == null || rt.equals(d.optString("roomTypeId")))) ds.add(d);
                if (sort.equals("n")) Collections.sort(ds, (a, b) -> Boolean.compare(b.optBoolean("featured"), a.optBoolean("featured")));
                if (sort.equals("p")) Collections.sort(ds, (a, b) -> Integer.compare(likeCount(b), likeCount(a)));
                for (JSONObject d : ds) {
                    JSONObject u = user(d.optString("userId"));
                    r.add(o("id", d.optString("id"), "tp", "1", "title", d.optString("title"), "d", d.optString("description"), "url", d.optString("image"),
                            "lk", arr(d, "likes").length(), "cmt", commentCount(d.optString("id")), "rt", roomTypes.indexOf(d.optString("roomTypeId")) + 1,
                            "uid", u.optString("id"), "uname", (u.optString("firstName") + " " + u.optString("lastName")).trim(), "uthumb", u.optString("avatar"),
                            "isLiked", viewer != null && has(d.optJSONArray("likes"), viewer), "status", d.optInt("status"), "modified", d.optLong("created"),
                            "tags", new JSONArray()));
                }
            }
            int from = Math.min(r.size(), start * count), to = Math.min(r.size(), from + count);
            return o("items", ja(r.subList(from, to)), "total", r.size());
        }, "GET /app/items");
        // ---- /fullscreen

        // ---- fullscreen2: the old full screen's item details, likers and comments (list, add) on the HTTP face
        H plist2 = T.get("GET /plist");
        on(q -> {
            JSONObject r = (JSONObject) plist2.run(q);
            String b = httpBase();
            r.getJSONObject("plist").getJSONObject("urls").put("getItem", b + "/app/item?id={{ID}}&type={{TYPE}}").put("getMobileItem", b + "/app/item/mine")
                    .put("getItemLikes", b + "/app/item/likes?id={{ID}}&offset={{OFFSET}}&count={{COUNT}}")
                    .put("getComments", b + "/app/item/comments?id={{ID}}&").put("addComment", b + "/app/item/comments/add");
            return r;
        }, "GET /plist");
        H item = q -> {
            JSONObject d = find("designs", q.s("id"));
            if (d == null || !visible(d) && !d.optString("userId").equals(q.s("uid"))) return o("er", 124);
            JSONArray models = new JSONArray();
            return o("er", 0, "id", d.optString("id"), "title", d.optString("title"), "d", d.optString("description"),
                    "content", o("models", models).toString(), "rt", "", "mask", "", "images", arr(d, "images"));
        };
        on(item, "GET /app/item");
        on(item, "POST /app/item/mine");
        on(q -> {
            JSONObject d = need("designs", q.s("id"), "124");
            List<String> l = strs(d.optJSONArray("likes"));
            Collections.reverse(l);
            JSONArray users = new JSONArray();
            int from = q.i("offset", 0), count = q.i("count", 20);
            for (int i = from; i < l.size() && i < from + count; i++) {
                JSONObject u = find("users", l.get(i));
                if (u != null) users.put(o("id", u.optString("id"), "n", (u.optString("firstName") + " " + u.optString("lastName")).trim(), "p", u.optString("avatar")));
            }
            return o("users", users);
        }, "GET /app/item/likes");
        on(q -> {
            // offset: the page (1 = first) of limit comments, newest first
            String id = need("designs", q.s("id"), "124").optString("id");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject c : newest(all("comments"))) {
                if (!c.optString("designId").equals(id)) continue;
                JSONObject u = user(c.optString("userId"));
                r.add(o("cid", c.optString("id"), "text", c.optString("content"), "timestamp", String.valueOf(c.optLong("created")), "uid", u.optString("id"),
                        "n", (u.optString("firstName") + " " + u.optString("lastName")).trim(), "p", u.optString("avatar")));
            }
            int limit = q.i("limit", 10), from = Math.min(r.size(), (Math.max(1, q.i("offset", 1)) - 1) * limit);
            return o("comments", ja(r.subList(from, Math.min(r.size(), from + limit))), "total", r.size());
        }, "GET /app/item/comments");
        on(q -> {
            JSONObject me = find("users", q.s("uid", viewer));
            if (me == null) throw new Fail("FAIL_SYS_SESSION_EXPIRED", "Session expired");
            String text = q.s("text");
            if (text == null || text.trim().isEmpty()) throw new Fail("FAIL_BIZ_COMMENT_EMPTY", "Empty comment");
            JSONObject d = need("designs", q.s("id"), "124");
            JSONObject c = add("comments", o("designId", d.optString("id"), "userId", me.optString("id"), "content", text.trim(), "created", now(),
                    "replyTo", "".equals(q.s("replyTo", "")) ? null : q.s("replyTo")));
            notify(d.optString("userId"), "COMMENT", text, me.optString("id"), d.optString("id"));
            return o("er", 0, "cid", c.optString("id"), "timestamp", String.valueOf(c.optLong("created")));
        }, "POST /app/item/comments/add");
        // ---- /fullscreen2

        // ---- passport: login, register, activation, session, logout
        H login = q -> {
            JSONObject u = account(q.s("email", q.s("account", q.s("loginId"))));
            if (u == null || !u.optString("password").equals(q.s("password", ""))) throw new Fail("FAIL_BIZ_ACCOUNT_PASSWORD_ERROR", "Incorrect e-mail or password");
            if (u.optBoolean("locked")) throw new Fail("10", "Account locked");
            if (!u.optBoolean("active", true)) throw new Fail("100008", "Account not activated");
            return session(u);
        };
        on(login, IP + "user.action.login");
        on(q -> {
            String email = q.s("email");
            if (email == null || !email.contains("@") || q.s("password", "").length() < 6) throw new Fail("FAIL_BIZ_PARAM_ERROR", "E-mail or password invalid");
            if (account(email) != null) throw new Fail("100007", "User already exists");
            String inviter = null;
            if (q.s("registerCode") != null) {
                for (JSONObject u : all("users")) if (q.s("registerCode").equalsIgnoreCase(u.optString("inviteCode"))) inviter = u.optString("id");
                if (inviter == null) throw new Fail("FAIL_BIZ_MGM_CODE_INVALID", "Invite code invalid");
            }
            String token = UUID.randomUUID().toString(), c = code();
            JSONObject u = add("users", o("email", email.trim(), "password", q.s("password"), "firstName", q.s("firstName", ""), "lastName", q.s("lastName", ""),
                    "valrinorId", email.substring(0, email.indexOf('@')) + (seq + 1), "avatar", "", "gender", "unspecified", "description", "",
                    "created", now(), "active", false, "token", token, "activationCode", c, "following", new JSONArray(), "blocked", new JSONArray(),
                    "inviteCode", "INV" + (seq + 1), "invitedBy", inviter, "flags", o("isNewbies", 1, "guideType", "newbie")));
            mail(email, "activate", c);
            return o("token", token, "uid", u.optString("id"));
        }, IP + "user.action.register");
        H resend = q -> {
            JSONObject u = null;
            if (q.s("token") != null) for (JSONObject x : all("users")) if (q.s("token").equals(x.optString("token"))) u = x;
            if (u == null && q.s("email") != null) {
                u = account(q.s("email"));
                if (u != null && !u.optString("password").equals(q.s("password", ""))) u = null;
            }
            if (u == null) throw new Fail("FAIL_BIZ_USER_NOT_EXIST", "Account not found");
            if (!u.has("token")) u.put("token", UUID.randomUUID().toString());
            u.put("activationCode", code());
            mail(u.optString("email"), "activate", u.optString("activationCode"));
            return o("token", u.optString("token"), "result", true);
        };
        on(resend, IP + "user.resend", IP + "user.action.resendByAccount");
        on(q -> {
            for (JSONObject u : all("users"))
                if (u.has("token") && u.optString("token").equals(q.s("token"))) {
                    if (!u.optString("activationCode").equals(q.s("code"))) throw new Fail("FAIL_BIZ_ACTIVATE_CODE_ERROR", "Wrong activation code");
                    u.put("active", true).remove("activationCode");
                    return session(u);
                }
            throw new Fail("FAIL_BIZ_TOKEN_INVALID", "Token invalid");
        }, IP + "user.action.activate");
        on(q -> {
            JSONObject u = account(q.s("email"));
            if (u == null) throw new Fail("FAIL_BIZ_USER_NOT_EXIST", "Account not found");
            mail(u.optString("email"), "reset", code());
            return o("result", true);
        }, IP + "user.action.forget");
        on(q -> {
            JSONObject old = q.sid == null ? null : st.getJSONObject("sessions").optJSONObject(q.sid);
            if (old == null || old.optLong("expired") + 90 * DAY < now()) throw new Fail("FAIL_SYS_SESSION_EXPIRED", "Session expired");
            st.getJSONObject("sessions").remove(q.sid);
            return session(user(old.optString("uid")));
        }, IP + "session.lease");
        on(q -> { if (q.sid != null) st.getJSONObject("sessions").remove(q.sid); return o("result", true); }, IP + "user.logout");
        on(q -> { throw new Fail("FAIL_BIZ_OAUTH_UNAVAILABLE", "Third-party sign-in is not available"); },
                IP + "user.google.oauth", IP + "user.facebook.oauth", IP + "user.twitter.oauth");
        on(q -> o("result", q.me().has("occupations"), "data", q.me().has("occupations")), IP + "user.occupation.exists");
        on(q -> { q.me().put("occupations", q.s("occupations", "")).put("purposes", q.s("purposes", "")); return o("result", true); }, IP + "user.occupation.update2");
        H delCheck = q -> {
            JSONObject u = q.me();
            if (vip(u) && "subs".equals(u.optString("vipType"))) throw new Fail("FAIL_BIZ_USER_IS_IN_SUBSCRIPTION", "User has a subscription");
            return o("result", true);
        };
        on(delCheck, M + "user.delete.check");
        on(q -> {
            delCheck.run(q);
            JSONObject u = q.me();
            String id = u.optString("id");
            remove("users", id);
            JSONObject ss = st.getJSONObject("sessions");
            for (String k : strs(ss.names())) if (id.equals(ss.getJSONObject(k).optString("uid"))) ss.remove(k);
            for (JSONObject d : designsOf(id, true)) remove("designs", d.optString("id"));
            for (JSONObject x : all("users")) { set(x, "following", id, false); set(x, "blocked", id, false); }
            return o("result", true);
        }, IP + "user.delete");

        // ---- profile
        on(q -> profile(q.me()), M + "user.myprofile.get");
        on(q -> profile(user(q.s("userId", q.s("queryUid", q.uid)))), M + "user.profile.get");
        on(q -> {
            JSONObject u = q.me();
            String hid = q.s("valrinorId");
            if (hid != null && !hid.equals(u.optString("valrinorId"))) {
                if (!hid.matches("[A-Za-z0-9_.]{3,30}")) throw new Fail("FAIL_BIZ_UER_HID_NOT_MATCH_RULE", "Id does not match the rule");
                for (JSONObject x : all("users")) if (hid.equalsIgnoreCase(x.optString("valrinorId"))) throw new Fail("FAIL_BIZ_USER_HID_ALREADY_EXIST", "Id already exists");
                u.put("valrinorId", hid);
            }
            for (String k : new String[]{"firstName", "lastName", "gender", "avatar", "description"}) if (q.d.has(k) && q.s(k) != null) u.put(k, q.s(k));
            u.put("modified", now());
            return profile(u).put("result", true);
        }, M + "user.myprofile.update");
        on(q -> { JSONObject f = q.me().optJSONObject("flags"); return f == null ? o("isNewbies", 0, "guideType", "") : f; }, M + "user.flags.get");
        on(q -> { JSONObject u = q.me(); if (!u.has("flags")) u.put("flags", new JSONObject()); u.getJSONObject("flags").put("isNewbies", q.i("isNewbies", 0)); return o("result", true); }, M + "user.flags.update");
        on(q -> { JSONObject p = q.me().optJSONObject("preference"); return p == null ? new JSONObject() : p; }, M + "user.preference.get");
        on(q -> {
            JSONObject p = new JSONObject();
            for (String k : strs(q.d.names())) if (!k.equals("API_NAME") && !k.equals("VERSION") && !k.equals("NEED_ECODE")) p.put(k, q.d.get(k));
            q.me().put("preference", p);
            JSONObject f = q.me().optJSONObject("flags");
            p.put("guideType", f == null ? "" : f.optString("guideType"));
            return p;
        }, M + "user.preference.update");
        on(q -> {
            if (!q.me().optBoolean("admin")) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Admins only");
            user(q.s("userId")).put("hero", q.i("addType", 1) == 1);
            return o("result", true);
        }, M + "user.hero");

        // ---- follow, block, people lists
        on(q -> {
            JSONObject me = q.me();
            String id = user(q.s("userId")).optString("id");
            if (id.equals(me.optString("id"))) throw new Fail("FAIL_BIZ_FOLLOW_SELF", "Cannot follow yourself");
            if (set(me, "following", id, true)) notify(id, "FOLLOW", "started following you", me.optString("id"), null);
            return o("result", true, "isFollowing", true);
        }, M + "user.follow");
        on(q -> { set(q.me(), "following", user(q.s("userId")).optString("id"), false); return o("result", true, "isFollowing", false); }, M + "user.unfollow");
        on(q -> { set(q.me(), "blocked", user(q.s("userId")).optString("id"), false); return o("result", true, "success", true); }, M + "user.unblock");
        on(q -> {
            JSONObject me = q.me();
            String id = user(q.s("userId")).optString("id");
            set(me, "blocked", id, true);
            set(me, "following", id, false);
            set(user(id), "following", me.optString("id"), false);
            return o("result", true, "success", true);
        }, M + "user.block");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (String id : strs(user(q.s("userId")).optJSONArray("following"))) { JSONObject u = find("users", id); if (u != null) r.add(author(u)); }
            return page(r, q, "users");
        }, M + "user.following.list.get");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (String id : followers(user(q.s("userId")).optString("id"))) r.add(author(user(id)));
            return page(r, q, "users");
        }, M + "user.followers.list.get");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            JSONObject me = q.uid == null ? null : user(q.uid);
            for (JSONObject u : all("users")) {
                String id = u.optString("id");
                if (me != null && (id.equals(q.uid) || has(me.optJSONArray("following"), id) || has(me.optJSONArray("blocked"), id))) continue;
                List<JSONObject> ds = designs(newest(designsOf(id, false)));
                r.add(o("user", author(u), "designs", ja(ds.subList(0, Math.min(3, ds.size())))));
            }
            return page(r, q, "users");
        }, M + "user.recommend.list.get");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            String t = q.s("queryText", q.s("q"));
            for (JSONObject u : all("users"))
                if (contains(u.optString("firstName") + " " + u.optString("lastName") + " " + u.optString("valrinorId"), t)) r.add(author(u));
            return page(r, q, "users");
        }, M + "user.search");

        // ---- designs
        on(q -> {
            JSONObject d = need("designs", q.s("id", q.s("designId", q.s("itemId", q.s("caseId", q.s("itm"))))), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (!d.optString("userId").equals(viewer) && d.optInt("status") != 1) throw new Fail("FAIL_BIZ_DESIGN_NOT_EXIST_ERROR", "Design not found");
            return design(d);
        }, M + "design.get", G + "website.bff.case.detail", G + "website.bff.case.detail.edit", M + "design.v1.editget");
        on(q -> {
            String style = q.s("stylerId"), rt = q.s("roomTypeId");
            List<JSONObject> r = new ArrayList<>();
            String type = q.s("designType", "");
            JSONArray fol = q.uid == null ? new JSONArray() : user(q.uid).optJSONArray("following");
            for (JSONObject d : designs(newest(all("designs"))))
                if ((style == null || style.equals(d.optString("stylerId"))) && (rt == null || rt.equals(d.optString("roomTypeId")))
                        && (!type.equals("featured") || d.optBoolean("isFeatured")) && (!type.equals("following") || has(fol, d.optString("userId")))) r.add(d);
            return page(r, q, "designs");
        }, M + "design.list.get", M + "design.qualified.get");
        on(q -> {
            List<JSONObject> r = designs(newest(all("designs")));
            return o("data", ja(r.subList(0, Math.min(q.pageSize(), r.size()))));
        }, G + "case.d3case.app.home.feed.listcase");
        on(q -> {
            String uid = q.s("queryUid", q.uid);
            if (uid == null) q.me();
            boolean self = uid.equals(q.uid);
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject d : newest(designsOf(uid, self))) if (q.b("isDraft") ? d.optInt("status") == 0 : (d.optInt("status") == 1 || self)) r.add(design(d));
            return page(r, q, "designs");
        }, M + "user.profile.design.get");
        on(q -> {
            JSONObject me = q.me();
            List<JSONObject> dr = new ArrayList<>();
            for (JSONObject d : newest(designsOf(me.optString("id"), true))) if (d.optInt("status") == 0) dr.add(d);
            JSONObject latest = dr.isEmpty() ? null : o("id", dr.get(0).optString("id"), "name", dr.get(0).optString("title"), "image", dr.get(0).optString("image"),
                    "jumpUrl", "valrinor://m.valrinor.com/toolV2?designId=" + dr.get(0).optString("id"));
            return o("userId", me.optString("id"), "hasDraft", !dr.isEmpty(), "draftCount", String.valueOf(dr.size()), "latestDraft", latest, "unViewRender", false);
        }, M + "design.has.drafts.get");
        H save = q -> {
            JSONObject me = q.me();
            String id = q.s("id", q.s("designGUID"));
            JSONObject d = id == null ? null : find("designs", id);
            if (d != null && !d.optString("userId").equals(me.optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your design");
            if (d == null) d = add("designs", o("userId", me.optString("id"), "status", 0, "created", now(), "likes", new JSONArray(), "tags", new JSONArray(),
                    "contests", new JSONArray(), "title", "", "parentId", q.s("originalDesignId")));
            for (String[] m : new String[][]{{"image", "resultImageUrl"}, {"image", "designResultImage"}, {"title", "designName"}, {"description", "designDescription"},
                    {"roomId", "roomId"}, {"shootId", "shootId"}, {"jsonUrl", "jsonUrl"}, {"toolVersion", "toolVersion"}, {"modelCount", "modelCount"},
                    {"modelCount", "designProductCount"}, {"roomTypeId", "roomTypeID"}, {"status", "designStatus"}, {"pendingContest", "contestId"}})
                if (q.s(m[1]) != null) d.put(m[0], q.s(m[1]));
            if (!q.list("tagIdList").isEmpty()) d.put("tags", ja(q.list("tagIdList")));
            d.put("modified", now()).put("renderStatus", 20);
            return design(d);
        };
        on(save, M + "design.save.v4", M + "design.save.v1");
        H publish = q -> {
            JSONObject me = q.me();
            JSONObject d = need("designs", q.s("id", q.s("designId", q.s("caseId"))), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (!d.optString("userId").equals(me.optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your design");
            String title = q.d.isNull("title") ? null : q.d.optString("title");
            if (title != null && title.length() > 100) throw new Fail("FAIL_BIZ_DESIGN_TITLE_DESCRIBE_ERROR", "Title too long");
            if (title != null) d.put("title", title);
            if (!q.d.isNull("description")) d.put("description", q.d.optString("description"));
            if (!q.list("tagIds").isEmpty()) d.put("tags", ja(q.list("tagIds")));
            if (!q.list("roomTypeIds").isEmpty()) d.put("roomTypeId", q.list("roomTypeIds").get(0));
            List<String> sty = q.list("stylerIds");
            if (sty.isEmpty()) sty = q.list("styleIds");
            if (!sty.isEmpty()) d.put("stylerId", sty.get(0));
            String c = q.s("contestId");
            if (c != null) set(d, "contests", need("contests", c, "FAIL_BIZ_CONTEST_CAN_NOT_FOUND").optString("id"), true);
            boolean pub = q.d.has("isPublish") ? q.b("isPublish") : q.d.has("status") ? q.i("status", 1) == 1
                    : q.d.has("saveType") ? !"draft".equalsIgnoreCase(q.s("saveType", "")) : d.optInt("status") == 1;
            d.put("status", pub ? 1 : 0).put("modified", now());
            return design(d).put("result", true);
        };
        on(publish, M + "design.v4.publish", M + "design.editmeta", G + "case.d3case.edit");
        on(q -> {
            JSONObject d = need("designs", q.s("id"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (!d.optString("userId").equals(q.me().optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your design");
            d.put("status", q.i("status", d.optInt("status")));
            return o("result", true);
        }, M + "design.changestatus");
        on(q -> {
            JSONObject d = need("designs", q.s("designId", q.s("caseId")), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (!d.optString("userId").equals(q.me().optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your design");
            remove("designs", d.optString("id"));
            JSONArray keep = new JSONArray();
            for (JSONObject c : all("comments")) if (!c.optString("designId").equals(d.optString("id"))) keep.put(c);
            st.put("comments", keep);
            return o("result", true, "data", true);
        }, M + "design.delete", G + "case.d3case.delete");
        on(q -> {
            JSONObject me = q.me();
            if (!me.optBoolean("admin")) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Admins only");
            JSONObject d = need("designs", q.s("designId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            d.put("featured", q.b("isFeature"));
            if (q.b("isFeature")) notify(d.optString("userId"), "FEATURE", "Your design was featured", me.optString("id"), d.optString("id"));
            return o("result", true);
        }, M + "design.feature");
        H render = q -> {
            JSONObject d = need("designs", q.s("designId", q.s("id")), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (q.s("designId") != null) d.put("renderStatus", 20).put("modified", now());
            return o("id", d.optString("id"), "designId", d.optString("id"), "renderStatus", d.optInt("renderStatus", 20), "status", d.optInt("status"),
                    "imageUrl", d.optString("image"), "resultImageUrl", d.optString("image"), "result", true);
        };
        on(render, M + "design.render", M + "design.v4.renderResult");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject d : newest(designsOf(q.me().optString("id"), true)))
                if (d.optInt("renderStatus", 20) != 20) r.add(o("designId", d.optString("id"), "renderStatus", d.optInt("renderStatus"), "serverTime", now(),
                        "renderStartTime", d.optLong("modified"), "estimateTime", 0, "designImage", d.optString("image")));
            return o("renderQueue", ja(r), "total", r.size());
        }, M + "render.queue.get");
        on(q -> {
            JSONObject d = need("designs", q.s("id"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            JSONArray res = new JSONArray();
            for (String[] bt : new String[][]{{"designRoomType", d.optString("roomTypeId")}, {"designStyler", d.optString("stylerId")}}) {
                JSONArray items = new JSONArray();
                for (JSONObject l : all("labels")) if (l.optString("bizType").equals(bt[0]) && l.optString("id").equals(bt[1]))
                    items.put(o("id", l.optString("id"), "labelName", l.optString("name"), "bizType", bt[0]));
                res.put(o("bizType", bt[0], "labelName", bt[0], "id", bt[0], "list", items));
            }
            return o("result", res);
        }, M + "design.label.get");
        on(q -> o("id", String.valueOf(++seq), "shootId", String.valueOf(seq), "photoUrl", q.s("photoUrl")), M + "shoot.save");
        on(q -> {
            JSONObject d = need("designs", q.s("designId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            return o("data", has(d.optJSONArray("noWatermark"), q.s("imgName", "")));
        }, GS + "watermark.config.query");
        on(q -> {
            JSONObject me = q.me(), d = need("designs", q.s("designId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (!vip(me)) throw new Fail("FAIL_BIZ_USER_NOT_VIP", "VIP only");
            set(d, "noWatermark", q.s("imgName", ""), true);
            return o("data", true);
        }, GS + "watermark.config.remove");

        // ---- likes and comments
        on(q -> {
            JSONObject me = q.me();
            JSONObject d = need("designs", q.s("itemId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (set(d, "likes", me.optString("id"), true)) notify(d.optString("userId"), "LIKE", "liked your design", me.optString("id"), d.optString("id"));
            return o("result", true, "likeCount", arr(d, "likes").length());
        }, M + "like.add");
        on(q -> {
            JSONObject d = need("designs", q.s("itemId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            set(d, "likes", q.me().optString("id"), false);
            return o("result", true, "likeCount", arr(d, "likes").length());
        }, M + "like.cancel");
        on(q -> {
            JSONObject d = need("designs", q.s("itemId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            List<JSONObject> r = new ArrayList<>();
            List<String> l = strs(d.optJSONArray("likes"));
            Collections.reverse(l);
            for (String id : l) { JSONObject u = find("users", id); if (u != null) r.add(o("user", author(u))); }
            return page(r, q, "data");
        }, M + "like.list.get");
        on(q -> {
            JSONObject me = q.me();
            String text = q.s("content");
            if (text == null || text.trim().isEmpty()) throw new Fail("FAIL_BIZ_COMMENT_EMPTY", "Empty comment");
            JSONObject d = need("designs", q.s("itemId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            JSONObject c = add("comments", o("designId", d.optString("id"), "userId", me.optString("id"), "content", text.trim(), "created", now(), "replyTo", q.s("replyToCommentId")));
            notify(d.optString("userId"), "COMMENT", text, me.optString("id"), d.optString("id"));
            JSONObject to = find("comments", q.s("replyToCommentId"));
            if (to != null && !to.optString("userId").equals(d.optString("userId"))) notify(to.optString("userId"), "COMMENT", text, me.optString("id"), d.optString("id"));
            return comment(c).put("comment", comment(c));
        }, M + "comment.add");
        on(q -> {
            JSONObject me = q.me();
            JSONObject c = need("comments", q.s("commentId"), "FAIL_BIZ_COMMENT_NOT_EXIST");
            JSONObject d = find("designs", c.optString("designId"));
            if (!c.optString("userId").equals(me.optString("id")) && (d == null || !d.optString("userId").equals(me.optString("id"))))
                throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your comment");
            remove("comments", c.optString("id"));
            return o("result", true);
        }, M + "comment.delete");
        on(q -> {
            String id = q.s("itemId", q.s("designId", q.s("id")));
            need("designs", id, "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            List<JSONObject> r = new ArrayList<>();
            JSONObject me = q.uid == null ? null : user(q.uid);
            for (JSONObject c : newest(all("comments")))
                if (c.optString("designId").equals(id) && (me == null || !has(me.optJSONArray("blocked"), c.optString("userId")))) r.add(comment(c).put("comment", comment(c)));
            return page(r, q, "data");
        }, M + "comment.list.get");

        // ---- hashtags and labels
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject t : all("hashtags")) r.add(tag(t));
            return page(r, q, "data");
        }, M + "hashtag.list.get");
        on(q -> {
            return tag(need("hashtags", q.s("tagId"), "FAIL_BIZ_TAG_NOT_EXIST"));
        }, M + "hashtag.get");
        on(q -> {
            String tag = q.s("tagId");
            List<JSONObject> r = new ArrayList<>();
            List<JSONObject> src = newest(all("designs"));
            if ("1".equals(q.s("type")) || "hot".equalsIgnoreCase(q.s("type", ""))) Collections.sort(src, (a, b) -> Integer.compare(b.optJSONArray("likes").length(), a.optJSONArray("likes").length()));
            for (JSONObject d : designs(src)) if (has(find("designs", d.optString("id")).optJSONArray("tags"), tag)) r.add(d);
            return page(r, q, "designs");
        }, M + "hashtag.design.list.v1.get");
        H tagList = q -> {
            String rt = q.s("roomTypeId"), text = q.s("text");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject t : all("hashtags"))
                if ((text == null || contains(t.optString("name"), text)) && (text != null || rt == null || rt.equals("0") || rt.equals(t.optString("roomTypeId", rt)) || ("l_rt" + rt).equals(t.optString("roomTypeId"))))
                    r.add(tag(t));
            JSONObject p = page(r, q, "data");
            p.put("tags", p.getJSONArray("data")).put("result", p.getJSONArray("data"));
            return p;
        };
        on(tagList, M + "tag.rec", M + "tag.rec.v2", M + "tag.search");
        on(q -> {
            String name = q.s("tagName", "").trim().replaceFirst("^#", "");
            if (name.isEmpty()) throw new Fail("FAIL_BIZ_TAG_EMPTY", "Empty tag");
            JSONObject t = null;
            for (JSONObject x : all("hashtags")) if (x.optString("name").equalsIgnoreCase(name)) t = x;
            if (t == null) t = add("hashtags", o("id", String.valueOf(++seq), "name", name, "type", 1));
            return o("tagId", t.optString("id"), "id", t.optString("id"), "tagName", t.optString("name"), "name", t.optString("name"), "tagType", t.optInt("type"));
        }, M + "tag.add");
        on(q -> {
            List<String> bt = q.list("bizType");
            return labels(bt, false);
        }, M + "lable.list");
        on(q -> {
            JSONArray res = new JSONArray();
            for (String sc : q.list("sceneTypeCodeList"))
                res.put(o("sceneTypeCode", sc, "sceneTypeName", sc, "labelBizTypeList", labels(java.util.Arrays.asList("roomType", "roomStyle"), false).getJSONArray("result")));
            return o("result", res);
        }, M + "label.list.get");

        // ---- rooms
        on(q -> {
            List<String> types = q.list("types"), lab = q.list("labelIds");
            String rt = q.s("roomType");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject x : all("rooms")) {
                if (!types.isEmpty() && !types.contains(x.optString("type"))) continue;
                if (rt != null && !rt.equals(x.optString("roomType"))) continue;
                boolean ok = true;
                for (String l : lab) ok &= has(x.optJSONArray("labels"), l);
                if (ok) r.add(room(x));
            }
            return page(r, q, "data");
        }, M + "room.list.v3.get", M + "room.empty.list.v1.get");
        on(q -> room(need("rooms", q.s("id"), "FAIL_BIZ_ROOM_NOT_EXIST")), M + "room.v3.get");

        // ---- contests
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject c : all("contests")) {
                JSONObject v = contest(c);
                if (q.s("year") != null && !q.s("year").equals(v.optString("year"))) continue;
                if (q.s("status") != null && !q.s("status").equals(String.valueOf(v.optInt("status")))) continue;
                if (q.s("labelId") != null && !q.s("labelId").equals(v.optString("labelId"))) continue;
                if (q.s("contestType") != null && !q.s("contestType").equals(v.optString("contestType"))) continue;
                r.add(v);
            }
            return page(r, q, "data");
        }, M + "contest.list.get");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            List<String> tv = q.list("toolVersion");
            for (JSONObject c : all("contests")) {
                JSONObject v = contest(c);
                if (v.optInt("status") != 2) continue;
                boolean ok = tv.isEmpty();
                for (String t : tv) ok |= has(v.optJSONArray("toolLimits"), t.replaceFirst("^[vV]", ""));
                if (ok) r.add(v);
            }
            return page(r, q, "data");
        }, M + "contest.going.list");
        on(q -> contest(need("contests", q.s("contestId"), "FAIL_BIZ_CONTEST_CAN_NOT_FOUND")), M + "contest.get");
        on(q -> {
            String cid = need("contests", q.s("contestId"), "FAIL_BIZ_CONTEST_CAN_NOT_FOUND").optString("id");
            List<JSONObject> src = new ArrayList<>();
            for (JSONObject d : newest(all("designs"))) if (has(d.optJSONArray("contests"), cid)) src.add(d);
            if ("hot".equalsIgnoreCase(q.s("type", "")) || "popular".equalsIgnoreCase(q.s("type", "")))
                Collections.sort(src, (a, b) -> Integer.compare(b.optJSONArray("likes").length(), a.optJSONArray("likes").length()));
            return page(designs(src), q, "designs");
        }, M + "contest.design.list.get");
        on(q -> {
            String me = q.me().optString("id"), cid = q.s("contestId");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject d : newest(designsOf(me, true))) if (has(d.optJSONArray("contests"), cid)) r.add(design(d));
            return page(r, q, "designs");
        }, M + "contest.my.submit.design.get");
        on(q -> {
            JSONObject me = q.me();
            JSONObject c = need("contests", q.s("contestId"), "FAIL_BIZ_CONTEST_CAN_NOT_FOUND");
            JSONObject d = need("designs", q.s("designId"), "FAIL_BIZ_DESIGN_NOT_EXIST_ERROR");
            if (!d.optString("userId").equals(me.optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your design");
            if (contest(c).optInt("status") >= 3) throw new Fail("FAIL_BIZ_CONTEST_IS_OVERDUE", "Contest is over");
            JSONArray lim = contest(c).optJSONArray("toolLimits"); // "1"/"2" web tools, "4" the app
            if (!(d.optInt("caseFrom", 2) == 1 ? has(lim, "1") || has(lim, "2") : has(lim, "4"))) throw new Fail("FAIL_BIZ_CONTEST_TOOL_LIMIT", "The contest does not take designs of this tool");
            if (!set(d, "contests", c.optString("id"), true)) throw new Fail("FAIL_BIZ_CONTEST_ALREADY_ENTERED", "Already entered");
            return o("result", true);
        }, M + "contest.contribute");
        on(q -> {
            JSONObject d = find("designs", q.s("designId"));
            String cid = d == null ? null : d.optString("pendingContest", strs(d.optJSONArray("contests")).isEmpty() ? null : strs(d.optJSONArray("contests")).get(0));
            JSONObject c = find("contests", cid);
            return o("result", c == null ? new JSONArray() : new JSONArray().put(contest(c)));
        }, M + "contest.draft.get");

        // ---- resources, config, update, share, translate, logs
        on(q -> o("data", resources(q.s("scene", "appHome"))), GS + "resource.query");
        on(q -> {
            JSONObject c = st.getJSONObject("config");
            return o("configVersion", c.optString("configVersion"), "configUrl", c.optString("configUrl"),
                    "latestVersions", o("iOS", c.optString("latestIOS"), "Android", c.optString("latestAndroid")));
        }, M + "config.get");
        on(q -> {
            String min = st.getJSONObject("config").optString("minAndroid", "0"), cur = q.s("appVersion", q.s("version", st.getJSONObject("config").optString("latestAndroid")));
            return o("result", cmp(cur, min) < 0);
        }, M + "force.update.get");
        on(q -> st.getJSONObject("config").getJSONObject("share"), M + "config.designShare.get");
        // Every field of the answer echoes the content unchanged, whereas a real translation
        // service would return the text rendered in toLanguage.
        on(q -> o("result", q.s("content"), "content", q.s("content"), "translated", q.s("content"), "toLanguage", q.s("toLanguage")), M + "content.translate");
        on(q -> { coll("logs").put(o("uid", q.uid, "level", q.s("logLevel"), "content", q.s("logContent"), "time", now())); return o("result", true); }, M + "log.simple.report");
        on(q -> {
            coll("reports").put(o("uid", q.uid, "objectId", q.s("reportedObjectId"), "code", q.s("reportedObjectCode"), "reportedId", q.s("reportedId"),
                    "type", q.i("type", 0), "description", q.s("description"), "time", now()));
            return o("result", true);
        }, M + "report");
        on(q -> {
            q.me();
            if (q.s("problemDescription") == null) throw new Fail("FAIL_BIZ_PARAM_ERROR", "Empty feedback");
            coll("feedback").put(o("uid", q.uid, "type", q.s("feedbackType"), "text", q.s("problemDescription"), "images", ja(q.list("imageUrls")), "extension", q.s("extensionField"), "time", now()));
            return o("result", true);
        }, GM + "feedback.submit.global");
        on(q -> {
            JSONObject ab = st.getJSONObject("config").optJSONObject("ab");
            return o("data", o("bucket", ab == null ? "B" : ab.optString(q.s("scene", ""), "B")));
        }, GS + "ab.single");
        on(q -> o("deviceId", "local-" + Math.abs((q.s("utdid", "") + q.s("c0", "")).hashCode())), "mtop.sys.newdeviceid");
        on(q -> { JSONObject u = q.me(); return o("userId", u.optString("id"), "nick", u.optString("firstName")); }, "mtop.user.getusersimple");

        // ---- search: items are {type, data} with 1 key, 2 user, 3 hashtag, 4 contest, 6 design
        on(q -> {
            List<JSONObject> r = search(q.s("q"), 0, q);
            r.removeIf(x -> x.optInt("type") == 6); // suggestions are keys, users, hashtags and contests
            return o("result", ja(r.subList(0, Math.min(10, r.size()))));
        }, M + "preSearch");
        on(q -> page(search(q.s("q"), q.i("type", 6), q), q, "data"), M + "search");

        // ---- messages
        on(q -> {
            JSONObject res = new JSONObject();
            for (JSONObject c : all("messageCategories")) res.put(c.optString("id"), c.optString("title"));
            return o("result", res);
        }, M + "message.category.list.get");
        on(q -> {
            String me = q.me().optString("id");
            JSONObject per = new JSONObject();
            int all = 0;
            for (JSONObject c : all("messageCategories")) per.put(c.optString("id"), 0);
            for (JSONObject m : all("messages"))
                if (m.optString("userId").equals(me) && !m.optBoolean("read")) { all++; per.put(m.optString("category"), per.optInt(m.optString("category")) + 1); }
            return o("count", all, "total", all, "all", all, "result", per);
        }, M + "message.unread.count.get");
        on(q -> {
            String me = q.me().optString("id"), cat = q.s("category");
            int n = 0;
            for (JSONObject m : all("messages"))
                if (m.optString("userId").equals(me) && (cat == null || cat.equals(m.optString("category"))) && !m.optBoolean("read")) { m.put("read", true); n++; }
            return o("result", true, "count", n);
        }, M + "message.read.update");
        on(q -> {
            String me = q.me().optString("id"), cat = q.s("category");
            List<JSONObject> r = new ArrayList<>(), likes = new ArrayList<>();
            for (JSONObject m : newest(all("messages")))
                if (m.optString("userId").equals(me)) {
                    if (cat == null || cat.equals(m.optString("category"))) r.add(message(m));
                    if ("LIKE".equals(m.optString("category")) && !m.optBoolean("read")) likes.add(message(m));
                }
            return page(r, q, "data").put("unReadInfo", o("totalCount", likes.size(), "list", ja(likes.subList(0, Math.min(3, likes.size())))));
        }, M + "message.list.get");

        // ---- medals
        on(q -> {
            JSONObject me = q.me();
            Map<String, Map<String, List<JSONObject>>> byType = new java.util.LinkedHashMap<>();
            for (JSONObject m : all("medals")) {
                Map<String, List<JSONObject>> c = byType.get(m.optString("type"));
                if (c == null) byType.put(m.optString("type"), c = new java.util.LinkedHashMap<>());
                List<JSONObject> l = c.get(m.optString("classify"));
                if (l == null) c.put(m.optString("classify"), l = new ArrayList<>());
                l.add(medal(m, me.optString("id")));
            }
            JSONArray res = new JSONArray();
            for (Map.Entry<String, Map<String, List<JSONObject>>> e : byType.entrySet()) {
                JSONArray cl = new JSONArray();
                for (Map.Entry<String, List<JSONObject>> c : e.getValue().entrySet())
                    cl.put(o("medalClassifyCode", c.getKey(), "medalClassifyName", medalName(c.getKey()), "medalList", ja(c.getValue())));
                res.put(o("medalTypesCode", e.getKey(), "medalTypesName", medalName(e.getKey()), "classifyList", cl));
            }
            return o("result", res);
        }, M + "medal.list.self");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject m : all("medals")) { JSONObject x = medal(m, q.s("queryUid")); if (x.optBoolean("alreadyHave")) r.add(x); }
            return o("result", ja(r));
        }, M + "medal.list.guest");
        on(q -> medalLimit(user(q.s("queryUid")).optString("id"), q.i("limit", 3)), M + "medal.list.limit");
        on(q -> {
            JSONObject m = need("medals", q.s("id"), "FAIL_BIZ_MEDAL_NOT_EXIST");
            if (q.uid != null && m.optJSONObject("owners") != null && m.getJSONObject("owners").optJSONObject(q.uid) != null)
                m.getJSONObject("owners").getJSONObject(q.uid).put("readTime", now());
            return medal(m, q.uid);
        }, M + "medal.detail");
        on(q -> {
            String me = q.me().optString("id");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject m : all("medals")) { JSONObject x = medal(m, me); if (x.optBoolean("alreadyHave") && x.optInt("readFlag") == 0) r.add(x); }
            return r.isEmpty() ? new JSONObject() : r.get(0);
        }, M + "medal.user.polling");

        // ---- models, packages, boards
        on(q -> {
            String text = q.s("queryText"), tier = q.s("childTierId", q.s("tierId")), brand = q.s("brandId"), col = q.s("colorBlock");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject m : all("models")) {
                if (!contains(m.optString("name"), text)) continue;
                if (tier != null && !tier.equals(m.optString("tierId")) && !tier.equals(m.optString("parentTierId"))) continue;
                if (brand != null && !brand.equals(m.optString("brandId"))) continue;
                if (col != null && !col.equals(m.optString("colour"))) continue;
                r.add(model(m, null));
            }
            JSONObject p = page(r, q, "models");
            JSONArray bs = new JSONArray(), cs = new JSONArray();
            for (JSONObject b : all("brands")) bs.put(o("id", b.optString("id"), "name", b.optString("name")));
            for (JSONObject c : all("colours")) cs.put(o("id", c.optString("id"), "name", rgb(c.optString("rgb"))));
            return p.put("result", p.getJSONArray("models")).put("data", p.getJSONArray("models")).put("brands", bs).put("colors", cs);
        }, M + "models.more.get");
        on(q -> {
            JSONArray tiers = new JSONArray();
            for (JSONObject t : all("tiers")) {
                JSONArray kids = new JSONArray();
                for (JSONObject c : all("tiers")) if (c.optString("parentId").equals(t.optString("id")))
                    kids.put(o("uuid", c.optString("id"), "name", c.optString("name"), "lanValue", c.optString("name"), "imgUrl", c.optString("image")));
                if (!t.has("parentId")) tiers.put(o("uuid", t.optString("id"), "name", t.optString("name"), "lanValue", t.optString("name"), "metaChildTiers", kids));
            }
            JSONArray brands = new JSONArray(), colours = new JSONArray();
            for (JSONObject b : all("brands")) brands.put(o("id", b.optString("id"), "name", b.optString("name"), "logo", b.optString("logo")));
            for (JSONObject c : all("colours")) colours.put(o("id", c.optString("id"), "name", c.optString("name"), "colorBlock", c.optString("id"), "rgb", c.optString("rgb")));
            return o("uuid", "b323fa7c-bfdc-4140-99e5-ea4f7faa313c", "metaTiers", tiers, "brands", brands, "colors", colours);
        }, M + "meta.tree.get");
        H pkgGet = q -> {
            String type = q.s("packageType", "APP_CHOSEN");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject p : all("packages")) if (type.equals(p.optString("type", "APP_CHOSEN"))) r.add(pkg(p));
            return o("result", ja(r), "data", ja(r));
        };
        on(pkgGet, G + "mobile.model.package.get");
        on(q -> page(pkgs(), q, "data"), G + "mobile.model.package.page.list");
        on(q -> {
            JSONObject p = pkg(need("packages", q.s("modelPackageId"), "FAIL_BIZ_PACKAGE_NOT_EXIST"));
            return p.put("result", p.getJSONArray("modelList"));
        }, G + "mobile.model.info.get");
        on(q -> {
            String uid = q.s("queryUid", q.uid);
            if (uid == null) q.me();
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject b : all("boards"))
                if (b.optString("userId").equals(uid) && (uid.equals(q.uid) || b.optInt("publicStatus") == 1)) r.add(board(b));
            if ("name".equals(q.s("sortType"))) Collections.sort(r, (a, b) -> a.optString("name").compareToIgnoreCase(b.optString("name")));
            else Collections.sort(r, (a, b) -> Integer.compare(a.optInt("sort"), b.optInt("sort")));
            return page(r, q, "data");
        }, M + "favorites.profile.get");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject b : all("boards")) if (b.optString("userId").equals(q.me().optString("id"))) r.add(board(b));
            Collections.sort(r, (a, b) -> Integer.compare(a.optInt("sort"), b.optInt("sort")));
            return o("result", ja(r));
        }, M + "favorites.list");
        on(q -> {
            String me = q.me().optString("id");
            JSONArray cur = q.objs("currentSortList"), old = q.objs("originalSortList");
            for (int n = 0; n < cur.length(); n++) {
                JSONObject b = find("boards", cur.getJSONObject(n).optString("id"));
                // the list's new order takes the original list's sort slots
                int sort = n < old.length() ? old.getJSONObject(n).optInt("sort", n) : cur.getJSONObject(n).optInt("sort", n);
                if (b != null && b.optString("userId").equals(me)) b.put("sort", sort);
            }
            return o("result", true);
        }, M + "favorites.sort.save");
        on(q -> {
            JSONObject b = need("boards", q.s("favoritesId"), "FAIL_BIZ_FAVORITES_NOT_EXIST");
            if (!b.optString("userId").equals(q.uid) && b.optInt("publicStatus") != 1) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Private board");
            JSONObject r = board(b);
            r.put("user", author(user(b.optString("userId"))));
            return r;
        }, M + "favorites.detail.get");
        on(q -> {
            JSONObject b = need("boards", q.s("favoritesId"), "FAIL_BIZ_FAVORITES_NOT_EXIST");
            if (!b.optString("userId").equals(q.uid) && b.optInt("publicStatus") != 1) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Private board");
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject m : ja2list(board(b).getJSONArray("productIdList"))) r.add(o("item", m));
            return page(r, q, "data");
        }, M + "favorites.model.list.get");
        on(q -> {
            JSONObject me = q.me();
            String name = q.s("name", "").trim();
            if (name.isEmpty()) throw new Fail("FAIL_BIZ_PARAM_ERROR", "Empty name");
            JSONObject b = add("boards", o("userId", me.optString("id"), "name", name, "publicStatus", q.i("publicStatus", 1), "models", new JSONArray(), "sort", all("boards").size(), "created", now()));
            return board(b);
        }, GM + "collection.favorites.add.global");
        on(q -> {
            JSONObject b = myBoard(q, q.s("favoritesId"));
            if (q.s("name") != null) b.put("name", q.s("name"));
            if (q.d.has("publicStatus")) b.put("publicStatus", q.i("publicStatus", 1));
            return board(b);
        }, GM + "collection.favorites.modify.global", GM + "favorites.status.change.global");
        on(q -> {
            JSONObject b = myBoard(q, q.s("favoritesId"));
            if (b.optInt("whetherDefault") == 1) throw new Fail("FAIL_BIZ_DEFAULT_FAVORITES", "Default board cannot be deleted");
            remove("boards", b.optString("id"));
            return o("result", true);
        }, GM + "collection.favorites.remove.global");
        on(q -> {
            JSONObject b = myBoard(q, q.s("favoritesId"));
            for (String id : q.list("sourceIdList")) set(b, "models", need("models", id, "FAIL_BIZ_MODEL_NOT_EXIST").optString("id"), true);
            return board(b);
        }, GM + "favorites.model.add.batch.global");
        on(q -> {
            JSONObject b = myBoard(q, q.s("sourceFavoritesId"));
            for (String id : q.list("sourceIdList")) set(b, "models", id, false);
            return board(b);
        }, GM + "favorites.item.batch.cancel.global");
        on(q -> {
            JSONObject from = myBoard(q, q.s("sourceFavoritesId")), to = myBoard(q, q.s("targetFavoritesId"));
            for (String id : q.list("sourceIdList")) if (set(from, "models", id, false)) set(to, "models", id, true);
            return board(to);
        }, GM + "favorites.item.batch.move.global");

        // ---- VIP: products, orders (VIP only after a confirmed purchase)
        on(q -> {
            JSONArray r = new JSONArray();
            for (JSONObject p : all("products")) r.put(o("id", p.optString("id"), "type", p.optString("type", "InApp")));
            return o("data", r);
        }, SC + "app.queryallproducts");
        H skus = q -> {
            List<JSONObject> r = new ArrayList<>();
            int combo = q.i("comboType", 0);
            for (JSONObject p : all("products")) {
                if (combo >= 0 && p.optInt("comboType", 0) != combo) continue;
                r.add(sku(p, q));
            }
            return o("data", ja(r));
        };
        on(skus, GS + "app.product.list.v2", GS + "app.product.listbytype");
        on(q -> {
            JSONObject c = st.getJSONObject("config").optJSONObject("payPage");
            return o("data", c == null ? new JSONObject() : c);
        }, GS + "app.pay.page.content.get");
        on(q -> {
            JSONObject me = q.me();
            JSONObject p = need("products", q.s("productId"), "FAIL_BIZ_PRODUCT_NOT_EXIST");
            String dc = q.s("discountCode");
            if (dc != null && find("discounts", dc) == null) return o("data", o("result", 3, "msgMdsKeyValue", "Discount code invalid"));
            JSONObject ord = add("orders", o("id", "ORD" + (++seq), "userId", me.optString("id"), "productId", p.optString("id"), "discountCode", dc,
                    "payMode", q.s("payMode"), "status", "created", "created", now()));
            JSONObject r = o("result", 1, "data", ord.optString("id"), "orderId", ord.optString("id"));
            if (q.s("payMode") != null) r.put("payUrl", st.getJSONObject("config").optString("payUrl") + "?orderId=" + ord.optString("id") + "&payMode=" + q.s("payMode"));
            return o("data", r);
        }, GS + "app.android.preorder.v2");
        on(q -> {
            JSONObject me = q.me();
            String pid = q.s("productId"), token = q.s("purchaseToken");
            JSONObject ord = null;
            for (JSONObject x : all("orders"))
                if (x.optString("userId").equals(me.optString("id")) && x.optString("productId").equals(pid) && "created".equals(x.optString("status"))) ord = x;
            if (ord == null || token == null) return o("code", "1", "message", "No pending order or purchase");
            JSONObject p = need("products", pid, "FAIL_BIZ_PRODUCT_NOT_EXIST");
            ord.put("status", "paid").put("purchaseToken", token).put("paid", now());
            if (p.optInt("month") > 0) {
                me.put("vipEnd", Math.max(now(), me.optLong("vipEnd")) + p.optInt("month") * 30L * DAY).put("vipType", "Subs".equals(p.optString("type")) ? "subs" : "inapp");
            } else {
                me.put("aigcCredits", me.optInt("aigcCredits") + p.optInt("credits"));
            }
            return o("code", "0", "message", "success", "orderId", ord.optString("id"));
        }, GS + "app.android.confirmOrder");
        on(q -> {
            JSONObject d = find("discounts", q.s("discountCode"));
            JSONObject p = need("products", q.s("skuId"), "FAIL_BIZ_PRODUCT_NOT_EXIST");
            if (d == null || (d.has("skuId") && !d.optString("skuId").equals(p.optString("id")))) throw new Fail("FAIL_BIZ_DISCOUNT_CODE_INVALID", "Discount code invalid");
            JSONObject v = sku(p, q);
            double price = Math.round(p.optDouble("price") * d.optDouble("rate") * 100) / 100.0;
            return o("data", v.put("unitPrice", price).put("refPrice", p.optDouble("price")).put("saveAmount", Math.round((1 - d.optDouble("rate")) * 100) + "%"));
        }, SC + "product.getappskudiscount");

        // ---- invites (MGM) and gifts
        on(q -> {
            JSONObject me = user(q.s("userId", q.uid));
            return o("data", me.optString("inviteCode"), "code", me.optString("inviteCode"), "result", me.optString("inviteCode"));
        }, GS + "appmgm.code.get");
        on(q -> {
            String c = q.s("code");
            for (JSONObject u : all("users")) if (c != null && c.equalsIgnoreCase(u.optString("inviteCode"))) return mgmStatus("1001000010", "OK");
            return mgmStatus("1001000011", "Invite code is invalid");
        }, SC + "appmgm.precheckmgmcode");
        on(q -> {
            JSONObject me = user(q.s("userId", q.uid));
            if (!me.optString("id").equals(q.me().optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Wrong user");
            if (me.has("invitedBy") && !me.isNull("invitedBy")) return mgmStatus("1001000012", "Invite code already applied");
            for (JSONObject u : all("users"))
                if (q.s("code") != null && q.s("code").equalsIgnoreCase(u.optString("inviteCode")) && !u.optString("id").equals(me.optString("id"))) {
                    me.put("invitedBy", u.optString("id"));
                    return mgmStatus("1001000010", "OK");
                }
            return mgmStatus("1001000011", "Invite code is invalid");
        }, SC + "appmgm.applymgmcode");
        on(q -> {
            JSONObject me = user(q.s("userId", q.me().optString("id")));
            return o("data", (me.isNull("invitedBy") || !me.has("invitedBy")) && now() - me.optLong("created") < 7 * DAY);
        }, SC + "appmgm.checkmgmcode");
        on(q -> {
            JSONObject me = q.me();
            JSONObject inv = find("users", me.isNull("invitedBy") ? null : me.optString("invitedBy", null));
            return o("data", inv == null ? null : o("invitorId", inv.optString("id"), "invitorName", (inv.optString("firstName") + " " + inv.optString("lastName")).trim(), "avatar", inv.optString("avatar")));
        }, SC + "appmgm.queryinvitorinfo");
        on(q -> {
            JSONObject me = q.me();
            int inv = invited(me.optString("id")).size(), used = 0;
            for (JSONObject e : all("exchanges")) if (e.optString("userId").equals(me.optString("id"))) used++;
            return o("data", o("inviteCount", inv, "renderCount", inv * 5, "stylerCount", inv, "exchangeGiftCount", used, "remainExchangeGiftCount", coins(me)));
        }, SC + "appmgm.querymgmcount");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject u : invited(user(q.s("userId", q.me().optString("id"))).optString("id")))
                r.add(o("inviteeUid", u.optString("id"), "inviterUid", u.optString("invitedBy"), "name", (u.optString("firstName") + " " + u.optString("lastName")).trim(),
                        "avatar", u.optString("avatar"), "valrinorId", u.optString("valrinorId"), "renders", "5", "points", "10", "stylerDays", "1",
                        "followed", q.uid != null && has(user(q.uid).optJSONArray("following"), u.optString("id")), "isInvitor", false, "exchangeGifts", 0, "aigcCount", 0));
            return page(r, q, "data");
        }, SC + "appmgm.queryInviterPageList");
        on(q -> {
            JSONObject me = q.me();
            int coins = coins(me);
            JSONObject r = o("remainCoins", coins, "totalCoins", invited(me.optString("id")).size() * 10);
            for (String kind : new String[]{"renders", "memberShips", "points"}) {
                JSONArray a = new JSONArray();
                for (JSONObject g : all("gifts")) if (g.optString("kind").equals(kind))
                    a.put(o("giftId", g.optInt("id"), "giftType", g.optInt("giftType"), "name", g.optString("name"), "nameMdsKey", g.optString("name"), "nameMdsKeyValue", g.optString("name"),
                            "num", g.optInt("num"), "unit", g.optString("unit"), "currencyName", "coins", "currencyNum", g.optInt("coins"), "type", g.optInt("type")));
                r.put(kind, a);
            }
            return o("data", r);
        }, SC + "mgm.querygiftconfigs");
        on(q -> {
            JSONObject me = q.me();
            JSONObject g = need("gifts", q.s("giftId"), "FAIL_BIZ_GIFT_NOT_EXIST");
            if (coins(me) < g.optInt("coins")) throw new Fail("FAIL_BIZ_COINS_NOT_ENOUGH", "Not enough coins");
            coll("exchanges").put(o("userId", me.optString("id"), "giftId", g.optString("id"), "coins", g.optInt("coins"), "giftName", g.optString("name"), "exchangeTime", now(),
                    "showUnit", g.optString("unit"), "currencyName", "coins", "giftShowNum", g.optInt("num"), "currencyNum", g.optInt("coins"), "giftType", g.optInt("giftType"), "type", g.optInt("type")));
            if (g.optInt("vipDays") > 0) me.put("vipEnd", Math.max(now(), me.optLong("vipEnd")) + g.optInt("vipDays") * DAY).put("vipType", "gift");
            return mgmStatus("1001000010", "OK");
        }, SC + "mgm.exchangeappgift");
        on(q -> {
            List<JSONObject> r = new ArrayList<>();
            for (JSONObject e : all("exchanges")) if (e.optString("userId").equals(q.me().optString("id"))) r.add(e);
            return page(r, q, "data");
        }, SC + "mgm.queryappexchangehistory");

        on(LocalServer::dx, G + "mobile.dxc.pattern.process.get");

        // ---- design: only the viewer's own published designs can enter a contest
        on(q -> page(designs(newest(designsOf(q.me().optString("id"), false))), q, "designs"), M + "design.qualified.get");

        // ---- foundation: block check of a design's owner, the signed-in account's freeze, maintenance notice, push token
        on(q -> {
            JSONObject u = need("users", q.s("userId"), "FAIL_BIZ_USER_NOT_EXIST");
            return o("user", o("id", u.optString("id"), "blockStatus", q.uid != null && has(u.optJSONArray("blocked"), q.uid) ? 1 : 0));
        }, M + "user.block.check");
        on(q -> o("data", o("freeze", q.me().optBoolean("frozen"))), M + "user.afterlogin");
        on(q -> o("content", st.optJSONObject("maintenance") == null ? o("title", "", "description", "") : st.getJSONObject("maintenance")), M + "maintenance.info");
        on(q -> {
            if (q.uid != null) q.me().put("deviceToken", q.s("token"));
            return o("result", true);
        }, M + "device.token.update");

        // ---- oldsso: the old app's phone sign-in on its SSO host (REST, see rest()); SMS codes stay in "sms", nothing is sent
        on(q -> smsCode(q, "register", false), "POST /sso/v1/register/sms");
        on(q -> smsCode(q, "reset", true), "POST /sso/v1/password/sms");
        on(q -> { sms(q, "register", false); return o(); }, "POST /sso/v1/register/sms/verify");
        on(q -> { sms(q, "reset", false); return o(); }, "POST /sso/v1/password/sms/verify");
        on(q -> {
            String m = q.s("mobile"), pw = q.s("cleartextPassword", ""), name = q.s("userName", m);
            if (phone(m) != null) throw new Fail("100110204", "This phone number is already registered");
            if (pw.length() < 6) throw new Fail("100110203", "The password needs at least 6 characters");
            sms(q, "register", true);
            JSONObject u = add("users", o("mobile", m, "password", pw, "firstName", name, "lastName", "", "valrinorId", "p" + m, "avatar", "", "gender", "unspecified",
                    "description", "", "created", now(), "active", true, "following", new JSONArray(), "blocked", new JSONArray(), "inviteCode", "INV" + (seq + 1),
                    "flags", o("isNewbies", 1, "guideType", "newbie")));
            return o("userName", name, "mobile", m, "uid", u.optString("id"));
        }, "POST /sso/v1/register");
        on(q -> {
            JSONObject u = phone(q.s("mobile"));
            if (u == null) throw new Fail("100110206", "This phone number is not registered");
            if (q.s("newPassword", "").length() < 6) throw new Fail("100110203", "The password needs at least 6 characters");
            sms(q, "reset", true);
            u.put("password", q.s("newPassword"));
            return o();
        }, "PUT /sso/v1/password");
        on(q -> {
            JSONObject u = phone(q.s("userName"));
            if (u == null) u = account(q.s("userName"));
            if (u == null || !u.optString("password").equals(q.s("password", ""))) throw new Fail("100110207", "Incorrect phone number or password");
            if (!u.optBoolean("active", true)) throw new Fail("100008", "Account not activated");
            String t = UUID.randomUUID().toString();
            coll("ssoTokens").put(o("id", t, "uid", u.optString("id"), "expired", now() + 600000L));
            return o("accessToken", t);
        }, "POST /sso/v1/login");
        on(q -> {
            JSONObject t = find("ssoTokens", q.s("umstoken"));
            if (t == null || t.optLong("expired") < now()) return o("er", "100110208", "msg", "Sign-in expired, log in again");
            remove("ssoTokens", t.optString("id"));
            JSONObject u = user(t.optString("uid")), s = session(u);
            return o("er", "-1", "uid", u.optString("id"), "s", s.optString("sid"), "firstname", u.optString("firstName"), "lastname", u.optString("lastName"),
                    "valrinorID", u.optString("valrinorId"), "description", u.optString("description"), "photo", u.optString("avatar"), "typename", "");
        }, "POST /sso/v1/app/login");
        // ---- v1tool: the old room tool opens a room (empty) or a saved V1 design; save.v1 keeps the scene and its products
        H designGet = T.get(M + "design.get");
        on(q -> {
            JSONObject r = find("rooms", q.s("itm", ""));
            if (r == null) {
                JSONObject d = (JSONObject) designGet.run(q), raw = find("designs", d.optString("id"));
                return d.put("rt", raw.optString("roomTypeId")).put("d", raw.optString("description")).put("mask", raw.optString("mask"))
                        .put("images", raw.optJSONArray("images") != null ? raw.getJSONArray("images") : ja(List.of(d.optString("image"), d.optString("image"))))
                        .put("content", raw.optString("content")).put("items", raw.optJSONArray("items") == null ? new JSONArray() : raw.getJSONArray("items"));
            }
            String scene = file(r.optString("sceneJsonUrl"));
            return o("id", r.optString("id"), "title", r.optString("name"), "rt", r.optString("roomType"), "d", "", "mask", "",
                    "images", ja(List.of(r.optString("image"), r.optString("image"))), "content", scene == null ? "" : scene, "items", new JSONArray());
        }, M + "design.v1.editget");
        H saveV1 = T.get(M + "design.save.v1");
        on(q -> {
            JSONObject d = (JSONObject) saveV1.run(q), raw = find("designs", d.optString("id"));
            JSONObject data = q.s("designData") == null ? new JSONObject() : new JSONObject(q.s("designData"));
            raw.put("content", data.optString("content", q.s("designData", ""))).put("items", data.optJSONArray("items") == null ? new JSONArray() : data.getJSONArray("items"))
                    .put("toolVersion", "v1");
            // the scene's catalogue products, in the product list shape the tool reads back (u, n, v, vu, r, images, model)
            JSONArray models = data.optJSONArray("models"), items = raw.getJSONArray("items");
            boolean sent = items.length() > 0;
            for (int i = 0; !sent && models != null && i < models.length(); i++) {
                JSONObject x = product(models.getJSONObject(i).optString("productId"));
                if (x != null) items.put(o("u", x.optString("id"), "n", x.optString("name"), "v", x.optString("vendor"), "vu", "https://img.catalog-service.example/vendor/" + x.optString("vendor") + ".png", "t", "",
                        "r", new JSONArray().put(o("n", x.optString("vendor"), "u", x.optString("vendorLink"), "p", "")), "images", new JSONArray().put("https://img.catalog-service.example/" + x.optString("id") + "/iso.jpg"),
                        "model", o("androidUrl", "https://catalog-models.example/a/" + x.optString("id") + "/model.dat")));
            }
            List<String> imgs = new ArrayList<>();
            for (String k : new String[]{"designInitialImage", "designBackgroundImage"}) if (q.s(k) != null) imgs.add(q.s(k));
            if (imgs.size() == 2) raw.put("images", ja(imgs));
            return d;
        }, M + "design.save.v1");
    }

    /** Setting: hosts whose name ends with one of these suffixes are the server replacement's (REST, images, files). */
    public static boolean serves(String url) {
        try {
            String h = new java.net.URL(url).getHost();
            for (String suf : System.getProperty("localserver.hosts", ".example,example.com").split(",")) if (!suf.isEmpty() && h.endsWith(suf.trim())) return true;
        } catch (Exception ignored) { }
        return false;
    }

    /** GET of a url on the replacement's hosts: the body, or null (404). Pictures are drawn plainly; scene files come from localserver/rooms; the image service's room analysis is ImageService. */
    public static synchronized byte[] fetch(String url) {
        if (st == null) reset();
        try {
            String path = new java.net.URL(url).getPath();
            if (path.endsWith("/imageservice/default.aspx")) return ImageService.analyze(url);
            // Any JPEG, PNG or WebP path gets a 160x120 single-colour BMP from bmp instead of the
            // stored picture, so a decoder receives BMP bytes whatever the extension says. The
            // colour comes from the path's hash with 0x40 forced into each channel, so one path
            // always draws one colour and no channel falls below 64.
            if (path.matches(".*\\.(jpe?g|png|webp)")) return bmp(path);
            byte[] c = catalog(new java.net.URL(url));
            if (c != null) return c;
            String f = file(url);
            return f == null ? null : f.getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String file(String url) {
        try {
            String name = new java.net.URL(url).getPath().replaceAll(".*/", "");
            java.nio.file.Path p = Paths.get(System.getProperty("localserver.seed", "stubs/localserver/seed.json")).resolveSibling("rooms").resolve(name);
            return Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** A 160x120 24-bit BMP in one colour taken from the path. */
    static byte[] bmp(String path) {
        int w = 160, h = 120, row = w * 3, size = 54 + row * h, c = path.hashCode() | 0x404040;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(size).putInt(0).putInt(54).putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(row * h).putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int i = 0; i < w * h; i++) b.put((byte) c).put((byte) (c >> 8)).put((byte) (c >> 16));
        return b.array();
    }

    static List<JSONObject> search(String t, int type, Q q) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        if (type == 0) for (JSONObject d : designs(newest(all("designs")))) if (contains(d.optString("title"), t)) r.add(o("type", 1, "data", o("searchKey", d.optString("title"))));
        if (type == 0 || type == 2)
            for (JSONObject u : all("users"))
                if (u.optBoolean("active", true) && contains(u.optString("firstName") + " " + u.optString("lastName") + " " + u.optString("valrinorId"), t)) {
                    List<JSONObject> ds = designs(newest(designsOf(u.optString("id"), false)));
                    r.add(o("type", 2, "data", o("user", author(u), "designs", ja(ds.subList(0, Math.min(3, ds.size()))))));
                }
        if (type == 0 || type == 3) for (JSONObject h : all("hashtags")) if (contains(h.optString("name"), t)) r.add(o("type", 3, "data", tag(h)));
        if (type == 0 || type == 4)
            for (JSONObject c : all("contests")) {
                JSONObject v = contest(c);
                if (!contains(c.optString("title") + " " + c.optString("description"), t)) continue;
                if (type == 4 && q.s("year") != null && !q.s("year").equals(v.optString("year"))) continue;
                if (type == 4 && q.s("status") != null && !q.s("status").equals(String.valueOf(v.optInt("status")))) continue;
                if (type == 4 && q.s("labelId") != null && !q.s("labelId").equals(v.optString("labelId"))) continue;
                r.add(o("type", 4, "data", v));
            }
        if (type == 0 || type == 6)
            for (JSONObject d : designs(newest(all("designs")))) {
                if (!contains(d.optString("title") + " " + d.optString("description"), t)) continue;
                if (type == 6 && q.s("stylerId") != null && !q.s("stylerId").equals(d.optString("stylerId"))) continue;
                if (type == 6 && q.s("roomTypeId") != null && !q.s("roomTypeId").equals(d.optString("roomTypeId"))) continue;
                r.add(o("type", 6, "data", d));
            }
        return r;
    }

    static int cmp(String a, String b) {
        String[] x = a.split("[.-]"), y = b.split("[.-]");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int p = n < x.length ? num(x[n]) : 0, r = n < y.length ? num(y[n]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    static int num(String s) { try { return Integer.parseInt(s); } catch (NumberFormatException e) { return 0; } }

    static JSONObject sku(JSONObject p, Q q) throws JSONException {
        boolean first = q.uid == null || !hasPaid(q.uid);
        return o("appSku", p.optString("id"), "originAppSku", p.optString("id"), "appSkuSaleType", "Subs".equals(p.optString("type")) ? 3 : 1,
                "first", first, "best", p.optBoolean("best"), "month", p.optInt("month"), "unitPrice", p.optDouble("price"),
                "refPrice", p.has("refPrice") ? p.optDouble("refPrice") : null, "labelMdsKeyValue", p.has("label") ? p.optString("label") : null, "labelMdsKey", p.optString("label"),
                "labelColor", "FF6A00", "briefMdsKeyValue", p.optString("name"), "briefColor", "#333333", "name", p.optString("name"));
    }

    static boolean hasPaid(String uid) throws JSONException {
        for (JSONObject x : all("orders")) if (x.optString("userId").equals(uid) && "paid".equals(x.optString("status"))) return true;
        return false;
    }

    static List<JSONObject> invited(String uid) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject u : all("users")) if (uid.equals(u.optString("invitedBy")) && u.optBoolean("active", true)) r.add(u);
        return r;
    }

    static int coins(JSONObject me) throws JSONException {
        int c = invited(me.optString("id")).size() * 10;
        for (JSONObject e : all("exchanges")) if (e.optString("userId").equals(me.optString("id"))) c -= e.optInt("coins");
        return c;
    }

    static JSONObject myBoard(Q q, String id) throws JSONException {
        JSONObject b = need("boards", id, "FAIL_BIZ_FAVORITES_NOT_EXIST");
        if (!b.optString("userId").equals(q.me().optString("id"))) throw new Fail("FAIL_BIZ_NO_PERMISSION", "Not your board");
        return b;
    }

    static List<JSONObject> ja2list(JSONArray a) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (int n = 0; n < a.length(); n++) r.add(a.getJSONObject(n));
        return r;
    }

    static JSONObject tag(JSONObject t) throws JSONException {
        int n = 0;
        for (JSONObject d : all("designs")) if (d.optInt("status") == 1 && has(d.optJSONArray("tags"), t.optString("id"))) n++;
        return o("id", t.optString("id"), "tagId", t.optString("id"), "name", t.optString("name"), "tagName", t.optString("name"), "title", "#" + t.optString("name"),
                "backgroundImage", t.optString("image"), "image", t.optString("image"), "description", t.optString("description"), "designCount", String.valueOf(n), "tagType", t.optInt("type"));
    }

    static JSONObject pkg(JSONObject p) throws JSONException {
        List<JSONObject> ms = new ArrayList<>();
        for (String id : strs(p.optJSONArray("models"))) { JSONObject m = find("models", id); if (m != null) ms.add(model(m, null)); }
        return o("id", p.optString("id"), "name", p.optString("name"), "enName", p.optString("name"), "cnName", p.optString("name"), "appBannerUrl", p.optString("banner"),
                "bannerUrl", p.optString("banner"), "coverUrl", p.optString("banner"), "image", p.optString("banner"), "poolTrendTag", p.optString("tag"),
                "modelList", ja(ms), "modelListData", ja(ms), "modelCount", ms.size(), "sellType", "APP_VIP".equals(p.optString("type")) ? "1" : "0");
    }

    /** "#RRGGBB" as the "rgb(r,g,b)" text the model tab's colour filter draws. */
    static String rgb(String hex) {
        int c = Integer.parseInt(hex.substring(1), 16);
        return "rgb(" + (c >> 16 & 255) + "," + (c >> 8 & 255) + "," + (c & 255) + ")";
    }

    static List<JSONObject> pkgs() throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject p : all("packages")) r.add(pkg(p));
        return r;
    }

    // ---------------------------------------------------------------- oldsso: HTTP face for the old app's REST (SSO) host
    static com.sun.net.httpserver.HttpServer http;

    /** Base url of the HTTP face on this machine (started on first use; port -Dlocalserver.port, else a free one). */
    public static synchronized String httpBase() {
        if (http == null) try {
            http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), Integer.getInteger("localserver.port", 0)), 0);
            http.createContext("/", x -> {
                String[] r = rest(x.getRequestMethod() + " " + x.getRequestURI().getPath(), query(x.getRequestURI().getRawQuery(), new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                byte[] out = r[1].getBytes(StandardCharsets.UTF_8);
                x.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                x.sendResponseHeaders(Integer.parseInt(r[0]), out.length);
                try (java.io.OutputStream o = x.getResponseBody()) { o.write(out); }
            });
            http.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** One REST call ("METHOD /path", JSON body): {status, body}; a failure answers {"msg", "error_code"} with 400. */
    public static synchronized String[] rest(String route, String body) {
        if (st == null) reset();
        try {
            H h = T.get(route);
            if (h == null) return new String[]{"404", o("msg", "Not found", "error_code", "404").toString()};
            return new String[]{"200", String.valueOf(h.run(new Q(body, null)))};
        } catch (Fail f) {
            return new String[]{"400", "{\"msg\":" + JSONObject.quote(f.getMessage()) + ",\"error_code\":" + JSONObject.quote(f.code) + "}"};
        } catch (Exception e) {
            return new String[]{"500", "{\"msg\":" + JSONObject.quote(String.valueOf(e)) + ",\"error_code\":\"500\"}"};
        }
    }

    static JSONObject phone(String mobile) throws JSONException {
        for (JSONObject u : all("users")) if (mobile != null && mobile.trim().equals(u.optString("mobile"))) return u;
        return null;
    }

    /** Issues an SMS code for a phone number, kept in "sms" (the reset purpose needs a registered number, sign-up a new one). */
    static JSONObject smsCode(Q q, String purpose, boolean registered) throws JSONException {
        String m = q.s("mobile");
        if (m == null || !m.matches("1\\d{10}")) throw new Fail("100110201", "Enter an 11-digit phone number");
        if (registered && phone(m) == null) throw new Fail("100110206", "This phone number is not registered");
        if (!registered && phone(m) != null) throw new Fail("100110204", "This phone number is already registered");
        coll("sms").put(o("mobile", m, "purpose", purpose, "code", code(), "time", now(), "used", false));
        return o();
    }

    /** Checks the newest unused code issued for the number and purpose (10 minutes); use marks it used. */
    static void sms(Q q, String purpose, boolean use) throws JSONException {
        JSONObject last = null;
        for (JSONObject x : all("sms")) if (x.optString("mobile").equals(q.s("mobile")) && x.optString("purpose").equals(purpose)) last = x;
        if (last == null || last.optBoolean("used") || last.optLong("time") + 600000L < now() || !last.optString("code").equals(q.s("smsCode")))
            throw new Fail("100110205", "Wrong or expired SMS code");
        if (use) last.put("used", true);
    }

    // oldhome: a GET's query parameters as the request data (when there is no body)
    static String query(String q, String body) {
        if (q == null || !body.trim().isEmpty()) return body;
        JSONObject o = new JSONObject();
        try {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) o.put(java.net.URLDecoder.decode(kv.substring(0, i), "UTF-8"), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        } catch (Exception e) {
            return body;
        }
        return o.toString();
    }

    // oldhome: true when version a ("8.1.0") is older than b
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = num(x, i), r = num(y, i);
            if (p != r) return p < r;
        }
        return false;
    }

    static int num(String[] v, int i) {
        String d = i < v.length ? v[i].replaceAll("\\D", "") : "";
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---------------------------------------------------------------- catalog: the old tool's products catalogue (REST search, product detail, model file)
    static JSONObject product(String id) throws JSONException {
        for (JSONObject x : all("catalogProducts")) if (x.optString("id").equals(id)) return x;
        return null;
    }

    static byte[] catalog(java.net.URL u) throws Exception {
        String p = u.getPath(), id = p.replaceAll(".*/product/|/model\\.dat$", "").replaceAll(".*/", "");
        JSONObject q = new JSONObject(query(u.getQuery() == null ? "" : u.getQuery(), "")), x;
        if (p.endsWith("/model/search")) {
            String t = q.optString("t").toLowerCase(Locale.ROOT), c = q.optString("categoriesIds");
            int off = q.optInt("offset"), n = 0;
            JSONArray items = new JSONArray();
            for (JSONObject y : all("catalogProducts"))
                if ((c.isEmpty() || y.optJSONArray("categoryIds").toString().contains(JSONObject.quote(c))) && y.optString("name").toLowerCase(Locale.ROOT).contains(t) && n++ >= off && items.length() < q.optInt("limit", 30))
                    items.put(o("id", y.optString("id"), "name", y.optString("name"), "productType", y.optString("productType"), "vendor", y.optString("vendor"),
                            "vendorUrl", "https://img.catalog-service.example/vendor/" + y.optString("vendor") + ".png", "image", "https://img.catalog-service.example/" + y.optString("id") + "/iso.jpg", "vendorLink", y.optString("vendorLink")));
            return o("items", items).toString().getBytes(StandardCharsets.UTF_8);
        }
        if ((x = product(id)) == null) return null;
        JSONArray sz = x.getJSONArray("size");
        if (p.contains("/product/"))
            return o("item", o("id", id, "name", x.optString("name"), "productType", x.optString("productType"), "zIndex", x.optString("zIndex"), "vendor", x.optString("vendor"),
                    "vendorUrl", "https://img.catalog-service.example/vendor/" + x.optString("vendor") + ".png", "vendorLink", x.optString("vendorLink"),
                    "images", new JSONArray().put("https://img.catalog-service.example/" + id + "/iso.jpg"),
                    "boundingBox", o("xLen", sz.getDouble(0), "yLen", sz.getDouble(1), "zLen", sz.getDouble(2)),
                    "model", o("androidUrl", "https://catalog-models.example/a/" + id + "/model.dat"))).toString().getBytes(StandardCharsets.UTF_8);
        if (!p.endsWith("/model.dat")) return null;
        // the model file: a zip of metadata.plist and the serialized jPCT objects (a box of the product's size), AES-encrypted with the key the app derives from the id
        float w = (float) sz.getDouble(0) / 2, h = (float) sz.getDouble(1), d = (float) sz.getDouble(2) / 2;
        float[] v = new float[24];
        for (int k = 0; k < 8; k++) { v[3 * k] = (k & 1) == 0 ? -w : w; v[3 * k + 1] = (k & 2) == 0 ? 0 : -h; v[3 * k + 2] = (k & 4) == 0 ? -d : d; }
        int[] f = {0, 1, 3, 0, 3, 2, 4, 6, 7, 4, 7, 5, 0, 4, 5, 0, 5, 1, 2, 3, 7, 2, 7, 6, 0, 2, 6, 0, 6, 4, 1, 5, 7, 1, 7, 3};
        java.io.ByteArrayOutputStream ser = new java.io.ByteArrayOutputStream(), zip = new java.io.ByteArrayOutputStream();
        try (java.io.ObjectOutputStream oo = new java.io.ObjectOutputStream(ser)) { oo.writeObject(new com.threed.jpct.Object3D[]{new com.threed.jpct.Object3D(v, new float[16], f, 0)}); }
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(zip)) {
            z.putNextEntry(new java.util.zip.ZipEntry("metadata.plist"));
            z.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict><key>z-index</key><string>" + x.optString("zIndex") + "</string></dict></plist>").getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(new java.util.zip.ZipEntry("model.ser"));
            z.write(ser.toByteArray());
        }
        Class<?> k = Class.forName("com.evrinex.valrinor.util.Constants");
        int[] a = (int[]) k.getField("KEY_AS_INT_ARRAY").get(null);
        char[] xr = (char[]) k.getField("KEY_XOR").get(null);
        StringBuilder key = new StringBuilder();
        for (int n = 0; n < a.length; n++) key.append((char) (a[n] ^ xr[n]));
        String g = id.replace("-", "").toLowerCase(Locale.ROOT);
        key.append(g);
        byte[] kb = new byte[key.length() / 2];
        for (int n = 0; n < kb.length; n++) kb[n] = (byte) Integer.parseInt(key.substring(2 * n, 2 * n + 2), 16);
        javax.crypto.Cipher ci = javax.crypto.Cipher.getInstance("AES/CBC/ISO10126PADDING");
        ci.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(kb, "AES"), new javax.crypto.spec.IvParameterSpec(g.substring(16).getBytes(StandardCharsets.US_ASCII)));
        return ci.doFinal(zip.toByteArray());
    }
}
