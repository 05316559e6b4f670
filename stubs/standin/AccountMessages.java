// Stand-in for the publisher's account server (a server that can't be had): binding a mobile,
// passwords, real name, deleting the account, changing the mobile and upgrading a guest, for the
// account of the session (LoginMessages keeps the accounts and sends the SMS codes; a wrong code is
// refused). A real-name age is kept for the pay limit and the login (PayMessages.ages). Also the reunion server's user extra info (5): time online since the
// account's first request and the amounts its paid orders came to.
package standin;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.core.utils.IdCardHelper;
import com.lanrelor.publisher.core.config.SDKConfig;
import com.lanrelor.publisher.utils.AesUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.DateTimeException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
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
    public static volatile int unreadNum = 2;
    /** The publisher message types answered here. */
    private static final List<Integer> TYPES = Arrays.asList(7, 262, 263, 264, 267, 271, 272,
            277, 278, 279, 284, 287, 288, 289, 290, 309);

    private AccountMessages() {
    }

    /** The code last sent for verifyType, as the phone shows it. */
    public static String lastCode(int verifyType) {
        return codes.get(verifyType);
    }

    /** A code LoginMessages sent, kept per verifyType for the account jobs. */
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
        if (!TYPES.contains(msgType)) {
            return null;
        }
        // Forgot password (267) and a real name without a user (309) have no session.
        LoginMessages.Account account = msgType == 267 || msgType == 309 ? null : LoginMessages.session(funcMsg);
        switch (msgType) {
            case 267:
                LoginMessages.Account named = LoginMessages.named(funcMsg.getString("userName"));
                checkCode(2, funcMsg);
                named.passwordMd5 = funcMsg.getString("password").toLowerCase();
                return new JSONObject();
            case 309:
                return verified(plain(funcMsg, "realName"), plain(funcMsg, "idCard"));
            case 7:
                checkCode(funcMsg.getInt("verifyType"), funcMsg);
                return new JSONObject().put("verifyKey", "vk" + random.nextInt(1000000));
            case 262:
                checkCode(3, funcMsg);
                LoginMessages.setMobile(account, funcMsg.getString("mobile"));
                return new JSONObject();
            case 278:
                checkCode(6, funcMsg);
                LoginMessages.setMobile(account, funcMsg.getString("mobile"));
                return new JSONObject().put("userId", account.userId);
            case 264:
                account.passwordMd5 = funcMsg.getString("password").toLowerCase();
                return new JSONObject();
            case 271:
                if (!funcMsg.optString("verifyCode").isEmpty()) {
                    checkCode(5, funcMsg);
                } else if (!funcMsg.optString("oldPassword").equalsIgnoreCase(account.passwordMd5)) {
                    throw new BackendServer.Refusal(RET_WRONG_PASSWORD, "原密码错误");
                }
                account.passwordMd5 = funcMsg.getString("newPassword").toLowerCase();
                return new JSONObject();
            case 277:
                // The guest takes a new account name and a password.
                LoginMessages.rename(account, funcMsg.getString("userName"));
                account.passwordMd5 = funcMsg.getString("password").toLowerCase();
                account.regType = 2;
                return new JSONObject().put("userId", account.userId);
            case 279:
                // The guest logs in to an existing account (its password checked), which goes on under the guest's openId.
                LoginMessages.Account existing = LoginMessages.named(funcMsg.getString("userName"));
                if (!funcMsg.getString("password").equalsIgnoreCase(existing.passwordMd5)) {
                    throw new BackendServer.Refusal(LoginMessages.RET_REFUSED, "账号或密码错误");
                }
                return new JSONObject().put("userId", LoginMessages.merge(account, existing).userId);
            case 263:
                String realName = plain(funcMsg, "realName");
                String idCard = plain(funcMsg, "idCard");
                JSONObject verified = verified(realName, idCard);
                account.realName = realName;
                account.idCard = idCard;
                PayMessages.ages.put(account.openId, verified.getInt("age"));
                return verified;
            case 272:
                return new JSONObject().put("unreadNum", unreadNum);
            case 284:
                // With a mobile its code; always the real name and ID number the account gave. The
                // account then waits out its deletion cool-down.
                if (!account.mobile.isEmpty()) {
                    checkCode(9, funcMsg);
                }
                if (account.idCard == null || !account.idCard.equalsIgnoreCase(funcMsg.optString("idCard"))
                        || !account.realName.equals(funcMsg.optString("realName"))) {
                    throw new BackendServer.Refusal(RET_ID_CARD, "实名信息不符");
                }
                account.deleting = true;
                return new JSONObject().put("operateDate", now());
            case 287:
                checkCode(10, funcMsg);
                return new JSONObject();
            case 288:
                checkCode(11, funcMsg);
                LoginMessages.setMobile(account, funcMsg.getString("mobile"));
                return new JSONObject().put("mobile", funcMsg.getString("mobile")).put("operateDate", now());
            case 289:
                return new JSONObject();
            default: // 290
                return new JSONObject().put("mobile", account.mobile);
        }
    }

    private static void checkCode(int verifyType, JSONObject funcMsg) {
        String sent = codes.get(verifyType);
        if (sent == null || !sent.equals(funcMsg.optString("verifyCode"))) {
            throw new BackendServer.Refusal(RET_WRONG_CODE, "验证码错误");
        }
        codes.remove(verifyType);
    }

    /** The field as the client typed it (the real name and ID number come AES-encrypted). */
    private static String plain(JSONObject funcMsg, String key) throws JSONException {
        String value = funcMsg.getString(key);
        return "AES".equals(funcMsg.optString("encryptType")) ? AesUtil.decrypt(SDKConfig.getAesKey(), value) : value;
    }

    /** identityType 1 minor / 2 adult from the birth date in an 18-character ID number with its check character. */
    private static JSONObject verified(String realName, String idCard) throws JSONException {
        try {
            IdCardHelper.validateIdentityCard(idCard);
        } catch (OrionIllegalParameterException e) {
            throw new BackendServer.Refusal(RET_ID_CARD, e.getMessage());
        }
        LocalDate birth;
        try {
            birth = LocalDate.of(Integer.parseInt(idCard.substring(6, 10)),
                    Integer.parseInt(idCard.substring(10, 12)), Integer.parseInt(idCard.substring(12, 14)));
        } catch (DateTimeException e) {
            throw new BackendServer.Refusal(RET_ID_CARD, "身份证号码错误");
        }
        int age = birth.until(LocalDate.now()).getYears();
        return new JSONObject().put("identityType", age >= 18 ? 2 : 1).put("age", age).put("realNameType", 1)
                .put("realName", AesUtil.encrypt(SDKConfig.getAesKey(), realName))
                .put("idCard", AesUtil.encrypt(SDKConfig.getAesKey(), idCard));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
