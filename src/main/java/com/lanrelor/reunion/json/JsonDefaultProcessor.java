/*
 * Returns the first argument when it is a non-null, non-empty JSON object, and otherwise a new
 * empty JSONObject, so the result is never null.
 */
package com.lanrelor.reunion.json;

import org.json.JSONObject;

public class JsonDefaultProcessor extends JsonProcessor {

    @Override
    public JSONObject process(JSONObject... args) {

        JSONObject result = null;

        if (args != null && args.length > 0) {

            result = args[0];
        }

        if (result != null && result.length() != 0) {

            return result;
        }

        return new JSONObject();
    }
}
