// Stand-in for the app's API server (net/INetService) and its push socket (BuildConfig.WS_URL), which
// cannot be had: a small working replacement on one port with in-memory state. HTTP and WebSocket
// serving is NanoWSD (org.nanohttpd:nanohttpd-websocket), JSON is fastjson. SMS codes are printed
// on the console (the stand-in for the SMS gateway) and can be read with lastCode(..).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.stc.BuildConfig;

import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoWSD;
import fi.iki.elonen.NanoWSD.WebSocket;
import fi.iki.elonen.NanoWSD.WebSocketFrame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static fi.iki.elonen.NanoHTTPD.MIME_PLAINTEXT;
import static fi.iki.elonen.NanoHTTPD.newFixedLengthResponse;

public class StubServer {
    /** Public base of every URL the server names (images, invite link, news pages). */
    static final String BASE = BuildConfig.BASE_URL.replaceAll("/+$", "");
    static final int PAGE = 10;
    static final BigDecimal G = new BigDecimal(1_000_000_000L);
    /** Every user's own hash rate; a mining level-1 miner adds 10 % of it to the inviter, level 2 adds 5 %. */
    static final BigDecimal OWN_HASH = G, SHARE_1 = new BigDecimal("0.10"), SHARE_2 = new BigDecimal("0.05");
    /** Mining reward per second per G of hash rate. */
    static final BigDecimal RATE = new BigDecimal("0.01");
    static final BigDecimal INVITE_REWARD = new BigDecimal("20.00");
    static final long STC_TOTAL = 210_000_000L, BLOCK_MS = 60_000L;
    /** Logistics orders are shipped this long after they were placed. */
    static final long SHIP_MS = Long.getLong("stubserver.shipSeconds", 5L) * 1000;
    static final String RUNNING = "stubserver.running";

    private static StubServer instance;
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    static class User {
        long id;
        String mobile, nickname, avatar, gesturePwd, certName, certNo, token, inviteCode;
        boolean facePassed, mining;
        BigDecimal balance = BigDecimal.ZERO.setScale(2), unclaimed = BigDecimal.ZERO;
        long lastAccrue, miningMillis, verifiedAt;
        User inviter;
    }

    static class Log {
        long userId, at;
        String type;
        BigDecimal amount;
    }

    static class Order {
        long at;
        JSONObject json;
    }

    private final long startedAt = now();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> byMobile = new HashMap<>(), byToken = new HashMap<>(), byInvite = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Long, List<JSONObject>> addresses = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Log> logs = new ArrayList<>();
    private final List<JSONObject> inviteLogs = new ArrayList<>(), messages = new ArrayList<>(), opinions = new ArrayList<>();
    private final Map<String, String[]> faces = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final List<JSONObject> goods = new ArrayList<>(), news = new ArrayList<>(), games = new ArrayList<>(), notices = new ArrayList<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();

    /** The HTTP and WebSocket serving, on one port. */
    private final NanoWSD http;
    /** Stops this server; registered under RUNNING while it runs. */
    private final AutoCloseable closer;

