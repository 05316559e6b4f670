/*
 * Collects startup configuration from the data object of an init reply: certificate name, URL and
 * info, an agreement version, several page URLs, ad settings, a scene type and three nested config
 * objects. jsonToObject copies each entry into a field, getters hand them out, and toJsonObject
 * writes them back onto the base class's JSON. The array and nested-object getters return the
 * stored parsed instances themselves, so changes made through them show up in later output.
 */
package com.lanrelor.reunion.response;

import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitConfigResponse extends IResponse
{
    private String oaidCertificateName;

    private String oaidCertificateUrl;

    private String oaidCertificateInfo;

    private String agreementVersion;

    private String userAgreementUrl;

    private String privacyAgreementUrl;

    private String shareSdkUrl;

    private String childProtectUrl;

    private String personalInfoUrl;

    private String accountDeleteUrl;

    /**
     * Null when adConfigs is missing or not an array, so callers of getAdConfigs must handle null.
     */
    private JSONArray adConfigs;

    private int adReportByDeviceFlag;

    private int sceneType;

    /**
     * fingerprint, pushControl and apmConfig are null when their keys are absent or are not
     * objects, and toJsonObject then leaves those keys out.
     */
    private JSONObject fingerprint;

    private JSONObject pushControl;

    private JSONObject apmConfig;

    public String getAccountDeleteUrl()
    {
        return accountDeleteUrl;
    }

    public JSONArray getAdConfigs()
    {
        return adConfigs;
    }

    public int getAdReportByDeviceFlag()
    {
        return adReportByDeviceFlag;
    }

    public String getUserAgreementUrl()
    {
        return userAgreementUrl;
    }

    public String getAgreementVersion()
    {
        return agreementVersion;
    }

    public JSONObject getApmConfig()
    {
        return apmConfig;
    }

    public String getChildProtectUrl()
    {
        return childProtectUrl;
    }

    public JSONObject getFingerprint()
    {
        return fingerprint;
    }

    public String getOaidCertificateInfo()
    {
        return oaidCertificateInfo;
    }

    public String getOaidCertificateName()
    {
        return oaidCertificateName;
    }

    @Override
    public void jsonToObject(JSONObject json)
    {
        if (json == null)
        {
            return;
        }

        super.jsonToObject(json);

        try
        {
            // If data is missing or not an object, the exception stops parsing before any of the
            // sixteen fields are set; the base class has already read its part.
            JSONObject data = json.getJSONObject("data");
            oaidCertificateName = data.optString("oaidCertificateName");
            oaidCertificateUrl = data.optString("oaidCertificateUrl");
            oaidCertificateInfo = data.optString("oaidCertificateInfo");
            agreementVersion = data.optString("agreementVersion");
            userAgreementUrl = data.optString("userAgreementUrl");
            privacyAgreementUrl = data.optString("privacyAgreementUrl");
            shareSdkUrl = data.optString("shareSdkUrl");
            childProtectUrl = data.optString("childProtectUrl");
            personalInfoUrl = data.optString("personalInfoUrl");
            accountDeleteUrl = data.optString("accountDeleteUrl");
            adConfigs = data.optJSONArray("adConfigs");
            // Both values are ints; a missing or non-numeric value becomes 0, so 0 also stands for
            // absent.
            adReportByDeviceFlag = data.optInt("adReportByDeviceFlag");
            sceneType = data.optInt("sceneType");
            fingerprint = data.optJSONObject("fingerprint");
            pushControl = data.optJSONObject("pushControl");
            apmConfig = data.optJSONObject("apmConfig");
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }
    }

    public String getOaidCertificateUrl()
    {
        return oaidCertificateUrl;
    }

    public String getPersonalInfoUrl()
    {
        return personalInfoUrl;
    }

    public String getPrivacyAgreementUrl()
    {
        return privacyAgreementUrl;
    }

    public JSONObject getPushControl()
    {
        return pushControl;
    }

    public int getSceneType()
    {
        return sceneType;
    }

    public String getShareSdkUrl()
    {
        return shareSdkUrl;
    }

    @Override
    public JSONObject toJsonObject()
    {
        JSONObject json = super.toJsonObject();

        try
        {
            json.put("oaidCertificateName", oaidCertificateName);
            json.put("oaidCertificateUrl", oaidCertificateUrl);
            json.put("oaidCertificateInfo", oaidCertificateInfo);
            json.put("agreementVersion", agreementVersion);
            // The two agreement URLs are written under the keys agreement and policy, not under
            // the userAgreementUrl and privacyAgreementUrl keys they are read from, so readers of
            // this output must use those names.
            json.put("agreement", userAgreementUrl);
            json.put("policy", privacyAgreementUrl);
            json.put("shareSdkUrl", shareSdkUrl);
            json.put("childProtectUrl", childProtectUrl);
            json.put("personalInfoUrl", personalInfoUrl);
            json.put("accountDeleteUrl", accountDeleteUrl);
            // A null array or object here removes the key instead of writing a JSON null.
            json.put("adConfigs", adConfigs);
            json.put("adReportByDeviceFlag", adReportByDeviceFlag);
            json.put("sceneType", sceneType);
            json.put("fingerprint", fingerprint);
            json.put("pushControl", pushControl);
            json.put("apmConfig", apmConfig);
        }
        catch (JSONException e)
        {
            ReunionLog.printStackTrace(e);
        }

        return json;
    }

}
