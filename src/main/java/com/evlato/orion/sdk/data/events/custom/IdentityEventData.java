/*
 * Collects an identity-check time and an ID card number, from which setIdCard derives a region
 * code, a birth date and a gender bit, then writes all five to JSON. Call setIdCard before
 * encryptedIdCard: the derived fields come from the plain number, and encryptedIdCard replaces
 * only idCard with its RSA ciphertext, so the region, birth date and gender stay readable in the
 * output.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.core.utils.IdCardHelper;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.encrypt.RsaEncryptHelper;
import com.evlato.sdk.core.encrypt.core.EncryptResultDataType;
import com.evlato.sdk.core.encrypt.core.ToEncryptDataType;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis identity event data
 */
@SuppressWarnings("unused")
public class IdentityEventData extends ICustomEventData {
    private long identityTime;
    private String idCard;
    private String birthDate;// 出生日期
    private String gender;// 性别位：第17位的奇偶，值为0或1
    private String regionCode;// 行政区域代码（身份证默认6位）

    // 检查值
    public static void checkIdentityTime(long identityTime) throws OrionIllegalParameterException {
        if (!DateHelper.isValidTimestamp(identityTime)) {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid identityTime: %s]", identityTime)
            );
        }
    }

    // 加密身份证号码
    public IdentityEventData encryptedIdCard() {
        // Encrypts with the key from OrionConfig.getMsk() and stores Base64 text; calling this
        // twice encrypts the ciphertext again.
        this.idCard = (String) RsaEncryptHelper.encryptWithPublicKey(
                this.idCard,
                ToEncryptDataType.String,
                OrionConfig.getMsk(),
                EncryptResultDataType.Base64String
        );
        return this;
    }

    // 使用身份证
    public IdentityEventData setIdCard(String idCard) throws OrionIllegalParameterException {
        // The derived fields below come from the value validateIdentityCard returns, not from the
        // raw argument; it must have at least 17 characters, or charAt(16) throws
        // StringIndexOutOfBoundsException.
        this.idCard = IdCardHelper.validateIdentityCard(idCard);// 检验 idCard
        this.regionCode = this.idCard.substring(0, 6);// 获取前6位
        this.birthDate = this.idCard.substring(6, 14);// 获取 出生日期
        // The parity of the character code matches the parity of the digit, since '0' is code 48:
        // '7' is 55, giving 1, and '4' is 52, giving 0.
        int genderIndex = this.idCard.charAt(16) % 2;
        this.gender = String.valueOf(genderIndex == 0 ? genderIndex : 1);//萃取出性别字符
        return this;
    }

    // 设置事件上报时间
    public IdentityEventData setIdentityTime(long identityTime) throws OrionIllegalParameterException {
        checkIdentityTime(identityTime);
        this.identityTime = identityTime;
        return this;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            json.put("identityTime", identityTime);//录入时间
            json.put("idCard", idCard);//身份证号
            json.put("idr", regionCode);//身份证前6位行政区域
            json.put("idb", birthDate);//身份证出生日期
            json.put("ida", gender);//身份证性别位
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            json = new JSONObject();
        }
        return json;
    }
}
