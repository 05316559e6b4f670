// Stand-in for the pay part of the reunion back end (a server that can't be had): the addiction
// pay limit (318), making orders (274, 297 with a server-assigned order number, 311 trade order)
// and the order status (292, 320). Orders are kept in memory and stay unpaid unless test code
// marks them paid (markPaid). The limit for minors follows the real-name age the server holds
// for an openId (ages; an account not in it counts as adult).
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PayMessages {
    /** Real-name age per openId; accounts not listed are adults. */
    public static final Map<String, Integer> ages = new ConcurrentHashMap<>();
    /** Orders by appOrderNo: the make-order funcMsg plus openId and orderStatus (1 = paid). */
    public static final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private static final AtomicInteger orderSeq = new AtomicInteger();
    /** The pay types the publisher's app config offers (uiInfullTypePriority): 3-bit groups from the
     *  lowest, the recommended type first, then the offered ones; WeChat recommended, Alipay offered. */
    public static volatile int payTypePriority = 2 | (1 << 3);
    /** The product catalogue by productId: name, price and sale price (fen) with the sale's dates. */
    public static final Map<String, JSONObject> products = new ConcurrentHashMap<>();

    static {
        try {
            products.put("g6", new JSONObject().put("productName", "600元宝").put("productAmount", 6000)
                    .put("activityAmount", 4800).put("activityBeginDate", "2026-12-01 00:00:00")
                    .put("activityEndDate", "2026-12-31 23:59:59").put("productRealAmount", 4800));
        } catch (JSONException ignored) {
            // put with a non-null string key cannot fail
        }
    }

    private PayMessages() {
    }

    /** funcMsg keys each type signs, for ReunionBackend's sign check. */
    static void signedKeys(Map<Integer, String[]> signedKeys) {
        String[] order = {"apcId", "infullType", "packageData", "productId", "productName", "orderAmount",
                "notifyUrl", "returnUrl", "gaiaExtraInfo", "payCenterExtra"};
        String[] appOrder = java.util.Arrays.copyOf(order, order.length + 1);
        appOrder[order.length] = "appOrderNo";
        signedKeys.put(318, new String[]{"orderAmount"});
        signedKeys.put(274, appOrder);
        signedKeys.put(297, order);
        signedKeys.put(311, appOrder);
        signedKeys.put(292, new String[]{"appOrderNo"});
        signedKeys.put(320, new String[]{"appOrderNo", "openId"});
        signedKeys.put(298, new String[]{"apcId", "productId"});
        signedKeys.put(299, new String[]{"productId"});
    }

    /** Test code only: the order counts as paid from now on, here and at the publisher's server. */
    public static void markPaid(String appOrderNo) {
        JSONObject order = orders.get(appOrderNo);
        if (order != null) {
            try {
                order.put("orderStatus", 1).put("paySuccessDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            } catch (JSONException ignored) {
                // put with a non-null string key cannot fail
            }
        }
        PublisherBackend.markPaid(appOrderNo);
    }

    /** The reply's data for the pay types, null for any other type. */
    public static JSONObject answer(int msgType, JSONObject funcMsg, String openId) throws JSONException {
        switch (msgType) {
            case 318:
                return addictLimit(openId, funcMsg.getInt("orderAmount"));
            case 274:
            case 297:
            case 311:
                String appOrderNo = msgType == 297 ? "ao" + System.currentTimeMillis() + orderSeq.incrementAndGet()
                        : funcMsg.getString("appOrderNo");
                int seq = orderSeq.incrementAndGet();
                JSONObject order = new JSONObject(funcMsg.toString()).put("appOrderNo", appOrderNo)
                        .put("openId", openId).put("orderStatus", 0).put("centerOrderNo", "co" + seq);
                orders.put(appOrderNo, order);
                // extraData is what the client pays with: the cashier address a QR code or H5 page shows.
                JSONObject data = new JSONObject().put("appOrderNo", appOrderNo).put("platformOrderNo", "po" + seq)
                        .put("centerOrderNo", "co" + seq).put("orderAmount", funcMsg.getInt("orderAmount"))
                        .put("openId", openId).put("extraData", BackendServer.URL + "/cashier?order=" + appOrderNo);
                // A trade order needs the user to sign a contract first.
                return msgType == 311 ? data.put("extraCode", "0020") : data;
            case 292:
            case 320:
                JSONObject known = orders.get(funcMsg.getString("appOrderNo"));
                if (known == null) {
                    return new JSONObject().put("appOrderNo", funcMsg.getString("appOrderNo")).put("existsFlag", 0);
                }
                return orderDetail(known);
            case 298:
                JSONObject product = products.get(funcMsg.getString("productId"));
                if (product == null) {
                    throw new BackendServer.Refusal(1001, "商品不存在");
                }
                return new JSONObject(product.toString()).put("appId", "10001").put("productId", funcMsg.getString("productId"));
            case 299:
                for (JSONObject paid : orders.values()) {
                    if (paid.getInt("orderStatus") == 1 && openId.equals(paid.getString("openId"))
                            && funcMsg.getString("productId").equals(paid.optString("productId"))) {
                        return orderDetail(paid);
                    }
                }
                return new JSONObject().put("existsFlag", 0);
            default:
                return null;
        }
    }

    /** What the server tells of a known order (292, 320, 299). */
    private static JSONObject orderDetail(JSONObject order) throws JSONException {
        return new JSONObject().put("appId", "10001").put("appOrderNo", order.getString("appOrderNo"))
                .put("centerOrderNo", order.getString("centerOrderNo")).put("orderAmount", order.getInt("orderAmount"))
                .put("orderStatus", order.getInt("orderStatus")).put("productId", order.optString("productId"))
                .put("productName", order.optString("productName")).put("paySuccessDate", order.optString("paySuccessDate"))
                .put("existsFlag", 1);
    }

    /** Minors: none under 8; 8-15 at most 50 yuan an order, 16-17 at most 100 yuan. */
    private static JSONObject addictLimit(String openId, int amount) throws JSONException {
        Integer age = ages.get(openId);
        int max = age == null || age >= 18 ? Integer.MAX_VALUE : age < 8 ? 0 : age < 16 ? 5000 : 10000;
        if (amount <= max) {
            return new JSONObject().put("addictResult", 1);
        }
        return new JSONObject().put("addictResult", 0).put("addictLimitTitle", "防沉迷提示")
                .put("addictLimitContent", age < 8 ? "根据国家规定，未满8周岁的用户不能充值。"
                        : String.format("根据国家规定，您单次充值不能超过%d元。", max / 100));
    }
}
