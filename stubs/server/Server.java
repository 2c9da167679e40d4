/*
 * Stand-in for the app's backend and the other hosts it calls (the business API, the user, SMS,
 * moments and upload API, the version JSON, the weather API, H5 pages and uploaded files), which
 * can't be had here; rebuilding the real server would outgrow all its callers. A small HTTP server
 * on a loopback port answers each path in the envelope the app parses (krt.wid.http.Result:
 * {"code":0,"msg":...,"data":...}, code 0 = success) from data files, and keeps what the app posts
 * where a job reads it back. start() gives the base URL; the system property tour.server set to it
 * points the app here (unnamed.ServerConfig.local).
 *
 * The data folder (stubs/server/data, or the system property tour.server.data):
 * - <path>.json is the whole response body of a path, the path being the part of the URL after
 *   "/api/" (the whole path for other hosts) with '/' written as '_': user_login.json,
 *   queryAppHomeData.json, v3_weather_now.json; <path>.html is an H5 page.
 *   files/ holds the files served under /files/ (images, models, the update apk), as uploads are.
 * - store.json holds the records the server starts with, by collection ({"user":[...],...}), each
 *   with a numeric "id".
 * - In a body, "{name}" stands for the value of name: a request parameter, "base" (this server's
 *   URL), a field of the logged-in user as "user.name" ("user.state" is "1" when one is logged in,
 *   else "0") or, inside a record's copy, the record's own field; alone, a value that is JSON
 *   stands for that JSON. An object holding "each":"<collection>" stands for one copy per record
 *   of the collection, newest first, that passes its "match" ("field=value&field?=value"; a ?=
 *   with an empty or 0 value passes all, a ~= a field that holds the value (all for an empty
 *   value), a > a field of a greater number than the value, empty being 0, a ,= a field that is
 *   one of the value's comma-separated items), in the order of the numeric field that its "order"
 *   names, lowest first, when it names one, and only the ten of page n (from 0) when its "page"
 *   is n; outside an array it
 *   stands for the first such record, or null. A "typejson" object is sent as a string, as the
 *   app's cell beans read it. Solr's query and filters (q, fq: "keyword:擂茶", "type:food")
 *   become parameters of those names.
 * - Outside an array, such an object's "else" stands for it when no record passes: a failure
 *   answer, or another collection's "each" to try next.
 * - A trading area's or weather place's "distance" is set, before its answer orders by it, to its
 *   distance in metres from the lat and lng sent (coded below, as solr/selectPoi's).
 * - RULES say which paths add, change or remove records; login, SMS, orders, reviews, bookings,
 *   claimed and checkout coupons, uploads, collections, scanned codes, nearby points and review counts are
 *   coded below. An SMS code is printed, not texted. Paths with neither a rule
 *   nor a file answer code 1, "unknown path". A token that no user holds answers 40008 when it is a
 *   user's "oldToken" (the account logged in on another phone), else 40007.
 * - A user handed out (login, register, bind) has its imId registered with the IM stand-in
 *   (io.rong.imlib.RongIMClient) as its IM token, as the app server registers its users with the
 *   IM server.
 * - Paths that check or count records before a rule applies (year-card activation and renewal,
 *   bank binding, coupon-package stock, coupon write-offs, VIP and flash-sale orders) are coded
 *   below too; vipOrderPaid gives WeChat Pay's answer, which only a run can give.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.RongIMClient;
import unnamed.CipherUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Server {

    /** path, then "insert|update|delete collection [field=param ...] [field:value ...]"; field:value sets a field ({param} in it: the parameter). */
    private static final String[][] RULES = {
            {"insertReceivingAddress", "insert address"},
            {"updateReceivingAddress", "update address id=id"},
            {"deleteReceivingAddressById", "delete address id=id"},
            {"moments/insertMoments", "insert moments"},
            {"insertMoments", "insert moments"},
            {"moments/deleteMoments", "delete moments id=id"},
            {"moments/insertLike", "insert like"},
            {"moments/deleteLike", "delete like momentsId=momentsId krtNo=krtNo"},
            {"moments/insertComment", "insert comment"},
            {"user/updateUserInfo", "update user token=token"},
            {"friend/setUserLabel", "update user token=token"},
            {"insertReturnGoods", "insert aftersale"},
            {"cancelBookOrder", "delete book id=bookId"},
            {"complaintsInsert", "insert complaint"},
            {"queryComplaintsDelete", "delete complaint id=id"},
            {"complaintsEvaluate", "update complaint id=id state:2"},
            {"group/update", "update group id=id pic:{groupPic} cover:{groupCover} remark:{groupRemark}"},
            {"group/dismiss", "delete group id=groupId"},
            {"group/join", "insert member userType:99 userTypeStr:普通成员 isGag:0"},
            {"group/quitMst", "delete member groupId=groupId userId=userId"},
            {"group/user/edit", "update member groupId=groupId userId=userId"},
            {"group/user/gag/add", "update member groupId=groupId userId=userId isGag:1"},
            {"group/user/gag/rollback", "update member groupId=groupId userId=userId isGag:0"},
            {"group/user/gag/all", "update group id=groupId isGag:1"},
            {"group/user/gag/rollbackAll", "update group id=groupId isGag:0"},
            {"group/user/transform", "update member groupId=fromGroupId userId=userId groupId:{toGroupId}"},
            {"group/user/transform/apply", "insert apply"},
            {"notice/save", "insert notice"},
            {"notice/delete", "delete notice id=id"},
            {"updateTransfer", "update card id=orderId"},
            {"updateCardBooking", "update card id=orderId status:已激活"},
            {"couponUseing", "update ycoupon id=id state:3"},
            {"insertCouponPackageOrder", "insert packageOrder"},
            {"insertDiscountApply", "insert discountApply"},
            {"insertEmergencyByQrcode", "insert emergency state:0"},
            {"ticket/travelCardOrder", "insert jaorder orderStatus:10 cardtype:1 day:0"},
            {"ticket/updateOrderCancle", "delete jaorder id=orderId"},
            {"ticket/insertOrderRenew", "insert jaorder orderStatus:10 cardtype:1 day:0"},
            {"ticket/bindBankNext", "update jaorder id=orderId orderStatus:30"},
            {"ibeacon/ibeaconMyCouponTransfer", "update mycoupon id=id"},
    };
    private static final Pattern NAME = Pattern.compile("\\{([\\w.]+)\\}");

    private static HttpServer http;
    private static String base;
    private static File data;
    private static int lastId;
    private static final Map<String, List<Map<String, String>>> store = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    private Server() {
    }

    /** Starts the server on a free loopback port with the records of store.json; returns its URL. */
    public static synchronized String start() throws IOException {
        if (http != null) return base;
        data = new File(System.getProperty("tour.server.data", "stubs/server/data"));
        store.clear();
        files.clear();
        codes.clear();
        lastId = 1000;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        for (Map.Entry<String, JsonElement> coll : parse(read("store.json")).getAsJsonObject().entrySet()) {
            for (JsonElement rec : coll.getValue().getAsJsonArray()) {
                Map<String, String> fields = new HashMap<>();
                for (Map.Entry<String, JsonElement> f : rec.getAsJsonObject().entrySet()) {
                    fields.put(f.getKey(), f.getValue().getAsString().replace("{base}", base));
                }
                collection(coll.getKey()).add(fields);
                lastId = Math.max(lastId, Integer.parseInt(fields.get("id")));
            }
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
        return base;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The SMS code last sent to phone. */
    public static synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** WeChat Pay's answer, which a run gives in its place, that the user's last VIP order is paid: the user is a VIP for a year. */
    public static synchronized void vipOrderPaid(String krtNo) {
        Map<String, String> order = null;
        for (Map<String, String> o : collection("vipOrder")) if (krtNo.equals(o.get("krtNo"))) order = o;
        order.put("state", "1");
        Map<String, String> vip = new HashMap<>();
        vip.put("krtNo", krtNo);
        vip.put("endTime", yearFromToday());
        apply(new String[]{"insert", "vip"}, vip, null);
    }

    /** Starts this server and the location relay, and prints the settings that point the app at them. */
    public static void main(String[] args) throws IOException {
        System.out.println("-Dtour.server=" + start() + " -Dtour.relay=" + LocationRelay.start());
    }

    private static synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int api = path.indexOf("/api/");
        String key = api >= 0 ? path.substring(api + 5) : path.substring(1);
        byte[] out;
        String type;
        if (key.startsWith("files/")) {
            out = files.get(key.substring(6));
            File file = new File(data, key);
            if (out == null && file.isFile()) out = Files.readAllBytes(file.toPath());
            type = URLConnection.guessContentTypeFromName(key);
        } else {
            Map<String, String> params = new HashMap<>();
            List<String> uploaded = new ArrayList<>();
            form(exchange.getRequestURI().getRawQuery(), params);
            body(exchange, params, uploaded);
            for (String header : new String[]{"token", "types", "labelNames"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value != null && !params.containsKey(header)) params.put(header, value);
            }
            String text = answer(key, params, uploaded);
            out = text.getBytes(StandardCharsets.UTF_8);
            type = text.startsWith("<") ? "text/html;charset=utf-8" : "application/json;charset=utf-8";
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
        }
        exchange.close();
    }

    private static String answer(String key, Map<String, String> p, List<String> uploaded) throws IOException {
        Map<String, String> user = find("user", "token", p.get("token"));
        if (user == null && p.get("token") != null && !p.get("token").isEmpty()) {
            // a session the account ended by logging in on another phone, or one it never had
            return find("user", "oldToken", p.get("token")) != null
                    ? result(40008, "账号已在另一台手机登录", null) : result(40007, "请重新登录", null);
        }
        if (key.startsWith("solr/")) {
            for (String term : (p.get("q") + "," + p.get("fq")).split(",")) {
                int colon = term.indexOf(':');
                if (colon > 0) p.put(term.substring(0, colon), term.substring(colon + 1));
            }
        }
        switch (key) {
            case "sms/sendYzm":
                codes.put(p.get("phone"), String.format("%06d", random.nextInt(1000000)));
                System.out.println("[server] SMS code for " + p.get("phone") + ": " + codes.get(p.get("phone")));
                return result(0, "发送成功", null);
            case "user/regist":
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                if (find("user", "phone", p.get("phone")) != null) return result(1, "该手机号已注册", null);
                return result(0, "注册成功", userInfo(newUser(p)));
            case "user/login":
                user = find("user", "phone", p.get("phone"));
                if (user == null || !user.get("password").equals(p.get("password"))) {
                    return result(1, "手机号或密码错误", null);
                }
                return result(0, "登录成功", userInfo(user));
            case "user/loginByYzm":
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                user = find("user", "phone", p.get("phone"));
                return result(0, "登录成功", userInfo(user == null ? newUser(p) : user));
            case "user/checkOpenId":
                user = find("user", p.get("type"), p.get("openid"));
                return user == null ? result(40015, "未绑定手机号", null) : result(0, "登录成功", userInfo(user));
            case "user/blindOpenId":
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                user = find("user", "phone", p.get("phone"));
                if (user == null) {
                    user = newUser(p);
                    user.put("nickname", p.get("nickname"));
                    user.put("profilePicture", p.get("photo"));
                }
                user.put(p.get("type"), p.get("openid"));
                return result(0, "绑定成功", userInfo(user));
            case "user/findPwd":
                user = find("user", "phone", p.get("phone"));
                if (user == null) return result(1, "该手机号未注册", null);
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                user.put("password", p.get("password"));
                return result(0, "修改成功", userInfo(user));
            case "insertOrderForm":
                return result(0, "下单成功", order(p.get("data1"), user));
            case "updateOrderById":
                Map<String, String> order = find("order", "orderCode", p.get("order_id"));
                if (order == null) return result(1, "订单不存在", null);
                order.put("orderStatus", "1".equals(p.get("state")) ? "50" : "40");
                order.put("orderCaption", "1".equals(p.get("state")) ? "已取消" : "待评价");
                return result(0, "success", null);
            case "insertDireectCarOrder":
                return result(0, "下单成功", order(trainCart(p.get("data1")), user));
            case "insertEvaluateOrderBatch":
                // each review is of the goods that evaluateOrderList gave as its id
                insertEach("insert evaluate goods_id:{id}", p.get("evaluateListStr"), p, user);
                return result(0, "success", null);
            case "insertBookOrder":
                insertEach("insert book", p.get("dataStr"), p, user);
                return result(0, "success", null);
            case "gzly-wxweb/weixin/qrcode":
            case "wxweb/weixin/qrcode":
                // the scanned code's record, as the JSON text the scanner routes on
                Map<String, String> code = find("qrcode", "id", p.get("id"));
                return code == null ? result(1, "二维码无效", null) : result(0, "success", new JsonPrimitive(json(code).toString()));
            case "solr/selectPoi":
                // the points of the asked type and keyword within d metres of pt, nearest first
                final String[] at = p.get("spatialDTO.pt").split(",");
                List<Map<String, String>> near = new ArrayList<>();
                for (Map<String, String> poi : collection("poi")) {
                    if ((!p.containsKey("type") || p.get("type").equals(poi.get("type")))
                            && (!p.containsKey("keyword") || poi.get("name").contains(p.get("keyword")))
                            && metres(at, poi) <= Double.parseDouble(p.get("spatialDTO.d"))) near.add(poi);
                }
                near.sort(Comparator.comparingDouble(poi -> metres(at, poi)));
                JsonArray pois = new JsonArray();
                for (Map<String, String> poi : near) pois.add(json(poi));
                JsonObject found = new JsonObject();
                found.add("data", pois);
                return result(0, "success", found);
            case "tradingAreaHomePage":
            case "queryWeather":
                // each area's or weather place's distance in metres from the sent position
                String[] from = {p.get("lat"), p.get("lng")};
                for (Map<String, String> rec : collection(key.equals("queryWeather") ? "weather" : "area")) {
                    rec.put("distance", String.valueOf(Math.round(metres(from, rec))));
                }
                break;
            case "insertZhlyCollection":
                // state1 1 adds the goods (type 1) to the user's collection, 0 takes it off
                if (user == null) return result(1, "请先登录", null);
                collection("collect").remove(collected(user, p.get("type"), p.get("id")));
                if ("1".equals(p.get("state1"))) apply(new String[]{"insert", "collect", "goodsId:{id}"}, p, user);
                return result(0, "success", null);
            case "queryGoodsDetails":
                // whether the user has collected the goods
                p.put("collected", collected(user, "1", p.get("id")) == null ? "0" : "1");
                break;
            case "queryLyMyComment":
            case "queryLyMyCommentCount":
                // a goods' reviews, or without a goods the user's own
                boolean own = p.get("goods_id") == null || p.get("goods_id").isEmpty();
                if (own) p.put("krtNo", user == null ? "none" : user.get("krtNo"));
                if (key.equals("queryLyMyComment")) break;
                int[] counted = new int[5]; // good (4 or 5 stars), middling (3), poor, with photos, with a video
                for (Map<String, String> e : collection("evaluate")) {
                    if (!(own ? p.get("krtNo").equals(e.get("krtNo")) : p.get("goods_id").equals(e.get("goods_id")))) continue;
                    double stars = Double.parseDouble(e.get("description_evaluate"));
                    counted[stars >= 4 ? 0 : stars >= 3 ? 1 : 2]++;
                    if (e.get("evaluate_photos") != null && !e.get("evaluate_photos").equals("[]")) counted[3]++;
                    if (e.get("video_url") != null && !e.get("video_url").isEmpty()) counted[4]++;
                }
                for (int i = 0; i < counted.length; i++) p.put("num" + (i + 1), String.valueOf(counted[i]));
                break;
            case "upload":
                return result(0, "上传成功", uploaded.isEmpty() ? null : new JsonPrimitive(uploaded.get(0)));
            case "user/selectUserByPhone":
                if (find("user", "phone", p.get("phone")) == null) return result(1, "该手机号未注册", null);
                break;
            case "ibeacon/insertCouponUse":
                // the user's own copy of a shop's coupon, waiting to be used
                Map<String, String> coupon = find("coupon", "id", p.get("id"));
                if (coupon == null || user == null) return result(1, "优惠券不存在", null);
                Map<String, String> mine = new HashMap<>(coupon);
                mine.put("id", String.valueOf(++lastId));
                mine.put("phone", user.get("phone"));
                mine.put("state", "1");
                collection("mycoupon").add(mine);
                return result(0, "领取成功", null);
            case "ibeacon/ibeaconMyCouponNum":
                // the user's unused coupons by type, type1 to type5
                JsonArray counts = new JsonArray();
                for (int type = 1; type <= 5; type++) {
                    int num = 0;
                    for (Map<String, String> c : collection("mycoupon")) {
                        if (user != null && user.get("phone").equals(c.get("phone")) && "1".equals(c.get("state")) && ("type" + type).equals(c.get("code"))) num++;
                    }
                    JsonObject count = new JsonObject();
                    count.addProperty("num", num);
                    counts.add(count);
                }
                return result(0, "success", counts);
            case "ibeacon/checkVip":
                // a VIP answers its end date
                Map<String, String> vip = user == null ? null : find("vip", "krtNo", user.get("krtNo"));
                return vip != null ? result(0, "success", new JsonPrimitive(vip.get("endTime"))) : result(1, "您还不是VIP", null);
            case "ibeacon/insertVipOrder":
                // unpaid until WeChat Pay's answer (vipOrderPaid); answers the order's id
                apply(new String[]{"insert", "vipOrder", "state:0"}, p, user);
                return result(0, "下单成功", new JsonPrimitive(String.valueOf(lastId)));
            case "ibeacon/couponWriteOff":
                // the merchant's scan of a redemption QR, whose code names the coupon and its owner
                String[] named = redemption(p.get("code")).split("&");
                Map<String, String> owner = named.length == 2 ? find("user", "krtNo", named[1]) : null;
                Map<String, String> used = named.length == 2 ? find("mycoupon", "id", named[0]) : null;
                if (owner == null || used == null || !owner.get("phone").equals(used.get("phone")) || !"1".equals(used.get("state"))) {
                    return result(1, "券码无效", null);
                }
                used.put("state", "2");
                return result(0, "核销成功", null);
            case "seckill/insertSeckillGoodsOrder":
                return result(0, "下单成功", order(seckillCart(p.get("data1")), user));
            case "updateCardBooking":
                // by its order (type 1) or by its activation code (type 2), a card not yet
                // activated becomes the user's, valid for a year from today
                Map<String, String> card = "2".equals(p.get("type")) ? find("card", "sn", p.get("sn")) : find("card", "id", p.get("orderId"));
                if (user == null || card == null || !"未激活".equals(card.get("status"))) return result(1, "激活码无效", null);
                p.put("orderId", card.get("id"));
                p.put("toUserPhone", user.get("phone"));
                p.put("stime", LocalDate.now().toString());
                p.put("ftime", yearFromToday());
                p.put("lasttime", "365");
                break;
            case "renewBySN":
                // the activation code of a card not yet activated is spent on a year more for the card of orderId
                Map<String, String> spent = find("card", "sn", p.get("sn"));
                Map<String, String> renewed = find("card", "id", p.get("orderId"));
                if (spent == null || renewed == null || !"未激活".equals(spent.get("status"))) return result(1, "激活码无效", null);
                spent.put("status", "已使用");
                renewed.put("status", "已激活");
                renewed.put("ftime", LocalDate.parse(renewed.get("ftime")).plusYears(1).toString());
                renewed.put("lasttime", String.valueOf(Integer.parseInt(renewed.get("lasttime")) + 365));
                return result(0, "续费成功", null);
            case "insertCouponPackageOrder":
                // an order takes one of the package's remaining copies
                Map<String, String> pack = find("couponPackage", "id", p.get("id"));
                if (pack == null || Integer.parseInt(pack.get("num")) <= 0) return result(1, "券包已售罄", null);
                pack.put("num", String.valueOf(Integer.parseInt(pack.get("num")) - 1));
                break;
            case "insertDiscountApply":
                // the card's first-use discount is spent
                Map<String, String> discounted = find("card", "id", p.get("orderId"));
                if (discounted != null) discounted.put("isFirst", "0");
                break;
            case "ticket/bindBankNext":
                // only the user's paid card (status 20) of that ID card is bound, valid for a year from today
                Map<String, String> waiting = null;
                for (Map<String, String> o : collection("jaorder")) {
                    if (user != null && user.get("krtNo").equals(o.get("krtNo")) && "20".equals(o.get("orderStatus")) && o.get("idcard").equals(p.get("idcard"))) waiting = o;
                }
                if (waiting == null) return result(1, "该身份证没有待绑定的年卡", null);
                p.put("orderId", waiting.get("id"));
                p.put("ftime", yearFromToday());
                p.put("day", "365");
                break;
            case "complaintsInsert":
                // the comma-separated picture URLs as the detail lists them
                JsonArray pictures = new JsonArray();
                for (String url : p.getOrDefault("pic", "").split(",")) {
                    if (!url.isEmpty()) pictures.add(path(url));
                }
                p.put("picList", pictures.toString());
                break;
            case "useLyMyCoupon":
                // each chosen coupon replaces the order's earlier one of its shop; the order is due its goods' total less its coupons
                for (JsonElement chosen : parse(p.get("data")).getAsJsonArray()) {
                    Map<String, String> ly = find("lycoupon", "id", chosen.getAsJsonObject().get("id").getAsString());
                    Map<String, String> due = find("order", "orderCode", chosen.getAsJsonObject().get("orderCode").getAsString());
                    if (ly == null || due == null || user == null || !user.get("krtNo").equals(ly.get("krtNo"))) return result(1, "优惠券不可用", null);
                    collection("lycouponuse").removeIf(u -> u.get("orderCode").equals(due.get("orderCode")) && u.get("enterpriceNo").equals(ly.get("enterpriceNo")));
                    apply(new String[]{"insert", "lycouponuse", "orderCode:" + due.get("orderCode"), "enterpriceNo:" + ly.get("enterpriceNo"), "amount:" + ly.get("amount")}, new HashMap<String, String>(), user);
                    double off = 0;
                    for (Map<String, String> u : collection("lycouponuse")) if (u.get("orderCode").equals(due.get("orderCode"))) off += number(u.get("amount"));
                    due.putIfAbsent("goodsTotal", due.get("totalPrice"));
                    due.put("yhMoney", String.format(Locale.ROOT, "%.2f", off));
                    due.put("totalPrice", String.format(Locale.ROOT, "%.2f", number(due.get("goodsTotal")) - off));
                }
                return result(0, "success", null);
            case "batchUpload":
                JsonArray urls = new JsonArray();
                for (String url : uploaded) urls.add(url);
                return result(0, "上传成功", urls);
        }
        Map<String, String> ctx = new HashMap<>(p);
        ctx.put("base", base);
        ctx.put("user.state", user == null ? "0" : "1");
        if (user != null) for (Map.Entry<String, String> f : user.entrySet()) ctx.put("user." + f.getKey(), f.getValue());
        String rule = null;
        for (String[] r : RULES) if (r[0].equals(key)) rule = r[1];
        // with an id, notice/save changes that notice
        if (key.equals("notice/save") && p.get("id") != null && !p.get("id").isEmpty()) rule = "update notice id=id";
        if (key.equals("insertReturnGoods")) {
            JsonArray photos = new JsonArray();
            for (JsonElement url : parse(p.get("returnPhotos")).getAsJsonArray()) photos.add(path(url.getAsString()));
            p.put("photoList", photos.toString());
        }
        if (rule != null) apply(rule.split(" "), p, user);
        if (rule != null && rule.split(" ")[1].equals("member")) countMembers();
        String name = key.replace('/', '_');
        String page = read(name.endsWith(".html") ? name : name + ".html");
        if (page != null) return fill(page, ctx);
        String text = read(name.endsWith(".json") ? name : name + ".json");
        if (text != null) return expand(parse(text), ctx).toString();
        return rule != null ? result(0, "success", null) : result(1, "unknown path", null);
    }

    /** Adds a record of the parameters, or changes or removes the records whose fields match them. */
    private static void apply(String[] rule, Map<String, String> p, Map<String, String> user) {
        List<Map<String, String>> coll = collection(rule[1]);
        // One default address per user: a new default clears the others.
        if (rule[1].equals("address") && "1".equals(p.get("default_val")) && user != null) {
            for (Map<String, String> rec : coll) if (user.get("krtNo").equals(rec.get("krtNo"))) rec.put("default_val", "0");
        }
        Map<String, String> set = new HashMap<>();
        for (int i = 2; i < rule.length; i++) if (rule[i].contains(":")) set.put(rule[i].split(":")[0], fill(rule[i].split(":")[1], p));
        if (rule[0].equals("insert")) {
            Map<String, String> rec = new HashMap<>();
            if (user != null) for (String f : new String[]{"krtNo", "nickname", "profilePicture"}) rec.put(f, user.get(f));
            rec.putAll(p);
            rec.putAll(set);
            rec.put("id", String.valueOf(++lastId));
            rec.put("insertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            coll.add(rec);
            return;
        }
        for (Iterator<Map<String, String>> it = coll.iterator(); it.hasNext(); ) {
            Map<String, String> rec = it.next();
            boolean match = true;
            for (int i = 2; i < rule.length; i++) {
                if (rule[i].contains(":")) continue;
                String[] pair = rule[i].split("=");
                match &= p.get(pair[1]) != null && p.get(pair[1]).equals(rec.get(pair[0]));
            }
            if (!match) continue;
            if (rule[0].equals("delete")) it.remove();
            else {
                rec.putAll(p);
                rec.putAll(set);
            }
        }
    }

    /** One unpaid order of the cart the app sends (ShopCartBean JSON), a "line" record per item; answers its orderCode. */
    private static JsonObject order(String cart, Map<String, String> user) {
        String id = String.valueOf(++lastId);
        StringBuilder shops = new StringBuilder();
        double total = 0;
        int count = 0;
        for (JsonElement shop : parse(cart).getAsJsonArray()) {
            shops.append(shops.length() > 0 ? "、" : "").append(shop.getAsJsonObject().get("shopname").getAsString());
            total += shop.getAsJsonObject().get("shipFees").getAsDouble();
            for (JsonElement item : shop.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject good = item.getAsJsonObject();
                Map<String, String> line = new HashMap<>();
                line.put("id", String.valueOf(++lastId));
                line.put("orderCode", "DD" + id);
                line.put("goodsId", good.get("goodid").getAsString());
                line.put("goodsName", good.get("goodname").getAsString());
                line.put("goodsPic", good.get("goodurl").getAsString());
                line.put("goodsSpec", good.get("gspname").getAsString());
                line.put("goodsCount", good.get("goodnum").getAsString());
                line.put("goodsPrice", good.get("goodprice").getAsString());
                collection("line").add(line);
                count += good.get("goodnum").getAsInt();
                total += good.get("goodnum").getAsInt() * good.get("goodprice").getAsDouble();
            }
        }
        Map<String, String> order = new HashMap<>();
        order.put("id", id);
        order.put("orderCode", "DD" + id);
        order.put("krtNo", user == null ? "" : user.get("krtNo"));
        order.put("providerName", shops.toString());
        order.put("goodsSumCount", String.valueOf(count));
        order.put("totalPrice", String.format(Locale.ROOT, "%.2f", total));
        order.put("orderStatus", "10");
        order.put("orderCaption", "待付款");
        order.put("goodsChoiceType", "0");
        for (Map<String, String> a : collection("address")) {
            if (user != null && user.get("krtNo").equals(a.get("krtNo")) && "1".equals(a.get("default_val"))) {
                order.put("receiverName", a.get("trueName"));
                order.put("receiverMobile", a.get("mobile"));
                order.put("receiverAreaInfo", a.get("area") + " " + a.get("area_info"));
            }
        }
        order.put("insertTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        collection("order").add(order);
        JsonObject code = new JsonObject();
        code.addProperty("orderCode", order.get("orderCode"));
        return code;
    }

    /** The one-shop cart of a direct-train order (SubmitTrainBean JSON): its ticket, once per traveller. */
    private static String trainCart(String data) {
        JsonObject train = parse(data).getAsJsonObject();
        JsonObject line = train.getAsJsonArray("datalist").get(0).getAsJsonObject();
        Map<String, String> ticket = find("ticket", "gsp", line.get("gsp").getAsString());
        return cart("旅游直通车", train.get("id").getAsString(), ticket.get("pwname"), ticket.get("typeName"), line.get("num").getAsString(), ticket.get("storePrice"));
    }

    /** The cart of a flash-sale order (SeckillDateBean JSON): one of the sale's goods at its sale price. */
    private static String seckillCart(String data) {
        Map<String, String> sale = find("seckill", "id", parse(data).getAsJsonObject().get("id").getAsString());
        return cart(sale.get("enterpriceName"), sale.get("id"), sale.get("goodsName"), "秒杀装", "1", sale.get("storePrice"));
    }

    /** A cart (ShopCartBean JSON) of one shop and one goods. */
    private static String cart(String shopName, String id, String name, String spec, String num, String price) {
        JsonObject good = new JsonObject();
        good.addProperty("goodid", id);
        good.addProperty("goodname", name);
        good.addProperty("goodurl", "");
        good.addProperty("gspname", spec);
        good.addProperty("goodnum", num);
        good.addProperty("goodprice", price);
        JsonObject shop = new JsonObject();
        shop.addProperty("shopname", shopName);
        shop.addProperty("shipFees", 0);
        shop.add("list", new JsonArray());
        shop.getAsJsonArray("list").add(good);
        JsonArray cart = new JsonArray();
        cart.add(shop);
        return cart.toString();
    }

    /** Adds a record of each object in the JSON the app posts (one object or an array) by the insert rule, its fields being the parameters. */
    private static void insertEach(String rule, String json, Map<String, String> p, Map<String, String> user) {
        JsonElement posted = parse(json);
        JsonArray items = posted.isJsonArray() ? posted.getAsJsonArray() : new JsonArray();
        if (!posted.isJsonArray()) items.add(posted);
        for (JsonElement item : items) {
            Map<String, String> fields = new HashMap<>();
            fields.put("token", p.get("token"));
            for (Map.Entry<String, JsonElement> f : item.getAsJsonObject().entrySet()) {
                fields.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            }
            apply(rule.split(" "), fields, user);
        }
    }

    /** Each group's sumUsers: the count of its member records. */
    private static void countMembers() {
        for (Map<String, String> group : collection("group")) {
            int sum = 0;
            for (Map<String, String> member : collection("member")) if (group.get("id").equals(member.get("groupId"))) sum++;
            group.put("sumUsers", String.valueOf(sum));
        }
    }

    /** {"path": url}, a picture as the app's lists of pictures read it. */
    private static JsonObject path(String url) {
        JsonObject picture = new JsonObject();
        picture.addProperty("path", url);
        return picture;
    }

    /**
     * The text of a redemption QR's code, "couponId&krtNo": CouponUseActivity writes it with
     * unnamed.CipherUtil (AES/ECB, zero-padded, with the app's key) as upper-case hex, and the
     * same class reads it back; a code it can't read is "".
     */
    private static String redemption(String hex) {
        try {
            return CipherUtil.decryptToString(hex, "REPLACE_WITH_KEY");
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    private static Map<String, String> newUser(Map<String, String> p) {
        Map<String, String> user = new HashMap<>();
        String id = String.valueOf(++lastId);
        String phone = p.get("phone");
        user.put("id", id);
        user.put("krtNo", id);
        user.put("imId", "im" + id);
        user.put("type", "prod");
        user.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.put("phone", phone);
        user.put("password", p.containsKey("password") ? p.get("password") : "");
        user.put("profilePicture", base + "/files/avatar.png");
        user.put("tag", "");
        user.put("signature", "");
        user.put("token", UUID.randomUUID().toString());
        collection("user").add(user);
        return user;
    }

    /** The UserInfo the app stores: token and userVo; its imId is registered with the IM (run alone, the server has no IM beside it). */
    private static JsonObject userInfo(Map<String, String> user) {
        try {
            RongIMClient.registerToken(user.get("imId"), user.get("krtNo"));
        } catch (LinkageError runAlone) {
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("krtNo", Integer.valueOf(user.get("krtNo")));
        for (String f : new String[]{"imId", "type", "nickname", "phone", "profilePicture", "tag", "signature"}) {
            vo.addProperty(f, user.get(f));
        }
        JsonArray labels = new JsonArray();
        String[] names = user.containsKey("labelNames") ? user.get("labelNames").split(",") : new String[0];
        for (int i = 0; i < names.length; i++) {
            JsonObject label = new JsonObject();
            label.addProperty("labelName", names[i]);
            label.addProperty("type", user.get("types").split(",")[i]);
            labels.add(label);
        }
        vo.add("labelList", labels);
        JsonObject info = new JsonObject();
        info.addProperty("token", user.get("token"));
        info.add("userVo", vo);
        return info;
    }

    private static boolean codeMatches(Map<String, String> p) {
        String code = codes.get(p.get("phone"));
        return code != null && code.equals(p.get("yzm"));
    }

    private static String result(int code, String msg, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        if (data != null) result.add("data", data);
        return result.toString();
    }

    private static List<Map<String, String>> collection(String name) {
        if (!store.containsKey(name)) store.put(name, new ArrayList<Map<String, String>>());
        return store.get(name);
    }

    private static Map<String, String> find(String coll, String field, String value) {
        for (Map<String, String> rec : collection(coll)) if (value != null && value.equals(rec.get(field))) return rec;
        return null;
    }

    /** The user's record of collecting a goods (type 1) or shop, or null. */
    private static Map<String, String> collected(Map<String, String> user, String type, String id) {
        for (Map<String, String> rec : collection("collect")) {
            if (user != null && user.get("krtNo").equals(rec.get("krtNo")) && type.equals(rec.get("type")) && id.equals(rec.get("goodsId"))) return rec;
        }
        return null;
    }

    /** The distance in metres from a "lat,lng" point to a record's locationPoint. */
    private static double metres(String[] at, Map<String, String> rec) {
        String[] to = rec.get("locationPoint").split(",");
        double lat1 = Math.toRadians(Double.parseDouble(at[0])), lat2 = Math.toRadians(Double.parseDouble(to[0]));
        double lng = Math.toRadians(Double.parseDouble(to[1]) - Double.parseDouble(at[1]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(lng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A record as a JSON object of its fields. */
    private static JsonObject json(Map<String, String> rec) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> f : rec.entrySet()) out.addProperty(f.getKey(), f.getValue());
        return out;
    }

    private static JsonElement expand(JsonElement e, Map<String, String> ctx) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            // "{name}" alone whose value is JSON stands for that JSON
            String value = fill(e.getAsString(), ctx);
            boolean json = NAME.matcher(e.getAsString()).matches() && (value.startsWith("[") || value.startsWith("{"));
            return json ? parse(value) : new JsonPrimitive(value);
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonObject() || !item.getAsJsonObject().has("each")) out.add(expand(item, ctx));
                else for (Map<String, String> rec : select(item.getAsJsonObject(), ctx)) out.add(expand(item, with(ctx, rec)));
            }
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject in = e.getAsJsonObject();
        if (in.has("each") && !ctx.containsKey("\0each")) {
            List<Map<String, String>> recs = select(in, ctx);
            if (recs.isEmpty()) return in.has("else") ? expand(in.get("else"), ctx) : JsonNull.INSTANCE;
            return expand(in, with(ctx, recs.get(0)));
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : in.entrySet()) {
            if (f.getKey().equals("each") || f.getKey().equals("match") || f.getKey().equals("order") || f.getKey().equals("else")) continue;
            if (f.getKey().equals("page") && in.has("each")) continue;
            JsonElement value = expand(f.getValue(), without(ctx));
            boolean cell = f.getKey().equals("typejson") && !value.isJsonPrimitive() && !value.isJsonNull();
            out.add(f.getKey(), cell ? new JsonPrimitive(value.toString()) : value);
        }
        return out;
    }

    /** The records of the object's collection that pass its match, newest first or in its order; with a "page", that page of ten. */
    private static List<Map<String, String>> select(JsonObject each, Map<String, String> ctx) {
        List<Map<String, String>> recs = new ArrayList<>();
        List<Map<String, String>> coll = collection(each.get("each").getAsString());
        for (int i = coll.size() - 1; i >= 0; i--) {
            boolean match = true;
            if (each.has("match")) for (String cond : each.get("match").getAsString().split("&")) {
                String[] pair = cond.split("[?~,]?=|>", 2);
                String value = fill(pair[1], ctx);
                String field = coll.get(i).get(pair[0]) == null ? "" : coll.get(i).get(pair[0]);
                if (cond.startsWith(pair[0] + ">")) match &= number(field) > number(value);
                else if (cond.startsWith(pair[0] + "~=")) match &= field.contains(value);
                else if (cond.startsWith(pair[0] + ",=")) match &= Arrays.asList(value.split(",")).contains(field);
                else match &= cond.contains("?=") && (value.isEmpty() || value.equals("0")) || value.equals(coll.get(i).get(pair[0]));
            }
            if (match) recs.add(coll.get(i));
        }
        final String order = each.has("order") ? fill(each.get("order").getAsString(), ctx) : "";
        if (!order.isEmpty()) recs.sort(Comparator.comparingDouble(rec -> number(rec.get(order))));
        if (!each.has("page")) return recs;
        int from = Math.min(recs.size(), 10 * (int) number(fill(each.get("page").getAsString(), ctx)));
        return recs.subList(from, Math.min(recs.size(), from + 10));
    }

    /** The last day of a year's validity that starts today. */
    private static String yearFromToday() {
        return LocalDate.now().plusYears(1).minusDays(1).toString();
    }

    private static double number(String text) {
        return text == null || text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** The context inside one record's copy; the mark stops the copy from expanding again. */
    private static Map<String, String> with(Map<String, String> ctx, Map<String, String> rec) {
        Map<String, String> inner = new HashMap<>(ctx);
        inner.putAll(rec);
        inner.put("\0each", "");
        return inner;
    }

    private static Map<String, String> without(Map<String, String> ctx) {
        if (!ctx.containsKey("\0each")) return ctx;
        Map<String, String> inner = new HashMap<>(ctx);
        inner.remove("\0each");
        return inner;
    }

    private static String fill(String text, Map<String, String> ctx) {
        Matcher m = NAME.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = ctx.get(m.group(1));
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value));
        }
        return m.appendTail(out).toString();
    }

    /** Query or url-encoded form fields. */
    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Form, multipart or JSON body fields; each uploaded file is kept and its URL listed. */
    private static void body(HttpExchange exchange, Map<String, String> p, List<String> uploaded) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String raw = new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
        if (raw.isEmpty() || type == null) return;
        if (type.startsWith("application/json")) {
            JsonObject json = parse(new String(buffer.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : json.entrySet()) {
                p.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            }
        } else if (type.startsWith("multipart/")) {
            for (String part : raw.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
                if (head < 0 || !name.find()) continue;
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
                if (file.find()) {
                    String stored = ++lastId + "-" + file.group(1);
                    files.put(stored, value);
                    uploaded.add(base + "/files/" + stored);
                    p.put(name.group(1), base + "/files/" + stored);
                } else {
                    p.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        } else {
            form(raw, p);
        }
    }

    private static String read(String name) throws IOException {
        File file = new File(data, name);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    private static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }
}
