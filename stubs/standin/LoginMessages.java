// Stand-in for the publisher's account server (a server that can't be had): the login messages of
// the account screens. It keeps accounts (by user name, mobile and third-party id), the SMS codes it
// "sends" (printed to stdout) and the sessions (openId -> openToken), and refuses a wrong code,
// password or session. Hooked at the top of PublisherBackend.answer; the envelope's openId and
// openToken arrive in funcMsg as "$openId"/"$openToken".
package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginMessages {
    public static final int RET_NEED_LOGIN = 2009;
    public static final int RET_REFUSED = 2001;

    private static final class Account {
        int userId;
        String userName;
        String passwordMd5;
        String mobile = "";
        String openId;
        int regType;
    }

    private static final Map<String, Account> byName = new ConcurrentHashMap<>();
    private static final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private static final Map<String, Account> byThirdId = new ConcurrentHashMap<>();
    private static final Map<String, Account> byOpenId = new ConcurrentHashMap<>();
    private static final Map<String, String> sessions = new ConcurrentHashMap<>();
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final AtomicInteger userSeq = new AtomicInteger(100000);
    private static final Random random = new Random();

    private LoginMessages() {
    }

    /** The last code "sent" to mobile (what the person reads from the SMS), or null. */
    public static String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** An account made earlier (on another device): its mobile bound and its password set. */
    public static void keep(String mobile, String passwordMd5) {
        Account account = create(mobile, passwordMd5.toLowerCase(), 1);
        account.mobile = mobile;
        byMobile.put(mobile, account);
    }

    public static JSONObject answer(int msgType, JSONObject funcMsg) throws JSONException {
        switch (msgType) {
            case 2:
            case 6:
                return sendCode(funcMsg);
            case 256:
                Account guest = create("游客" + (userSeq.get() + 1), md5(UUID.randomUUID().toString()), 6);
                return login(guest).put("randomPwd", guest.passwordMd5.substring(0, 8));
            case 257:
                checkCode(funcMsg.getString("mobile"), funcMsg.getString("verifyCode"));
                Account byCode = byMobile.get(funcMsg.getString("mobile"));
                if (byCode == null) {
                    byCode = create(funcMsg.getString("mobile"), null, 1);
                    byCode.mobile = funcMsg.getString("mobile");
                    byMobile.put(byCode.mobile, byCode);
                }
                return login(byCode);
            case 258:
                Account known = byName.get(funcMsg.getString("userName"));
                if (known == null || !funcMsg.getString("password").equalsIgnoreCase(known.passwordMd5)) {
                    throw new BackendServer.Refusal(RET_REFUSED, "账号或密码错误");
                }
                return login(known);
            case 291:
                Account byPwd = byMobile.get(funcMsg.getString("mobile"));
                if (byPwd == null || !funcMsg.getString("password").equalsIgnoreCase(byPwd.passwordMd5)) {
                    throw new BackendServer.Refusal(RET_REFUSED, "手机号或密码错误");
                }
                return login(byPwd);
            case 259:
                if (byName.containsKey(funcMsg.getString("userName"))) {
                    throw new BackendServer.Refusal(RET_REFUSED, "账号已存在");
                }
                return login(create(funcMsg.getString("userName"), funcMsg.getString("password").toLowerCase(), 2));
            case 260:
                return thirdLogin("wx:" + funcMsg.getString("code"), 3);
            case 265:
                return thirdLogin("onekey:" + funcMsg.getString("token"), 1);
            case 269:
                return thirdLogin("qq:" + funcMsg.getString("openId"), 4);
            case 293:
            case 319:
                return thirdLogin("tap:" + funcMsg.getString("accessToken"), 8);
            case 315:
                return thirdLogin("dy:" + funcMsg.getString("dyCode"), 11);
            case 268:
                session(funcMsg);
                return new JSONObject().put("nextStepList", new JSONArray()).put("allowOnlineMinute", AccountMessages.allowOnlineMinute(funcMsg.optString("$openId")))
                        .put("allowInfullAmount", -1);
            case 294:
                Account user = session(funcMsg);
                return new JSONObject().put("authCode", "ac-" + user.userId + "-" + UUID.randomUUID().toString().substring(0, 8))
                        .put("unreadNum", 0).put("userStatus", 0).put("bindTapFlag", 0);
            case 276:
                Account named = byName.get(funcMsg.getString("userName"));
                if (named == null) {
                    // not an account of this server: the account server's (AccountMessages) own
                    return null;
                }
                return new JSONObject().put("mobile", named.mobile);
            default:
                return null;
        }
    }

    private static JSONObject sendCode(JSONObject funcMsg) throws JSONException {
        String mobile = funcMsg.optString("mobile");
        if (mobile.isEmpty()) {
            Account named = byName.get(funcMsg.optString("userName"));
            mobile = named == null ? "" : named.mobile;
        }
        if (mobile.isEmpty()) {
            // an account this server does not keep: the account server's (AccountMessages) own
            return null;
        }
        if (!mobile.matches("1[0-9]{10}")) {
            throw new BackendServer.Refusal(RET_REFUSED, "手机号码错误");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        AccountMessages.codeSent(funcMsg.optInt("verifyType"), code);
        System.out.println("[standin] SMS to " + mobile + ": verification code " + code);
        return new JSONObject();
    }

    private static void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new BackendServer.Refusal(RET_REFUSED, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    private static JSONObject thirdLogin(String thirdId, int regType) throws JSONException {
        Account account = byThirdId.get(thirdId);
        if (account == null) {
            account = create("u" + (userSeq.get() + 1), null, regType);
            byThirdId.put(thirdId, account);
        }
        return regType == 11 ? EventMessages.douyinUser(login(account)) : login(account);
    }

    private static Account create(String userName, String passwordMd5, int regType) {
        Account account = new Account();
        account.userId = userSeq.incrementAndGet();
        account.userName = userName;
        account.passwordMd5 = passwordMd5;
        account.openId = "oid" + account.userId;
        account.regType = regType;
        byName.put(userName, account);
        byOpenId.put(account.openId, account);
        return account;
    }

    /** A new session for the account: Login* data. */
    private static JSONObject login(Account account) throws JSONException {
        String openToken = UUID.randomUUID().toString();
        sessions.put(account.openId, openToken);
        return new JSONObject().put("userId", account.userId).put("openId", account.openId).put("openToken", openToken)
                .put("userName", account.userName).put("nickName", account.userName).put("mobile", account.mobile)
                .put("identityType", 2).put("age", 30).put("pwdFlag", account.passwordMd5 == null ? 0 : 1)
                .put("regType", account.regType).put("behaveType", 2).put("nextStepList", new JSONArray())
                .put("allowOnlineMinute", -1).put("realNameType", 1).put("bindTapFlag", 0);
    }

    private static Account session(JSONObject funcMsg) {
        String openId = funcMsg.optString("$openId");
        String openToken = sessions.get(openId);
        if (openToken == null || !openToken.equals(funcMsg.optString("$openToken"))) {
            throw new BackendServer.Refusal(RET_NEED_LOGIN, "请重新登录");
        }
        return byOpenId.get(openId);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
