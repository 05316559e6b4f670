/*
 * Declares the contract for reducing any number of JSON objects to one.
 */
package com.lanrelor.reunion.json;

import org.json.JSONObject;

public abstract class JsonProcessor {

    public abstract JSONObject process(JSONObject... args);

}
