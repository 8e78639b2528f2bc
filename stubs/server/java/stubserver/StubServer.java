/*
 * Runs an HTTP server on the loopback address that answers the app's API calls by method name,
 * taken from the last path segment. Replies come from a JSON store read once from seed.json on the
 * class path and then changed in memory by later calls. Query and form body are merged into one
 * parameter map, with body values winning on duplicate keys, and a session is found or created
 * from the PHPSESSID cookie. All dispatch runs inside one lock on the server object, which the
 * test hooks such as failNext, tradePaid and copyEnter also take, so they change the shared maps
 * one at a time. A handler returns an ErrorNumber/ErrorMessage/infos object or raw PDF bytes, and
 * a thrown Fail becomes its reply with HTTP 200, while an unknown method gives 404 and a
 * RuntimeException or a failNext mark gives 500. Logins hand out a per-account token that later
 * calls must send, and a password reset needs its SMS step in the same session before the new
 * password is accepted.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back-end, which can't be had here. A small loopback HTTP server that
 * answers the RZWApiServer methods (path .../index.php/Home/Api/&lt;method&gt;) from an in-memory
 * store seeded from stubserver/seed.json on the class path. SMS codes are printed to stdout
 * instead of being sent; payments answer with an order string / prepay fields and stay unpaid;
 * the image captcha (served from other hosts) is not checked.
 *
 * Run: main(port) or StubServer.start(0) in-process; point the app at baseUrl() with
 * -Drzw.api.base=http://127.0.0.1:&lt;port&gt;/index.php/
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String SESSION_COOKIE = "PHPSESSID";

    /** 请求 */
    private static class Req {
        final Map<String, String> params;
        final Session session;

        Req(Map<String, String> params, Session session) {
            this.params = params;
            this.session = session;
        }

        String p(String key) {
            return params.get(key);
        }
    }

    /** 会话（随机码、找回密码的第一步） */
    private static class Session {
        Integer random;
        String resetTel;
        String resetKind;
    }

    /** 失败：直接作为回答 */
    private static class Fail extends Exception {
        final JsonObject reply;

        Fail(String number, String message) {
            super(message, null, false, false);
            reply = reply(number, message, null);
        }
    }

    /** 非 JSON 回答（PDF） */
    private static class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private interface Handler {
        Object handle(Req r) throws Fail;
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject db;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final Map<String, Integer> pwdErrors = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final java.util.Set<String> failing = new java.util.HashSet<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("rzw.stub.port", 8089);
        StubServer s = start(port);
        System.out.println("Stub back-end running at " + s.baseUrl());
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("stubserver/seed.json not on the class path");
            }
            db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        registerHandlers();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "stub-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/index.php/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** 该接口的下一次请求答 500（测试用） */
    public synchronized void failNext(String name) {
        failing.add(name);
    }

    /** 该接口到现在收到的请求数（测试用） */
    public synchronized int calls(String name) {
        return calls.getOrDefault(name, 0);
    }

    /**
     * 支付平台到账通知的替身（测试用；付款本身在这里总是未付）：把待支付的服务订单记为已付。
     * 设计类状态 2 付的是预付款，进入 3（尾款待付）；其余付清，进入 4。
     */
    public synchronized void tradePaid(String tradeId) {
        JsonObject t = find("trades", "trade_id", tradeId);
        BigDecimal fee = money(s(t, "trade_fee"));
        if (paysAdvance(t)) {
            BigDecimal advance = money(s(t, "advance"));
            t.addProperty("paid_fee", fmt(advance));
            t.addProperty("unpaid_fee", fmt(fee.subtract(advance)));
            t.addProperty("trade_status", "3");
        } else {
            t.addProperty("paid_fee", fmt(fee));
            t.addProperty("unpaid_fee", "0.00");
            t.addProperty("trade_status", "4");
        }
    }

    /** 给创客加一件作品（测试用：代码里没有发布作品的接口），照该创客已有的作品抄一份，返回作品 id */
    public synchronized String addWork(String enterId, String worksName) {
        JsonObject w = find("works", "enter_id", enterId).deepCopy();
        w.addProperty("id", nextId("works", "id"));
        w.addProperty("works_name", worksName);
        arr("works").add(w);
        return s(w, "id");
    }

    /** 照该创客抄 n 位同类创客排在最后（测试用：列表翻页要 10 位以上），close() 再拿掉 */
    public synchronized AutoCloseable copyEnter(String enterId, int n) {
        List<JsonObject> copies = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject e = find("enters", "enter_id", enterId).deepCopy();
            e.addProperty("enter_id", nextId("enters", "enter_id"));
            arr("enters").add(e);
            copies.add(e);
        }
        return () -> {
            synchronized (this) {
                copies.forEach(arr("enters")::remove);
            }
        };
    }

    /** 最近一次发给该手机号的短信验证码（测试用） */
    public synchronized String lastSmsCode(String tel) {
        return sentCodes.get(tel);
    }

    /*------------------------------------------------ HTTP ------------------------------------------------*/

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String contentType = "application/json; charset=utf-8";
            byte[] out;
            int status = 200;
            synchronized (this) {
                Session session = session(ex);
                calls.merge(name, 1, Integer::sum);
                Handler h = handlers.get(name);
                Object answer;
                if (failing.remove(name)) {
                    status = 500;
                    answer = reply("500", "服务器错误", null);
                } else if (!path.contains("/Home/Api/") || h == null) {
                    status = 404;
                    answer = reply("404", "未知接口: " + path, null);
                } else {
                    try {
                        answer = h.handle(new Req(params, session));
                    } catch (Fail f) {
                        answer = f.reply;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        status = 500;
                        answer = reply("500", "服务器错误: " + e, null);
                    }
                }
                if (answer instanceof Raw) {
                    contentType = ((Raw) answer).contentType;
                    out = ((Raw) answer).bytes;
                } else {
                    out = GSON.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
                }
                System.out.println("[stub] " + name + " " + shorten(params) + " -> "
                        + (answer instanceof Raw ? contentType + " " + out.length + " bytes" : shorten(new String(out, StandardCharsets.UTF_8))));
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private Session session(HttpExchange ex) {
        String id = null;
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE) && sessions.containsKey(kv[1])) {
                    id = kv[1];
                }
            }
        }
        if (id == null) {
            id = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            sessions.put(id, new Session());
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; path=/");
        }
        return sessions.get(id);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String shorten(Object o) {
        String s = String.valueOf(o);
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    /*------------------------------------------------ 回答与存储 ------------------------------------------------*/

    private static JsonObject reply(String number, String message, Object infos) {
        JsonObject o = new JsonObject();
        o.addProperty("ErrorNumber", number);
        o.addProperty("ErrorMessage", message);
        o.add("infos", infos == null ? JsonNull.INSTANCE : GSON.toJsonTree(infos));
        return o;
    }

    private static JsonObject ok(Object infos) {
        return reply("0", "", infos);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    private JsonArray arr(String name) {
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String coll, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(coll)) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject find(String coll, String key, String value) {
        for (JsonElement e : arr(coll)) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String nextId(String coll, String key) {
        int max = 0;
        for (JsonObject o : all(arr(coll))) {
            max = Math.max(max, Integer.parseInt(s(o, key)));
        }
        return String.valueOf(max + 1);
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            r.add(k, o.has(k) ? o.get(k).deepCopy() : JsonNull.INSTANCE);
        }
        return r;
    }

    private static JsonArray newestFirst(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            a.add(list.get(i));
        }
        return a;
    }

    private static JsonArray page(List<JsonObject> list, Req r) {
        int from = toInt(r.p("lastIndex"), 0);
        int n = toInt(r.p("itemsPerLoad"), 10);
        JsonArray a = new JsonArray();
        for (int i = Math.max(from, 0); i < list.size() && i < from + n; i++) {
            a.add(list.get(i));
        }
        return a;
    }

    private static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 服务订单已付金额，未付为 0 */
    private static BigDecimal paid(JsonObject t) {
        BigDecimal p = money(s(t, "paid_fee"));
        return p == null ? BigDecimal.ZERO : p;
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String serial() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", ++seq % 1000);
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 账号（"u"/"e" + 手机号）的会话令牌：登录时发放，随机生成，之后的登录沿用 */
    public synchronized String sessionToken(String key) {
        return tokens.computeIfAbsent(key, k -> new java.math.BigInteger(128, new java.security.SecureRandom()).toString(16));
    }

    private boolean tokenOk(String key, String token) {
        return token != null && token.equals(tokens.get(key));
    }

    /** 普通用户：手机号（userTel 或 user_tel）+ token */
    private JsonObject user(Req r) throws Fail {
        String tel = r.p("userTel") != null ? r.p("userTel") : r.p("user_tel");
        JsonObject u = find("users", "user_tel", tel);
        if (u == null) {
            throw new Fail("1", "用户不存在");
        }
        if (!tokenOk("u" + tel, r.p("token"))) {
            throw new Fail("2", "登录信息已失效，请重新登录");
        }
        return u;
    }

    /** 创客账号：enter_id + token（登录时发放的令牌） */
    private JsonObject enter(Req r) throws Fail {
        JsonObject e = find("enters", "enter_id", r.p("enter_id"));
        if (e == null || s(e, "password") == null) {
            throw new Fail("1", "账号不存在");
        }
        if (!tokenOk("e" + s(e, "enter_tel"), r.p("token"))) {
            throw new Fail("2", "登录信息已失效，请重新登录");
        }
        return e;
    }

    private void sendSms(String tel) throws Fail {
        if (empty(tel)) {
            throw new Fail("1", "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        sentCodes.put(tel, code);
        System.out.println("SMS code for " + tel + ": " + code);
    }

    private void checkSms(String tel, String code) throws Fail {
        if (empty(code) || !code.equals(smsCodes.get(tel))) {
            throw new Fail("2", "短信验证码错误");
        }
        smsCodes.remove(tel);
    }

    private void checkRandom(Req r) throws Fail {
        Integer n = r.session.random;
        if (n == null || !md5(String.valueOf(n)).equals(r.p("random"))) {
            throw new Fail("3", "验证码已失效，请刷新后重试");
        }
    }

    /*------------------------------------------------ 接口 ------------------------------------------------*/

    private void registerHandlers() {
        // 注册 / 登录 / 密码
        handlers.put("randomCode", this::randomCode);
        handlers.put("telCode", this::telCode);
        handlers.put("regist", this::regist);
        handlers.put("login", this::login);
        handlers.put("enterLogin", this::enterLogin);
        handlers.put("forgetPWDTelCode", this::forgetPWDTelCode);
        handlers.put("enterForgotPWDTelcode", this::enterForgotPWDTelcode);
        handlers.put("forgetPWD1", this::forgetPWD1);
        handlers.put("enterForgotPWD1", this::enterForgotPWD1);
        handlers.put("forgetPWD2", this::forgetPWD2);
        handlers.put("enterForgotPWD2", this::enterForgotPWD2);
        handlers.put("updatePWD", this::updatePWD);
        handlers.put("enterUpdatePWD", this::enterUpdatePWD);
        handlers.put("personalInfo", this::personalInfo);
        handlers.put("updatePersonalInfo", this::updatePersonalInfo);
        handlers.put("shippdingAdress", this::shippdingAdress);
        handlers.put("updateAddress", this::updateAddress);
        // 首页 / 公共
        handlers.put("city", r -> ok(arr("cities")));
        handlers.put("getPackage", r -> ok(arr("packages")));
        handlers.put("version", this::version);
        handlers.put("getNewIndex", this::getNewIndex);
        handlers.put("getHeadlines", r -> ok(page(all(arr("headlines")), r)));
        handlers.put("getNoticeMessage", r -> ok(arr("notices")));
        handlers.put("getNewActivityAD", r -> ok(arr("ads")));
        handlers.put("getMessage", this::getMessage);
        handlers.put("clearMessage", this::clearMessage);
        // 套餐订单 / 支付
        handlers.put("getDiscount", r -> ok(arr("discounts")));
        handlers.put("createOrder", this::createOrder);
        handlers.put("getMyOrder", r -> ok(newestFirst(all("orders", "user_tel", s(user(r), "user_tel")))));
        handlers.put("getMyOrderDetail", r -> ok(order(r)));
        handlers.put("confirmOrder", this::confirmOrder);
        handlers.put("confirmInStore", this::confirmInStore);
        handlers.put("doAliPay", r -> {
            JsonObject o = unpaidOrder(r);
            return ok(aliPayString(s(o, "ordid"), s(o, "ord_fee"), s(o, "ordtype_name")));
        });
        handlers.put("continueWXPay", r -> ok(wxPay(s(unpaidOrder(r), "ordid"))));
        // 工程 / 质保 / 优惠券
        handlers.put("getMyProgect", this::getMyProgect);
        handlers.put("getFollowUp", this::getFollowUp);
        handlers.put("getYingshiKey", this::getYingshiKey);
        handlers.put("getMarrantyList", r -> ok(all("warranties", "user_tel", s(user(r), "user_tel"))));
        handlers.put("getMarrantyDetail", r -> ok(warranty(r, r.p("guarantee_id"))));
        handlers.put("downloadPDF", this::downloadPDF);
        handlers.put("getPreferential", this::getPreferential);
        // 创客中心（用户端）
        handlers.put("designerList", this::designerList);
        handlers.put("gongrenList", r -> ok(page(makers(r, "2", "gongzhong", "gongzhong"), r, "enter_id", "enter_name", "enter_tel", "enter_from",
                "gongzhong", "gongling", "sjs_pic", "notes", "sort", "authentication", "appointment_count")));
        handlers.put("baojieList", r -> ok(page(makers(r, "3", "fwxm", "fwxm"), r, "fwxm", "enter_id", "enter_name", "enter_tel", "enter_from",
                "sjs_pic", "notes", "sort", "authentication", "appointment_count")));
        handlers.put("weixiuList", r -> ok(page(makers(r, "4", "fwxm", "fwxm"), r, "enter_id", "enter_name", "enter_tel", "enter_from", "fwxm",
                "notes", "sjs_pic", "sort", "appointment_count", "authentication")));
        handlers.put("designerDetail", this::designerDetail);
        handlers.put("designerCase", this::designerCase);
        handlers.put("designerWorks", this::designerWorks);
        handlers.put("deleteDworks", this::deleteDworks);
        handlers.put("submitDworks", this::submitDworks);
        handlers.put("bespeakTelCode", r -> {
            sendSms(r.p("user_tel"));
            return ok("");
        });
        handlers.put("bespeakEnter", this::bespeakEnter);
        handlers.put("myTrade", r -> ok(newestFirst(all("trades", "user_tel", s(user(r), "user_tel")))));
        handlers.put("cancelTrade", this::cancelTrade);
        handlers.put("confirmReceived", this::confirmReceived);
        handlers.put("tradeUserPay", r -> {
            JsonObject t = unpaidTrade(r);
            return ok(aliPayString(s(t, "trade_id"), s(t, paysAdvance(t) ? "advance" : "unpaid_fee"), s(t, "trade_type_name")));
        });
        handlers.put("tradeWxAppPay", r -> ok(wxPay(s(unpaidTrade(r), "trade_id"))));
        // 创客中心（服务端）
        handlers.put("enterOrder", r -> ok(newestFirst(all("trades", "enter_id", s(enter(r), "enter_id")))));
        handlers.put("tradeConfirm", this::tradeConfirm);
        handlers.put("changeFeeAdvance", this::changeFeeAdvance);
        handlers.put("changeFeeFinal", this::changeFeeFinal);
        handlers.put("confirmDelivery", this::confirmDelivery);
        handlers.put("wallet", this::wallet);
        handlers.put("walletDetailed", r -> ok(newestFirst(all(wallet(enter(r)).getAsJsonArray("details")))));
        handlers.put("withdrawalsView", r -> ok(s(wallet(enter(r)).getAsJsonObject("account_info"), "account_balance")));
        handlers.put("doWithdrawals", this::doWithdrawals);
        handlers.put("uploadImgBase64", this::uploadImgBase64);
        handlers.put("enterApply", this::enterApply);
    }

    private static List<JsonObject> all(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    /*---------------- 注册 / 登录 / 密码 ----------------*/

    private Object randomCode(Req r) {
        r.session.random = 1000 + random.nextInt(9000);
        JsonObject o = new JsonObject();
        o.addProperty("random", r.session.random);
        return ok(o);
    }

    private Object telCode(Req r) throws Fail {
        checkRandom(r);
        if (find("users", "user_tel", r.p("userTel")) != null) {
            throw new Fail("1", "该手机号已注册");
        }
        sendSms(r.p("userTel"));
        return ok("");
    }

    private Object regist(Req r) throws Fail {
        String tel = r.p("userTel");
        if (empty(tel) || find("users", "user_tel", tel) != null) {
            throw new Fail("1", empty(tel) ? "请输入手机号" : "该手机号已注册");
        }
        if (empty(r.p("password"))) {
            throw new Fail("1", "请输入密码");
        }
        checkSms(tel, r.p("telCode"));
        JsonObject u = new JsonObject();
        u.addProperty("user_id", nextId("users", "user_id"));
        u.addProperty("user_tel", tel);
        u.addProperty("user_name", tel);
        u.addProperty("password", r.p("password"));
        u.addProperty("sex", "");
        u.addProperty("birthday", "");
        u.addProperty("email", "");
        arr("users").add(u);
        return ok("");
    }

    /** 登录：错误号 0 成功 / wrongNo 密码错误（infos.pwdErrorTip = 连续错误次数）/ captchaNo 需要验证码 */
    private Object doLogin(Req r, JsonObject account, String key, String wrongNo, String captchaNo, JsonObject info) throws Fail {
        if (account == null) {
            throw new Fail("1", "账号不存在");
        }
        int errors = pwdErrors.getOrDefault(key, 0);
        if (errors >= 3 && empty(r.p("txtYZCode"))) {
            throw new Fail(captchaNo, "请输入图形验证码");
        }
        if (!s(account, "password").equals(r.p("password"))) {
            pwdErrors.put(key, ++errors);
            JsonObject tip = new JsonObject();
            tip.addProperty("pwdErrorTip", errors);
            return reply(wrongNo, "密码错误，已连续输错" + errors + "次", tip);
        }
        pwdErrors.remove(key);
        info.addProperty(key.startsWith("u") ? "token" : "enter_token", sessionToken(key));
        info.addProperty("pwdErrorTip", 0);
        return ok(info);
    }

    private Object login(Req r) throws Fail {
        JsonObject u = find("users", "user_tel", r.p("userTel"));
        return doLogin(r, u, "u" + r.p("userTel"), "6", "4", u == null ? null : pick(u, "user_id", "user_tel", "user_name"));
    }

    private Object enterLogin(Req r) throws Fail {
        JsonObject e = find("enters", "enter_tel", r.p("enter_tel"));
        if (e != null && s(e, "password") == null) {
            e = null;
        }
        JsonObject info = null;
        if (e != null) {
            info = pick(e, "enter_id", "enter_name", "enter_type", "enter_tel", "enter_from", "enter_thum");
        }
        return doLogin(r, e, "e" + r.p("enter_tel"), "5", "3", info);
    }

    private JsonObject enterAccount(String tel) throws Fail {
        JsonObject e = find("enters", "enter_tel", tel);
        if (e == null || s(e, "password") == null) {
            throw new Fail("1", "该手机号未注册");
        }
        return e;
    }

    private JsonObject userAccount(String tel) throws Fail {
        JsonObject u = find("users", "user_tel", tel);
        if (u == null) {
            throw new Fail("1", "该手机号未注册");
        }
        return u;
    }

    private Object forgetPWDTelCode(Req r) throws Fail {
        checkRandom(r);
        sendSms(s(userAccount(r.p("userTel")), "user_tel"));
        return ok("");
    }

    private Object enterForgotPWDTelcode(Req r) throws Fail {
        sendSms(s(enterAccount(r.p("enter_tel")), "enter_tel"));
        return ok("");
    }

    private Object forgetPWD1(Req r) throws Fail {
        String tel = s(userAccount(r.p("userTel")), "user_tel");
        checkSms(tel, r.p("telCode"));
        r.session.resetTel = tel;
        r.session.resetKind = "user";
        return ok("");
    }

    private Object enterForgotPWD1(Req r) throws Fail {
        String tel = s(enterAccount(r.p("enter_tel")), "enter_tel");
        checkSms(tel, r.p("telCode"));
        r.session.resetTel = tel;
        r.session.resetKind = "enter";
        return ok("");
    }

    private Object resetPassword(Req r, String kind, String password) throws Fail {
        if (!kind.equals(r.session.resetKind)) {
            throw new Fail("1", "请先验证手机号");
        }
        if (empty(password)) {
            throw new Fail("1", "请输入新密码");
        }
        JsonObject account = kind.equals("user") ? userAccount(r.session.resetTel) : enterAccount(r.session.resetTel);
        account.addProperty("password", password);
        pwdErrors.remove((kind.equals("user") ? "u" : "e") + r.session.resetTel);
        r.session.resetTel = null;
        r.session.resetKind = null;
        return ok("");
    }

    private Object forgetPWD2(Req r) throws Fail {
        return resetPassword(r, "user", r.p("newPassword"));
    }

    private Object enterForgotPWD2(Req r) throws Fail {
        return resetPassword(r, "enter", r.p("newpassword"));
    }

    private Object changePassword(JsonObject account, String oldPassword, String newPassword) throws Fail {
        if (!s(account, "password").equals(oldPassword)) {
            throw new Fail("1", "原密码错误");
        }
        if (empty(newPassword)) {
            throw new Fail("1", "请输入新密码");
        }
        account.addProperty("password", newPassword);
        return ok("");
    }

    private Object updatePWD(Req r) throws Fail {
        return changePassword(user(r), r.p("oldPassword"), r.p("newPassword"));
    }

    private Object enterUpdatePWD(Req r) throws Fail {
        return changePassword(enter(r), r.p("oldpassword"), r.p("newpassword"));
    }

    private Object personalInfo(Req r) throws Fail {
        return ok(pick(user(r), "user_id", "user_tel", "user_name", "sex", "birthday", "email"));
    }

    private Object updatePersonalInfo(Req r) throws Fail {
        JsonObject u = user(r);
        for (String k : new String[]{"user_name", "sex", "birthday", "email"}) {
            if (r.p(k) != null) {
                u.addProperty(k, r.p(k));
            }
        }
        return ok("");
    }

    private static final String[] ADDRESS_KEYS = {"name", "tel", "address"};

    private Object shippdingAdress(Req r) throws Fail {
        JsonObject a = find("addresses", "user_id", s(user(r), "user_id"));
        if (a == null) {
            throw new Fail("1", "暂无收货地址");
        }
        return ok(pick(a, "id", "name", "tel", "address"));
    }

    private Object updateAddress(Req r) throws Fail {
        String userId = s(user(r), "user_id");
        JsonObject a = find("addresses", "user_id", userId);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", nextId("addresses", "id"));
            a.addProperty("user_id", userId);
            arr("addresses").add(a);
        }
        for (String k : ADDRESS_KEYS) {
            if (r.p(k) != null) {
                a.addProperty(k, r.p(k));
            }
        }
        return ok(s(a, "id"));
    }

    /*---------------- 首页 / 消息 ----------------*/

    private Object version(Req r) {
        JsonObject v = db.getAsJsonObject("version");
        JsonObject o = new JsonObject();
        o.addProperty("ErrorMessage", "");
        o.addProperty("ErrorNumber", "0");
        o.addProperty("version", s(v, "version"));
        o.addProperty("infos", s(v, "infos"));
        return o;
    }

    private Object getNewIndex(Req r) {
        JsonObject home = db.getAsJsonObject("home").deepCopy();
        JsonArray news = new JsonArray();
        for (JsonObject h : all(arr("headlines"))) {
            if (news.size() < 5) {
                news.add(pick(h, "title", "aid"));
            }
        }
        home.add("art_zixun", news);
        return ok(home);
    }

    private Object getMessage(Req r) throws Fail {
        int total = 0;
        int engineering = 0;
        for (JsonObject m : all("messages", "user_id", s(user(r), "user_id"))) {
            if (!m.get("read").getAsBoolean()) {
                total++;
                if ("我的工地".equals(s(m, "msg_type_name"))) {
                    engineering++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Message_All", String.valueOf(total));
        o.addProperty("Message_Engineering", String.valueOf(engineering));
        return ok(o);
    }

    private Object clearMessage(Req r) throws Fail {
        String type = r.p("msg_type_name");
        for (JsonObject m : all("messages", "user_id", s(user(r), "user_id"))) {
            if (empty(type) || type.equals(s(m, "msg_type_name"))) {
                m.addProperty("read", true);
            }
        }
        return ok("");
    }

    /*---------------- 套餐订单 / 支付 ----------------*/

    private Object createOrder(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject pkg = find("packages", "taocan_id", r.p("taocan_id"));
        if (pkg == null) {
            throw new Fail("1", "套餐不存在");
        }
        JsonObject discount = null;
        if (!empty(r.p("discount_id"))) {
            discount = find("discounts", "discount_id", r.p("discount_id"));
            if (discount == null || !("0".equals(s(discount, "from_taocan_id")) || s(pkg, "taocan_id").equals(s(discount, "from_taocan_id")))) {
                throw new Fail("1", "该优惠不适用于此套餐");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId("orders", "id"));
        o.addProperty("user_id", s(u, "user_id"));
        o.addProperty("user_tel", s(u, "user_tel"));
        o.addProperty("user_name", s(u, "user_name"));
        o.addProperty("ordid", serial());
        o.addProperty("ordtime", now());
        o.addProperty("ordstatus", "1");
        o.addProperty("ordstatus_name", "待支付");
        o.addProperty("ord_fee", discount != null ? s(discount, "deposit_price") : s(db, "order_deposit"));
        o.addProperty("ord_fee_type", "1");
        o.addProperty("ordtype", s(pkg, "taocan_id"));
        o.addProperty("ordtype_name", s(pkg, "taocan_name"));
        o.addProperty("discount_id", discount == null ? null : s(discount, "discount_id"));
        o.addProperty("discount_info", discount == null ? null : s(discount, "discount_info"));
        arr("orders").add(o);
        return ok(s(o, "ordid"));
    }

    /** 登录用户自己的一条记录（telKey 为记录里的手机号字段），找不到或不是他的就拒绝 */
    private JsonObject owned(Req r, String coll, String key, String value, String telKey, String msg) throws Fail {
        JsonObject o = find(coll, key, value);
        if (o == null || !s(user(r), "user_tel").equals(s(o, telKey))) {
            throw new Fail("1", msg);
        }
        return o;
    }

    private JsonObject order(Req r) throws Fail {
        user(r); // 套餐订单先验登录，再找订单
        return owned(r, "orders", "ordid", r.p("ordid"), "user_tel", "订单不存在");
    }

    private JsonObject unpaidOrder(Req r) throws Fail {
        JsonObject o = order(r);
        if (!"1".equals(s(o, "ordstatus"))) {
            throw new Fail("1", "该订单已支付");
        }
        return o;
    }

    private Object confirmOrder(Req r) throws Fail {
        JsonObject o = unpaidOrder(r);
        JsonObject pkg = find("packages", "taocan_id", s(o, "ordtype"));
        JsonObject c = pick(o, "ord_fee", "discount_info");
        c.addProperty("taocan_name", s(o, "ordtype_name"));
        c.addProperty("taocan_price", pkg == null ? null : s(pkg, "taocan_price"));
        return ok(c);
    }

    private Object confirmInStore(Req r) throws Fail {
        JsonObject o = order(r);
        if (!"2".equals(s(o, "ordstatus"))) {
            throw new Fail("1", "该订单当前不能确认到店");
        }
        o.addProperty("ordstatus", "3");
        o.addProperty("ordstatus_name", "已到店");
        o.addProperty("isused", "1");
        o.addProperty("usetime", now());
        return ok("");
    }

    /** 支付宝 App 支付串（签名为假，订单保持未支付） */
    private String aliPayString(String outTradeNo, String amount, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", outTradeNo);
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String unsigned = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(GSON.toJson(biz), StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), StandardCharsets.UTF_8)
                + "&version=1.0";
        // sign_type says RSA2, but the sign here is Base64 of the hex MD5 of the unsigned string,
        // whereas Alipay's RSA2 is an SHA256withRSA signature made with the merchant's private
        // key, so this string cannot pass Alipay's own signature check.
        return unsigned + "&sign=" + URLEncoder.encode(Base64.getEncoder().encodeToString(md5(unsigned).getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /** 微信预支付字段（假 prepay_id，订单保持未支付） */
    private JsonObject wxPay(String tradeNo) {
        JsonObject w = new JsonObject();
        w.addProperty("appid", "wx0000000000000000");
        w.addProperty("mch_id", "1900000000");
        w.addProperty("prepay_id", "wx" + serial() + md5(tradeNo).substring(0, 10));
        w.addProperty("nonce_str", md5(tradeNo + random.nextLong()));
        w.addProperty("order_time", now());
        w.addProperty("sign", md5(s(w, "appid") + s(w, "prepay_id") + s(w, "nonce_str") + s(w, "order_time")).toUpperCase());
        return w;
    }

    /*---------------- 工程 / 质保 / 优惠券 ----------------*/

    private JsonObject project(Req r, String id) throws Fail {
        return owned(r, "projects", "id", id, "tel_num", "工程不存在");
    }

    private Object getMyProgect(Req r) throws Fail {
        JsonArray a = new JsonArray();
        for (JsonObject p : all("projects", "tel_num", s(user(r), "user_tel"))) {
            a.add(pick(p, "id", "user_id", "user_name", "tel_num", "taocan_id", "taocan_name", "area", "contract_price", "notes",
                    "designer_id", "designer_name", "ganger", "add_manage_id", "add_manage_name", "time", "start_time", "cover_pic"));
        }
        return ok(a);
    }

    private Object getFollowUp(Req r) throws Fail {
        JsonObject p = project(r, r.p("engineeringId"));
        JsonObject f = new JsonObject();
        f.add("engineering_info", pick(p, "taocan_name", "area", "contract_price", "designer_name", "ganger"));
        f.add("follow_info", p.get("follow_info"));
        return ok(f);
    }

    /** 萤石摄像头：{accessToken, deviceSerial, cameraNo}；未装摄像头的工地 ErrorMessage 非空 */
    private Object getYingshiKey(Req r) throws Fail {
        JsonObject p;
        if (r.p("token") != null) {
            p = project(r, r.p("engineering_id"));
        } else {
            p = find("projects", "id", r.p("engineering_id"));
            if (p == null) {
                throw new Fail("1", "工程不存在");
            }
        }
        if (!p.has("camera")) {
            throw new Fail("1", "该工地暂未安装摄像头");
        }
        return ok(p.get("camera"));
    }

    private JsonObject warranty(Req r, String id) throws Fail {
        return owned(r, "warranties", "id", id, "user_tel", "质保单不存在");
    }

    private Object downloadPDF(Req r) throws Fail {
        JsonObject w = warranty(r, r.p("engineering_id"));
        return new Raw("application/pdf", pdf("Warranty " + s(w, "contract_no"),
                "Overall until " + s(w, "overall_guarantee_time"),
                "Hydropower until " + s(w, "hydropower_guarantee_time"),
                "PPR until " + s(w, "ppr_guarantee_time")));
    }

    /** 最小的单页 PDF（ASCII 文字） */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 72 720 Td 18 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            sb.append(String.format("%010d 00000 n \n", offset));
        }
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** 抵金券：u_c_status 1 可用 / 2 已使用 / 3 已过期（可用但 u_c_endtime 已过的算过期） */
    private Object getPreferential(Req r) throws Fail {
        JsonArray valid = new JsonArray();
        JsonArray used = new JsonArray();
        JsonArray expire = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonObject c : all("coupons", "user_id", s(user(r), "user_id"))) {
            if ("1".equals(s(c, "u_c_status")) && s(c, "u_c_endtime").compareTo(today) < 0) {
                c.addProperty("u_c_status", "3");
                c.addProperty("u_c_status_name", "已过期");
            }
            String status = s(c, "u_c_status");
            ("1".equals(status) ? valid : "2".equals(status) ? used : expire).add(c);
        }
        JsonObject p = new JsonObject();
        p.add("valid", valid);
        p.add("used", used);
        p.add("expire", expire);
        return ok(p);
    }

    /*---------------- 创客中心（用户端） ----------------*/

    /** 已审核的某类创客，按关键词和领域筛选（"全部"/空 = 不筛选） */
    private List<JsonObject> makers(Req r, String type, String paramKey, String fieldKey) {
        String keywords = r.p("keywords");
        String field = r.p(paramKey);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : all("enters", "enter_type", type)) {
            if (!"1".equals(s(e, "status"))) {
                continue;
            }
            String value = String.valueOf(s(e, fieldKey));
            if (!empty(keywords) && !(String.valueOf(s(e, "enter_name")).contains(keywords) || value.contains(keywords)
                    || String.valueOf(s(e, "enter_from")).contains(keywords) || String.valueOf(s(e, "notes")).contains(keywords))) {
                continue;
            }
            if (!empty(field) && !"全部".equals(field)) {
                boolean match = false;
                for (String f : field.split(",")) {
                    match |= List.of(value.split(",")).contains(f.trim());
                }
                if (!match) {
                    continue;
                }
            }
            list.add(e);
        }
        return list;
    }

    private static JsonArray page(List<JsonObject> list, Req r, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonElement e : page(list, r)) {
            a.add(pick(e.getAsJsonObject(), keys));
        }
        return a;
    }

    private Object designerList(Req r) {
        JsonArray a = new JsonArray();
        for (JsonElement el : page(makers(r, "1", "sckj", "sckj_name"), r)) {
            JsonObject e = el.getAsJsonObject();
            JsonObject d = pick(e, "enter_id", "enter_name", "enter_from", "enter_tel", "min_fee", "max_fee", "sckj_name", "sjs_pic");
            List<JsonObject> works = all("works", "enter_id", s(e, "enter_id"));
            JsonArray pics = new JsonArray();
            for (JsonObject w : works) {
                if (pics.size() < 3) {
                    pics.add(w.getAsJsonArray("pic").get(0));
                }
            }
            d.addProperty("works_count", String.valueOf(works.size()));
            d.add("pic", pics);
            a.add(d);
        }
        return ok(a);
    }

    private static JsonObject zuoPing(JsonObject w) {
        JsonObject z = pick(w, "id", "works_name", "room_info", "fitment_style", "mj");
        z.add("pic", w.getAsJsonArray("pic").get(0));
        return z;
    }

    private Object designerDetail(Req r) throws Fail {
        JsonObject e = find("enters", "enter_id", r.p("Did"));
        if (e == null || !"1".equals(s(e, "enter_type"))) {
            throw new Fail("1", "设计师不存在");
        }
        JsonObject d = new JsonObject();
        d.add("designerInfo", pick(e, "enter_id", "enter_name", "enter_tel", "enter_from", "sjs_pic", "sckj_name", "min_fee", "max_fee"));
        d.add("designerswork", worksOf(s(e, "enter_id")));
        return ok(d);
    }

    private Object designerCase(Req r) throws Fail {
        JsonObject w = find("works", "id", r.p("worksId"));
        if (w == null) {
            throw new Fail("1", "作品不存在");
        }
        JsonObject e = find("enters", "enter_id", s(w, "enter_id"));
        JsonObject c = pick(w, "city_name", "works_name", "room_info", "fitment_style", "mj", "design_time", "brief", "pic");
        c.addProperty("designer_id", s(e, "enter_id"));
        c.addProperty("designer_name", s(e, "enter_name"));
        c.addProperty("designer_tel", s(e, "enter_tel"));
        return ok(c);
    }

    /** 创客的作品列表（缩略） */
    private JsonArray worksOf(String enterId) {
        JsonArray a = new JsonArray();
        for (JsonObject w : all("works", "enter_id", enterId)) {
            a.add(zuoPing(w));
        }
        return a;
    }

    private Object designerWorks(Req r) throws Fail {
        return ok(worksOf(s(enter(r), "enter_id")));
    }

    /** 登录创客自己的作品（workID） */
    private JsonObject ownWork(Req r) throws Fail {
        JsonObject w = find("works", "id", r.p("workID"));
        if (w == null || !s(enter(r), "enter_id").equals(s(w, "enter_id"))) {
            throw new Fail("1", "作品不存在");
        }
        return w;
    }

    private Object deleteDworks(Req r) throws Fail {
        arr("works").remove(ownWork(r));
        return ok("");
    }

    /** 发布作品；带 workID 时修改该创客自己的作品 */
    private Object submitDworks(Req r) throws Fail {
        JsonObject w;
        if (r.p("workID") == null) {
            w = new JsonObject();
            w.addProperty("id", nextId("works", "id"));
            w.addProperty("enter_id", s(enter(r), "enter_id"));
        } else {
            w = ownWork(r);
        }
        String[] keys = {"works_name", "room_info", "fitment_style", "mj", "city_name", "design_time", "brief"};
        for (String k : keys) {
            if (!"brief".equals(k) && empty(r.p(k))) {
                throw new Fail("1", "请完善作品信息");
            }
        }
        if (empty(r.p("pic"))) {
            throw new Fail("1", "请上传作品图片");
        }
        for (String k : keys) {
            w.addProperty(k, String.valueOf(r.p(k)));
        }
        JsonArray pic = new JsonArray();
        for (String path : r.p("pic").split(",")) {
            pic.add(path);
        }
        w.add("pic", pic);
        if (r.p("workID") == null) {
            arr("works").add(w);
        }
        return ok("");
    }

    /**
     * 预约：登录用户送 user_id + user_tel，游客送 user_tel + telCode（须与发出的短信码一致）。
     */
    private Object bespeakEnter(Req r) throws Fail {
        String tel = r.p("user_tel");
        JsonObject e = find("enters", "enter_id", r.p("enter_id"));
        if (e == null || !"1".equals(s(e, "status"))) {
            throw new Fail("1", "服务人员不存在");
        }
        String userId;
        if (r.p("user_id") != null) {
            JsonObject u = find("users", "user_id", r.p("user_id"));
            if (u == null || !s(u, "user_tel").equals(tel)) {
                throw new Fail("1", "用户信息有误");
            }
            userId = s(u, "user_id");
        } else {
            checkSms(tel, r.p("telCode"));
            JsonObject u = find("users", "user_tel", tel);
            userId = u == null ? "" : s(u, "user_id");
        }
        String type = r.p("trade_type") != null ? r.p("trade_type") : s(e, "enter_type");
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId("trades", "id"));
        t.addProperty("user_id", userId);
        t.addProperty("user_tel", tel);
        t.addProperty("Tuser_name", r.p("Tuser_name"));
        t.addProperty("citychoice", r.p("citychoice"));
        t.add("xq", JsonNull.INSTANCE);
        t.add("fwxm", e.has("fwxm") ? e.get("fwxm") : JsonNull.INSTANCE);
        t.addProperty("house_type", r.p("house_type"));
        t.addProperty("house_mj", r.p("house_mj"));
        t.addProperty("notes", r.p("notes"));
        t.addProperty("bespeak_time", now());
        t.addProperty("enter_id", s(e, "enter_id"));
        t.addProperty("enter_name", s(e, "enter_name"));
        t.addProperty("enter_tel", s(e, "enter_tel"));
        t.addProperty("trade_type", type);
        t.addProperty("trade_type_name", r.p("trade_type_name") != null ? r.p("trade_type_name") : s(e, "typetitle"));
        t.addProperty("trade_id", "T" + serial());
        t.addProperty("trade_time", now());
        t.addProperty("trade_status", "1");
        for (String k : new String[]{"trade_status_name", "trade_fee", "original_trade_fee", "advance", "trade_fee_type", "ck_advance_type",
                "ck_final_type", "unpaid_fee", "delivery_time", "end_time"}) {
            t.add(k, JsonNull.INSTANCE);
        }
        t.addProperty("paid_fee", "0.00");
        arr("trades").add(t);
        e.addProperty("appointment_count", String.valueOf(toInt(s(e, "appointment_count"), 0) + 1));
        return ok(s(t, "trade_id"));
    }

    /** 用户自己的服务订单（key 为 id 或 trade_id） */
    private JsonObject userTrade(Req r, String key, String value) throws Fail {
        return owned(r, "trades", key, value, "user_tel", "订单不存在");
    }

    private static void status(JsonObject t, String expected, String next) throws Fail {
        if (!expected.equals(s(t, "trade_status"))) {
            throw new Fail("1", "订单状态已变化，请刷新");
        }
        t.addProperty("trade_status", next);
    }

    private Object cancelTrade(Req r) throws Fail {
        JsonObject t = userTrade(r, "id", r.p("Tid"));
        status(t, "1", "9");
        t.addProperty("end_time", now());
        return ok("");
    }

    /** 确认收货：已付金额转入服务人员钱包 */
    private Object confirmReceived(Req r) throws Fail {
        JsonObject t = userTrade(r, "trade_id", r.p("tradeId"));
        status(t, "5", "6");
        t.addProperty("end_time", now());
        JsonObject e = find("enters", "enter_id", s(t, "enter_id"));
        JsonObject w = wallet(e);
        JsonObject account = w.getAsJsonObject("account_info");
        BigDecimal paid = paid(t);
        account.addProperty("account_balance", fmt(money(s(account, "account_balance")).add(paid)));
        walletDetail(w, "订单收入", "+" + fmt(paid), "平台结算");
        return ok("");
    }

    /** 待支付的服务订单：状态 2（设计类付预付款，其余付全款）或 3（付尾款） */
    private JsonObject unpaidTrade(Req r) throws Fail {
        JsonObject t = userTrade(r, "trade_id", r.p("tradeId"));
        if (!"2".equals(s(t, "trade_status")) && !"3".equals(s(t, "trade_status"))) {
            throw new Fail("1", "该订单当前无需支付");
        }
        return t;
    }

    /** 设计类订单在状态 2 付的是预付款 */
    private static boolean paysAdvance(JsonObject t) {
        return "1".equals(s(t, "trade_type")) && "2".equals(s(t, "trade_status"));
    }

    /*---------------- 创客中心（服务端） ----------------*/

    private JsonObject enterTrade(Req r, String key) throws Fail {
        JsonObject t = find("trades", key.equals("Tid") ? "id" : "trade_id", r.p(key));
        if (t == null || !s(enter(r), "enter_id").equals(s(t, "enter_id"))) {
            throw new Fail("1", "订单不存在");
        }
        return t;
    }

    /** 报价：ckNotD "0" 设计类带预付款 advance，"1" 其他只有总价 */
    private void setFee(JsonObject t, Req r) throws Fail {
        BigDecimal fee = money(r.p("trade_fee"));
        if (fee == null || fee.signum() <= 0) {
            throw new Fail("1", "请填写正确的总价");
        }
        if ("0".equals(r.p("ckNotD"))) {
            BigDecimal advance = money(r.p("advance"));
            if (advance == null || advance.signum() < 0) {
                throw new Fail("1", "请填写正确的预付款");
            }
            if (fee.compareTo(advance) < 0) {
                throw new Fail("1", "总价不能少于预付款");
            }
            t.addProperty("advance", fmt(advance));
        }
        t.addProperty("trade_fee", fmt(fee));
        t.addProperty("unpaid_fee", fmt(fee.subtract(paid(t))));
    }

    private Object tradeConfirm(Req r) throws Fail {
        JsonObject t = enterTrade(r, "Tid");
        status(t, "1", "1");
        setFee(t, r);
        t.addProperty("original_trade_fee", s(t, "trade_fee"));
        t.addProperty("paid_fee", "0.00");
        t.addProperty("trade_status", "2");
        return ok("");
    }

    private Object changeFeeAdvance(Req r) throws Fail {
        JsonObject t = enterTrade(r, "trade_id");
        status(t, "2", "2");
        setFee(t, r);
        return ok("");
    }

    private Object changeFeeFinal(Req r) throws Fail {
        JsonObject t = enterTrade(r, "trade_id");
        status(t, "3", "3");
        BigDecimal fin = money(r.p("final_fee"));
        if (fin == null || fin.signum() < 0) {
            throw new Fail("1", "请填写正确的尾款");
        }
        t.addProperty("unpaid_fee", fmt(fin));
        t.addProperty("trade_fee", fmt(fin.add(paid(t))));
        return ok("");
    }

    private Object confirmDelivery(Req r) throws Fail {
        JsonObject t = enterTrade(r, "trade_id");
        status(t, "4", "5");
        t.addProperty("delivery_time", now());
        return ok("");
    }

    /** 创客钱包（没有就开一个空的） */
    private JsonObject wallet(JsonObject e) {
        JsonObject w = find("wallets", "enter_id", s(e, "enter_id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("enter_id", s(e, "enter_id"));
            JsonObject account = new JsonObject();
            account.addProperty("account_id", nextId("wallets", "enter_id"));
            account.addProperty("enter_id", s(e, "enter_id"));
            account.addProperty("enter_tel", s(e, "enter_tel"));
            account.add("real_name", JsonNull.INSTANCE);
            account.add("id_card", JsonNull.INSTANCE);
            account.add("sex", JsonNull.INSTANCE);
            account.addProperty("account_balance", "0.00");
            account.addProperty("account_frozen", "0.00");
            account.addProperty("status", "1");
            account.addProperty("create_date", now());
            account.add("end_date", JsonNull.INSTANCE);
            w.add("account_info", account);
            w.add("tixian", new JsonArray());
            w.add("details", new JsonArray());
            arr("wallets").add(w);
        }
        return w;
    }

    private static void walletDetail(JsonObject w, String typeName, String fee, String payTypeName) {
        JsonObject d = new JsonObject();
        d.addProperty("fee_type_name", typeName);
        d.addProperty("payment_total_fee", fee);
        d.addProperty("time", now());
        d.addProperty("payTypeName", payTypeName);
        w.getAsJsonArray("details").add(d);
    }

    private Object wallet(Req r) throws Fail {
        JsonObject w = wallet(enter(r));
        JsonObject o = new JsonObject();
        o.add("account_info", w.get("account_info"));
        o.add("tixian", newestFirst(all(w.getAsJsonArray("tixian"))));
        return ok(o);
    }

    /** 提现：超过余额拒绝；余额转入冻结，记一条提现中的记录 */
    private Object doWithdrawals(Req r) throws Fail {
        JsonObject e = enter(r);
        JsonObject w = wallet(e);
        JsonObject account = w.getAsJsonObject("account_info");
        BigDecimal fee = money(r.p("fee"));
        if (fee == null || fee.signum() <= 0) {
            throw new Fail("1", "请输入正确的提现金额");
        }
        BigDecimal balance = money(s(account, "account_balance"));
        if (fee.compareTo(balance) > 0) {
            throw new Fail("1", "提现金额大于可提现金额");
        }
        account.addProperty("account_balance", fmt(balance.subtract(fee)));
        account.addProperty("account_frozen", fmt(money(s(account, "account_frozen")).add(fee)));
        account.addProperty("real_name", r.p("real_name"));
        JsonArray tixian = w.getAsJsonArray("tixian");
        JsonObject t = new JsonObject();
        t.addProperty("id", String.valueOf(tixian.size() + 1));
        t.addProperty("account_id", s(account, "account_id"));
        t.addProperty("enter_id", s(e, "enter_id"));
        t.addProperty("trade_id", "");
        t.addProperty("out_trade_no", "W" + serial());
        t.addProperty("payment_total_fee", fmt(fee));
        t.addProperty("fee_type", "2");
        t.addProperty("fee_type_name", "提现");
        t.addProperty("fee_info", "提现到 " + r.p("real_name") + " " + r.p("enter_tel"));
        t.addProperty("status", "1");
        t.addProperty("tixian_status", "1");
        t.addProperty("tixian_infos", "审核中");
        t.add("notes", JsonNull.INSTANCE);
        t.addProperty("time", System.currentTimeMillis() / 1000 + 3 * 86400);
        tixian.add(t);
        walletDetail(w, "提现", "-" + fmt(fee), "银行卡");
        return ok("");
    }

    private Object uploadImgBase64(Req r) throws Fail {
        String data = String.valueOf(r.p("base64_string"));
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            throw new Fail("1", "图片上传失败");
        }
        String path = "/Uploads/apply/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, image);
        JsonObject o = new JsonObject();
        o.addProperty("savepath", path);
        return ok(o);
    }

    /** 入驻申请：图片须是上传过的路径；新申请待审核（status 0），不进列表 */
    private Object enterApply(Req r) throws Fail {
        String type = r.p("typeid");
        if (!List.of("1", "2", "3", "4").contains(String.valueOf(type)) || empty(r.p("enter_tel")) || empty(r.p("enter_name"))) {
            throw new Fail("1", "申请信息不完整");
        }
        for (String k : new String[]{"IDCard_pic1", "IDCard_pic2", "sjs_pic"}) {
            if (!uploads.containsKey(String.valueOf(r.p(k)))) {
                throw new Fail("1", "请先上传图片");
            }
        }
        for (JsonObject e : all("enters", "enter_tel", r.p("enter_tel"))) {
            if (type.equals(s(e, "enter_type"))) {
                throw new Fail("1", "该手机号已提交过申请");
            }
        }
        JsonObject e = new JsonObject();
        String id = nextId("enters", "enter_id");
        e.addProperty("enter_id", id);
        e.addProperty("enter_type", type);
        e.addProperty("enter_from", r.p("citychoice"));
        for (String k : new String[]{"typetitle", "enter_name", "enter_tel", "citychoice", "IDCard_pic1", "IDCard_pic2", "sjs_pic",
                "sckj_name", "min_fee", "max_fee", "gongzhong", "gongling", "fwxm", "notes"}) {
            if (r.p(k) != null) {
                e.addProperty(k, r.p(k));
            }
        }
        e.addProperty("enter_thum", r.p("sjs_pic"));
        e.addProperty("sort", id);
        e.addProperty("authentication", "0");
        e.addProperty("appointment_count", "0");
        e.addProperty("status", "0");
        arr("enters").add(e);
        return ok("");
    }
}
