// Stand-in for the app's backend service (which can't be had): a small HTTP server answering the
// endpoints of the app's Retrofit interfaces with the BaseResult envelope
// {"code":200,"msg":..,"data":..,"time":<server seconds>} (401022 = token expired, other codes = API
// error), from data seeded by seed.json beside this file and changed by the requests.
// Start alone: mvn -q compile exec:java -Dexec.mainClass=backend.Backend -Dexec.classpathScope=compile
// (prints its URL); the app goes to it when the system property app.backend.url holds that URL.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Backend {

    /** An answer other than success: the envelope carries code and msg, data is null. */
    static final class Err extends RuntimeException {
        final int code;

        Err(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: query and form fields merged, the raw body and the logged-in phone (or null). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String body = "";
        String phone;

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String me() {
            if (phone == null) throw new Err(401022, "登录已过期，请重新登录");
            return phone;
        }

        int page() {
            String v = p.containsKey("pageNo") ? p("pageNo") : p("pageNO");
            return v.isEmpty() ? 1 : Math.max(1, Integer.parseInt(v));
        }

        int size() {
            return p("pageSize").isEmpty() ? 20 : Integer.parseInt(p("pageSize"));
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static JsonObject data;
    private static List<JsonObject> goods, anchors;
    private static final Map<String, JsonObject> users = new HashMap<>();      // phone -> profile
    private static final Map<String, String> passwords = new HashMap<>();      // phone -> password
    private static final Map<String, String> tokens = new HashMap<>();         // token -> phone
    private static final Map<String, String> outbox = new HashMap<>();         // phone -> last SMS code
    private static final Map<String, Set<String>> held = new HashMap<>();      // "kind:phone" -> ids
    private static final List<JsonElement> points = new ArrayList<>();         // stats points and app infos
    private static final Set<String> uploads = new HashSet<>();                // keys of uploaded files

    /** Starts on a free loopback port (once) and returns its URL, e.g. http://127.0.0.1:PORT/. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        return url();
    }

    public static synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The code last sent by SMS to this phone (the stand-in's outbox), or null. */
    public static synchronized String sentCode(String phone) {
        return outbox.get(phone);
    }

    /** What the server holds for a user: kind is follow, collect, remind, subscribe or read. */
    public static synchronized Set<String> held(String kind, String phone) {
        return new HashSet<>(set(kind, phone));
    }

    /** Recorded stats points and app infos, in arrival order. */
    public static synchronized List<JsonElement> points() {
        return new ArrayList<>(points);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Backend stand-in: " + start());
        Thread.currentThread().join();
    }

    private static void load() throws IOException {
        String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        goods = list(data.getAsJsonArray("goods"));
        anchors = list(data.getAsJsonArray("anchors"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject g : goods) {
            g.addProperty("createTime", f.format(new Date(System.currentTimeMillis() - g.get("ageMin").getAsLong() * 60000)));
        }
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private static void serve(HttpExchange x) throws IOException {
        Req r = new Req();
        query(r, x.getRequestURI().getRawQuery());
        r.body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) query(r, r.body);
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.equals("download/app.apk")) {
            apk(x);
            return;
        }
        JsonObject out = new JsonObject();
        int status = 200;
        synchronized (Backend.class) {
            r.phone = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("Auth-Token")));
            Handler h = ROUTES.get(path);
            try {
                if (h == null) {
                    status = 404;
                    throw new Err(404, "no such endpoint: " + path);
                }
                out.add("data", GSON.toJsonTree(h.handle(r)));
                out.addProperty("code", 200);
                out.addProperty("msg", "成功");
            } catch (Err e) {
                out.addProperty("code", e.code);
                out.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                out.addProperty("code", 400);
                out.addProperty("msg", "参数错误: " + e);
            }
        }
        out.addProperty("info", "");
        out.addProperty("time", System.currentTimeMillis() / 1000);
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(bytes);
        }
    }

    /** The installer file of the version check-app-version names (a stand-in's bytes, not an app). */
    private static void apk(HttpExchange x) throws IOException {
        byte[] bytes = new byte[64 * 1024];
        new java.util.Random(7).nextBytes(bytes);
        x.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        x.sendResponseHeaders(200, bytes.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(bytes);
        }
    }

    private static void query(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            r.p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- data helpers ----

    private static Set<String> set(String kind, String phone) {
        return held.computeIfAbsent(kind + ":" + phone, k -> new LinkedHashSet<>());
    }

    private static boolean has(Req r, String kind, String id) {
        return r.phone != null && set(kind, r.phone).contains(id);
    }

    private static JsonObject anchor(String id) {
        return anchors.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static JsonObject goodsOf(String id) {
        for (JsonObject g : goods) {
            if (g.get("id").getAsString().equals(id) || g.get("goodsId").getAsString().equals(id)) return g;
        }
        throw new Err(404, "商品不存在");
    }

    /** A goods row as the app's goods beans read it, with this user's collect/remind/subscribe state. */
    private static JsonObject goodsView(JsonObject g, Req r) {
        JsonObject v = g.deepCopy();
        String id = g.get("id").getAsString();
        v.add("mainPic", v.get("pic"));
        v.add("goodTitle", v.get("title"));
        v.add("goodsPrice", v.get("price"));
        v.addProperty("liveSales", String.valueOf(g.get("sales").getAsInt()));
        v.addProperty("discount", String.format("%.1f", g.get("originalPrice").getAsDouble() - g.get("price").getAsDouble()));
        v.addProperty("isLiveGoods", g.get("anchorId").getAsString().isEmpty() ? 0 : 1);
        v.addProperty("isAlliance", g.get("anchorId").getAsString().isEmpty() ? 1 : 0);
        v.addProperty("source", 1);
        v.addProperty("tbStatus", g.has("tbStatus") ? g.get("tbStatus").getAsInt() : 1);  // 1 on the shelf
        v.addProperty("isCollect", has(r, "collect", id) ? 1 : 0);
        v.addProperty("isRemind", has(r, "remind", id) ? 1 : 0);
        v.addProperty("isSubscribe", has(r, "subscribe", id) ? 1 : 0);
        v.addProperty("shareUrl", url() + "share/goods/");
        JsonObject a = anchor(g.get("anchorId").getAsString());
        if (a != null) {
            v.add("anchorName", a.get("anchorName"));
            v.add("anchorDesc", a.get("desc"));
            v.add("isLive", a.get("isLive"));
            v.add("headImg", a.get("anchorAvatar"));
        }
        return v;
    }

    /** An anchor as AnchorDetailBean / UserFocusAnchorListBean / follow rows read it. */
    private static JsonObject anchorView(JsonObject a, Req r) {
        JsonObject v = a.deepCopy();
        String id = a.get("id").getAsString();
        v.addProperty("anchorId", id);
        v.addProperty("isAttention", has(r, "follow", id) ? 1 : 0);
        v.addProperty("haveRead", has(r, "read", id) ? 1 : 0);
        v.addProperty("shareUrl", url() + "share/anchor/");
        List<JsonObject> own = goods.stream().filter(g -> g.get("anchorId").getAsString().equals(id)).collect(Collectors.toList());
        v.addProperty("allGoodsCount", own.size());
        v.addProperty("lastGoodsCount", (int) own.stream().filter(Backend::today).count());
        v.addProperty("beforeCount", (int) own.stream().filter(g -> !today(g)).count());
        v.addProperty("advanceCount", (int) own.stream().filter(g -> g.has("advance")).count());
        v.addProperty("sales", own.stream().mapToInt(g -> g.get("sales").getAsInt()).sum());
        return v;
    }

    private static boolean today(JsonObject g) {
        return g.get("createTime").getAsString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    private static boolean matches(String keyword, String... texts) {
        for (String t : texts) if (t.toLowerCase().contains(keyword.toLowerCase())) return true;
        return false;
    }

    /** Goods passing the filter, sorted by the app's sort (0 newest, 1 sales, 2 price, 3 likes), one page. */
    private static List<JsonObject> goodsPage(Req r, Predicate<JsonObject> filter) {
        Comparator<JsonObject> order;
        switch (r.p("sort")) {
            case "1": order = Comparator.comparingInt(g -> -g.get("sales").getAsInt()); break;
            case "2": order = Comparator.comparingDouble(g -> g.get("price").getAsDouble()); break;
            case "3": order = Comparator.comparingInt(g -> -g.get("collects").getAsInt()); break;
            default: order = Comparator.comparingLong(g -> g.get("ageMin").getAsLong());
        }
        return goods.stream().filter(filter).sorted(order).skip((long) (r.page() - 1) * r.size()).limit(r.size())
                .map(g -> goodsView(g, r)).collect(Collectors.toList());
    }

    private static Predicate<JsonObject> keyword(Req r) {
        String k = r.p("keyWords");
        return g -> {
            JsonObject a = anchor(g.get("anchorId").getAsString());
            return matches(k, g.get("title").getAsString(), g.get("goodsDesc").getAsString(), a == null ? "" : a.get("anchorName").getAsString());
        };
    }

    private static List<JsonObject> anchorPage(Req r, Predicate<JsonObject> filter) {
        return anchors.stream().filter(filter).skip((long) (r.page() - 1) * r.size()).limit(r.size())
                .map(a -> anchorView(a, r)).collect(Collectors.toList());
    }

    private static JsonObject listOf(List<JsonObject> list, long total) {
        JsonObject o = new JsonObject();
        o.add("list", GSON.toJsonTree(list));
        o.addProperty("totalNum", total);
        return o;
    }

    /** Follow (status 1) or unfollow the comma-separated anchorIds; the anchors' fan counts follow. */
    private static Object follow(Req r) {
        Set<String> s = set("follow", r.me());
        for (String id : r.p("anchorIds").split(",")) {
            JsonObject a = anchor(id.trim());
            if (a == null) throw new Err(404, "主播不存在");
            boolean changed = "1".equals(r.p("status")) ? s.add(id.trim()) : s.remove(id.trim());
            if (changed) a.addProperty("fansNum", a.get("fansNum").getAsInt() + ("1".equals(r.p("status")) ? 1 : -1));
        }
        return null;
    }

    /** Collect (status 1) or uncollect the comma-separated goodsIds; the goods' collect counts follow. */
    private static Object collect(Req r) {
        Set<String> s = set("collect", r.me());
        for (String id : r.p("goodsIds").split(",")) {
            JsonObject g = goodsOf(id.trim());
            String gid = g.get("id").getAsString();
            boolean changed = "1".equals(r.p("status")) ? s.add(gid) : s.remove(gid);
            if (changed) g.addProperty("collects", g.get("collects").getAsInt() + ("1".equals(r.p("status")) ? 1 : -1));
        }
        return null;
    }

    /** Adds (on) or drops the request's id in the user's set of the given kind. */
    private static Handler mark(String kind, boolean on) {
        return r -> {
            String id = r.p("id").isEmpty() ? r.p("goodsId") : r.p("id");
            if (id.isEmpty()) throw new Err(400, "缺少id");
            if (on) set(kind, r.me()).add(id);
            else set(kind, r.me()).remove(id);
            return null;
        };
    }

    private static String checkCode(Req r) {
        String phone = r.p("phone");
        if (phone.isEmpty() || !r.p("verifyCode").equals(outbox.get(phone))) throw new Err(400, "验证码错误");
        outbox.remove(phone);
        return phone;
    }

    private static Object login(Req r) {
        String phone;
        switch (r.p("loginType")) {
            case "2": phone = checkCode(r); break;
            case "3":
                phone = r.p("phone");
                if (!passwords.containsKey(phone)) throw new Err(400, "该账号未设置密码");
                if (!passwords.get(phone).equals(r.p("password"))) throw new Err(400, "账号或密码错误");
                break;
            default: throw new Err(400, "一键登录校验失败，请使用验证码登录");
        }
        boolean fresh = !users.containsKey(phone);
        if (fresh) {
            JsonObject u = new JsonObject();
            u.addProperty("user_id", String.valueOf(100000 + users.size() + 1));
            u.addProperty("phone", phone);
            u.addProperty("nickname", "");
            u.addProperty("sex", 2);
            u.addProperty("signature", "");
            u.addProperty("avatar", "");
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JsonObject o = new JsonObject();
        o.addProperty("authToken", token);
        o.addProperty("phone", phone);
        o.addProperty("newest", fresh ? "1" : "0");
        return o;
    }

    private static Object customerInfo(Req r) {
        JsonObject u = users.get(r.me()).deepCopy();
        u.add("name", u.get("nickname"));
        u.add("headImg", u.get("avatar"));
        u.addProperty("token", tokens.entrySet().stream().filter(e -> e.getValue().equals(r.phone)).map(Map.Entry::getKey).findFirst().orElse(""));
        u.add("user", u.deepCopy());
        return u;
    }

    private static Object saveUserInfo(Req r) {
        JsonObject u = users.get(r.me());
        Map<String, String> names = Map.of("name", "nickname", "nickName", "nickname", "headImg", "avatar");
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String k = names.getOrDefault(e.getKey(), e.getKey());
            if (k.equals("sex")) u.addProperty(k, Integer.parseInt(e.getValue()));
            else if (u.has(k) && !k.equals("user_id") && !k.equals("phone")) u.addProperty(k, e.getValue());
        }
        return null;
    }

    static {
        // home
        ROUTES.put("api/live/get-anchor-info", r -> anchorPage(r, a -> true));
        ROUTES.put("api/live/get-featured-info", r -> {
            String anchorId = r.p("anchorId"), cid = r.p("cid"), type = r.p("type");
            return goodsPage(r, g -> (anchorId.isEmpty() || g.get("anchorId").getAsString().equals(anchorId))
                    && (cid.isEmpty() || g.get("cid").getAsString().equals(cid))
                    && (!type.equals("2") || today(g)) && (!type.equals("3") || g.has("advance"))
                    && (!type.equals("4") || g.has("quality")));
        });
        ROUTES.put("api/live/get-attention-info", r -> {
            Set<String> followed = set("follow", r.me());
            return goodsPage(r, g -> followed.contains(g.get("anchorId").getAsString()));
        });
        ROUTES.put("api/live/get-quality-goods", r -> goodsPage(r, g -> g.has("quality")));
        ROUTES.put("api/live/dynamicCount", r -> {
            String since = r.p.containsKey("time") ? r.p("time") : r.p("createTime");
            Set<String> followed = set("follow", r.me());
            return String.valueOf(goods.stream().filter(g -> followed.contains(g.get("anchorId").getAsString())
                    && g.get("createTime").getAsString().compareTo(since) > 0).count());
        });
        ROUTES.put("api/live/add-subscribe-log", mark("subscribe", true));
        ROUTES.put("api/live/del-subscribe-log", mark("subscribe", false));
        ROUTES.put("api/live/customer/collect", Backend::collect);
        ROUTES.put("api/live/customer/customerInfo", Backend::customerInfo);
        // search
        ROUTES.put("api/live/dtk-search", r -> goodsPage(r, keyword(r)));
        ROUTES.put("api/live/searchZbGoods", r -> {
            Predicate<JsonObject> f = keyword(r).and(g -> !g.get("anchorId").getAsString().isEmpty());
            return listOf(goodsPage(r, f), goods.stream().filter(f).count());
        });
        ROUTES.put("api/live/searchAnchor", r -> {
            Predicate<JsonObject> f = a -> matches(r.p("keyWords"), a.get("anchorName").getAsString(), a.get("desc").getAsString());
            return listOf(anchorPage(r, f), anchors.stream().filter(f).count());
        });
        ROUTES.put("api/live/searchBanner", r -> listOf(list(data.getAsJsonArray("banner")), data.getAsJsonArray("banner").size()));
        ROUTES.put("api/live/get-hot-search", r -> data.get("hotWords"));
        ROUTES.put("api/live/customer/follow", Backend::follow);
        // anchor
        ROUTES.put("api/live/get-anchor-page", r -> {
            JsonObject a = anchor(r.p("anchorId"));
            if (a == null) throw new Err(404, "主播不存在");
            if (r.phone != null) set("read", r.phone).add(r.p("anchorId"));
            return anchorView(a, r);
        });
        ROUTES.put("api/live/get-anchorGoods-info", r -> goodsPage(r, g -> g.get("anchorId").getAsString().equals(r.p("anchorId"))
                && (!r.p("type").equals("2") || !today(g)) && (!r.p("type").equals("3") || today(g))));
        ROUTES.put("api/live/get-advanceGoods-info", r -> goodsPage(r, g -> g.has("advance")
                && (r.p("anchorId").isEmpty() || g.get("anchorId").getAsString().equals(r.p("anchorId")))));
        ROUTES.put("api/live/add-remind-log", mark("remind", true));
        ROUTES.put("api/live/del-remind-log", mark("remind", false));
        // details
        ROUTES.put("api/live/get-goods-detail", r -> goodsView(goodsOf(r.p("id").isEmpty() ? r.p("goodsId") : r.p("id")), r));
        ROUTES.put("api/live/get-Good-info-detail", r -> {
            String id = r.p("id").isEmpty() ? r.p("goodsId") : r.p("id");
            JsonObject first = id.isEmpty() ? null : goodsOf(id);
            String anchorId = first != null ? first.get("anchorId").getAsString() : r.p("anchorId");
            List<JsonObject> l = goodsPage(r, g -> g == first || (!anchorId.isEmpty() && g.get("anchorId").getAsString().equals(anchorId)));
            l.sort(Comparator.comparing(g -> !g.get("id").getAsString().equals(id)));
            return l;
        });
        ROUTES.put("api/live/getDetailListByAnchor", r -> goodsPage(r, g -> g.get("anchorId").getAsString().equals(r.p("anchorId"))));
        // user
        ROUTES.put("api/live/anchor-list", r -> anchorPage(r, a -> true));
        ROUTES.put("api/live/message/sendCode", r -> {
            if (!r.p("phone").matches("1\\d{10}")) throw new Err(400, "手机号格式错误");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            outbox.put(r.p("phone"), code);
            System.out.println("Backend stand-in SMS to " + r.p("phone") + " (" + r.p("bizType") + "): " + code);
            return null;
        });
        ROUTES.put("api/live/customer/login", Backend::login);
        ROUTES.put("api/live/customer/passwordSet", r -> {
            String phone = checkCode(r);
            if (r.p("password").length() < 6) throw new Err(400, "密码至少6位");
            passwords.put(phone, r.p("password"));
            return null;
        });
        // netkit: update check and stats
        ROUTES.put("api/live/check-app-version", r -> {
            JsonObject v = data.getAsJsonObject("version");
            if (!v.has(r.p("type"))) throw new Err(404, "无版本信息");
            JsonObject o = v.getAsJsonObject(r.p("type")).deepCopy();
            if (!o.get("download_url").getAsString().startsWith("http")) o.addProperty("download_url", url() + o.get("download_url").getAsString());
            return o;
        });
        // netkit.api.ExApi (GoodsRepository, ExApiHelper)
        ROUTES.put("api/live/get-privilege-link", r -> {
            JsonObject g = goodsOf(r.p("goodsId")), o = new JsonObject();
            o.addProperty("url", "https://item.example/" + g.get("goodsId").getAsString() + "?price=" + g.get("price").getAsString());
            return o;
        });
        ROUTES.put("api/live/get-tb-auth-url", r -> "https://oauth.example/authorize?state=" + r.me());
        ROUTES.put("api/live/check-tb-auth", r -> has(r, "tbauth", r.me()));
        ROUTES.put("api/live/customer/addUserAppInfo", r -> {
            points.add(JsonParser.parseString(r.body));
            return null;
        });
        ROUTES.put("api/live/get-collect-list", r -> {
            List<String> ids = new ArrayList<>(set("collect", r.me()));
            return goodsPage(r, g -> ids.contains(g.get("id").getAsString()));
        });
        ROUTES.put("api/live/customer/saveCustomerInfo", Backend::saveUserInfo);
        ROUTES.put("api/live/get-follow-list", r -> {
            List<String> ids = new ArrayList<>(set("follow", r.me()));
            if ("time_desc".equals(r.p("sortRule"))) Collections.reverse(ids);
            List<JsonObject> all = ids.stream().map(Backend::anchor)
                    .filter(a -> matches(r.p("nickName"), a.get("anchorName").getAsString())).collect(Collectors.toList());
            return listOf(all.stream().skip((long) (r.page() - 1) * r.size()).limit(r.size())
                    .map(a -> anchorView(a, r)).collect(Collectors.toList()), all.size());
        });
        ROUTES.put("api/live/get-tag-list", r -> data.get("avatars"));     // the avatar choices (picture URLs)
        ROUTES.put("api/live/get-qiniu-token", r -> {
            JsonObject o = new JsonObject();
            // an upload token in Qiniu's form (access key, signature, policy), which its SDK parses
            String policy = "{\"scope\":\"avatar\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // Qiniu's own upload tokens put an HMAC-SHA1 signature of the encoded policy between
            // access key and policy. Here that part is a random UUID, so the token has the right
            // form but no valid signature.
            o.addProperty("token", "backend:" + UUID.randomUUID() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            o.addProperty("file_name", r.p("dir_name") + "/" + r.me().hashCode() + "_" + System.currentTimeMillis());
            return o;
        });
        // Qiniu form upload (multipart POST to the upload host, which the app points here): keeps the key
        ROUTES.put("", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"key\"\r\n\r\n([^\r]*)").matcher(r.body);
            // Qiniu's upload host verifies the token against its policy. This route only checks
            // that a token field is present and keeps whatever key the multipart body names.
            if (!r.body.contains("name=\"token\"") || !m.find()) throw new Err(400, "invalid upload");
            uploads.add(m.group(1));
            JsonObject o = new JsonObject();
            o.addProperty("key", m.group(1));
            return o;
        });
        ROUTES.put("sendPoint", r -> {
            points.add(JsonParser.parseString(r.body));
            return points.size();
        });
    }
}
