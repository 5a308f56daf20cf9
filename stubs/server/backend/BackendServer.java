// Stand-in for the shop's backend server (not to be had here): a small JDK HTTP server on
// 127.0.0.1 under /cultural that answers the POST JSON calls of HttpPostUtils with the envelope
// {"state":..,"msg":..,"content":..}. It starts from seed.json and keeps what the app changes in
// memory. Payment is a plain stand-in: an order is paid only by requesting the URL it issued as
// PAYINFO (as a customer's phone would), by a card terminal's report or by cash.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    static final String BASE_PATH = "/cultural";
    /** Text fields of an order that are sent as "" when the seed leaves them out. */
    private static final String[] ORDER_TEXT_FIELDS = {"MOBILEPHONE", "DEALID", "BUYTIME", "CONSIGNEE",
            "CREATETIME", "ORDERSNO", "SETTLEMENTSTATUS", "USERID", "ORDERSID", "ORDERSSTATE", "PAY_ORDERNO",
            "FINALAMOUNT", "ORDERCOUPONAMOUNT", "TOTALAMOUNT", "ORDERSPAYSTATE", "PAYMODE", "AGENT_COLLECT_ORDERNO",
            "POSCODE", "ISPAYSHOP", "PAYINFO", "COMMENTS", "UI_IDCARD", "CUSTOMERID", "THIRDORDERID", "NICKNAME",
            "LOGOIMAGE", "ISTHIRDPARTY"};
    /** Size of the upgrade file that /download/app.apk serves. */
    static final int APK_SIZE = 256 * 1024;

    private final HttpServer server;
    private final JsonObject data;
    private final List<JsonObject> orders = new ArrayList<>();
    private int nextOrderId = 5000;
    private int payCodes;

    public BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            orders.add(withDefaults(e.getAsJsonObject()));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE_PATH, this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }

    private static JsonObject withDefaults(JsonObject order) {
        for (String field : ORDER_TEXT_FIELDS) {
            if (!order.has(field)) {
                order.addProperty(field, "");
            }
        }
        for (String list : new String[]{"PRODUCTS", "COUPON"}) {
            if (!order.has(list)) {
                order.add(list, new JsonArray());
            }
        }
        return order;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.equals("/download/app.apk")) {
            body = new byte[APK_SIZE];
            for (int i = 0; i < body.length; i++) {
                body[i] = (byte) i;
            }
            type = "application/vnd.android.package-archive";
        } else if (path.equals("/pay/scan")) {
            String orderNo = exchange.getRequestURI().getQuery().split("&")[0].replace("order=", "");
            JsonObject order = find("ORDERSNO", orderNo);
            if (order != null) {
                settle(order);
            }
            body = (order != null ? "支付成功" : "订单不存在").getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        } else {
            JsonObject request = new JsonObject();
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isEmpty()) {
                request = JsonParser.parseString(text).getAsJsonObject();
            }
            body = new Gson().toJson(answer(path, request)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject reply(int state, String msg, JsonElement content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("state", state);
        reply.addProperty("msg", msg);
        reply.add("content", content);
        return reply;
    }

    private static JsonObject ok(JsonElement content) {
        return reply(200, "成功", content);
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject find(String field, String value) {
        for (JsonObject order : orders) {
            if (!value.isEmpty() && value.equals(text(order, field))) {
                return order;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date());
    }

    private static void settle(JsonObject order) {
        order.addProperty("SETTLEMENTSTATUS", "1");
        order.addProperty("BUYTIME", now());
    }

    private static long cents(String amount) {
        return new BigDecimal(amount).movePointRight(2).longValue();
    }

    private JsonObject answer(String path, JsonObject request) {
        switch (path) {
            case "/pos/posInfo/loginInfo":
                for (JsonElement e : data.getAsJsonArray("accounts")) {
                    JsonObject account = e.getAsJsonObject();
                    if (text(account, "user").equals(text(request, "posUserName"))
                            && text(account, "password").equals(text(request, "posPassWord"))) {
                        return ok(account.get("info"));
                    }
                }
                return reply(401, "用户名或密码错误", null);
            case "/pay/wechatPay/decryptQrCode": {
                JsonObject codes = data.getAsJsonObject("orderCodes");
                String code = text(request, "ORDERSNO");
                if (!codes.has(code)) {
                    return reply(404, "无效的订单码", null);
                }
                JsonObject decoded = new JsonObject();
                decoded.add("qrStr", codes.get(code));
                return ok(decoded);
            }
            case "/posOrder/posOrderQuery":
                return query(request);
            case "/posOrder/getPosOrder":
                return getOrder(request);
            case "/pay/allinpay/applyHostCollectStandard":
                return applyPay(request);
            case "/order/shop_orders/manage/updateOrderPayState":
            case "/posOrder/offlinePay": {
                JsonObject order = find("ORDERSNO", text(request, request.has("ORDERNO") ? "ORDERNO" : "ORDERSNO"));
                if (order == null) {
                    return reply(404, "订单不存在", null);
                }
                settle(order);
                return ok(order);
            }
            case "/order/shop_orders/manage/updateOrderState": {
                JsonObject order = find("ORDERSID", text(request, "ORDERSID"));
                if (order == null) {
                    return reply(404, "订单不存在", null);
                }
                order.addProperty("ORDERSSTATE", text(request, "ORDERSSTATE"));
                JsonObject coupon = customerCoupon(text(request, "COUPONID"));
                if (coupon != null) {
                    coupon.addProperty("used", true);
                }
                return ok(null);
            }
            case "/myPackageQrcode/parseMyPackage":
                return coupons(request);
            case "/pos/posInfo/insertOrders":
                return insertOrder(request);
            case "/pos/posInfo/findSpeciesList": {
                JsonObject list = new JsonObject();
                JsonElement categories = data.getAsJsonObject("categories").get(text(request, "shopInfoId"));
                list.add("list", categories == null ? new JsonArray() : categories);
                return ok(list);
            }
            case "/refund/posRefund":
                return refund(request);
            default:
                return reply(404, "接口不存在: " + path, null);
        }
    }

    private JsonObject query(JsonObject request) {
        String number = text(request, "ORDERSNO");
        String start = text(request, "STARTTIME");
        String end = text(request, "ENDTIME");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) {
            String day = text(order, "CREATETIME").substring(0, 10);
            if (text(order, "SHOPINFOID").equals(text(request, "SHOPINFOID"))
                    && text(order, "ORDERSNO").contains(number)
                    && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)) {
                found.add(order);
            }
        }
        found.sort((a, b) -> text(b, "CREATETIME").compareTo(text(a, "CREATETIME")));
        int size = Integer.parseInt(text(request, "pageSize"));
        int from = (Integer.parseInt(text(request, "pageNumber")) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(from + size, found.size()); i++) {
            rows.add(found.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.add("rows", rows);
        return ok(page);
    }

    private JsonObject getOrder(JsonObject request) {
        JsonArray result = new JsonArray();
        for (JsonObject order : orders) {
            boolean match = request.has("ORDERSID")
                    ? text(order, "ORDERSID").equals(text(request, "ORDERSID"))
                    : text(order, "SHOPINFOID").equals(text(request, "SHOPINFOID"))
                    && (request.has("THIRDORDERID")
                    ? text(order, "THIRDORDERID").equals(text(request, "THIRDORDERID"))
                    : text(order, "ORDERSNO").equals(text(request, "ORDERSNO")));
            if (match) {
                result.add(order);
            }
        }
        return ok(result);
    }

    private JsonObject applyPay(JsonObject request) {
        JsonObject order = find("ORDERSNO", text(request, "ORDERNO"));
        if (order == null) {
            return reply(404, "E404:订单不存在", null);
        }
        if ("1".equals(text(order, "SETTLEMENTSTATUS"))) {
            return reply(409, "E409:订单已支付", null);
        }
        if (cents(text(order, "FINALAMOUNT")) != Long.parseLong(text(request, "AMOUNT"))) {
            return reply(400, "E400:支付金额不符", null);
        }
        JsonObject pay = new JsonObject();
        pay.add("ORDERID", order.get("ORDERSID"));
        pay.add("BIZORDERNO", order.get("ORDERSNO"));
        switch (text(request, "PAYTYPE")) {
            case "POSPAY":
                order.addProperty("POSCODE", "PC" + text(order, "ORDERSNO"));
                pay.add("PAYCODE", order.get("POSCODE"));
                break;
            case "SCAN_WEIXIN":
                order.addProperty("PAYINFO", baseUrl() + "/pay/scan?order=" + text(order, "ORDERSNO") + "&code=" + (++payCodes));
                pay.add("PAYINFO", order.get("PAYINFO"));
                break;
            default:
                order.addProperty("AUTHCODE", text(request, "AUTHCODE"));
        }
        return ok(pay);
    }

    private JsonObject customerCoupon(String couponId) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            for (JsonElement coupon : c.getAsJsonObject().getAsJsonArray("coupons")) {
                if (text(coupon.getAsJsonObject(), "couponId").equals(couponId)) {
                    return coupon.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject coupons(JsonObject request) {
        for (JsonElement c : data.getAsJsonArray("customers")) {
            JsonObject customer = c.getAsJsonObject();
            if (!text(customer, "qr").equals(text(request, "userQrCode"))) {
                continue;
            }
            BigDecimal price = new BigDecimal(text(request, "PRODUCTPRICE"));
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : customer.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject();
                if (coupon.has("used") || !text(coupon, "CODE").equals(text(request, "CODE"))
                        || new BigDecimal(text(coupon, "denomination")).compareTo(price) > 0) {
                    continue;
                }
                JsonObject group = groups.computeIfAbsent(text(coupon, "name"), name -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("name", name);
                    g.add("pname", coupon.get("pname"));
                    g.add("level", coupon.get("level"));
                    g.add("list", new JsonArray());
                    return g;
                });
                JsonObject item = new JsonObject();
                item.add("couponId", coupon.get("couponId"));
                item.add("denomination", coupon.get("denomination"));
                item.add("couponNo2", coupon.get("couponNo2"));
                group.getAsJsonArray("list").add(item);
            }
            JsonObject lists = new JsonObject();
            lists.add("customerId", customer.get("customerId"));
            lists.addProperty("coupon_state", groups.isEmpty() ? "1" : "2");
            lists.addProperty("coupon_msg", groups.isEmpty() ? "没有可用的优惠券" : "");
            JsonArray array = new JsonArray();
            groups.values().forEach(array::add);
            lists.add("coupons", array);
            return ok(lists);
        }
        return reply(404, "无效的会员码", null);
    }

    private JsonObject insertOrder(JsonObject request) {
        JsonObject coupon = customerCoupon(text(request, "customerDiscountCouponID"));
        if (coupon == null || coupon.has("used")) {
            return reply(400, "优惠券不可用", null);
        }
        coupon.addProperty("used", true);
        BigDecimal total = new BigDecimal(text(request, "totalAmount"));
        BigDecimal off = new BigDecimal(text(request, "orderCouponAmount"));
        String no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++nextOrderId);
        JsonObject order = new JsonObject();
        order.addProperty("ORDERSID", String.valueOf(nextOrderId));
        order.addProperty("ORDERSNO", no);
        order.addProperty("SHOPINFOID", text(request, "shopInfoId"));
        order.addProperty("THIRDORDERID", text(request, "thirdOrderId"));
        order.addProperty("RMISORDERSID", text(request, "rmisOrdersId"));
        order.addProperty("CUSTOMERID", text(request, "customerId"));
        order.addProperty("USERID", text(request, "customerId"));
        order.addProperty("ISTHIRDPARTY", "T");
        order.addProperty("ORDERSSTATE", "0");
        order.addProperty("SETTLEMENTSTATUS", text(request, "settlementStatus"));
        order.addProperty("PAYMODE", text(request, "payMode"));
        order.addProperty("TOTALAMOUNT", total.setScale(2).toPlainString());
        order.addProperty("ORDERCOUPONAMOUNT", off.setScale(2).toPlainString());
        order.addProperty("FINALAMOUNT", total.subtract(off).max(BigDecimal.ZERO).setScale(2).toPlainString());
        order.addProperty("CREATETIME", now());
        if ("1".equals(text(request, "settlementStatus"))) {
            order.addProperty("BUYTIME", now());
        }
        JsonObject product = new JsonObject();
        product.add("PRODUCTFULLNAME", request.get("CATEGORYNAME"));
        product.addProperty("SALESPRICE", total.setScale(2).toPlainString());
        product.addProperty("COUNT", "1");
        product.add("PRODUCTID", request.get("code"));
        order.add("PRODUCTS", new JsonArray());
        order.getAsJsonArray("PRODUCTS").add(product);
        JsonObject used = new JsonObject();
        used.add("ID", coupon.get("couponId"));
        used.add("COUPONNO", coupon.get("couponNo2"));
        used.add("DENOMINATION", coupon.get("denomination"));
        order.add("COUPON", new JsonArray());
        order.getAsJsonArray("COUPON").add(used);
        orders.add(withDefaults(order));
        JsonObject id = new JsonObject();
        id.addProperty("ordersId", no);
        return ok(id);
    }

    private JsonObject refund(JsonObject request) {
        JsonObject order = find("ORDERSID", text(request, "ORDERSID"));
        if (order == null || !text(order, "ORDERSNO").equals(text(request, "ORDERSNO"))) {
            return reply(404, "订单不存在", null);
        }
        String state = text(order, "ORDERSSTATE");
        if (!"1".equals(text(order, "SETTLEMENTSTATUS")) || !(state.equals("0") || state.equals("3") || state.equals("4"))) {
            return reply(400, "该订单不能退款", null);
        }
        if (Long.parseLong(text(request, "RETURNAMOUNT")) > cents(text(order, "FINALAMOUNT"))) {
            return reply(400, "退款金额超过实付金额", null);
        }
        order.addProperty("ORDERSSTATE", "7");
        return ok(null);
    }
}
