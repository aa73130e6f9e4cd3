/*
 * Stands in for the shop's backend, which can't be had here. A plain HTTP server on this machine
 * (JDK com.sun.net.httpserver + Gson) that serves every endpoint of MainApi, MineApi, HomeApi and
 * ShoppingCartApi under /api/, with the envelope {code, msg, data}: 200 success, 401 when the
 * "token" header is missing or unknown on a user endpoint, other codes carry msg.
 * State lives in memory; the catalogue (categories, products, banners, agreements, customer
 * service, app version, the lab's address) is read from stubs/server/catalogue.json or, failing
 * that, from server/catalogue.json on the class path. No phone exists here, so SMS codes are
 * printed to stdout and readable through lastSmsCode(phone); nothing here marks an order paid
 * except markPaid(orderId), which only tests call.
 * Run alone: java -cp <gson.jar>:<classes> server.ShopServer [port]   (default 8089)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class ShopServer {

    static final String[] USER_FIELDS = {"userName", "phone", "delegateUnitName", "delegateUnitProvince", "delegateUnitCity",
            "delegateUnitArea", "delegateUnitAddress", "payUnitAddress", "email", "remark", "headImg", "nickName", "company", "gender"};
    static final String[] ADDRESS_FIELDS = {"name", "phone", "province", "city", "area", "detail", "provinceCode", "cityCode", "areaCode"};
    static final String[] INVOICE_FIELDS = {"orderId", "invoiceType", "titleType", "title", "unitTaxNum", "registerAddress",
            "registerPhone", "accountBank", "bankNum"};
    static final String[] ORDER_LIST_FIELDS = {"id", "orderNum", "payPrice", "productImg", "productName", "customerAddressId",
            "orderState", "billStatus", "specimenSendBackStatus", "reportUrl"};
    static final String[] ORDER_DETAIL_FIELDS = {"billStatus", "createTime", "customerPhone", "detectCompleteTime", "isLogistics",
            "remark", "reportStatus", "specimenBackTime", "specimenGoTime", "refundCompleteTime", "refundApplyTime", "refundAmount",
            "delegate", "sampleName", "refuseReason", "noLogisticsNote", "noLogisticsAddressId", "specimenBackAddressId",
            "specimenBackNumber", "invoiceBackAddressId", "invoice"};
    /** Order states a client may move an order to (1 待付款 only to 89 已取消: paying is not a client's update). */
    static final Map<Integer, List<Integer>> MOVES = Map.of(1, List.of(89), 2, List.of(3, 98), 98, List.of(2));
    static final long PAY_WINDOW_MS = 15 * 60 * 1000;

    static class User {
        String id, phone, wxOpenid;
        JsonObject info = new JsonObject();
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final Set<String> collects = new LinkedHashSet<>();
        final Map<String, JsonObject> cart = new LinkedHashMap<>();
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final int requestedPort;
    private final String catalogueText;
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private JsonObject cat;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> methods = new HashMap<>();
    private final Map<String, String> pendingSms = new HashMap<>(), lastSms = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int seq = 1000;

    public ShopServer(int port) {
        requestedPort = port;
        try {
            Path file = Paths.get("stubs/server/catalogue.json");
            if (Files.exists(file)) {
                catalogueText = Files.readString(file);
            } else {
                try (InputStream in = ShopServer.class.getResourceAsStream("catalogue.json")) {
                    if (in == null) throw new IllegalStateException("catalogue.json not found");
                    catalogueText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized ShopServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        cat = JsonParser.parseString(catalogueText.replace("${host}", "http://127.0.0.1:" + port())).getAsJsonObject();
        for (JsonElement pe : cat.getAsJsonArray("products")) {
            JsonObject p = pe.getAsJsonObject();
            products.put(s(p, "id"), p);
            for (JsonElement ne : p.getAsJsonArray("normList")) {
                JsonObject n = ne.getAsJsonObject();
                n.addProperty("productId", s(p, "id"));
                for (JsonElement me : n.getAsJsonArray("methodVOList")) {
                    JsonObject m = me.getAsJsonObject();
                    m.addProperty("productId", s(p, "id"));
                    m.addProperty("testNormId", s(n, "id"));
                    if (!m.has("methodPrice")) m.addProperty("methodPrice", s(m, "price"));
                    methods.put(s(m, "id"), m);
                }
            }
        }
        http.createContext("/api/", this::api);
        http.createContext("/img/", this::image);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL to hand the app (system property shop.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** Test hook standing in for the payment notice: marks the order (and orders submitted with it) paid. */
    public synchronized boolean markPaid(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null) return false;
        for (JsonObject g : orders.values()) {
            if (s(g, "payId").equals(s(o, "payId")) && i(g, "orderState") == 1) {
                g.addProperty("paid", true);
                g.addProperty("orderState", 2);
                g.addProperty("payTime", now());
            }
        }
        return true;
    }

    /** Test hook standing in for the lab receiving the samples: 待收样 (3) becomes 待检测 (4). */
    public synchronized boolean markReceived(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || i(o, "orderState") != 3) return false;
        o.addProperty("orderState", 4);
        o.addProperty("specimenBackTime", now());
        return true;
    }

    /** Test hook standing in for the lab finishing the tests: 待检测 (4) becomes 检测完成 (5) with these report files. */
    public synchronized boolean markTested(String orderId, String... reportUrls) {
        JsonObject o = orders.get(orderId);
        if (o == null || i(o, "orderState") != 4) return false;
        JsonArray urls = new JsonArray();
        for (String u : reportUrls) urls.add(u);
        o.add("reportUrl", urls);
        o.addProperty("reportStatus", urls.size() > 0 ? 1 : 0);
        o.addProperty("orderState", 5);
        o.addProperty("specimenSendBackStatus", 1);
        o.addProperty("detectCompleteTime", now());
        return true;
    }

    /** Test hook standing in for the lab paying a refund back: 退款中 (98) becomes 已退款 (99). */
    public synchronized boolean markRefunded(String orderId) {
        JsonObject o = orders.get(orderId);
        if (o == null || i(o, "orderState") != 98) return false;
        o.addProperty("orderState", 99);
        o.addProperty("refundCompleteTime", now());
        return true;
    }

    /** Test hook standing in for the lab mailing the samples back (type 2) or the invoice (type 3) with a waybill. */
    public synchronized boolean markMailed(String orderId, int type, String company, String number) {
        JsonObject o = orders.get(orderId);
        if (o == null || (type != 2 && type != 3)) return false;
        JsonObject row = new JsonObject();
        row.addProperty("id", next());
        row.addProperty("orderId", orderId);
        row.addProperty("logisticsName", company);
        row.addProperty("logisticsNum", number);
        row.addProperty("type", type);
        o.getAsJsonArray("logistics").add(row);
        o.addProperty(type == 2 ? "specimenSendBackStatus" : "billStatus", 3);
        return true;
    }

    /** Test hook standing in for time passing: the order was placed ms earlier than it was. */
    public synchronized boolean backdate(String orderId, long ms) {
        JsonObject o = orders.get(orderId);
        if (o == null) return false;
        long at = o.get("createdAt").getAsLong() - ms;
        o.addProperty("createdAt", at);
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at)));
        return true;
    }

    /** Test hook standing in for publishing an app version: what appVersion/newest answers from now on. */
    public synchronized void publishVersion(String versionCode, String versionName) {
        cat.getAsJsonObject("appVersion").addProperty("versionCode", versionCode);
        cat.getAsJsonObject("appVersion").addProperty("versionName", versionName);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("ShopServer: base URL " + server.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void api(HttpExchange ex) throws IOException {
        JsonObject env = new JsonObject();
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath().substring("/api/".length());
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement data;
            synchronized (this) {
                expireUnpaid();
                data = route(ex.getRequestMethod() + " " + path, q, body, ex.getRequestHeaders().getFirst("token"));
            }
            env.addProperty("code", 200);
            env.addProperty("msg", "success");
            env.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
            env.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务端错误: " + e);
            env.add("data", JsonNull.INSTANCE);
        }
        send(ex, status, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Draws a small square PNG whose colour follows the file name. */
    private void image(HttpExchange ex) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(ex.getRequestURI().getPath().hashCode() | 0x404040);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Every client the app makes keeps its own pool; closing each exchange keeps the server's
        // idle connections from piling up (past its limit it drops them under reuse).
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private JsonElement route(String call, Map<String, List<String>> q, String body, String token) {
        switch (call) {
            case "GET common/sms": return sms(p(q, "phone"));
            case "GET login/phone": return loginPhone(p(q, "phone"), p(q, "phoneCode"));
            case "GET login/third/login": return thirdLogin(p(q, "openid"));
            case "GET login/check/register": return new JsonPrimitive(byPhone(p(q, "phone")) != null);
            case "POST login/third/bind/phone": return thirdBind(obj(body));
            case "GET login/third/check/phone": {
                User u = byPhone(p(q, "phone"));
                return new JsonPrimitive(u != null && u.wxOpenid != null);
            }
            case "GET agreement/detail": return need(cat.getAsJsonObject("agreements").get(String.valueOf(p(q, "type"))), "协议不存在");
            case "GET addressManagement/getByType": return cat.get("labAddress");
            case "GET customerService/detail": return cat.get("customerService");
            case "GET appVersion/newest": return cat.get("appVersion");
            case "GET banner/list": return cat.get("banners");
            case "GET banner/detail": return need(find(cat.getAsJsonArray("banners"), "id", p(q, "id")), "轮播图不存在");
            case "GET categoryFirst/list": return cat.get("categoryFirst");
            case "GET categorySecond/listByFirstId": {
                JsonArray out = new JsonArray();
                for (JsonElement c : cat.getAsJsonArray("categorySecond")) {
                    if (p(q, "firstId") == null || s(c.getAsJsonObject(), "firstId").equals(p(q, "firstId"))) out.add(c);
                }
                return out;
            }
            case "GET product/listByCategory":
                return productList(p(q, "firstId"), p(q, "secondId"), p(q, "productName"), tokens.containsKey(token) ? user(token) : null);
            case "GET product/detail": {
                JsonObject p = product(p(q, "id")).deepCopy();
                decorate(p, tokens.containsKey(token) ? user(token) : null);
                return p;
            }
        }
        User u = user(token);
        switch (call) {
            case "GET login/binding/wx": {
                String openId = p(q, "openId");
                if (blank(openId)) throw fail("缺少openId");
                for (User o : users.values()) if (o != u && openId.equals(o.wxOpenid)) throw fail("该微信已绑定其他账号");
                u.wxOpenid = openId;
                return null;
            }
            case "POST login/binding/un/third/login": u.wxOpenid = null; return null;
            case "GET login/binding/state": {
                JsonObject st = new JsonObject();
                st.addProperty("phone", u.phone != null);
                st.addProperty("wxLoginOpenid", u.wxOpenid != null);
                return st;
            }
            case "GET login/cancellation":
                users.remove(u.id);
                tokens.values().removeIf(u.id::equals);
                orders.values().removeIf(o -> s(o, "userId").equals(u.id));
                return null;
            case "GET user/myInfo": return userInfo(u);
            case "PUT user/update": return updateUser(u, obj(body));
            case "GET address": {
                JsonArray out = new JsonArray();
                u.addresses.values().forEach(a -> out.add(a.deepCopy()));
                return out;
            }
            case "POST address": return saveAddress(u, obj(body), true);
            case "PUT address": return saveAddress(u, obj(body), false);
            case "DELETE address": for (String id : ids(body)) u.addresses.remove(id); return null;
            case "GET product/myCollect": {
                JsonArray out = new JsonArray();
                for (String id : u.collects) if (products.containsKey(id)) out.add(summary(products.get(id), u));
                return out;
            }
            case "GET product/addCollect": u.collects.add(s(product(p(q, "productId")), "id")); return null;
            case "GET product/cancelCollect": u.collects.remove(p(q, "productId")); return null;
            case "GET product/existsInCart": {
                boolean in = false;
                for (JsonObject c : u.cart.values()) in |= s(c, "productId").equals(p(q, "productId"));
                return new JsonPrimitive(in);
            }
            case "POST product/addShoppingCart": return new JsonPrimitive(addToCart(u, obj(body)));
            case "GET product/myShoppingCart": {
                JsonArray out = new JsonArray();
                for (JsonObject c : u.cart.values()) out.add(cartRow(c));
                return out;
            }
            case "GET product/cartDetail": return cartProduct(cartEntry(u, p(q, "id")));
            case "GET product/cartProducts": {
                JsonArray out = new JsonArray();
                for (String id : q.getOrDefault("ids", List.of())) for (String one : id.split(",")) out.add(cartProduct(cartEntry(u, one)));
                return out;
            }
            case "GET product/delShoppingCart": {
                String ids = p(q, "ids");
                if (ids != null) for (String id : ids.split(",")) u.cart.remove(id.trim());
                return null;
            }
            case "POST tbOrder/submit": return new JsonPrimitive(submit(u, obj(body)));
            case "POST product/placeShoppingCart": {
                JsonObject order = new JsonObject();
                order.add("delegateVO", obj(body));
                JsonArray list = new JsonArray();
                for (String id : q.getOrDefault("ids", List.of())) {
                    JsonObject c = cartEntry(u, id), item = new JsonObject();
                    item.addProperty("productId", s(c, "productId"));
                    item.addProperty("sampleName", s(c, "sampleName"));
                    item.addProperty("cartId", id);
                    JsonArray samples = new JsonArray();
                    for (JsonElement se : c.getAsJsonArray("methodList")) {
                        JsonObject sample = new JsonObject();
                        sample.addProperty("sampleNum", s(se.getAsJsonObject(), "sampleNum"));
                        sample.add("methodIdList", se.getAsJsonObject().get("methodIds"));
                        samples.add(sample);
                    }
                    item.add("sampleList", samples);
                    list.add(item);
                }
                order.add("productList", list);
                return new JsonPrimitive(submit(u, order));
            }
            case "GET tbOrder/list": return orderList(u, q);
            case "GET tbOrder/detail": return orderDetail(order(u, p(q, "orderId")));
            case "POST tbOrder/logistic/add": return addLogistics(u, obj(body));
            case "POST tbOrder/update": return updateOrder(u, obj(body));
            case "POST invoice": {
                JsonObject in = obj(body), inv = pick(in, INVOICE_FIELDS);
                JsonObject o = order(u, s(in, "orderId"));
                if (blank(s(inv, "title"))) throw fail("请填写发票抬头");
                inv.addProperty("id", next());
                inv.addProperty("createTime", now());
                o.add("invoice", inv);
                return null;
            }
            case "GET pay/wx/transactions/app": return wxPay(u, p(q, "orderId"));
            case "GET pay/alipay/trade/app/pay": {
                List<JsonObject> group = payable(order(u, p(q, "orderId")));
                JsonObject a = new JsonObject();
                // In this stub the order string holds only app_id, method, out_trade_no,
                // total_amount and, as sign, an MD5 of the pay id. Alipay's app payment string
                // also carries fields such as biz_content, charset, sign_type and timestamp, and
                // is signed with the merchant's RSA key, so Alipay does not accept this one.
                a.addProperty("orderStr", "app_id=" + s(cat.getAsJsonObject("alipay"), "appId") + "&method=alipay.trade.app.pay"
                        + "&out_trade_no=" + s(group.get(0), "payId") + "&total_amount=" + total(group) + "&sign=" + md5(s(group.get(0), "payId")));
                return a;
            }
        }
        throw new Fail(404, "接口不存在: " + call);
    }

    // ------------------------------------------------------------------ login

    private JsonElement sms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        String code = String.format("%04d", random.nextInt(10000));
        pendingSms.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[ShopServer] SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(pendingSms.get(phone))) throw fail("验证码错误");
        pendingSms.remove(phone);
    }

    private JsonElement loginPhone(String phone, String code) {
        checkCode(phone, code);
        User u = byPhone(phone);
        return login(u != null ? u : newUser(phone));
    }

    private JsonElement thirdLogin(String openid) {
        if (blank(openid)) throw fail("缺少openid");
        for (User u : users.values()) if (openid.equals(u.wxOpenid) && u.phone != null) return login(u);
        JsonObject vo = new JsonObject();
        vo.addProperty("isBindPhone", false);
        return vo;
    }

    private JsonElement thirdBind(JsonObject b) {
        String phone = s(b, "phone"), openid = s(b, "openid");
        if (blank(openid)) throw fail("缺少openid");
        checkCode(phone, s(b, "code"));
        User u = byPhone(phone);
        if (u == null) u = newUser(phone);
        if (u.wxOpenid != null && !u.wxOpenid.equals(openid)) throw fail("该手机号已绑定其他微信");
        for (User o : users.values()) if (o != u && openid.equals(o.wxOpenid)) o.wxOpenid = null;
        u.wxOpenid = openid;
        if (!blank(s(b, "nickname"))) u.info.addProperty("nickName", s(b, "nickname"));
        if (!blank(s(b, "headimgurl"))) u.info.addProperty("headImg", s(b, "headimgurl"));
        if (s(b, "sex").matches("\\d+")) u.info.addProperty("gender", Integer.parseInt(s(b, "sex")));
        return login(u);
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.info.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        users.put(u.id, u);
        return u;
    }

    private JsonElement login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        JsonObject vo = new JsonObject();
        vo.addProperty("token", token);
        vo.addProperty("isBindPhone", u.phone != null);
        return vo;
    }

    private User user(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    private JsonObject userInfo(User u) {
        JsonObject info = u.info.deepCopy();
        info.addProperty("phone", u.phone);
        return info;
    }

    private JsonElement updateUser(User u, JsonObject b) {
        String phone = s(b, "phone");
        if (!blank(phone) && !phone.equals(u.phone)) {
            if (byPhone(phone) != null) throw fail("该手机号已被注册");
            u.phone = phone;
        }
        u.info = pick(b, USER_FIELDS);
        return userInfo(u);
    }

    private JsonElement saveAddress(User u, JsonObject b, boolean create) {
        JsonObject a = pick(b, ADDRESS_FIELDS);
        String id = create ? next() : s(b, "id");
        if (!create && !u.addresses.containsKey(id)) throw fail("地址不存在");
        if (blank(s(a, "name")) || blank(s(a, "phone")) || blank(s(a, "detail"))) throw fail("请填写完整的收货信息");
        boolean def = b.has("isDefault") && b.get("isDefault").getAsBoolean();
        if (def) u.addresses.values().forEach(o -> o.addProperty("isDefault", false));
        a.addProperty("id", id);
        a.addProperty("isDefault", def);
        u.addresses.put(id, a);
        return new JsonPrimitive(id);
    }

    // ------------------------------------------------------------------ catalogue and cart

    private JsonObject product(String id) {
        JsonObject p = id == null ? null : products.get(id);
        if (p == null) throw fail("商品不存在");
        return p;
    }

    private JsonArray productList(String firstId, String secondId, String name, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            JsonElement second = find(cat.getAsJsonArray("categorySecond"), "id", s(p, "secondId"));
            if (secondId != null && !secondId.equals(s(p, "secondId"))) continue;
            if (firstId != null && (second == null || !firstId.equals(s(second.getAsJsonObject(), "firstId")))) continue;
            if (!blank(name) && !s(p, "name").contains(name.trim()) && !s(p, "alias").contains(name.trim())) continue;
            out.add(summary(p, u));
        }
        return out;
    }

    private JsonObject summary(JsonObject p, User u) {
        JsonObject vo = pick(p, "id", "name", "alias", "imgUrl");
        decorate(vo, u);
        vo.addProperty("minPrice", minPrice(p).toPlainString());
        return vo;
    }

    private void decorate(JsonObject vo, User u) {
        vo.addProperty("isCollected", u != null && u.collects.contains(s(vo, "id")));
        if (vo.has("normList")) vo.addProperty("minPrice", minPrice(vo).toPlainString());
    }

    private static BigDecimal minPrice(JsonObject p) {
        BigDecimal min = null;
        for (JsonElement n : p.getAsJsonArray("normList"))
            for (JsonElement m : n.getAsJsonObject().getAsJsonArray("methodVOList")) {
                BigDecimal price = new BigDecimal(s(m.getAsJsonObject(), "price"));
                if (min == null || price.compareTo(min) < 0) min = price;
            }
        return min == null ? BigDecimal.ZERO : min;
    }

    /** Checks that every sample names methods of product p; returns the price of all samples. */
    private BigDecimal price(JsonObject p, JsonArray samples, String idsKey) {
        if (samples == null || samples.size() == 0) throw fail("请添加样品");
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (JsonElement se : samples) {
            JsonArray ids = se.getAsJsonObject().getAsJsonArray(idsKey);
            if (ids == null || ids.size() == 0) throw fail("请选择检测项目");
            for (JsonElement id : ids) {
                JsonObject m = methods.get(id.getAsString());
                if (m == null || !s(m, "productId").equals(s(p, "id"))) throw fail("检测方法不存在: " + id.getAsString());
                sum = sum.add(new BigDecimal(s(m, "price")));
            }
        }
        return sum;
    }

    private String addToCart(User u, JsonObject b) {
        JsonObject p = product(s(b, "productId"));
        if (blank(s(b, "sampleName"))) throw fail("请填写样品名称");
        JsonArray samples = b.getAsJsonArray("methodList");
        BigDecimal total = price(p, samples, "methodIds");
        String id = s(b, "id");
        if (!blank(id)) {
            cartEntry(u, id);
        } else {
            for (JsonObject c : u.cart.values()) if (s(c, "productId").equals(s(p, "id"))) id = s(c, "id");
            if (blank(id)) id = next();
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("productId", s(p, "id"));
        c.addProperty("sampleName", s(b, "sampleName"));
        c.add("methodList", samples);
        c.addProperty("totalPrice", total.toPlainString());
        u.cart.put(id, c);
        return id;
    }

    private JsonObject cartEntry(User u, String id) {
        JsonObject c = id == null ? null : u.cart.get(id.trim());
        if (c == null) throw fail("购物车中没有该商品");
        return c;
    }

    private JsonObject cartRow(JsonObject c) {
        JsonObject p = product(s(c, "productId")), row = new JsonObject();
        row.addProperty("id", s(c, "id"));
        row.addProperty("productId", s(p, "id"));
        row.addProperty("productName", s(p, "name"));
        row.addProperty("imgUrl", s(p, "imgUrl"));
        row.addProperty("totalAmount", s(c, "totalPrice"));
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement se : c.getAsJsonArray("methodList"))
            for (JsonElement id : se.getAsJsonObject().getAsJsonArray("methodIds")) names.add(s(methods.get(id.getAsString()), "testMethod"));
        JsonArray list = new JsonArray();
        names.forEach(list::add);
        row.add("methodList", list);
        return row;
    }

    private JsonObject cartProduct(JsonObject c) {
        JsonObject p = product(s(c, "productId")), vo = pick(c, "id", "productId", "sampleName", "totalPrice");
        vo.addProperty("productName", s(p, "name"));
        for (String k : new String[]{"alias", "imgUrl", "detail"}) vo.add(k, p.get(k));
        JsonArray samples = new JsonArray();
        for (JsonElement se : c.getAsJsonArray("methodList"))
            samples.add(sample(p, s(se.getAsJsonObject(), "sampleNum"), se.getAsJsonObject().getAsJsonArray("methodIds"), true));
        vo.add("sampleList", samples);
        return vo;
    }

    /** A SampleVO: every norm of p with its methods flagged "select" (all = true), or only the chosen methods. */
    private static JsonObject sample(JsonObject p, String sampleNum, JsonArray methodIds, boolean all) {
        JsonObject sample = new JsonObject();
        sample.addProperty("sampleNum", sampleNum);
        sample.add("methodIdList", methodIds);
        JsonArray norms = new JsonArray();
        for (JsonElement ne : p.getAsJsonArray("normList")) {
            JsonObject n = ne.getAsJsonObject(), norm = pick(n, "id", "productId", "normId", "normName", "testNormName");
            JsonArray list = new JsonArray();
            for (JsonElement me : n.getAsJsonArray("methodVOList")) {
                boolean chosen = methodIds.contains(new JsonPrimitive(s(me.getAsJsonObject(), "id")));
                JsonObject m = me.getAsJsonObject().deepCopy();
                m.addProperty("select", chosen);
                if (all || chosen) list.add(m);
            }
            norm.add("methodList", list);
            if (list.size() > 0) norms.add(norm);
        }
        sample.add("normList", norms);
        return sample;
    }

    // ------------------------------------------------------------------ orders

    private String submit(User u, JsonObject b) {
        JsonArray items = b.getAsJsonArray("productList");
        if (items == null || items.size() == 0) throw fail("请选择商品");
        JsonObject delegate = b.has("delegateVO") && b.get("delegateVO").isJsonObject() ? pick(b.getAsJsonObject("delegateVO"), USER_FIELDS) : userInfo(u);
        List<JsonObject> made = new ArrayList<>();
        for (JsonElement ie : items) {
            JsonObject item = ie.getAsJsonObject(), p = product(s(item, "productId"));
            JsonArray samples = item.getAsJsonArray("sampleList");
            BigDecimal total = price(p, samples, "methodIdList");
            JsonObject o = new JsonObject();
            String id = next();
            o.addProperty("id", id);
            o.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            o.addProperty("userId", u.id);
            o.addProperty("payId", made.isEmpty() ? id : s(made.get(0), "id"));
            o.addProperty("paid", false);
            o.addProperty("createdAt", System.currentTimeMillis());
            o.addProperty("createTime", now());
            o.addProperty("payPrice", total.toPlainString());
            o.addProperty("productId", s(p, "id"));
            o.addProperty("productImg", s(p, "imgUrl"));
            o.addProperty("productName", s(p, "name"));
            o.addProperty("customerAddressId", s(cat.getAsJsonObject("labAddress"), "id"));
            o.addProperty("customerPhone", u.phone);
            o.addProperty("orderState", 1);
            o.addProperty("billStatus", 1);
            o.addProperty("isLogistics", 0);
            o.add("reportUrl", new JsonArray());
            o.addProperty("sampleName", s(item, "sampleName"));
            o.addProperty("remark", s(b, "remark"));
            o.add("delegate", delegate);
            o.add("samples", samples);
            o.add("logistics", new JsonArray());
            made.add(o);
        }
        for (JsonObject o : made) orders.put(s(o, "id"), o);
        for (JsonElement ie : items) if (!blank(s(ie.getAsJsonObject(), "cartId"))) u.cart.remove(s(ie.getAsJsonObject(), "cartId"));
        return s(made.get(0), "id");
    }

    private void expireUnpaid() {
        for (JsonObject o : orders.values()) {
            if (i(o, "orderState") == 1 && System.currentTimeMillis() - o.get("createdAt").getAsLong() > PAY_WINDOW_MS) {
                o.addProperty("orderState", 89);
                o.addProperty("cancelTime", now());
            }
        }
    }

    private JsonObject order(User u, String id) {
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null || !s(o, "userId").equals(u.id)) throw fail("订单不存在");
        return o;
    }

    private JsonArray orderList(User u, Map<String, List<String>> q) {
        int state = p(q, "state") == null ? 0 : Integer.parseInt(p(q, "state"));
        int page = p(q, "page") == null ? 1 : Integer.parseInt(p(q, "page")), size = p(q, "size") == null ? 10 : Integer.parseInt(p(q, "size"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) if (s(o, "userId").equals(u.id) && (state == 0 || i(o, "orderState") == state)) mine.add(0, o);
        JsonArray out = new JsonArray();
        for (int k = (page - 1) * size; k >= 0 && k < Math.min(mine.size(), page * size); k++) out.add(pick(mine.get(k), ORDER_LIST_FIELDS));
        return out;
    }

    private JsonObject orderDetail(JsonObject o) {
        JsonObject d = pick(o, ORDER_DETAIL_FIELDS), p = product(s(o, "productId"));
        d.add("orderListVO", pick(o, ORDER_LIST_FIELDS));
        JsonArray samples = new JsonArray();
        for (JsonElement se : o.getAsJsonArray("samples"))
            samples.add(sample(p, s(se.getAsJsonObject(), "sampleNum"), se.getAsJsonObject().getAsJsonArray("methodIdList"), false));
        d.add("sampleList", samples);
        JsonObject tp = new JsonObject();
        tp.addProperty("id", s(p, "id"));
        tp.addProperty("orderId", s(o, "id"));
        tp.add("normVOList", p.get("normList"));
        d.add("tbOrderProductVO", tp);
        d.add("logisticsVO", o.get("logistics").deepCopy());
        return d;
    }

    private JsonElement addLogistics(User u, JsonObject b) {
        JsonObject o = order(u, s(b, "orderId"));
        JsonArray rows = b.getAsJsonArray("logisticsVO"), stored = o.getAsJsonArray("logistics");
        if (rows == null || rows.size() == 0) throw fail("请填写物流信息");
        for (JsonElement re : rows) {
            JsonObject r = re.getAsJsonObject(), row = null;
            if (blank(s(r, "logisticsName")) || blank(s(r, "logisticsNum"))) throw fail("请填写物流公司和单号");
            for (JsonElement l : stored) if (!blank(s(r, "id")) && s(l.getAsJsonObject(), "id").equals(s(r, "id"))) row = l.getAsJsonObject();
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", next());
                row.addProperty("orderId", s(o, "id"));
                stored.add(row);
            }
            row.addProperty("logisticsName", s(r, "logisticsName"));
            row.addProperty("logisticsNum", s(r, "logisticsNum"));
            row.addProperty("type", r.has("type") ? r.get("type").getAsInt() : b.has("type") ? b.get("type").getAsInt() : 1);
        }
        return null;
    }

    private JsonElement updateOrder(User u, JsonObject b) {
        JsonObject o = order(u, s(b, "id"));
        if (b.has("orderState") && !b.get("orderState").isJsonNull()) {
            int from = i(o, "orderState"), to = b.get("orderState").getAsInt();
            if (to != from && !MOVES.getOrDefault(from, List.of()).contains(to))
                throw fail(from == 1 ? "订单未支付" : "当前订单状态不能进行该操作");
            if (to != from) {
                if (to == 3) o.addProperty("specimenGoTime", now());
                if (to == 98) {
                    o.addProperty("refundApplyTime", now());
                    o.addProperty("refundAmount", s(o, "payPrice"));
                }
                if (from == 98) {
                    o.remove("refundApplyTime");
                    o.remove("refundAmount");
                }
                if (to == 89) o.addProperty("cancelTime", now());
                o.addProperty("orderState", to);
            }
        }
        for (String k : new String[]{"noLogisticsNote", "noLogisticsAddressId", "specimenBackAddressId", "specimenBackNumber", "invoiceBackAddressId"})
            if (b.has(k) && !b.get(k).isJsonNull()) o.add(k, b.get(k));
        for (String k : new String[]{"isLogistics", "specimenSendBackStatus", "billStatus"})
            if (b.has(k) && !b.get(k).isJsonNull()) o.addProperty(k, b.get(k).getAsInt());
        return null;
    }

    /** The unpaid orders paid together with o (same submit). */
    private List<JsonObject> payable(JsonObject o) {
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject g : orders.values()) if (s(g, "payId").equals(s(o, "payId")) && i(g, "orderState") == 1) group.add(g);
        if (group.isEmpty()) throw fail(i(o, "orderState") == 89 ? "订单已取消" : "订单已支付");
        return group;
    }

    private static String total(List<JsonObject> group) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject g : group) t = t.add(new BigDecimal(s(g, "payPrice")));
        return t.toPlainString();
    }

    private JsonElement wxPay(User u, String orderId) {
        List<JsonObject> group = payable(order(u, orderId));
        JsonObject wx = cat.getAsJsonObject("wxPay"), vo = new JsonObject();
        // The prepay id is built here from the day, the time and a random part. WeChat Pay issues
        // prepay ids only through its own ordering API, so the WeChat app does not accept this one
        // for a real payment.
        String prepayId = "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        String nonce = UUID.randomUUID().toString().replace("-", ""), ts = String.valueOf(System.currentTimeMillis() / 1000);
        vo.addProperty("appid", s(wx, "appid"));
        vo.addProperty("partnerid", s(wx, "partnerid"));
        vo.addProperty("prepayid", prepayId);
        vo.addProperty("nonceStr", nonce);
        vo.addProperty("packAge", "Sign=WXPay");
        vo.addProperty("timeStamp", ts);
        vo.addProperty("sign", md5("appid=" + s(wx, "appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + s(wx, "partnerid")
                + "&prepayid=" + prepayId + "&timestamp=" + ts + "&key=" + s(wx, "key")).toUpperCase());
        for (JsonObject g : group) g.addProperty("prepayId", prepayId);
        System.out.println("[ShopServer] WeChat prepay " + prepayId + " for order " + orderId + ", total " + total(group));
        return vo;
    }

    // ------------------------------------------------------------------ helpers

    private String next() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String p(Map<String, List<String>> q, String k) {
        List<String> v = q.get(k);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** A string member, "" when absent or null. */
    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (src.has(k) && !src.get(k).isJsonNull()) out.add(k, src.get(k).deepCopy());
        return out;
    }

    private static JsonElement need(JsonElement e, String msg) {
        if (e == null) throw fail(msg);
        return e;
    }

    private static JsonElement find(JsonArray a, String k, String v) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), k).equals(v)) return e;
        return null;
    }

    private static JsonObject obj(String body) {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体格式错误");
        }
    }

    private static List<String> ids(String body) {
        try {
            return Arrays.asList(Objects.requireNonNull(new Gson().fromJson(body, String[].class)));
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体格式错误");
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
