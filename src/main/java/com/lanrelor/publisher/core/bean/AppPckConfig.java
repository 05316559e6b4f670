/*
 * Holds one package's app configuration: IDs, URLs, keys, login lists and pay and share flags. It
 * is built either from an AppConfigResponse by fromPublisherConfig or from a JSON payload string
 * by fromJson. Both builders copy raw values through the setters and finish with applyFlagBits,
 * which unpacks infullAbilityFlag, uiInfullTypePriority, uiTypeFold and feedbackFlag into single
 * pay flags, payTypelist and decoded values. fillMissingUrls can later merge a payload into an
 * existing instance, and parsePayActContentMap and setOperationTexts fill the pay-page texts
 * separately. The getters for the seven unpacked pay flags, payTypelist, uiTypeFold and the auth
 * types check AppInfoHelper.getCustomAppPckConfig() on each call and return its values when its
 * custom flag is 1.
 */
package com.lanrelor.publisher.core.bean;

import android.text.TextUtils;

import com.lanrelor.publisher.core.constant.FlagType;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.response.AppConfigResponse;
import com.lanrelor.publisher.utils.BitArrayUtil;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPckConfig implements Serializable{

    /**
     * Raw ints copied from the response or payload. dyPayFlag, cloudQuickPayFlag, unifyWxPayFlag,
     * jdPayFlag, unifyPayH5WxFlag, wxPayFlag, aliPayFlag and aliRealNameAuthFlag have no setters;
     * applyFlagBits is their only source. uiTypeFold and feedbackFlag hold packed input until
     * applyFlagBits replaces them with decoded values.
     */
    private int apcId, channelId,secondaryChannelId, clientUpdateFlag, wxPayFlag, aliPayFlag, unifyWxPayFlag, unifyPayH5WxFlag, cloudQuickPayFlag, dyPayFlag, jdPayFlag, aliRealNameAuthFlag, bindCpUserFlag,
            qqShareFlag, feedbackFlag, sinaShareFlag,taptapShare, tiktokShareFlag, wechatShareFlag, screenOrientation, enableOfficialInfull, bindMobileGuideFlag,
            wxQrPayFlag,alipayQrPayFlag,alipaySalePayFlag,uiInfullTypePriority,uiTypeFold,infullAbilityFlag,realAuthGuideFlag,setPasswordGuideFlag;
    /**
     * yhxyUrl and yszcUrl receive the response's getUserAgreementUrl and getPrivacyAgreementUrl
     * values, or the payload's privacy "agreement" and "policy" keys.
     */
    private String appId, appVersion,reunionSdkVersion,packageName, dyClientKey, pckUrl, shareSdkUrl, yhxyUrl, yszcUrl, personalInfoUrl,
            childProtectUrl, qqAppId, wxAppId, jdPayAppId, mobileOneKeyAuthSecret, newMobileOneKeyAuthSecret,channelSdkVersion,aliPayAppId;

    /**
     * Set only by fromPublisherConfig, through CommonAbilityInfo.parseCommonConfig. An instance
     * from fromJson keeps 0.
     */
    private int hideChangeAccount;

    /**
     * tapSdkVersion becomes "V3" when the payload's appConfig lacks that key. fromPublisherConfig
     * never sets it, so it stays null there unless fillMissingUrls runs.
     */
    private String taptapAppId,taptapServerUrl, taptapClientId, taptapClientToken, sinaAppKey,sinaRedirectUrl,sinaScope,accountDeleteUrl,tapSdkVersion;

    private AppSpecialConfig appSpecialConfig;

    /**
     * The initial 1 remains on instances from fromJson. fromPublisherConfig always replaces it
     * with RegAbilityInfo.parseRegConfig's result, which also falls back to 1.
     */
    private int regAbilityControl = 1;

    private int taptapV4ShareFlag;

    /**
     * Filled only by applyFlagBits from uiInfullTypePriority, so it is null until that runs.
     */
    private List<Integer> payTypelist;

    private int enableOfficialAccount;

    //推荐登录方式
    private List<Integer> loginAbilityList;
    /**
     * Entry 0 is what getRecommendAuthType returns, and the remaining entries form
     * getAuthTypeList. The list may be null when fromJson finds no such array.
     */
    private List<Integer> loginPriorityList;


    //兜底公告
    public String operationInfo, operationTip,preConsultId;

    //支付页上架内容
    private Map<Integer, String> payActContentMap;


    /**
     * Copies the response field by field and then derives the pay flags. channelId,
     * secondaryChannelId, screenOrientation, reunionSdkVersion and tapSdkVersion are not read
     * here, so they keep 0 or null unless fillMissingUrls sets the last four later. Null login
     * arrays are handed to CommonUtil.jsonArrayNumToList as they come.
     */
    public static AppPckConfig fromPublisherConfig(AppConfigResponse response) {
        AppPckConfig appPckConfig = new AppPckConfig();

        appPckConfig.setApcId(response.getApcId());
        appPckConfig.setAppId(response.getAppId());
        appPckConfig.setAppVersion(response.getAppVersion());
        appPckConfig.setPackageName(response.getPackageName());
        appPckConfig.setChildProtectUrl(response.getChildProtectUrl());
        appPckConfig.setDyClientKey(response.getDyClientKey());
        appPckConfig.setPckUrl(response.getPckUrl());
        appPckConfig.setClientUpdateFlag(response.getClientUpdateFlag());
        appPckConfig.setBindMobileGuideFlag(response.getBindMobileGuideFlag());
        appPckConfig.setShareSdkUrl(response.getShareSdkUrl());

        appPckConfig.setLoginAbilityList(CommonUtil.jsonArrayNumToList(response.getLoginAbilityList()));
        appPckConfig.setLoginPriorityList(CommonUtil.jsonArrayNumToList(response.getLoginPriorityList()));
        appPckConfig.setInfullAbilityFlag(response.getInfullAbilityFlag());

        appPckConfig.setUiInfullTypePriority(response.getUiInfullTypePriority());
        appPckConfig.setUiTypeFold(response.getUiTypeFold());
        appPckConfig.setAlipayQrPayFlag(response.getAlipayQrPayFlag());
        appPckConfig.setAlipaySalePayFlag(response.getAlipaySalePayFlag());
        appPckConfig.setWxQrPayFlag(response.getWxQrPayFlag());
        appPckConfig.setWxAppId(response.getWxAppId());
        appPckConfig.setQqAppId(response.getQqAppId());
        appPckConfig.setTaptapClientId(response.getTaptapClientId());
        appPckConfig.setTaptapClientToken(response.getTaptapClientToken());
        appPckConfig.setTaptapServerUrl(response.getTaptapServerUrl());
        appPckConfig.setTaptapAppId(response.getTaptapAppId());
        appPckConfig.setAliPayAppId(response.getAliPayAppId());
        appPckConfig.setMobileOneKeyAuthSecret(response.getMobileOneKeyAuthSecret());
        appPckConfig.setNewMobileOneKeyAuthSecret(response.getNewMobileOneKeyAuthSecret());
        appPckConfig.setChannelSdkVersion(response.getChannelSdkVersion());
        appPckConfig.setRealAuthGuideFlag(response.getRealAuthGuideFlag());

        appPckConfig.setBindCpUserFlag(response.getBindCpUserFlag());
        appPckConfig.setFeedbackFlag(response.getFeedbackFlag());
        appPckConfig.setQqShareFlag(response.getQqShareFlag());
        appPckConfig.setSinaAppKey(response.getSinaAppKey());
        appPckConfig.setSinaRedirectUrl(response.getSinaRedirectUrl());
        appPckConfig.setSinaScope(response.getSinaScope());
        appPckConfig.setTiktokShareFlag(response.getTiktokShareFlag());
        appPckConfig.setWechatShareFlag(response.getWechatShareFlag());
        appPckConfig.setSinaShareFlag(response.getSinaShareFlag());
        appPckConfig.setTaptapShare(response.getTaptapShare());
        appPckConfig.setTaptapV4ShareFlag(response.getTaptapV4ShareFlag());
        appPckConfig.setEnableOfficialInfull(response.getEnableOfficialInfull());
        appPckConfig.setJdPayAppId(response.getJdPayAppId());

        appPckConfig.setAccountDeleteUrl(response.getAccountDeleteUrl());

        // The user-agreement and privacy-agreement URLs are stored under the yhxy and yszc names
        // that getters and fillMissingUrls use.
        appPckConfig.setYhxyUrl(response.getUserAgreementUrl());
        appPckConfig.setYszcUrl(response.getPrivacyAgreementUrl());

        appPckConfig.setSetPasswordGuideFlag(response.getSetPasswordGuideFlag());
        appPckConfig.setEnableOfficialAccount(response.getEnableOfficialAccount());
        appPckConfig.setPersonalInfoUrl(response.getPersonalInfoUrl());

        // Each nested JSON block is reduced by its own parser, and each parser supplies a default
        // when its block is absent.
        appPckConfig.setAppSpecialConfig(AppSpecialConfig.parseSpecialConfig(response.getAppSpecialConfig()));

        appPckConfig.setRegAbilityControl(RegAbilityInfo.parseRegConfig(response.getAccountAbilityControl()));

        appPckConfig.setHideChangeAccount(CommonAbilityInfo.parseCommonConfig(response.getCommonControl()));

        // This must come after the setters above, because it reads infullAbilityFlag,
        // uiInfullTypePriority, uiTypeFold and feedbackFlag as they were just set.
        appPckConfig.applyFlagBits();


        return appPckConfig;
    }

    /**
     * Returns null for an empty or null string, for a payload missing any of sdkConfig, channel,
     * appConfig or privacy, and for text that is not a valid JSON object. Missing keys become ""
     * for strings and 0 for ints, with the defaults noted below.
     */
    public static AppPckConfig fromJson(String payloadData){
        if(TextUtils.isEmpty(payloadData)){
            return null;
        }
        AppPckConfig appPckConfig = new AppPckConfig();
        try {
            JSONObject payloadObj = new JSONObject(payloadData);
            JSONObject sdkConfigJsonObject = payloadObj.optJSONObject("sdkConfig");
            JSONObject channelJsonObject = payloadObj.optJSONObject("channel");
            JSONObject appConfigJsonObject = payloadObj.optJSONObject("appConfig");
            JSONObject privacyJsonObject = payloadObj.optJSONObject("privacy");

            JSONObject channelParams = payloadObj.optJSONObject("channelParams");

            // channelParams is the only optional block. Without it, dyClientKey and both login
            // lists stay null.
            if (channelJsonObject == null || appConfigJsonObject == null || sdkConfigJsonObject == null
                    || privacyJsonObject == null) {
                return null;
            }

            if (channelParams != null) {
                // 抖音
                appPckConfig.setDyClientKey(channelParams.optString("dyClientKey"));

                // 设置推荐登录方式
                if (channelParams.optJSONArray("loginAbilityList") != null){
                    appPckConfig.setLoginAbilityList(
                            CommonUtil.jsonArrayNumToList(channelParams.optJSONArray("loginAbilityList")));
                }

                // 设置其他登录方式
                if (channelParams.optJSONArray("loginPriorityList") != null) {
                    appPckConfig.setLoginPriorityList(
                            CommonUtil.jsonArrayNumToList(channelParams.optJSONArray("loginPriorityList")));
                }
            }

            // Without a channelId key the channel defaults to 1, while a missing
            // secondaryChannelId gives 0.
            appPckConfig.setChannelId(channelJsonObject.optInt("channelId",1));
            appPckConfig.setSecondaryChannelId(channelJsonObject.optInt("secondaryChannelId"));
            appPckConfig.setApcId(appConfigJsonObject.optInt("apcId"));
            appPckConfig.setAppId(appConfigJsonObject.optString("appId"));
            appPckConfig.setAppVersion(appConfigJsonObject.optString("appVersion"));
            appPckConfig.setReunionSdkVersion(sdkConfigJsonObject.optString("reunionSdkVersion"));
            appPckConfig.setChannelSdkVersion(sdkConfigJsonObject.optString("channelSdkVersion"));
            // A payload without tapSdkVersion falls back to "V3".
            appPckConfig.setTapSdkVersion(appConfigJsonObject.optString("tapSdkVersion", "V3"));
            appPckConfig.setPackageName(appConfigJsonObject.optString("packageName"));
            appPckConfig.setWxAppId(appConfigJsonObject.optString("wxAppId"));
            appPckConfig.setQqAppId(appConfigJsonObject.optString("qqAppId"));
            appPckConfig.setAliPayAppId(appConfigJsonObject.optString("aliPayAppId"));
            appPckConfig.setMobileOneKeyAuthSecret(appConfigJsonObject.optString("mobileOneKeyAuthSecret"));
            appPckConfig.setNewMobileOneKeyAuthSecret(appConfigJsonObject.optString("newMobileOneKeyAuthSecret"));
            appPckConfig.setScreenOrientation(appConfigJsonObject.optInt("screenOrientation"));
            // These four packed ints default to 0 and are unpacked by applyFlagBits at the end of
            // this method.
            appPckConfig.setInfullAbilityFlag(appConfigJsonObject.optInt("infullAbilityFlag",0));
            appPckConfig.setUiInfullTypePriority(appConfigJsonObject.optInt("uiInfullTypePriority",0));
            appPckConfig.setUiTypeFold(appConfigJsonObject.optInt("uiTypeFold",0));
            appPckConfig.setAlipayQrPayFlag(appConfigJsonObject.optInt("alipayQrPayFlag",0));
            appPckConfig.setWxQrPayFlag(appConfigJsonObject.optInt("wxQrPayFlag",0));

            appPckConfig.setYhxyUrl(privacyJsonObject.optString("agreement"));
            appPckConfig.setYszcUrl(privacyJsonObject.optString("policy"));
            appPckConfig.setShareSdkUrl(privacyJsonObject.optString("shareSdkUrl"));
            appPckConfig.setChildProtectUrl(privacyJsonObject.optString("childProtectUrl"));
            appPckConfig.setPersonalInfoUrl(privacyJsonObject.optString("personalInfoUrl"));


            // These flags sit at the top level of the payload, not inside appConfig. feedbackFlag
            // is still packed here and is decoded by applyFlagBits.
            appPckConfig.setEnableOfficialAccount(payloadObj.optInt("enableOfficialAccount", 0));
            appPckConfig.setEnableOfficialInfull(payloadObj.optInt("enableOfficialInfull", 0));
            appPckConfig.setRealAuthGuideFlag(payloadObj.optInt("realAuthGuideFlag"));
            appPckConfig.setBindMobileGuideFlag(payloadObj.optInt("bindMobileGuideFlag"));
            appPckConfig.setFeedbackFlag(payloadObj.optInt("feedbackFlag"));
            appPckConfig.setSetPasswordGuideFlag(payloadObj.optInt("setPasswordGuideFlag"));
            appPckConfig.applyFlagBits();
            return appPckConfig;
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
          return null;
        }
    }

    /**
     * Splits src into a 3 * (6 + 1) = 21-entry array and reads it from the end in groups of
     * itemWidth. Within each group the lowest index is the most significant bit. The first group
     * read is always kept, even when it is 0, and reading stops at the next all-zero group, giving
     * at most segmentSize + 1 items. Example: array entries 18..20 = 0,1,1 give 3, entries 15..17
     * = 0,1,0 give 2, and entries 12..14 = 0,0,0 stop the loop, so the list is [3, 2].
     */
    private List<Integer> decodeBitList(int src, int itemWidth, int segmentSize) {
        List<Integer> list = new ArrayList<>();
        int[] values = BitArrayUtil.binary2Array(src, itemWidth * (segmentSize + 1));
        int index = values.length - 1;
        while (index > 0) {
            int val = 0;
            for (int i = itemWidth - 1; i > -1; i--) {
                // For i = 2, 1, 0 this reads values[index-2], values[index-1] and values[index],
                // doubling the running value before each add. Bits 1,0,1 build 1, then 2, then 5.
                val = val * 2 + values[index - i];
            }
            index -= itemWidth;
            // After the decrement, index equals length - 1 - itemWidth only on the first pass.
            // That is why the first group is kept when it is 0.
            if (val != 0 || index == (values.length - 1) - itemWidth) {
                list.add(val);
            } else {
                break;
            }

        }
        return list;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setYhxyUrl(String yhxyUrl) {
        this.yhxyUrl = yhxyUrl;
    }

    public void setYszcUrl(String yszcUrl) {
        this.yszcUrl = yszcUrl;
    }

    /**
     * Unpacks infullAbilityFlag into the seven pay flags, turns uiInfullTypePriority into
     * payTypelist, and replaces uiTypeFold and feedbackFlag with their decoded values. Because the
     * last two are overwritten in place, a second call would decode values that are already
     * decoded. Call it once, after the raw setters.
     */
    public void applyFlagBits(){
        // Array entries 0 through 6 map in order to dyPayFlag, cloudQuickPayFlag, unifyWxPayFlag,
        // jdPayFlag, unifyPayH5WxFlag, wxPayFlag and aliPayFlag.
        int[] flags = BitArrayUtil.binary2Array(infullAbilityFlag, 7);
        dyPayFlag = flags[0];
        cloudQuickPayFlag = flags[1];
        unifyWxPayFlag = flags[2];
        jdPayFlag = flags[3];
        unifyPayH5WxFlag = flags[4];
        wxPayFlag = flags[5];
        aliPayFlag = flags[6];

        // With 3-bit items and 6 as segmentSize, at most 7 pay types are produced, each from 0 to
        // 7.
        payTypelist = decodeBitList(uiInfullTypePriority, 3, 6);

        // Only the first decoded 3-bit value is kept.
        uiTypeFold = BitArrayUtil.binary2DecimalList(uiTypeFold, 3, 1).get(0);

        // Only entry 0 of the 2-entry array survives as the feedback flag.
        feedbackFlag = BitArrayUtil.dec2BinaryArray(feedbackFlag, 2)[0];

        // 此标记固定为0
        aliRealNameAuthFlag = 0;

    }

    public void setAlipayQrPayFlag(int alipayQrPayFlag) {
        this.alipayQrPayFlag = alipayQrPayFlag;
    }


    public void setAppSpecialConfig(AppSpecialConfig appSpecialConfig) {
        this.appSpecialConfig = appSpecialConfig;
    }

    /**
     * The argument order is tip, then info, then consult id. This differs from the order in which
     * the public fields are declared, so callers must match the parameters, not the fields.
     */
    public void setOperationTexts(String operationTip, String operationInfo, String preConsultId){
        this.operationTip = operationTip;
        this.operationInfo = operationInfo;
        this.preConsultId = preConsultId;
    }

    public void setLoginAbilityList(List<Integer> loginAbilityList) {
        this.loginAbilityList = loginAbilityList;
    }

    /**
     * Each call builds a new map, discarding earlier entries. Keys are pay-type numbers kept only
     * when PayType.checkPayType knows them and they are not PayType.DEFAULT. Other keys are logged
     * and skipped.
     */
    public void parsePayActContentMap(JSONObject payActContentObject) {
        payActContentMap = new HashMap<>();
        Iterator iterator = payActContentObject.keys();
        int payType;
        while (iterator.hasNext()) {
            // A key that is not a decimal integer makes Integer.parseInt throw
            // NumberFormatException, which this method does not catch.
            payType = Integer.parseInt((String) iterator.next());
            if (PayType.DEFAULT.getPayType() != payType && null != PayType.checkPayType(payType)) {
                payActContentMap.put(payType, payActContentObject.optString(String.valueOf(payType)));
            } else {
                PublishLog.error(String.format("generatePayActContentMap, payType(%d) is not exists", payType));
            }
        }
    }

    public void setAlipaySalePayFlag(int alipaySalePayFlag) {
        this.alipaySalePayFlag = alipaySalePayFlag;
    }

    /**
     * Merges a payload into an instance that already exists. When the string does not parse, or
     * any of the four required blocks is missing, nothing is changed.
     */
    public void fillMissingUrls(String payloadData) {
        try {
            JSONObject payloadObj = new JSONObject(payloadData);
            JSONObject channelJsonObject = payloadObj.optJSONObject("channel");
            JSONObject sdkConfigJsonObject = payloadObj.optJSONObject("sdkConfig");
            JSONObject appConfigJsonObject = payloadObj.optJSONObject("appConfig");
            JSONObject privacyJsonObject = payloadObj.optJSONObject("privacy");


            if (channelJsonObject == null || appConfigJsonObject == null || sdkConfigJsonObject == null
                    || privacyJsonObject == null) {
                return;
            }

            // These version and layout fields are overwritten unconditionally. A missing key
            // therefore replaces an existing value with 0, "" or "V3".
            setSecondaryChannelId(channelJsonObject.optInt("secondaryChannelId"));
            setAppVersion(appConfigJsonObject.optString("appVersion"));
            setScreenOrientation(appConfigJsonObject.optInt("screenOrientation"));
            setReunionSdkVersion(sdkConfigJsonObject.optString("reunionSdkVersion"));
            setChannelSdkVersion(sdkConfigJsonObject.optString("channelSdkVersion"));
            setTapSdkVersion(appConfigJsonObject.optString("tapSdkVersion", "V3"));
            
            // The privacy URLs are taken from the payload only where the current value is blank,
            // so URLs already set by fromPublisherConfig win.
            if (CommonUtil.isBlank(getYhxyUrl())) {
                setYhxyUrl(privacyJsonObject.optString("agreement"));
            }
            if (CommonUtil.isBlank(getYszcUrl())) {
                setYszcUrl(privacyJsonObject.optString("policy"));
            }
            if (CommonUtil.isBlank(getShareSdkUrl())) {
                setShareSdkUrl(privacyJsonObject.optString("shareSdkUrl"));
            }
            if (CommonUtil.isBlank(getChildProtectUrl())) {
                setChildProtectUrl(privacyJsonObject.optString("childProtectUrl"));
            }
            if (CommonUtil.isBlank(getPersonalInfoUrl())) {
                setPersonalInfoUrl(privacyJsonObject.optString("personalInfoUrl"));
            }

        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
    }

    public void setLoginPriorityList(List<Integer> loginPriorityList) {
        this.loginPriorityList = loginPriorityList;
    }

    public void setApcId(int apcId) {
        this.apcId = apcId;
    }

    public void setAccountDeleteUrl(String accountDeleteUrl) {
        this.accountDeleteUrl = accountDeleteUrl;
    }

    /**
     * The list chosen here is the same one getAuthTypeList would return in either case, so the
     * count equals getAuthTypeList().size().
     */
    public int countAuthType() {
        List<Integer> authTypeList = (1 == AppInfoHelper.getCustomAppPckConfig().getCustomAuthTypeFlag()) ?
                AppInfoHelper.getCustomAppPckConfig().getAuthTypeList() : getAuthTypeList();
        return authTypeList.size();
    }

    public void setBindCpUserFlag(int bindCpUserFlag) {
        this.bindCpUserFlag = bindCpUserFlag;
    }

    public void setAliPayAppId(String aliPayAppId) {
        this.aliPayAppId = aliPayAppId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBindMobileGuideFlag(int bindMobileGuideFlag) {
        this.bindMobileGuideFlag = bindMobileGuideFlag;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelSdkVersion(String channelSdkVersion) {
        this.channelSdkVersion = channelSdkVersion;
    }

    public void setClientUpdateFlag(int clientUpdateFlag) {
        this.clientUpdateFlag = clientUpdateFlag;
    }

    public void setChildProtectUrl(String childProtectUrl) {
        this.childProtectUrl = childProtectUrl;
    }

    public void setEnableOfficialAccount(int enableOfficialAccount) {
        this.enableOfficialAccount = enableOfficialAccount;
    }

    public void setDyClientKey(String dyClientKey) {
        this.dyClientKey = dyClientKey;
    }

    public void setEnableOfficialInfull(int enableOfficialInfull) {
        this.enableOfficialInfull = enableOfficialInfull;
    }

    public void setJdPayAppId(String jdPayAppId) {
        this.jdPayAppId = jdPayAppId;
    }

    public void setFeedbackFlag(int feedbackFlag) {
        this.feedbackFlag = feedbackFlag;
    }

    public void setMobileOneKeyAuthSecret(String mobileOneKeyAuthSecret) {
        this.mobileOneKeyAuthSecret = mobileOneKeyAuthSecret;
    }

    public void setHideChangeAccount(int hideChangeAccount) {
        this.hideChangeAccount = hideChangeAccount;
    }

    public void setNewMobileOneKeyAuthSecret(String newMobileOneKeyAuthSecret) {
        this.newMobileOneKeyAuthSecret = newMobileOneKeyAuthSecret;
    }

    public void setInfullAbilityFlag(int infullAbilityFlag) {
        this.infullAbilityFlag = infullAbilityFlag;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setQqShareFlag(int qqShareFlag) {
        this.qqShareFlag = qqShareFlag;
    }

    public void setPckUrl(String pckUrl) {
        this.pckUrl = pckUrl;
    }

    public void setRealAuthGuideFlag(int realAuthGuideFlag) {
        this.realAuthGuideFlag = realAuthGuideFlag;
    }

    public void setPersonalInfoUrl(String personalInfoUrl) {
        this.personalInfoUrl = personalInfoUrl;
    }

    public void setRegAbilityControl(int regAbilityControl) {
        this.regAbilityControl = regAbilityControl;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setReunionSdkVersion(String reunionSdkVersion) {
        this.reunionSdkVersion = reunionSdkVersion;
    }

    public void setSecondaryChannelId(int secondaryChannelId) {
        this.secondaryChannelId = secondaryChannelId;
    }

    public void setShareSdkUrl(String shareSdkUrl) {
        this.shareSdkUrl = shareSdkUrl;
    }

    public void setSetPasswordGuideFlag(int setPasswordGuideFlag) {
        this.setPasswordGuideFlag = setPasswordGuideFlag;
    }

    public void setSinaAppKey(String sinaAppKey) {
        this.sinaAppKey = sinaAppKey;
    }

    public void setSinaShareFlag(int sinaShareFlag) {
        this.sinaShareFlag = sinaShareFlag;
    }

    public void setSinaRedirectUrl(String sinaRedirectUrl) {
        this.sinaRedirectUrl = sinaRedirectUrl;
    }

    public void setTaptapShare(int taptapShare) {
        this.taptapShare = taptapShare;
    }

    public void setSinaScope(String sinaScope) {
        this.sinaScope = sinaScope;
    }

    public void setTaptapV4ShareFlag(int taptapV4ShareFlag) {
        this.taptapV4ShareFlag = taptapV4ShareFlag;
    }

    public void setTapSdkVersion(String tapSdkVersion) {
        this.tapSdkVersion = tapSdkVersion;
    }

    public void setTiktokShareFlag(int tiktokShareFlag) {
        this.tiktokShareFlag = tiktokShareFlag;
    }

    public void setTaptapAppId(String taptapAppId) {
        this.taptapAppId = taptapAppId;
    }

    public void setUiInfullTypePriority(int uiInfullTypePriority) {
        this.uiInfullTypePriority = uiInfullTypePriority;
    }

    public void setTaptapClientId(String taptapClientId) {
        this.taptapClientId = taptapClientId;
    }

    public void setUiTypeFold(int uiTypeFold) {
        this.uiTypeFold = uiTypeFold;
    }

    public void setTaptapClientToken(String taptapClientToken) {
        this.taptapClientToken = taptapClientToken;
    }

    public void setWechatShareFlag(int wechatShareFlag) {
        this.wechatShareFlag = wechatShareFlag;
    }

    public void setTaptapServerUrl(String taptapServerUrl) {
        this.taptapServerUrl = taptapServerUrl;
    }

    public void setWxQrPayFlag(int wxQrPayFlag) {
        this.wxQrPayFlag = wxQrPayFlag;
    }

    public String getAccountDeleteUrl() {
        return accountDeleteUrl;
    }

    public String getAliPayAppId() {
        return aliPayAppId;
    }

    /**
     * When getCustomPayTypeFlag() is exactly 1, the custom config's value replaces the decoded
     * flag. Any other value uses the flag from applyFlagBits. The other pay getters below follow
     * the same rule.
     */
    public int getAliPayFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getAliPayFlag();

        return aliPayFlag;
    }

    public int getAliRealNameAuthFlag() {
        return aliRealNameAuthFlag;
    }

    public int getAlipayQrPayFlag() {
        return alipayQrPayFlag;
    }

    public int getAlipaySalePayFlag() {
        return alipaySalePayFlag;
    }

    public int getApcId() {
        return apcId;
    }

    public String getAppId() {
        return appId;
    }

    public AppSpecialConfig getAppSpecialConfig() {
        return appSpecialConfig;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the custom config's answer when its custom auth-type flag is 1. Otherwise it
     * converts membership in loginAbilityList through FlagType.getIntValue, and a null list counts
     * as not present.
     */
    public int getAuthTypeFlag(int authType) {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomAuthTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().isAuthTypeSupported(authType);

        return FlagType.getIntValue(loginAbilityList != null && loginAbilityList.contains(authType));
    }

    /**
     * Returns a new list holding loginPriorityList without its first entry, or an empty list when
     * that list is null or empty. For example, [3, 1, 5] yields [1, 5], while getRecommendAuthType
     * yields 3.
     */
    public List<Integer> getAuthTypeList() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomAuthTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getAuthTypeList();

        List<Integer> loginList = new ArrayList<>();
        if (loginPriorityList != null && loginPriorityList.size() > 0) {
            loginList.addAll(loginPriorityList);
            // The int literal selects List.remove(int index), so position 0 is dropped, not an
            // element equal to 0.
            loginList.remove(0);
        }
        return loginList;
    }

    public int getBindCpUserFlag() {
        return bindCpUserFlag;
    }

    public int getBindMobileGuideFlag() {
        return bindMobileGuideFlag;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelSdkVersion() {
        return channelSdkVersion;
    }

    public String getChildProtectUrl() {
        return childProtectUrl;
    }

    public int getClientUpdateFlag() {
        return clientUpdateFlag;
    }

    public int getCloudQuickPayFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getCloudQuickPayFlag();

        return cloudQuickPayFlag;
    }

    public String getDyClientKey() {
        return dyClientKey;
    }

    public int getDyPayFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getDyPayFlag();

        return dyPayFlag;
    }

    public int getEnableOfficialAccount() {
        return enableOfficialAccount;
    }

    public int getEnableOfficialInfull() {
        return enableOfficialInfull;
    }

    public int getFeedbackFlag() {
        return feedbackFlag;
    }

    public int getHideChangeAccount() {
        return hideChangeAccount;
    }

    public int getInfullAbilityFlag() {
        return infullAbilityFlag;
    }

    public String getJdPayAppId() {
        return jdPayAppId;
    }

    public int getJdPayFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag()) {
            return AppInfoHelper.getCustomAppPckConfig().getJdPayFlag();

        }
        return jdPayFlag;


    }

    public List<Integer> getLoginAbilityList() {
        return loginAbilityList;
    }

    public List<Integer> getLoginPriorityList() {
        return loginPriorityList;
    }

    public String getMobileOneKeyAuthSecret() {
        return mobileOneKeyAuthSecret;
    }

    public String getNewMobileOneKeyAuthSecret() {
        return newMobileOneKeyAuthSecret;
    }

    public String getOperationInfo() {
        return operationInfo;
    }

    public String getOperationTip() {
        return operationTip;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Creates an empty map on first access, so callers never get null even if
     * parsePayActContentMap was never called.
     */
    public Map<Integer, String> getPayActContentMap() {
        if (null == payActContentMap) {
            payActContentMap = new HashMap<>();
        }
        return payActContentMap;
    }

    /**
     * Without the custom override this is the list from applyFlagBits, which is null on an
     * instance where applyFlagBits has not run.
     */
    public List<Integer> getPayTypelist() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag()) {
            return AppInfoHelper.getCustomAppPckConfig().getPayTypeList();
        }
        return payTypelist;
    }


    public String getPckUrl() {
        return pckUrl;
    }

    public String getPersonalInfoUrl() {
        return personalInfoUrl;
    }

    public String getPreConsultId() {
        return preConsultId;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public int getQqShareFlag() {
        return qqShareFlag;
    }

    public int getRealAuthGuideFlag() {
        return realAuthGuideFlag;
    }

    /**
     * Falls back to 0 when loginPriorityList is null or empty.
     */
    public int getRecommendAuthType() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomAuthTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getRecommendAuthType();

        return loginPriorityList != null && loginPriorityList.size() > 0 ? loginPriorityList.get(0) : 0;
    }

    public int getRegAbilityControl() {
        return regAbilityControl;
    }

    public String getReunionSdkVersion() {
        return reunionSdkVersion;
    }

    public int getScreenOrientation() {
        // Any non-zero AppInfoHelper.getPayUiType() replaces the stored orientation, so the field
        // only shows when that value is 0.
        return AppInfoHelper.getPayUiType() != 0 ? AppInfoHelper.getPayUiType() : screenOrientation;
    }

    public int getSecondaryChannelId() {
        return secondaryChannelId;
    }

    public int getSetPasswordGuideFlag() {
        return setPasswordGuideFlag;
    }

    public String getShareSdkUrl() {
        return shareSdkUrl;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public String getSinaRedirectUrl() {
        return sinaRedirectUrl;
    }

    public String getSinaScope() {
        return sinaScope;
    }

    public int getSinaShareFlag() {
        return sinaShareFlag;
    }

    public String getTapSdkVersion() {
        return tapSdkVersion;
    }

    public String getTaptapAppId() {
        return taptapAppId;
    }

    public String getTaptapClientId() {
        return taptapClientId;
    }

    public String getTaptapClientToken() {
        return taptapClientToken;
    }

    public String getTaptapServerUrl() {
        return taptapServerUrl;
    }

    public int getTaptapShare() {
        return taptapShare;
    }

    public int getTaptapV4ShareFlag() {
        return taptapV4ShareFlag;
    }

    public int getTiktokShareFlag() {
        return tiktokShareFlag;
    }

    public int getUiInfullTypePriority() {
        return uiInfullTypePriority;
    }

    /**
     * Like the pay flags, this is gated by the custom pay-type flag, not the auth-type flag.
     */
    public int getUiTypeFold() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getUiTypeFold();

        return uiTypeFold;
    }

    public int getUnifyPayH5WxFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getUnifyPayH5WxFlag();

        return unifyPayH5WxFlag;
    }

    public int getUnifyWxPayFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getUnifyWxPayFlag();

        return unifyWxPayFlag;
    }

    public int getWechatShareFlag() {
        return wechatShareFlag;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public int getWxPayFlag() {
        if (1 == AppInfoHelper.getCustomAppPckConfig().getCustomPayTypeFlag())
            return AppInfoHelper.getCustomAppPckConfig().getWxPayFlag();

        return wxPayFlag;
    }

    /**
     * Unlike getWxPayFlag, this returns the raw field with no custom override. The same holds for
     * the alipay QR and sale flags.
     */
    public int getWxQrPayFlag() {
        return wxQrPayFlag;
    }

    public String getYhxyUrl() {
        return yhxyUrl;
    }

    public String getYszcUrl() {
        return yszcUrl;
    }
}
