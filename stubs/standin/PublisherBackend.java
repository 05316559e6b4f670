// Stand-in for the publisher's business API (a server that can't be had). The client POSTs a
// protobuf envelope (RequestProto: msgType = field 1, funcMsg JSON = field 16) to the key asset
// keyInfo's publishRequestPath (also under the backup URL's "/back"); the reply is
// {"ret":1000,"msg":"","data":{..}}.
// This part answers the publisher's message types 1, 304, 308, 317 and 292; any other type gets
// ret 1000 with empty data. Orders stay unpaid unless a test marks them paid (markPaid).
package standin;

import com.google.protobuf.CodedInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublisherBackend {
    /** publishRequestPath of src/main/assets-src/keyInfo.json. */
    public static final String REQUEST_PATH = "/publish/papi/v1/request";
    public static final int RET_SUCCESS = 1000;
    public static final int RET_ERROR = 1001;
    /** Pay types 1..10 and the row text the pay page shows for each (QueryMsg 304). */
    private static final String[] PAY_ACT_TEXTS = {"", "支付宝支付", "微信支付", "微信支付", "京东支付",
            "微信支付", "云快付", "抖音支付", "支付宝支付", "支付宝扫码", "微信扫码"};

    private static final Map<String, Boolean> paidOrders = new ConcurrentHashMap<>();
    private static final AtomicInteger preConsultSeq = new AtomicInteger();

    private PublisherBackend() {
    }

    public static void install(HttpServer server) {
        server.createContext(REQUEST_PATH, PublisherBackend::handle);
        server.createContext("/back" + REQUEST_PATH, PublisherBackend::handle);
    }

    /** Test code only: the order counts as paid from now on. */
    public static void markPaid(String appOrderNo) {
        paidOrders.put(appOrderNo, true);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            byte[] body = BackendServer.readBody(exchange);
            int msgType = 0;
            String funcMsg = "{}";
            String openId = "";
            String openToken = "";
            CodedInputStream in = CodedInputStream.newInstance(body);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag == (1 << 3)) {
                    msgType = in.readInt32();
                } else if (tag == ((16 << 3) | 2)) {
                    funcMsg = in.readString();
                } else if (tag == ((6 << 3) | 2)) {
                    openId = in.readString();
                } else if (tag == ((7 << 3) | 2)) {
                    openToken = in.readString();
                } else {
                    in.skipField(tag);
                }
            }
            reply.put("ret", RET_SUCCESS).put("msg", "").put("data", answer(msgType, new JSONObject(funcMsg).put("$openId", openId).put("$openToken", openToken)));
        } catch (BackendServer.Refusal refusal) {
            try {
                reply.put("ret", refusal.ret).put("msg", refusal.getMessage());
            } catch (JSONException ignored) {
                // put with a non-null string key cannot fail
            }
        } catch (IOException | JSONException e) {
            try {
                reply.put("ret", RET_ERROR).put("msg", "bad request: " + e.getMessage());
            } catch (JSONException ignored) {
                // put with a non-null string key cannot fail
            }
        }
        BackendServer.send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject answer(int msgType, JSONObject funcMsg) throws JSONException {
        JSONObject login = LoginMessages.answer(msgType, funcMsg);
        if (login != null) return login;
        JSONObject account = AccountMessages.answer(msgType, funcMsg);
        if (account != null) return account;
        JSONObject more = MoreMessages.publisherAnswer(msgType, funcMsg);
        if (more != null) return more;
        switch (msgType) {
            case 1:
                return appConfig(funcMsg.optInt(""));
            case 304:
                JSONObject texts = new JSONObject();
                for (int payType = 1; payType < PAY_ACT_TEXTS.length; payType++) {
                    texts.put(String.valueOf(payType), PAY_ACT_TEXTS[payType]);
                }
                return texts;
            case 308:
                // The open id is fixed per WeChat code, and the auth code hands the code on.
                String code = funcMsg.getString("code");
                return new JSONObject().put("thirdAuthType", 1)
                        .put("thirdOpenId", "wxopenid-" + Integer.toHexString(code.hashCode()))
                        .put("thirdAuthCode", "wxauth-" + code);
            case 317:
                String preConsultId = "pc" + preConsultSeq.incrementAndGet();
                int discount = funcMsg.getInt("orderAmount") / 10;
                return new JSONObject().put("preConsultId", preConsultId)
                        .put("operationTip", String.format("立减%.2f元", discount / 100.0))
                        .put("payOperationInfo", "支付宝支付立减优惠");
            case 292:
                String appOrderNo = funcMsg.getString("appOrderNo");
                boolean paid = paidOrders.containsKey(appOrderNo);
                return new JSONObject().put("appOrderNo", appOrderNo).put("existsFlag", paid ? 1 : 0)
                        .put("orderStatus", paid ? 1 : 0);
            default:
                return new JSONObject();
        }
    }

    /** The server-side settings of the app package apcId (MediaMsg 1). */
    private static JSONObject appConfig(int apcId) throws JSONException {
        return new JSONObject().put("apcId", apcId).put("appId", "10001").put("channelId", 1)
                .put("packageName", "com.lorretec.ddxy").put("appVersion", "1.0.0").put("channelSdkVersion", "1.0.0")
                // Alipay (bit 0), WeChat (bit 1) and H5 WeChat (bit 2); the offered types are the pay part's.
                .put("infullAbilityFlag", 7).put("uiInfullTypePriority", PayMessages.payTypePriority)
                .put("alipayQrPayFlag", 1).put("alipaySalePayFlag", 1).put("wxQrPayFlag", 1)
                .put("wxAppId", "wxstandin").put("clientUpdateFlag", 0)
                .put("appShareFlagConfig", new JSONObject().put("wechatShareFlag", 1).put("taptapShare", 1))
                .put("sinaParams", new JSONObject().put("appKey", "wbstandin"))
                .put("tapSdkVersion", "V3").put("taptapAppId", "tapstandin").put("taptapClientId", "tapstandin")
                .put("accountAbilityControl", new JSONObject().put("accountRegFlag", 1))
                // The bind-CP-user service (a game's user bound to an account) is offered.
                .put("bindCpUserFlag", 1)
                // Login by mobile (1), account (2), guest (6), WeChat (3), QQ (4), TapTap (8), Douyin (11) and one-key (12,
                // with its SDK secret); mobile first, then account, guest, WeChat, QQ, TapTap and Douyin.
                .put("loginAbilityList", new org.json.JSONArray("[1,2,6,3,4,8,11,12]")).put("loginPriorityList", new org.json.JSONArray("[1,2,6,3,4,8,11]"))
                .put("mobileOneKeyAuthSecret", "onekeystandin").put("qqAppId", "qqstandin").put("dyClientKey", "dystandin");
    }
}
