/*
 * Connects reunion pay requests to GaiaPublishManager. openPayPage shows Gaia's pay page and, once
 * a pay type is chosen, builds a JSON payload with infullType and an optional packageData string
 * for the chosen type. That payload goes back through the ChannelSelectPayListener. pay copies the
 * reunion OrderInfo into the publisher's OrderInfo and maps each Gaia pay result to the matching
 * ReunionPayListener call.
 */
package com.lanrelor.reunion.apiadapter.gaia;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.constant.AddictLimitType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.PublishPayListener;
import com.lanrelor.publisher.core.listener.PublishSelectPayListener;
import com.lanrelor.reunion.apiadapter.IPayAdapter;
import com.lanrelor.reunion.core.bean.OrderInfo;
import com.lanrelor.reunion.core.constant.PayType;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.listener.ChannelSelectPayListener;
import com.lanrelor.reunion.core.listener.ReunionPayListener;
import com.lanrelor.reunion.utils.ReunionLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges pay-page selection and payment between the reunion listeners and GaiaPublishManager.
 */
public class PayAdapter implements IPayAdapter {

    @Override
    public void openPayPage(Activity activity, final OrderInfo orderInfo, final ChannelSelectPayListener selectPayListener) {
        GaiaPublishManager.getInstance().openPayPage2(activity,
                orderInfo.getProductId(),
                orderInfo.getProductName(),
                orderInfo.getAmount(),
                new PublishSelectPayListener() {
                    @Override
                    public void onConfirm(int payType) {
                        // Every branch below writes the same "packageData" key, so a later match
                        // replaces an earlier one.
                        JSONObject payData = new JSONObject();
                        try {
                            payData.put("infullType", payType);
                            // For pay type 39 the packageData holds the product name, product id
                            // and the user's open id.
                            if (39 == payType) {
                                JSONObject xiaomiParams = new JSONObject();
                                xiaomiParams.put("detail", orderInfo.getProductName());
                                xiaomiParams.put("product_id", orderInfo.getProductId());
                                xiaomiParams.put("openid", UserAuthHelper.getUserOpenId());

                                payData.put("packageData", xiaomiParams.toString());
                            }
                        } catch (JSONException e) {
                            ReunionLog.printStackTrace(e);
                        }

                        // This put has its own try, so a failure in the block above does not skip
                        // it.
                        if (PayType.JD_PAY.getInfullType() == payType) {
                            try {
                                JSONObject jdParams = new JSONObject();
                                jdParams.put("clientType", "APP");
                                payData.put("packageData", jdParams.toString());
                            } catch (JSONException e) {
                                ReunionLog.printStackTrace(e);
                            }
                        }

                        //支付宝
                        AppPckConfig pckConfig = AppInfoHelper.getAppPckConfig();
                        String payOperationInfo = pckConfig.getOperationInfo();
                        String preConsultId = pckConfig.getPreConsultId();

                        // Both the operation info and the pre-consult id must be non-empty before
                        // either Alipay variant adds data.
                        boolean isCommonConditionValid = !TextUtils.isEmpty(payOperationInfo) && !TextUtils.isEmpty(preConsultId);
                        // The QR variant needs the QR pay flag to be exactly 1, and the normal
                        // variant needs the sale pay flag to be exactly 1.
                        boolean isAliQrPayValid = PayType.ALI_PAY_QR_PAY.getInfullType() == payType
                                        && pckConfig.getAlipayQrPayFlag() == 1;
                        boolean isAliNormalPayValid = PayType.ALI_PAY.getInfullType() == payType
                                && pckConfig.getAlipaySalePayFlag() == 1;
                        ReunionLog.debug("isCommonConditionValid:" + isCommonConditionValid
                                + "isAliQrPayValid:" + isAliQrPayValid
                                + "isAliNormalPayValid:" + isAliNormalPayValid);
                        // Example: payType equals ALI_PAY's infullType, both strings are non-empty
                        // and the sale flag is 1, so packageData becomes
                        // {"payOperationInfo":…,"preConsultId":…}. If either string is empty, no
                        // Alipay packageData is added.
                        if (isCommonConditionValid && (isAliQrPayValid || isAliNormalPayValid)) {
                            try {
                                JSONObject alipayData = new JSONObject();
                                alipayData.put("payOperationInfo", payOperationInfo);
                                alipayData.put("preConsultId", preConsultId);

                                payData.put("packageData", alipayData.toString());
                                ReunionLog.debug("alipay pay params:" + payData);
                            } catch (JSONException e) {
                                ReunionLog.printStackTrace(e);
                            }
                        }

                        // Confirmation is sent even if some puts failed, so packageData can be
                        // missing from the payload.
                        selectPayListener.onConfirm(payData);
                    }

                    @Override
                    public void onCancel() {
                        selectPayListener.onCancel();
                    }

                    @Override
                    public void onFailed(String message) {
                        selectPayListener.onFailed(message);
                    }


                    @Override
                    public void onAddictLimit(AddictLimitType addictType) {
                        // Every Gaia addict-limit type is reported as OTHER, so the original type
                        // is not passed on.
                        selectPayListener.onAddictLimit(com.lanrelor.reunion.core.constant.AddictLimitType.OTHER);
                    }
                });
    }

    @Override
    public void pay(final Activity activity, final OrderInfo orderInfo, final ReunionPayListener listener) {
        // The constructor arguments follow the publisher OrderInfo's parameter order, so
        // reordering them would swap fields.
        com.lanrelor.publisher.core.bean.OrderInfo publishOrderInfo = new com.lanrelor.publisher.core.bean.OrderInfo(
                orderInfo.getAppOrderNo(),
                orderInfo.getPlatformOrderNo(),
                orderInfo.getCenterOrderNo(),
                orderInfo.getAmount(),
                orderInfo.getProductId(),
                orderInfo.getProductName(),
                orderInfo.getProductType(),
                orderInfo.getProductDesc(),
                orderInfo.getInfullType(),
                orderInfo.getInfullData(),
                orderInfo.getCurrencyType(),
                orderInfo.getCount(),
                orderInfo.getPrePage(),
                orderInfo.getExtraInfo()
        );
        // Client pay data is not a constructor argument, so it is set separately before pay2.
        publishOrderInfo.setClientPayData(orderInfo.getClientPayData());
        // Each Gaia result maps to the reunion callback of the same name.
        GaiaPublishManager.getInstance().pay2(activity, publishOrderInfo, new PublishPayListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }

            @Override
            public void onDealing() {
                listener.onDealing();
            }
        });
    }
}
