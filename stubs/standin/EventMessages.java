// Stand-in for the reunion back end's parts of the game's events, which can't be had: message 11
// answers an app package with the gray and check flags the back end keeps for it (none kept: 0 and 0;
// gray sends the media callbacks over the analytics socket, check reports them to the media at once),
// and message 275 takes the game's user (cpUserId, register flag and times) after a login, kept per
// openId. Message 3 (gameStart and the other reunion events) is ReunionBackend's. A Douyin login
// (LoginMessages, 315) gets the user's Douyin ids and the mini game the account came over from.
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventMessages {
    /** packageId -> {ifGray, ifCheck}. */
    public static final Map<String, int[]> packageFlags = new ConcurrentHashMap<>();
    /** openId -> the game's user as 275 last gave it. */
    public static final Map<String, JSONObject> gameUsers = new ConcurrentHashMap<>();

    /** The game's Douyin mini game, where the Douyin users of the app come from. */
    public static final String TRANSFER_APP_ID = "tt-standin-minigame";

    private EventMessages() {
    }

    static void signedKeys(Map<Integer, String[]> keys) {
        keys.put(275, new String[]{"cpUserId"});
    }

    /**
     * A Douyin login's account data with the user's Douyin ids; the account came over from the game's
     * Douyin mini game (TRANSFER_APP_ID), whose user is the same Douyin user.
     */
    static JSONObject douyinUser(JSONObject account) throws JSONException {
        String dyOpenId = "dyopen-" + account.getString("openId");
        return account.put("channelOpenId", dyOpenId).put("channelUnionId", "dyunion-" + account.getString("openId"))
                .put("transferUserInfo", new JSONObject().put("transferAppId", TRANSFER_APP_ID)
                        .put("transferOpenId", account.getString("openId")).put("transferChannelOpenId", dyOpenId));
    }

    public static JSONObject answer(int msgType, JSONObject funcMsg, String openId) throws JSONException {
        switch (msgType) {
            case 11:
                int[] flags = packageFlags.getOrDefault(funcMsg.optString("packageId"), new int[2]);
                return new JSONObject().put("ifGray", flags[0]).put("ifCheck", flags[1]);
            case 275:
                gameUsers.put(openId, funcMsg);
                return new JSONObject();
            default:
                return null;
        }
    }
}
