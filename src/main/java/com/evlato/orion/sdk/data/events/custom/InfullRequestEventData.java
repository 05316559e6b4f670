/*
 * Describes a top-up order being placed and writes it to JSON under the same names. The fields are
 * a creation time, top-up and currency types, a virtual-currency count, an amount, and order
 * number, product id and product name strings. A setter whose check fails throws
 * OrionIllegalParameterException without touching the field; each setter returns this, so they
 * chain in any order. toJsonObject reads the fields as they stand, writing 0 for unset numbers and
 * omitting unset strings, because org.json removes a key put with a null value.
 */
package com.evlato.orion.sdk.data.events.custom;

import com.evlato.orion.sdk.core.exception.OrionIllegalParameterException;
import com.evlato.orion.sdk.data.events.ICustomEventData;
import com.evlato.sdk.core.utils.DateHelper;
import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OrionAnalysis infull request event data class
 */
@SuppressWarnings("unused")
public class InfullRequestEventData extends ICustomEventData {
    private long createTime;// 下单时间
    private int infullType;// 充值类型
    private int currencyType;// 货币类型
    private int count;// 购买虚拟货币数量
    private int amount;// 充值金额
    private String cpOrderNo;// 开发者订单号
    private String productId;// 商品原始id
    private String productName;// 商品名称

    public InfullRequestEventData setAmount(final int amount) throws OrionIllegalParameterException {
        // The lower bound is 1, not 0: setAmount(1) passes, while setAmount(0) throws with the
        // value in the message.
        if (amount >= 1) {
            this.amount = amount;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid amount: %s]", amount)
            );
        }
        return this;
    }

    public InfullRequestEventData setCount(final int count) throws OrionIllegalParameterException {
        // Same rule as amount, so a count of 0 or below is refused.
        if (count >= 1) {
            this.count = count;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid count: %s]", count)
            );
        }
        return this;
    }

    public InfullRequestEventData setCpOrderNo(final String cpOrderNo) throws OrionIllegalParameterException {
        // Refuses values StringHelper.isRealEmpty flags; a failed call keeps any earlier order
        // number.
        if (StringHelper.isRealEmpty(cpOrderNo)) {
            throw new OrionIllegalParameterException("[can't use empty cpOrderNo.]");
        } else {
            this.cpOrderNo = cpOrderNo;
        }
        return this;
    }

    public InfullRequestEventData setCreateTime(final long createTime) throws OrionIllegalParameterException {
        // Only timestamps that DateHelper.isValidTimestamp accepts are stored; createTime stays 0
        // until a valid one is given.
        if (DateHelper.isValidTimestamp(createTime)) {
            this.createTime = createTime;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid createTime: %s]", createTime)
            );
        }
        return this;
    }

    public InfullRequestEventData setCurrencyType(final int currencyType) throws OrionIllegalParameterException {
        // Zero is a legal currency type here and only negatives are rejected; infullType below
        // follows the same rule.
        if (currencyType >= 0) {
            this.currencyType = currencyType;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid currencyType: %s]", currencyType)
            );
        }
        return this;
    }

    public InfullRequestEventData setInfullType(final int infullType) throws OrionIllegalParameterException {
        if (infullType >= 0) {
            this.infullType = infullType;
        } else {
            throw new OrionIllegalParameterException(
                    String.format(Locale.getDefault(), "[can't use invalid infullType: %s]", infullType)
            );
        }
        return this;
    }

    public InfullRequestEventData setProductId(final String productId) throws OrionIllegalParameterException {
        // productId and productName use the same emptiness check as cpOrderNo.
        if (StringHelper.isRealEmpty(productId)) {
            throw new OrionIllegalParameterException("[can't use empty productId.]");
        } else {
            this.productId = productId;
        }
        return this;
    }

    public InfullRequestEventData setProductName(final String productName) throws OrionIllegalParameterException {
        if (StringHelper.isRealEmpty(productName)) {
            throw new OrionIllegalParameterException("[can't use empty productName.]");
        } else {
            this.productName = productName;
        }
        return this;
    }

    @Override
    public JSONObject toJsonObject(JSONObject... init) {
        JSONObject json = init != null && init.length > 0 ? init[0] : null;
        // Only a non-empty first argument is reused and mutated; null, an empty array or an empty
        // object yields a new JSONObject.
        if (json == null || json.length() == 0) json = new JSONObject();

        try {
            json.put("createTime", createTime);// 时间戳
            json.put("infullType", infullType);// 充值类型
            json.put("currencyType", currencyType);// 货币类型
            json.put("count", count);// 购买货币数量
            json.put("amount", amount);// 充值金额
            json.put("cpOrderNo", cpOrderNo);// 开发者订单号
            json.put("productId", productId);// 商品原始id
            json.put("productName", productName);// 商品名称
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            // Logs the error and falls back to an empty object, so the returned value holds none
            // of this event's fields.
            json = new JSONObject();
        }
        return json;
    }
}
