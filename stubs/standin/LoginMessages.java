// Stand-in for the publisher's account server (a server that can't be had): the login messages of
// the account screens. It keeps the accounts (by user name, mobile, third-party id and openId), the
// SMS codes it "sends" (printed to stdout) and the sessions (openId -> openToken), and refuses a
// wrong code, password or session. A login answers from the account's state: its real name (the
// age PayMessages.ages holds for its openId), password and mobile, and the next steps for what it
// lacks. The account jobs (AccountMessages) act on the same accounts. Hooked at the top of
// PublisherBackend.answer; the envelope's openId and openToken arrive in funcMsg as
// "$openId"/"$openToken".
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

    static final class Account {
        int userId;
        String userName;
        String passwordMd5;
        String mobile = "";
        String openId;
        int regType;
        /** As given at the real-name check (plain), or null. */
        String realName;
        String idCard;
        /** Deleted and in its cool-down, until a quick auth carries cancelCoolDown 1. */
        boolean deleting;
        /** The game's user a login or register bound it to, else 0. */
        int cpUserId;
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
        setMobile(create(mobile, passwordMd5.toLowerCase(), 1), mobile);
    }

    /** The game's user the named account is bound to, else 0. */
    public static int cpUserId(String userName) {
        return named(userName).cpUserId;
    }

    public static JSONObject answer(int msgType, JSONObject funcMsg) throws JSONException {
        switch (msgType) {
            case 2:
            case 6:
                return sendCode(msgType, funcMsg);
            case 256:
                String randomPwd = UUID.randomUUID().toString().substring(0, 8);
                return login(create("游客" + (userSeq.get() + 1), md5(randomPwd), 6)).put("randomPwd", randomPwd);
            case 257:
                checkCode(funcMsg.getString("mobile"), funcMsg.getString("verifyCode"));
                Account byCode = byMobile.get(funcMsg.getString("mobile"));
                if (byCode == null) {
                    byCode = create(funcMsg.getString("mobile"), null, 1);
                    setMobile(byCode, funcMsg.getString("mobile"));
                }
                return login(cpUser(byCode, funcMsg));
            case 258:
                Account known = byName.get(funcMsg.getString("userName"));
                if (known == null || !funcMsg.getString("password").equalsIgnoreCase(known.passwordMd5)) {
                    throw new BackendServer.Refusal(RET_REFUSED, "账号或密码错误");
                }
                return login(cpUser(known, funcMsg));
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
                return login(cpUser(create(funcMsg.getString("userName"), funcMsg.getString("password").toLowerCase(), 2), funcMsg));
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
                return new JSONObject().put("nextStepList", nextSteps(session(funcMsg)))
                        .put("allowOnlineMinute", AccountMessages.allowOnlineMinute(funcMsg.optString("$openId")))
                        .put("allowInfullAmount", -1);
            case 294:
                // userStatus 1 while the account waits out its deletion; going on (cancelCoolDown 1) ends it.
                Account user = session(funcMsg);
                if (funcMsg.optInt("cancelCoolDown") == 1) {
                    user.deleting = false;
                }
                return new JSONObject().put("authCode", "ac-" + user.userId + "-" + UUID.randomUUID().toString().substring(0, 8))
                        .put("unreadNum", 0).put("userStatus", user.deleting ? 1 : 0).put("bindTapFlag", 0);
            case 276:
                return new JSONObject().put("mobile", named(funcMsg.getString("userName")).mobile);
            default:
                return null;
        }
    }

    /** A code to the mobile given, else to the mobile of the named account (2) or the logged-in one (6). */
    private static JSONObject sendCode(int msgType, JSONObject funcMsg) throws JSONException {
        String mobile = funcMsg.optString("mobile");
        if (mobile.isEmpty()) {
            mobile = (msgType == 6 ? session(funcMsg) : named(funcMsg.optString("userName"))).mobile;
        }
        if (mobile.isEmpty()) {
            throw new BackendServer.Refusal(RET_REFUSED, "该账号未绑定手机");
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

    /** The account keeps the game's user the request carries (bindCpUser's logins and registers). */
    private static Account cpUser(Account account, JSONObject funcMsg) {
        if (funcMsg.optInt("cpUserId") != 0) {
            account.cpUserId = funcMsg.optInt("cpUserId");
        }
        return account;
    }

    static Account named(String userName) {
        Account account = byName.get(userName);
        if (account == null) {
            throw new BackendServer.Refusal(RET_REFUSED, "账号不存在");
        }
        return account;
    }

    /** The account takes the mobile, which no other account may have. */
    static void setMobile(Account account, String mobile) {
        Account other = byMobile.get(mobile);
        if (other != null && other != account) {
            throw new BackendServer.Refusal(RET_REFUSED, "该手机号已绑定其他账号");
        }
        byMobile.remove(account.mobile);
        account.mobile = mobile;
        byMobile.put(mobile, account);
    }

    /** A new name for the account (a guest's upgrade), which no other account may have. */
    static void rename(Account account, String userName) {
        if (byName.containsKey(userName)) {
            throw new BackendServer.Refusal(RET_REFUSED, "账号已存在");
        }
        byName.remove(account.userName);
        account.userName = userName;
        byName.put(userName, account);
    }

    /**
     * The guest's session goes on as the existing account: the account takes the guest's openId
     * (the client keeps it) with its real name, else the guest's; the guest is gone.
     */
    static Account merge(Account guest, Account existing) {
        byName.remove(guest.userName);
        byOpenId.remove(existing.openId);
        sessions.remove(existing.openId);
        Integer age = PayMessages.ages.remove(existing.openId);
        if (age != null) {
            PayMessages.ages.put(guest.openId, age);
        } else {
            existing.realName = guest.realName;
            existing.idCard = guest.idCard;
        }
        existing.openId = guest.openId;
        byOpenId.put(existing.openId, existing);
        return existing;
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

    /** A new session for the account: Login* data (identityType 0 none, 1 minor, 2 adult). */
    private static JSONObject login(Account account) throws JSONException {
        String openToken = UUID.randomUUID().toString();
        sessions.put(account.openId, openToken);
        Integer age = PayMessages.ages.get(account.openId);
        return new JSONObject().put("userId", account.userId).put("openId", account.openId).put("openToken", openToken)
                .put("userName", account.userName).put("nickName", account.userName).put("mobile", account.mobile)
                .put("identityType", age == null ? 0 : age >= 18 ? 2 : 1).put("age", age == null ? 0 : age)
                .put("pwdFlag", account.passwordMd5 == null ? 0 : 1).put("regType", account.regType).put("behaveType", 2)
                .put("nextStepList", nextSteps(account)).put("allowOnlineMinute", AccountMessages.allowOnlineMinute(account.openId))
                .put("realNameType", age == null ? 0 : 1).put("bindTapFlag", 0);
    }

    /**
     * What the account still lacks, in the order the client walks it: real name (dialogType 1,
     * dialogRate 2: no way past it), a password (3) and a mobile (2), both skippable (rate 1).
     */
    private static JSONArray nextSteps(Account account) throws JSONException {
        JSONArray steps = new JSONArray();
        if (!PayMessages.ages.containsKey(account.openId)) {
            steps.put(new JSONObject().put("dialogType", 1).put("dialogRate", 2));
        }
        if (account.passwordMd5 == null) {
            steps.put(new JSONObject().put("dialogType", 3).put("dialogRate", 1));
        }
        if (account.mobile.isEmpty()) {
            steps.put(new JSONObject().put("dialogType", 2).put("dialogRate", 1));
        }
        return steps;
    }

    static Account session(JSONObject funcMsg) {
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
