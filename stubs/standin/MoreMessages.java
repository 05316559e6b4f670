// Stand-in for the parts of the game's back end the remaining SDK jobs use, which can't be had:
// reunion message 305 (the package's newest download address, for the store update). The state
// the server keeps for these jobs lives here.
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class MoreMessages {
    /** The newest package's download address that 305 answers; blank when the package has none. */
    public static volatile String newestPckAddress = BackendServer.URL + "/download/newest.apk";

    private MoreMessages() {
    }

    /** The funcMsg keys the reunion types of this file sign. */
    static void signedKeys(Map<Integer, String[]> signedKeys) {
        signedKeys.put(305, new String[]{"apcId"});
    }

    /** The data of the reply to a reunion message of this file, or null for another type. */
    static JSONObject answer(int msgType, JSONObject funcMsg) throws JSONException {
        switch (msgType) {
            case 305:
                return new JSONObject().put("apcId", funcMsg.optInt("apcId")).put("subChannelId", "")
                        .put("newestPckAddress", newestPckAddress);
            default:
                return null;
        }
    }
}
