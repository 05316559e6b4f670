/*
 * Fallback adapter whose login and payment hooks do nothing, so promises from login() and pay()
 * stay pending, and getPrepayParam returns null.
 */
package com.lorretec.ddxy.sdk;

import com.alibaba.fastjson.JSONObject;
import com.lorretec.ddxy.Promise;

public class SDKNone extends SDKCommon {

  @Override
  protected void loginInner(int loginType) {

  }

  @Override
  public Promise getPrepayParam(int paymentType, String sdkItemName, String itemId) {
    return null;
  }

  @Override
  protected void payInner(int i, String s, String s1, JSONObject jo, JSONObject jo1) {
  }
}