    StubServer(int port) {
        http = new NanoWSD("127.0.0.1", port) {
            @Override
            protected Response serveHttp(IHTTPSession session) {
                return StubServer.this.serveHttp(session);
            }

            @Override
            protected WebSocket openWebSocket(IHTTPSession handshake) {
                return new Socket(handshake);
            }
        };
        closer = http::stop;
        String[][] g = {{"话费充值50元", "50.00", "VOUCHER"}, {"蓝牙耳机", "120.00"}, {"保温杯", "30.00"}, {"充电宝", "80.00"},
                {"双肩背包", "150.00"}, {"智能手环", "200.00"}, {"电动牙刷", "160.00"}, {"机械键盘", "300.00"},
                {"无线鼠标", "60.00"}, {"护眼台灯", "90.00"}, {"折叠雨伞", "25.00"}, {"帆布袋", "15.00"},
                {"茶叶礼盒", "180.00"}, {"咖啡豆", "70.00"}};
        for (int i = 0; i < g.length; i++) {
            goods.add(obj("id", (long) i + 1, "productName", g[i][0], "imageUrl", BASE + "/img/goods/" + (i + 1) + ".png",
                    "wgc", g[i][1], "deliverType", g[i].length > 2 ? g[i][2] : "LOGISTICS"));
        }
        for (int i = 1; i <= 12; i++) {
            news.add(obj("id", (long) i, "title", "链上资讯第" + i + "期：算力与挖矿周报", "titleImage", BASE + "/img/news/" + i + ".png",
                    "newsUrl", BASE + "/news/" + i, "viewCnt", 100 * i, "releaseTime", date(startedAt - i * 86_400_000L, "yyyy-MM-dd")));
        }
        String[][] gm = {{"消除方块", "经典三消，闯关赢取奖励"}, {"星际矿工", "驾驶飞船采集星际矿石"}, {"数字拼图", "滑动数字，挑战最少步数"}, {"跳跃小球", "点击屏幕，越跳越远"}};
        for (int i = 0; i < gm.length; i++) {
            games.add(obj("gameTitle", gm[i][0], "gameIntro", gm[i][1], "titleImage", BASE + "/img/game/" + (i + 1) + ".png"));
        }
        String[] nt = {"邀请好友注册即可领取奖励", "实名认证后即可开始挖矿", "兑换商城上新，快来看看吧"};
        for (int i = 0; i < nt.length; i++) {
            notices.add(obj("id", (long) i + 1, "content", nt[i], "sort", (long) i + 1, "createTime", date(startedAt, "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /** Starts the server in this process (once; a later call returns the running one). */
    public static StubServer start() {
        // The running server is registered in the system properties, so that a server started by
        // another class loader (e.g. another Robolectric sandbox) gives the port up to this one.
        synchronized (System.getProperties()) {
            Object running = System.getProperties().get(RUNNING);
            if (instance != null && running == instance.closer) {
                return instance;
            }
            if (running instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) running).close();
                } catch (Exception ignored) {
                }
            }
            URI uri = URI.create(BuildConfig.BASE_URL);
            StubServer server = new StubServer(uri.getPort() < 0 ? 80 : uri.getPort());
            try {
                server.http.start(0, true);
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot listen on 127.0.0.1", e);
            }
            instance = server;
            System.getProperties().put(RUNNING, server.closer);
            return server;
        }
    }

    /** Whether a push socket opened with this token is open now. */
    public static boolean connected(String token) {
        for (Socket socket : instance.sockets) if (socket.token.equals(token)) return true;
        return false;
    }

    public static void stop() {
        synchronized (System.getProperties()) {
            if (instance != null) {
                instance.http.stop();
                System.getProperties().remove(RUNNING, instance.closer);
                instance = null;
            }
        }
    }

    /** Takes the port down (true) or up again (false), the state kept: a network outage for the app. */
    public static void offline(boolean down) {
        try {
            if (down) instance.http.stop(); else instance.http.start(0, true);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on 127.0.0.1", e);
        }
    }

    /** The last SMS code sent to a mobile for a code type (0 login, 1 current number, 2 new number). */
    public static String lastCode(String mobile, String codeType) {
        return lastCodes.get(mobile + "|" + codeType);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println("stubserver listening on 127.0.0.1:" + server.http.getListeningPort() + " for " + BuildConfig.BASE_URL
                + " and " + BuildConfig.WS_URL + "; SMS codes are printed here");
        while (true) {
            Thread.sleep(Long.MAX_VALUE);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private Response serveHttp(IHTTPSession s) {
        try {
            String path = s.getUri();
            Map<String, String> p = new HashMap<>();
            // The query string is NanoHTTPD's last one on a kept-alive connection; the parameters are this request's.
            s.getParameters().forEach((k, v) -> p.put(k, v.get(0)));
            byte[] upload = null;
            String type = s.getHeaders().get("content-type");
            if (type != null && type.startsWith("multipart/")) {
                Map<String, String> files = new HashMap<>();
                s.parseBody(files);
                if (files.containsKey("file")) {
                    upload = Files.readAllBytes(Paths.get(files.get("file")));
                }
            } else {
                decode(new String(body(s), StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("/img/")) {
                return image(path);
            }
            synchronized (this) {
                if (path.equals("/invite")) {
                    return invitePage(p);
                }
                if (path.startsWith("/news/")) {
                    return newsPage(path.substring(6));
                }
                if (!path.startsWith("/api/")) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
                }
                JSONObject r = api(s.getMethod().name() + " " + path, p, s.getHeaders().get("token"), upload);
                return newFixedLengthResponse(Response.Status.OK, "application/json;charset=UTF-8", r.toJSONString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.OK, "application/json;charset=UTF-8", fail(500, "服务器错误：" + e).toJSONString());
        }
    }

    private static byte[] body(IHTTPSession s) throws IOException {
        String length = s.getHeaders().get("content-length");
        int n = length == null ? 0 : Integer.parseInt(length.trim());
        byte[] b = new byte[n];
        InputStream in = s.getInputStream();
        for (int read = 0, r; read < n && (r = in.read(b, read, n - read)) > 0; read += r) ;
        return b;
    }

    private static void decode(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private JSONObject api(String route, Map<String, String> p, String token, byte[] upload) {
        if (route.equals("POST /api/user/login")) return login(p.get("mobile"), p.get("code"));
        if (route.equals("GET /api/user/sms/send")) return sendCode(p.get("mobile"), p.get("codeType"));
        User u = token == null ? null : byToken.get(token);
        if (token != null && u == null) return fail(600, "您的账号已在其他设备登录或已退出");
        switch (route) {
            case "GET /api/system/dict":
                return ok(obj("DELIVERING", "待发货", "DELIVERED", "已发货", "USED", "已使用",
                        "MINING_REWARD", "挖矿奖励", "INVITE_REWARD", "邀请奖励", "EXCHANGE", "兑换商品"));
            case "GET /api/product/billboard":
                return ok(new JSONArray(new ArrayList<>(notices)));
            case "GET /api/product/list": {
                String q = p.getOrDefault("query", "").trim();
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject g : goods) if (g.getString("productName").contains(q)) found.add(g);
                return ok(page(found, p));
            }
            case "GET /api/product/news/list":
                return ok(page(news, p));
            case "GET /api/product/game/list":
                return ok(page(games, p));
        }
        if (u == null) return fail(401, "请先登录");
        if (route.startsWith("GET /api/miner/my/miner/")) {
            int level = route.endsWith("/2") ? 2 : 1;
            List<JSONObject> list = new ArrayList<>();
            for (User m : miners(u, level)) {
                list.add(obj("userId", m.id, "avatar", m.avatar, "nickname", m.nickname, "mobile", m.mobile,
                        "hashPs", contribution(m, level), "isMining", m.mining));
            }
            return ok(page(list, p));
        }
        switch (route) {
            case "GET /api/user/logout":
                byToken.remove(u.token);
                for (Socket socket : sockets) if (u.token.equals(socket.token)) socket.end();
                u.token = null;
                return ok("退出成功", null);
            case "POST /api/user/code/verify":
                if (!take(u.mobile, p.get("codeType"), p.get("code"))) return fail(500, "验证码错误");
                if ("1".equals(p.get("codeType"))) u.verifiedAt = now();
                return ok("验证成功", null);
            case "GET /api/user/info":
                return ok(user(u));
            case "PUT /api/user/info":
                return changeInfo(u, p);
            case "POST /api/user/avatar": {
                if (upload == null || upload.length == 0) return fail(500, "请选择图片");
                String path = "/img/avatar/" + u.id + "_" + (++seq) + ".jpg";
                avatars.put(path, upload);
                u.avatar = BASE + path;
                return ok("上传成功", u.avatar);
            }
            case "GET /api/user/relation/invite":
                return ok(BASE + "/invite?code=" + u.inviteCode);
            case "GET /api/miner/mine_field":
                return ok(minePool(u));
            case "GET /api/miner/mining/start":
                if (!u.facePassed) return fail(500, "请先完成实名认证");
                if (u.mining) return ok("正在挖矿中", null);
                u.mining = true;
                u.lastAccrue = now();
                return ok("开始挖矿", null);
            case "GET /api/miner/mining/receive_award": {
                accrue(u);
                BigDecimal amount = u.unclaimed.setScale(2, RoundingMode.DOWN);
                if (amount.signum() <= 0) return fail(500, "暂无可领取的奖励");
                u.unclaimed = u.unclaimed.subtract(amount);
                change(u, "MINING_REWARD", amount);
                return ok("领取成功，获得" + amount.toPlainString(), amount.toPlainString());
            }
            case "GET /api/user/accountLog": {
                boolean income = !"2".equals(p.get("type"));
                List<JSONObject> list = new ArrayList<>();
                for (int i = logs.size() - 1; i >= 0; i--) {
                    Log l = logs.get(i);
                    if (l.userId == u.id && (l.amount.signum() > 0) == income) {
                        list.add(obj("type", l.type, "createTime", date(l.at, "yyyy-MM-dd HH:mm:ss"), "amount", l.amount.toPlainString()));
                    }
                }
                return ok(page(list, p));
            }
            case "GET /api/user/accountLogToday": {
                BigDecimal in = BigDecimal.ZERO.setScale(2), out = BigDecimal.ZERO.setScale(2);
                String today = date(now(), "yyyy-MM-dd");
                for (Log l : logs) {
                    if (l.userId == u.id && date(l.at, "yyyy-MM-dd").equals(today)) {
                        if (l.amount.signum() > 0) in = in.add(l.amount);
                        else out = out.subtract(l.amount);
                    }
                }
                return ok(obj("income", in.toPlainString(), "out", out.toPlainString()));
            }
            case "GET /api/user/public/assets": {
                JSONArray ids = new JSONArray();
                for (JSONObject l : inviteLogs) if (l.getLongValue("userId") == u.id && !l.getBooleanValue("collected")) ids.add(l.getLong("id"));
                return ok(obj("stcAmount", u.balance.toPlainString(), "inviteLogId", ids));
            }
            case "POST /api/user/public/prize_pool":
                for (JSONObject l : inviteLogs) {
                    if (String.valueOf(l.getLong("id")).equals(p.get("inviteLogId")) && l.getLongValue("userId") == u.id && !l.getBooleanValue("collected")) {
                        l.put("collected", true);
                        change(u, "INVITE_REWARD", l.getBigDecimal("amount"));
                        return ok("领取成功", obj("stcAmount", u.balance.toPlainString()));
                    }
                }
                return fail(500, "奖励不存在或已领取");
            case "GET /api/product/address/list":
                return ok(page(addresses.computeIfAbsent(u.id, k -> new ArrayList<>()), p));
            case "POST /api/product/address":
            case "PUT /api/product/address": {
                String[] keys = {"shippingReceiverName", "shippingMobileNo", "shippingAddress", "shippingAddressDetail"};
                for (String k : keys) if (p.get(k) == null || p.get(k).trim().isEmpty()) return fail(500, "请填写完整的收货信息");
                JSONObject a = route.startsWith("PUT") ? address(u, p.get("id")) : obj("id", ++seq);
                if (a == null) return fail(500, "收货地址不存在");
                for (String k : keys) a.put(k, p.get(k).trim());
                if (route.startsWith("POST")) addresses.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, a);
                return ok("保存成功", null);
            }
            case "DELETE /api/product/address": {
                JSONObject a = address(u, p.get("id"));
                if (a == null) return fail(500, "收货地址不存在");
                addresses.get(u.id).remove(a);
                return ok("删除成功", null);
            }
            case "POST /api/product/buy":
                return buy(u, p);
            case "GET /api/product/order": {
                List<JSONObject> list = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.json.getLongValue("userId") != u.id) continue;
                    if ("DELIVERING".equals(o.json.getString("orderStatus")) && now() - o.at >= SHIP_MS) {
                        o.json.put("orderStatus", "DELIVERED");
                        o.json.put("logisticCompany", "顺丰速运");
                        o.json.put("logisticNo", "SF" + (1_000_000_000L + o.json.getLongValue("id") * 7919));
                        o.json.put("deliverTime", date(now(), "yyyy-MM-dd HH:mm:ss"));
                    }
                    list.add(o.json);
                }
                return ok(page(list, p));
            }
            case "GET /api/user/msg/list":
                return ok(new JSONArray(new ArrayList<>(messages.subList(Math.max(0, messages.size() - 50), messages.size()))));
            case "POST /api/user/msg/send": {
                String text = p.getOrDefault("message", "").trim();
                if (text.isEmpty()) return fail(500, "请输入您留言的信息");
                JSONObject m = obj("id", String.valueOf(++seq), "avatar", u.avatar, "userId", String.valueOf(u.id), "nickname", u.nickname,
                        "message", text, "localDateTime", date(now(), "MM-dd HH:mm:ss"));
                messages.add(m);
                push(null, 3400, "新消息", m.toJSONString());
                return ok("发送成功", null);
            }
            case "POST /api/user/opinion": {
                String text = p.getOrDefault("opinion", "").trim();
                if (text.isEmpty()) return fail(500, "请输入您的意见");
                opinions.add(obj("userId", u.id, "opinion", text, "createTime", date(now(), "yyyy-MM-dd HH:mm:ss")));
                System.out.println("[stubserver] opinion from " + u.mobile + ": " + text);
                return ok("提交成功", null);
            }
            case "POST /api/user/face": {
                String bizId = UUID.randomUUID().toString().replace("-", "");
                faces.put(bizId, new String[]{String.valueOf(u.id), p.getOrDefault("certName", "").trim(), p.getOrDefault("certNo", "").trim()});
                return ok(obj("token", UUID.randomUUID().toString().replace("-", ""), "bizId", bizId));
            }
            case "GET /api/user/face/status": {
                String[] f = faces.remove(p.getOrDefault("bizId", ""));
                if (f == null || !f[0].equals(String.valueOf(u.id))) return fail(500, "认证记录不存在");
                if (f[1].isEmpty() || !f[2].matches("\\d{17}[\\dXx]")) return fail(500, "认证失败，姓名或身份证号不正确");
                u.certName = f[1];
                u.certNo = f[2].toUpperCase();
                u.facePassed = true;
                return ok("认证成功", user(u));
            }
        }
        return fail(404, "接口不存在：" + route);
    }

    // ---------------------------------------------------------------- users and codes

    private JSONObject sendCode(String mobile, String codeType) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(500, "手机号输入错误");
        if (!"0".equals(codeType) && !"1".equals(codeType) && !"2".equals(codeType)) return fail(500, "验证码类型错误");
        if ("2".equals(codeType) && byMobile.containsKey(mobile)) return fail(500, "该手机号已注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "|" + codeType, code);
        lastCodes.put(mobile + "|" + codeType, code);
        System.out.println("[stubserver] SMS to " + mobile + " (codeType " + codeType + "): " + code);
        return ok("验证码已发送", null);
    }

    private boolean take(String mobile, String codeType, String code) {
        String key = mobile + "|" + codeType;
        if (code == null || !code.trim().equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private JSONObject login(String mobile, String code) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail(500, "手机号输入错误");
        if (!take(mobile, "0", code)) return fail(500, "验证码错误");
        User u = byMobile.get(mobile);
        if (u == null) u = newUser(mobile, null);
        if (u.token != null) byToken.remove(u.token);
        for (Socket socket : sockets) if (u.token != null && u.token.equals(socket.token)) socket.end();
        u.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(u.token, u);
        return ok("登录成功", user(u));
    }

    private User newUser(String mobile, User inviter) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(7);
        u.inviter = inviter;
        do {
            u.inviteCode = Long.toString(Math.abs(random.nextLong()) % 2_176_782_336L, 36).toUpperCase();
        } while (byInvite.containsKey(u.inviteCode));
        users.put(u.id, u);
        byMobile.put(mobile, u);
        byInvite.put(u.inviteCode, u);
        return u;
    }

    private JSONObject changeInfo(User u, Map<String, String> p) {
        if (p.containsKey("mobile")) {
            String mobile = p.get("mobile").trim();
            if (now() - u.verifiedAt > 10 * 60_000L) return fail(500, "请先验证当前手机号");
            if (!mobile.matches("1\\d{10}")) return fail(500, "手机号输入错误");
            if (byMobile.containsKey(mobile)) return fail(500, "该手机号已注册");
            if (!take(mobile, "2", p.get("code"))) return fail(500, "验证码错误");
            byMobile.remove(u.mobile);
            u.mobile = mobile;
            byMobile.put(mobile, u);
            u.verifiedAt = 0;
        }
        if (p.containsKey("nickname")) {
            if (p.get("nickname").trim().isEmpty()) return fail(500, "昵称不能为空");
            u.nickname = p.get("nickname").trim();
        }
        if (p.containsKey("gesturePwd")) u.gesturePwd = p.get("gesturePwd");
        return ok("修改成功", user(u));
    }

    private JSONObject user(User u) {
        return obj("userId", String.valueOf(u.id), "token", u.token, "nickname", u.nickname, "stcAmount", u.balance.toPlainString(),
                "certName", u.certName, "certNo", u.certNo, "avatar", u.avatar, "mobile", u.mobile, "gesturePwd", u.gesturePwd,
                "isFacePassed", u.facePassed);
    }

    /** Books a balance change (positive income, negative expense) and its account log. */
    private void change(User u, String type, BigDecimal amount) {
        u.balance = u.balance.add(amount);
        Log l = new Log();
        l.userId = u.id;
        l.type = type;
        l.amount = amount.setScale(2, RoundingMode.DOWN);
        l.at = now();
        logs.add(l);
    }

    // ---------------------------------------------------------------- invitation and mining

    private Response invitePage(Map<String, String> p) {
        User inviter = byInvite.get(p.getOrDefault("code", ""));
        String mobile = p.getOrDefault("mobile", "").trim();
        if (inviter == null) return html(Response.Status.NOT_FOUND, "邀请链接无效");
        if (mobile.isEmpty()) {
            return html(Response.Status.OK, inviter.nickname + " 邀请您加入挖矿<form action=\"/invite\"><input type=\"hidden\" name=\"code\" value=\""
                    + inviter.inviteCode + "\"><input name=\"mobile\" placeholder=\"手机号\"><button>注册</button></form>");
        }
        if (!mobile.matches("1\\d{10}")) return html(Response.Status.BAD_REQUEST, "手机号输入错误");
        if (byMobile.containsKey(mobile)) return html(Response.Status.BAD_REQUEST, "该手机号已注册");
        User u = newUser(mobile, inviter);
        inviteLogs.add(obj("id", ++seq, "userId", inviter.id, "inviteeId", u.id, "amount", INVITE_REWARD, "collected", false));
        push(inviter, 3500, "新矿工注册", mobile);
        if (inviter.inviter != null) push(inviter.inviter, 3500, "新矿工注册", mobile);
        return html(Response.Status.OK, "注册成功，请用手机号 " + mobile + " 登录App");
    }

    private List<User> miners(User u, int level) {
        List<User> list = new ArrayList<>();
        for (User m : users.values()) {
            if (m.inviter == null) continue;
            if (level == 1 ? m.inviter == u : m.inviter.inviter == u) list.add(m);
        }
        return list;
    }

    /** What a miner adds to the hash rate of the user above him. */
    private static BigDecimal contribution(User m, int level) {
        return m.mining ? OWN_HASH.multiply(level == 1 ? SHARE_1 : SHARE_2) : BigDecimal.ZERO;
    }

    private BigDecimal minerHash(User u, int level) {
        BigDecimal sum = BigDecimal.ZERO;
        for (User m : miners(u, level)) sum = sum.add(contribution(m, level));
        return sum;
    }

    private BigDecimal hash(User u) {
        return OWN_HASH.add(minerHash(u, 1)).add(minerHash(u, 2));
    }

    /** Adds the reward mined since the last look to the unclaimed reward. */
    private void accrue(User u) {
        long now = now();
        if (u.mining) {
            long dt = now - u.lastAccrue;
            u.unclaimed = u.unclaimed.add(hash(u).divide(G).multiply(RATE).multiply(BigDecimal.valueOf(dt)).divide(BigDecimal.valueOf(1000)));
            u.miningMillis += dt;
        }
        u.lastAccrue = now;
    }

    private JSONObject minePool(User u) {
        accrue(u);
        BigDecimal circulation = BigDecimal.ZERO.setScale(2), total = BigDecimal.ZERO;
        for (User m : users.values()) {
            circulation = circulation.add(m.balance);
            if (m.mining) total = total.add(hash(m));
        }
        long elapsed = now() - startedAt;
        return obj("stcTotal", STC_TOTAL, "stcCirculation", circulation.toPlainString(),
                "notTakeReward", u.unclaimed.setScale(2, RoundingMode.DOWN).toPlainString(),
                "blockHeight", 1_000_000L + elapsed / BLOCK_MS, "blockCreateTime", elapsed % BLOCK_MS / 1000,
                "blockNum", (int) (u.miningMillis / BLOCK_MS), "totalHashPs", total, "myHashPs", hash(u),
                "myMinerHashPs", minerHash(u, 1), "myMiner1Count", miners(u, 1).size(), "myMiner2Count", miners(u, 2).size(),
                "hashPsEarning", OWN_HASH.multiply(SHARE_1).divide(G).setScale(2, RoundingMode.DOWN).toPlainString(),
                "isMining", u.mining);
    }

    private JSONArray page(List<?> list, Map<String, String> p) {
        int current = 1;
        try {
            current = Math.max(1, Integer.parseInt(p.getOrDefault("current", "1")));
        } catch (NumberFormatException ignored) {
        }
        JSONArray out = new JSONArray();
        out.addAll(list.subList(Math.min(list.size(), (current - 1) * PAGE), Math.min(list.size(), current * PAGE)));
        return out;
    }

    // ---------------------------------------------------------------- shop

    private JSONObject address(User u, String id) {
        for (JSONObject a : addresses.computeIfAbsent(u.id, k -> new ArrayList<>())) if (String.valueOf(a.getLong("id")).equals(id)) return a;
        return null;
    }

    private JSONObject buy(User u, Map<String, String> p) {
        JSONObject g = null;
        for (JSONObject x : goods) if (String.valueOf(x.getLong("id")).equals(p.get("productId"))) g = x;
        if (g == null) return fail(500, "商品不存在");
        boolean voucher = "VOUCHER".equals(g.getString("deliverType"));
        JSONObject a = voucher ? null : address(u, p.get("addressId"));
        if (!voucher && a == null) return fail(500, "请选择收货地址");
        BigDecimal price = new BigDecimal(g.getString("wgc"));
        if (u.balance.compareTo(price) < 0) return fail(500, "余额不足，当前余额" + u.balance.toPlainString());
        change(u, "EXCHANGE", price.negate());
        Order o = new Order();
        o.at = now();
        o.json = obj("id", ++seq, "userId", u.id, "productId", g.getLong("id"), "productName", g.getString("productName"),
                "imageUrl", g.getString("imageUrl"), "deliverType", g.getString("deliverType"), "payMoney", price.toPlainString(),
                "shippingAddress", voucher ? null : a.getString("shippingAddress") + " " + a.getString("shippingAddressDetail"),
                "shippingReceiverName", voucher ? u.nickname : a.getString("shippingReceiverName"),
                "shippingMobileNo", voucher ? u.mobile : a.getString("shippingMobileNo"),
                "orderStatus", voucher ? "USED" : "DELIVERING", "createTime", date(o.at, "yyyy-MM-dd HH:mm:ss"));
        orders.add(o);
        return ok("兑换成功", null);
    }

    private Response newsPage(String id) {
        for (JSONObject n : news) {
            if (String.valueOf(n.getLong("id")).equals(id)) {
                n.put("viewCnt", n.getIntValue("viewCnt") + 1);
                return html(Response.Status.OK, "<h3>" + n.getString("title") + "</h3><p>" + n.getString("releaseTime")
                        + " · 阅读 " + n.getIntValue("viewCnt") + "</p><p>本期回顾全网算力变化、出块情况与矿工收益。</p>");
            }
        }
        return html(Response.Status.NOT_FOUND, "资讯不存在");
    }

    // ---------------------------------------------------------------- images

    private Response image(String path) {
        byte[] bytes;
        synchronized (this) {
            bytes = avatars.get(path);
        }
        if (bytes != null) {
            boolean png = bytes.length > 1 && bytes[0] == (byte) 0x89 && bytes[1] == 'P';
            return newFixedLengthResponse(Response.Status.OK, png ? "image/png" : "image/jpeg", new java.io.ByteArrayInputStream(bytes), bytes.length);
        }
        if (!path.matches("/img/(goods|news|game)/\\d+\\.png")) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        bytes = png(120, 120, path.hashCode() & 0x7f7f7f | 0x404040);
        return newFixedLengthResponse(Response.Status.OK, "image/png", new java.io.ByteArrayInputStream(bytes), bytes.length);
    }

    /** A solid-colour PNG (8-bit RGB, one IDAT chunk). */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    // ---------------------------------------------------------------- WebSocket

    class Socket extends WebSocket {
        String token;
        User user;

        Socket(IHTTPSession handshake) {
            super(handshake);
            Map<String, String> p = new HashMap<>();
            try {
                decode(handshake.getQueryParameterString(), p);
            } catch (IOException ignored) {
            }
            token = p.get("token");
        }

        @Override
        protected void onOpen() {
            synchronized (StubServer.this) {
                user = token == null ? null : byToken.get(token);
            }
            if (user == null || !getHandshakeRequest().getUri().equals(URI.create(BuildConfig.WS_URL).getPath())) {
                end();
                return;
            }
            sockets.add(this);
        }

        void end() {
            sockets.remove(this);
            try {
                close(WebSocketFrame.CloseCode.PolicyViolation, "session ended", false);
            } catch (IOException ignored) {
            }
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            sockets.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            sockets.remove(this);
        }
    }

    /** Pushes {code, msg, data} to the open sockets of a user, or to every open socket when user is null. */
    private void push(User to, int code, String msg, String data) {
        String text = obj("code", code, "msg", msg, "data", data).toJSONString();
        for (Socket socket : sockets) {
            if (to != null && socket.user != to) continue;
            try {
                socket.send(text);
            } catch (IOException e) {
                sockets.remove(socket);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(Object data) {
        return ok("success", data);
    }

    private static JSONObject ok(String msg, Object data) {
        return obj("code", 200, "msg", msg, "data", data);
    }

    private static JSONObject fail(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    /** The wall clock, read through java.time: a Robolectric sandbox rewrites System.currentTimeMillis() calls to its own clock. */
    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String date(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    private static Response html(Response.Status status, String body) {
        return newFixedLengthResponse(status, "text/html;charset=UTF-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head><body>" + body + "</body></html>");
    }
}
