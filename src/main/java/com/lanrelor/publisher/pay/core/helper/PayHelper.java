/*
 * Routes a purchase through the configured payment channels. openSelectPayDialog checks the
 * product in PayInfoHelper and filters the enabled channels with checkSupportPayTypes. With one
 * channel and the sale flag off it calls onConfirm at once; otherwise it shows SelectPayDialog
 * after two async config steps. onConfirm caches and reports the choice, may swap app pay for a QR
 * variant, and passes the infull type to the select-pay listener. handlePay validates the order
 * held in GaiaPayInfoHelper and dispatches on its infull type to a channel handler. Adapter
 * callbacks look up the pending pay info by the returned platform order number and forward the
 * outcome to the caller's listener.
 */
package com.lanrelor.publisher.pay.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.bean.PayInfo;
import com.lanrelor.publisher.core.helper.AliPayHelper;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.GaiaPayInfoHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.listener.CommonListener;
import com.lanrelor.publisher.core.listener.alipay.PublishAliPayPayListener;
import com.lanrelor.publisher.core.listener.douyin.DyPayListener;
import com.lanrelor.publisher.core.listener.jd.JdPayListener;
import com.lanrelor.publisher.core.listener.unionpay.UnionPayListener;
import com.lanrelor.publisher.core.listener.wx.WxPayListener;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.pay.dialog.QrPayDialog;
import com.lanrelor.publisher.pay.dialog.SelectPayDialog;
import com.lanrelor.publisher.pay.view.webview.WebViewManage;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.publisher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PayHelper {

    /**
     * Checks whether the WeChat package is installed. A NameNotFoundException is logged and yields
     * false instead of propagating, so callers only ever see a boolean.
     */
    private static boolean checkIfInstallWx(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean wxInstalled = false;
        try {
            PackageInfo info = pm.getPackageInfo("com.tencent.mm", 0);
            if (info != null) {
                wxInstalled = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            PublishLog.printStackTrace(e);
        }
        return wxInstalled;
    }

    /**
     * Rules are checked in a fixed order, so the first bad field decides the message: null order,
     * an infull type PayType.checkInfullType does not recognise, a blank platform order number,
     * then blank infullData. Each failure logs and throws IllegalArgumentException. handlePay
     * catches it and passes the message to the pay listener or a toast.
     */
    private static void checkPayParams(OrderInfo orderInfo) throws IllegalArgumentException {
        if (orderInfo == null) {
            PublishLog.error("[PublishPayActivity->doPay param error, gaiaPayInfoHelper.orderInfo is null]");
            throw new IllegalArgumentException("订单信息为空");
        }
        if (null == PayType.checkInfullType(orderInfo.getInfullType())) {
            PublishLog.error(String.format("[PublishPayActivity->doPay param error, infullType(%s) error]", orderInfo.getInfullType()));
            throw new IllegalArgumentException("支付类型异常");
        }
        if (CommonUtil.isBlank(orderInfo.getPlatformOrderNo())) {
            PublishLog.error("[PublishPayActivity->doPay param error, orderInfo.platformOrderNo is null]");
            throw new IllegalArgumentException("平台订单编号为空");
        }
        if (CommonUtil.isBlank(orderInfo.getInfullData())) {
            PublishLog.error("[PublishPayActivity->doPay param error, orderInfo.infullData is null]");
            throw new IllegalArgumentException("支付透传参数为空");
        }
    }

    /**
     * Checks the product before the select dialog opens: non-null info, non-blank id and name, and
     * an amount of at least 1. The log treats the amount as cents. For example, orderAmount 0
     * throws and 1 passes. The exception message reaches the select listener's onFailed in
     * openSelectPayDialog.
     */
    private static void checkProductParams(PayInfo payInfo) throws IllegalArgumentException {
        if (payInfo == null) {
            PublishLog.error("[PublishPayActivity->openSelectPayDialog param error, payInfoHelper.currentPayInfo is null]");
            throw new IllegalArgumentException("商品信息为空");
        }
        if (CommonUtil.isBlank(payInfo.getProductionId())) {
            PublishLog.error("[PublishPayActivity->openSelectPayDialog param error, currentPayInfo.productionId isEmpty]");
            throw new IllegalArgumentException("商品编号为空");
        }
        if (CommonUtil.isBlank(payInfo.getProductionName())) {
            PublishLog.error("[PublishPayActivity->openSelectPayDialog param error, currentPayInfo.productionName isEmpty]");
            throw new IllegalArgumentException("商品名称为空");
        }
        if (payInfo.getOrderAmount() < 1) {
            PublishLog.error(String.format("[PublishPayActivity->openSelectPayDialog param error, orderAmount-%s lessThan 1 cent]", payInfo.getOrderAmount()));
            throw new IllegalArgumentException("商品金额不能低于1分");
        }
    }

    /**
     * Builds the list of pay types offered to the user. Each configured type is kept only when its
     * flag equals 1 and, for all but UNIFY_PAY_H5_WX, its adapter is registered in
     * GaiaPublishManager. Types matching no branch are dropped, and kept types stay in list order.
     * For example, WX with wxPayFlag 1 but no WX adapter is left out.
     */
    public static List<Integer> checkSupportPayTypes() {
        AppPckConfig payTypeBean = AppInfoHelper.getAppPckConfig();
        List<Integer> payTypes = new ArrayList<>();
        for (int i = 1; i < payTypeBean.getPayTypelist().size(); i++) {
            Integer libPayType = (Integer) payTypeBean.getPayTypelist().get(i);
            if (libPayType == PayType.WX.getPayType()) {
                if (1 == payTypeBean.getWxPayFlag() && GaiaPublishManager.getWxAdapter() != null) {
                    payTypes.add(libPayType);
                }
            } else if (libPayType == PayType.ALI_PAY.getPayType()) {
                if (1 == payTypeBean.getAliPayFlag() && GaiaPublishManager.getAliPayAdapter() != null) {
                    payTypes.add(libPayType);
                }
            } else if (libPayType == PayType.UNIFY_PAY_WX.getPayType()) {
                if (1 == payTypeBean.getUnifyWxPayFlag() && GaiaPublishManager.getUnifyPayAdapter() != null) {
                    payTypes.add(libPayType);
                }
            } else if (libPayType == PayType.UNIFY_PAY_H5_WX.getPayType()) {
                if (1 == payTypeBean.getUnifyPayH5WxFlag()) {
                    payTypes.add(libPayType);
                }
            } else if (libPayType == PayType.CLOUD_QUICK_PAY.getPayType()) {
                if (1 == payTypeBean.getCloudQuickPayFlag() && GaiaPublishManager.getCloudQuickPayAdapter() != null) {
                    payTypes.add(libPayType);
                }
            } else if (libPayType == PayType.DOU_YIN_PAY.getPayType()) {
                if (1 == payTypeBean.getDyPayFlag() && GaiaPublishManager.getDouyinAdapter() != null) {
                    payTypes.add(libPayType);
                }
            } else if (libPayType == PayType.JD_PAY.getPayType()) {
                if (1 == payTypeBean.getJdPayFlag() && GaiaPublishManager.getJdAdapter() != null) {
                    payTypes.add(libPayType);
                }
            }
        }
        return payTypes;
    }

    /**
     * Finishes the activity before calling the Alipay adapter. Every callback takes the pending
     * pay info for the echoed platform order number from getAndResetPayInfo. A null result means
     * nothing is forwarded, so an unknown order number produces no listener call.
     */
    private static void handleAliPay(final Activity activity, final OrderInfo orderInfo) {
        activity.finish();
        GaiaPublishManager.getAliPayAdapter().doAliPay(activity, orderInfo, new PublishAliPayPayListener() {
            @Override
            public void onSuccess(String platformOrderNo) {
                PublishLog.debug(String.format("[PublishPayActivity->aliPay onSuccess, platformOrderNo-%s]", platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onSuccess();
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg, String platformOrderNo) {
                PublishLog.error(String.format("[PublishPayActivity->aliPay onError, errorCode-%s, errorMsg-%s, platformOrderNo-%s]", errorCode, errorMsg, platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onError(errorMsg);
                }
            }

            @Override
            public void onCancel(String platformOrderNo) {
                PublishLog.debug(String.format("[PublishPayActivity->aliPay onCancel, platformOrderNo-%s]", platformOrderNo));
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onCancel();
                }

            }

            @Override
            public void onDealing(String platformOrderNo) {
                PublishLog.error("[PublishPayActivity->aliPay onDealing]");
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onDealing();
                }
            }
        });
    }

    /**
     * Unlike the Alipay, WeChat, unify and Douyin handlers, this one keeps the activity open while
     * the adapter runs. Each callback finishes it only after the result has been forwarded.
     */
    private static void handleCloudQuickPay(final Activity activity, final OrderInfo orderInfo) {
        GaiaPublishManager.getCloudQuickPayAdapter().doPay(activity, orderInfo, new UnionPayListener() {
            @Override
            public void onSuccess(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onSuccess();
                }
                activity.finish();
            }

            @Override
            public void onError(String errorMsg, String platformOrderNo) {
                PublishLog.error(String.format("[PublishPayActivity->cloudQuickPay onError, errorMsg-%s, platformOrderNo-%s]", errorMsg, platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onError(errorMsg);
                }
                activity.finish();
            }

            @Override
            public void onCancel(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onCancel();
                }
                activity.finish();
            }
        });
    }

    private static void handleDouyinPay(final Activity activity, final OrderInfo orderInfo) {
        // The client key defaults to the package config value. A non-blank "dyPayAppId" in the
        // order's clientPayData overrides it. For example, config key K plus order data
        // {"dyPayAppId":"X"} initialises the adapter with X.
        String dyClientKey = AppInfoHelper.getAppPckConfig().getDyClientKey();
        if (orderInfo.getClientPayData() != null && CommonUtil.isNotBlank(orderInfo.getClientPayData().optString("dyPayAppId"))) {
            dyClientKey = orderInfo.getClientPayData().optString("dyPayAppId");
        }

        PublishLog.debug(String.format("[PublishPayActivity->handleDouyinPay, dyClientKey-%s]", dyClientKey));

        // The adapter is initialised with the chosen key before doPay, and the activity is
        // finished between the two calls.
        GaiaPublishManager.getDouyinAdapter().init(activity, dyClientKey);

        activity.finish();
        GaiaPublishManager.getDouyinAdapter().doPay(activity, orderInfo, new DyPayListener() {
            @Override
            public void onSuccess(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, String platformOrderNo) {
                PublishLog.error(String.format("[PublishPayActivity->dyPay onError, platformOrderNo-%s]", platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onError(errorMsg);
                }
            }

            @Override
            public void onCancel(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onCancel();
                }
            }
        });
    }

    private static void handleJdPay(final Activity activity, final OrderInfo orderInfo) {
        // Precedence is the same as for Douyin but is written in reverse. The order's "jdPayAppId"
        // is read first, and the config value is used when clientPayData is absent or the id is
        // blank. The id goes to doPay directly rather than through an init call.
        String jdPayAppId = null;
        if (orderInfo.getClientPayData() != null) {
            jdPayAppId = orderInfo.getClientPayData().optString("jdPayAppId");
        }
        if (!CommonUtil.isNotBlank(jdPayAppId)) {
            jdPayAppId = AppInfoHelper.getAppPckConfig().getJdPayAppId();
        }

        PublishLog.debug(String.format("[PublishPayActivity->handleJdPay, jdPayAppId-%s]", jdPayAppId));

        GaiaPublishManager.getJdAdapter().doPay(activity, jdPayAppId, orderInfo, new JdPayListener() {
            @Override
            public void onSuccess(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                // On success the activity is finished only when pending pay info was found. The
                // cancel and error paths finish it regardless.
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onSuccess();
                    activity.finish();
                }
            }

            @Override
            public void onCancel(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onCancel();
                }
                activity.finish();
            }

            @Override
            public void onError(String errorMsg, String platformOrderNo) {
                PublishLog.error(String.format("[PublishPayActivity->dyPay onError, platformOrderNo-%s]", platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onError(errorMsg);
                }
                activity.finish();
            }
        });
    }

    /**
     * Entry point after a channel is chosen. It reads the current pay info with getPayInfo,
     * validates the order and dispatches on its infull type. selectType is used only by the QR
     * dialog.
     */
    public static void handlePay(Activity activity, int selectType) {
        GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getPayInfo();
        // With no pay info or order there is no listener to notify, so only a toast is shown and
        // the activity stays open.
        if (tempPayInfo == null || tempPayInfo.getCurrentOrderInfo() == null) {
            PublishLog.error("[PublishPayActivity->handlePay fail, currPayInfo is null]");
            ToastUtil.showShortToast(activity, "支付异常，订单信息为空！");
            return;
        }

        OrderInfo orderInfo = tempPayInfo.getCurrentOrderInfo();

        // A validation failure closes the activity, then reports the message through the pay
        // listener. A toast is the fallback when no listener is set.
        try {
            checkPayParams(orderInfo);
        } catch (IllegalArgumentException e) {
            activity.finish();
            if (tempPayInfo.getCurrentPayListener() != null) {
                tempPayInfo.getCurrentPayListener().onError(e.getMessage());
            } else {
                ToastUtil.showShortToast(activity, String.format("支付参数错误，%s", e.getMessage()));
            }
            return;
        }

        int infullType = orderInfo.getInfullType();

        // ALI_PAY and ALI_PAY_TRADE share the app-pay handler. Both QR types, Alipay and WeChat,
        // share handleQrPay and differ only in the order they carry.
        if (infullType == PayType.ALI_PAY.getInfullType()
                || infullType == PayType.ALI_PAY_TRADE.getInfullType()) {
            handleAliPay(activity, orderInfo);
        } else if (infullType == PayType.ALI_PAY_QR_PAY.getInfullType()) {
            handleQrPay(activity, selectType, orderInfo);
        } else if (infullType == PayType.WX.getInfullType()) {
            handleWxPay(activity, orderInfo);
        } else if (infullType == PayType.WX_QR_PAY.getInfullType()) {
            handleQrPay(activity, selectType, orderInfo);
        } else if (infullType == PayType.UNIFY_PAY_WX.getInfullType()) {
            handleUnionWxPay(activity, orderInfo);
        } else if (infullType == PayType.UNIFY_PAY_H5_WX.getInfullType()) {
            handleUnionPayH5Wx(activity, orderInfo);
        } else if (infullType == PayType.CLOUD_QUICK_PAY.getInfullType()) {
            handleCloudQuickPay(activity, orderInfo);
        } else if (infullType == PayType.DOU_YIN_PAY.getInfullType()) {
            handleDouyinPay(activity, orderInfo);
        } else if (infullType == PayType.JD_PAY.getInfullType()) {
            handleJdPay(activity, orderInfo);
        } else {
            // Reached only for an infull type that passed checkInfullType but has no branch here.
            String errorMsg = String.format("支付失败，未知支付方式(%s)", infullType);
            tempPayInfo.getCurrentPayListener().onError(errorMsg);
        }
    }

    /**
     * Shows the QR dialog on top of the still-open activity. Nothing here finishes the activity or
     * resolves the pending pay info.
     */
    private static void handleQrPay(final Activity activity, int selectType, final OrderInfo orderInfo) {
        new QrPayDialog(activity, selectType, orderInfo).show();
    }

    private static void handleUnionPayH5Wx(Activity activity, OrderInfo orderInfo) {
        // The H5 flow needs the WeChat app installed. Without it, the activity is closed and the
        // pending pay info for this order is taken and failed with an error message, when a
        // listener is present.
        if (!checkIfInstallWx(activity)) {
            String errorMsg = "未安装微信APP，请先安装微信";
            PublishLog.error(String.format("[PublishPayActivity->handleUnionPayH5Wx error, %s]", errorMsg));
            activity.finish();
            GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(orderInfo.getPlatformOrderNo());
            if (tempPayInfo != null && tempPayInfo.getCurrentPayListener() != null) {
                tempPayInfo.getCurrentPayListener().onError(errorMsg);
            }
            return;
        }

        // infullData is passed to the WebView as it stands. The activity is finished only after
        // the WebView has been opened.
        WebViewManage.openWebView(activity,
                orderInfo.getInfullData(),
                2,
                true);

        activity.finish();
    }

    /**
     * Finishes the activity first, then starts the unify adapter. Callbacks resolve the pending
     * pay info by platform order number in the same way as the other channels.
     */
    private static void handleUnionWxPay(final Activity activity, final OrderInfo orderInfo) {
        activity.finish();
        GaiaPublishManager.getUnifyPayAdapter().doPay(activity, orderInfo, new UnionPayListener() {
            @Override
            public void onSuccess(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onSuccess();
                }
            }

            @Override
            public void onError(String errorMsg, String platformOrderNo) {
                PublishLog.error(String.format("[PublishPayActivity->handleUnionWxPay onError, errorMsg-%s, platformOrderNo-%s]", errorMsg, platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onError(errorMsg);
                }
            }

            @Override
            public void onCancel(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onCancel();
                }
            }
        });
    }

    private static void handleWxPay(final Activity activity, final OrderInfo orderInfo) {
        // The WeChat app id defaults to the package config value and is overridden by a non-blank
        // "wxAppId" in clientPayData. The debug log is written only when the override applies.
        String wxAppId = AppInfoHelper.getAppPckConfig().getWxAppId();
        if (orderInfo.getClientPayData() != null && CommonUtil.isNotBlank(orderInfo.getClientPayData().optString("wxAppId"))) {
            wxAppId = orderInfo.getClientPayData().optString("wxAppId");
            PublishLog.debug(String.format("[PublishPayActivity->handleWxPay, wxAppId-%s]", wxAppId));
        }

        // init must come before doPay, because doPay is given no activity or app id and works from
        // what init received.
        GaiaPublishManager.getWxAdapter().init(activity, wxAppId);

        activity.finish();
        GaiaPublishManager.getWxAdapter().doPay(orderInfo, new WxPayListener() {
            @Override
            public void onSuccess(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, String platformOrderNo) {
                PublishLog.error(String.format("[PublishPayActivity->wxPay onError, platformOrderNo-%s]", platformOrderNo));

                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onError(errorMsg);
                }
            }

            @Override
            public void onCancel(String platformOrderNo) {
                GaiaPayInfoHelper.PayInfo tempPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(platformOrderNo);
                if (tempPayInfo != null) {
                    tempPayInfo.getCurrentPayListener().onCancel();
                }
            }
        });
    }

    /**
     * The cache and the report both use the type the user picked, before any QR substitution.
     * Substitution and dispatch happen only when a select listener is registered. For example, a
     * user picks ALI_PAY with alipayQrPayFlag 1 and no Alipay app installed. ALI_PAY is cached and
     * reported, but the listener receives the infull type of ALI_PAY_QR_PAY.
     */
    public static void onConfirm(int type, Context context) {
        PayInfoHelper.cacheLastPayType(type);

        ReportHelper.reportInfullConfirm(PayType.getInfullType(type));

        if (PayInfoHelper.getSelectPayListener() != null) {
            // Alipay falls back to QR only when its QR flag is 1 and either no adapter is
            // registered or the Alipay app is missing.
            if (PayType.ALI_PAY.getPayType() == type
                    && 1 == AppInfoHelper.getAppPckConfig().getAlipayQrPayFlag()
                    && (GaiaPublishManager.getAliPayAdapter() == null
                    || !AliPayHelper.checkAppInstalled(context))) {
                type = PayType.ALI_PAY_QR_PAY.getPayType();
            }

            // WeChat falls back to QR the same way: its QR flag is 1 and either no WX adapter is
            // registered or the adapter reports it cannot pay.
            if (PayType.WX.getPayType() == type
                    && 1 == AppInfoHelper.getAppPckConfig().getWxQrPayFlag()
                    && (GaiaPublishManager.getWxAdapter() == null
                    || !GaiaPublishManager.getWxAdapter().checkSupportPay())) {
                type = PayType.WX_QR_PAY.getPayType();
            }
            // The possibly substituted pay type is converted to an infull type here, so the
            // listener never sees raw pay type codes.
            int infullType = PayType.getInfullType(type);
            PayInfoHelper.getSelectPayListener().onConfirm(infullType);
        }
    }

    /**
     * Reads the pending product with peekPayInfo. An invalid product finishes the activity and
     * reports through the select listener's onFailed.
     */
    public static void openSelectPayDialog(final Activity activity, final int selectType) {
        final PayInfo currentPayInfo = PayInfoHelper.peekPayInfo();

        try {
            checkProductParams(currentPayInfo);
        } catch (IllegalArgumentException e) {
            activity.finish();
            if (PayInfoHelper.getSelectPayListener() != null) {
                PayInfoHelper.getSelectPayListener().onFailed(e.getMessage());
            }
            return;
        }

        final List<Integer> payTypes = checkSupportPayTypes();
        // With no usable channel the caller is told through onFailed. The activity is not finished
        // on this path.
        if (payTypes.size() == 0) {
            PublishLog.error("not support openPayPage, payTypes.size is 0.");
            if (PayInfoHelper.getSelectPayListener() != null) {
                PayInfoHelper.getSelectPayListener().onFailed("支付方式不存在，请联系客服！");
            }
            return;
        }

        // When exactly one channel is enabled and alipaySalePayFlag is 0, the dialog is skipped.
        // For example, a list of [WX] with the flag at 0 goes straight to onConfirm with WX.
        if (1 == payTypes.size() && AppInfoHelper.getAppPckConfig().getAlipaySalePayFlag() == 0) {
            PublishLog.i(String.format("support payType is only : %d, would be start pay immediately .", payTypes.get(0)));
            onConfirm(payTypes.get(0), activity);
            return;
        }

        // Fetch the Alipay sale info, then refresh the package config before showing the pay selection dialog
        AppInfoHelper.awaitRequestAliPaySaleInfo(currentPayInfo.getOrderAmount(), new CommonListener() {
            @Override
            public void onFinish() {
                AppInfoHelper.refreshAppPckConfig(new CommonListener() {
                    @Override
                    public void onFinish() {
                        // The dialog is built only after both async steps have reported onFinish,
                        // so it reads the refreshed package config. It uses the product captured
                        // before the requests began.
                        new SelectPayDialog(activity, null, selectType, currentPayInfo).show();
                    }
                });
            }
        });
    }

}
