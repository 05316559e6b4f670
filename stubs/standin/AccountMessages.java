// Stand-in for the publisher's account server (a server that can't be had): SMS codes, binding a
// mobile, passwords, real name, deleting the account, changing the mobile and upgrading a guest,
// for the one account the client is logged in as. Each SMS code is printed and a wrong code is
// refused; the account's state lives here. A real-name age is handed to the pay limit
// (PayMessages.ages). Also the reunion server's user extra info (5): time online since the
// account's first request and the amounts its paid orders came to.
package standin;

import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.utils.AesUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountMessages {
    public static final int RET_WRONG_CODE = 1101;
    public static final int RET_WRONG_PASSWORD = 1102;
    public static final int RET_ID_CARD = 1103;

    /** When each openId first reached the reunion server. */
    private static final Map<String, Long> firstSeen = new ConcurrentHashMap<>();
    /** The last code sent per verifyType. */
    private static final Map<Integer, String> codes = new ConcurrentHashMap<>();
    private static final Random random = new Random();
    /** The logged-in account: mobile, password (MD5 hex as sent), userName. */
    public static final Map<String, String> account = new ConcurrentHashMap<>();
    public static volatile int unreadNum = 2;

    private AccountMessages() {
    }

    /** The code last sent for verifyType, as the phone shows it. */
    public static String lastCode(int verifyType) {
        return codes.get(verifyType);
    }

    /** A code the login server sent: the same phone, so the account screens take it too. */
    static void codeSent(int verifyType, String code) {
        codes.put(verifyType, code);
    }

    /**
     * Minutes a minor may still play today: none under 8, from 8 to 17 an hour a day counted from
     * the account's first request; -1 (no limit) for adults and accounts without a real name.
     */
    public static int allowOnlineMinute(String openId) {
        Integer age = PayMessages.ages.get(openId);
        if (age == null || age >= 18) {
            return -1;
        }
        Long since = firstSeen.get(openId);
        int played = since == null ? 0 : (int) ((System.currentTimeMillis() - since) / 60000);
        return age < 8 ? 0 : Math.max(0, 60 - played);
    }

    /** funcMsg keys the reunion types of this file sign, for ReunionBackend's sign check. */
    static void signedKeys(Map<Integer, String[]> signedKeys) {
        signedKeys.put(5, new String[]{});
    }

    /** The reply's data for the reunion types of this file, null for any other type. */
    static JSONObject reunionAnswer(int msgType, String openId) throws JSONException {
        long since = firstSeen.computeIfAbsent(openId, id -> System.currentTimeMillis());
        if (msgType != 5) {
            return null;
        }
        int paid = 0;
        for (JSONObject order : PayMessages.orders.values()) {
            if (openId.equals(order.optString("openId")) && order.optInt("orderStatus") == 1) {
                paid += order.optInt("orderAmount");
            }
        }
        int seconds = (int) ((System.currentTimeMillis() - since) / 1000);
        return new JSONObject().put("onlineDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()))
                .put("dailyInfullAmount", paid).put("monthInfullAmount", paid)
                .put("onlineTime", seconds).put("gameTime", seconds);
    }

    public static JSONObject answer(int msgType, JSONObject funcMsg) throws JSONException {
        switch (msgType) {
            case 2:
            case 6:
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(funcMsg.getInt("verifyType"), code);
                System.out.println("[standin] SMS code " + code + " (verifyType " + funcMsg.getInt("verifyType")
                        + ", mobile " + funcMsg.optString("mobile", account.getOrDefault("mobile", "")) + ")");
                return new JSONObject();
            case 7:
                checkCode(funcMsg.getInt("verifyType"), funcMsg);
                return new JSONObject().put("verifyKey", "vk" + random.nextInt(1000000));
            case 262:
                checkCode(3, funcMsg);
                account.put("mobile", funcMsg.getString("mobile"));
                return new JSONObject();
            case 278:
                checkCode(6, funcMsg);
                account.put("mobile", funcMsg.getString("mobile"));
                return new JSONObject().put("userId", 1);
            case 264:
                account.put("password", funcMsg.getString("password"));
                return new JSONObject();
            case 267:
                checkCode(2, funcMsg);
                account.put("password", funcMsg.getString("password"));
                return new JSONObject();
            case 271:
                if (!funcMsg.optString("verifyCode").isEmpty()) {
                    checkCode(5, funcMsg);
                } else if (!funcMsg.optString("oldPassword").equals(account.get("password"))) {
                    throw new BackendServer.Refusal(RET_WRONG_PASSWORD, "原密码错误");
                }
                account.put("password", funcMsg.getString("newPassword"));
                return new JSONObject();
            case 276:
                return new JSONObject().put("mobile", account.getOrDefault("mobile", ""));
            case 277:
            case 279:
                // A guest takes a new account name (registered) or an existing account (its password
                // checked); the login server keeps the accounts.
                JSONObject upgraded = LoginMessages.answer(msgType == 277 ? 259 : 258, funcMsg);
                account.put("userName", funcMsg.getString("userName"));
                account.put("password", funcMsg.getString("password"));
                return new JSONObject().put("userId", upgraded.getInt("userId"));
            case 263:
            case 309:
                JSONObject verified = verified(funcMsg.getString("realName"), idCard(funcMsg));
                if (!funcMsg.optString("$openId").isEmpty()) {
                    PayMessages.ages.put(funcMsg.getString("$openId"), verified.getInt("age"));
                }
                return verified;
            case 272:
                return new JSONObject().put("unreadNum", unreadNum);
            case 268:
                return new JSONObject().put("allowOnlineMinute", allowOnlineMinute(funcMsg.optString("$openId")))
                        .put("allowInfullAmount", -1);
            case 284:
                checkCode(9, funcMsg);
                return new JSONObject().put("operateDate", now());
            case 287:
                checkCode(10, funcMsg);
                return new JSONObject();
            case 288:
                checkCode(11, funcMsg);
                account.put("mobile", funcMsg.getString("mobile"));
                return new JSONObject().put("mobile", funcMsg.getString("mobile")).put("operateDate", now());
            case 289:
                return new JSONObject();
            case 290:
                return new JSONObject().put("mobile", account.getOrDefault("mobile", ""));
            default:
                return null;
        }
    }

    private static void checkCode(int verifyType, JSONObject funcMsg) {
        String sent = codes.get(verifyType);
        if (sent == null || !sent.equals(funcMsg.optString("verifyCode"))) {
            throw new BackendServer.Refusal(RET_WRONG_CODE, "验证码错误");
        }
        codes.remove(verifyType);
    }

    private static String idCard(JSONObject funcMsg) throws JSONException {
        String idCard = funcMsg.getString("idCard");
        return "AES".equals(funcMsg.optString("encryptType")) ? AesUtil.decrypt(SDKConfig.getAesKey(), idCard) : idCard;
    }

    /** identityType 1 minor / 2 adult from the birth date in an 18-character ID number. */
    private static JSONObject verified(String realName, String idCard) throws JSONException {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            throw new BackendServer.Refusal(RET_ID_CARD, "身份证号码错误");
        }
        LocalDate birth = LocalDate.of(Integer.parseInt(idCard.substring(6, 10)),
                Integer.parseInt(idCard.substring(10, 12)), Integer.parseInt(idCard.substring(12, 14)));
        int age = birth.until(LocalDate.now()).getYears();
        return new JSONObject().put("identityType", age >= 18 ? 2 : 1).put("age", age).put("realNameType", 1)
                .put("realName", AesUtil.encrypt(SDKConfig.getAesKey(), realName))
                .put("idCard", AesUtil.encrypt(SDKConfig.getAesKey(), idCard));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
