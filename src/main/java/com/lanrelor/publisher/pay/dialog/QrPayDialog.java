/*
 * Displays a QR payment dialog for one order. The constructor keeps the order and fetches the
 * current pay info for its platform order number from GaiaPayInfoHelper. onCreate sets the layout,
 * draws the QR code from the order's infull data with a channel logo, fills the title, amount and
 * tips, and starts OrderHelper's payment result query. Either query callback closes the dialog,
 * finishes the activity and forwards the outcome to the pay info's listener. The close button asks
 * for confirmation through a ConfirmDialog; choosing "放弃" cancels the query and reports a cancel.
 * Back presses are consumed and do nothing.
 */
package com.lanrelor.publisher.pay.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.helper.GaiaPayInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.pay.core.helper.OrderHelper;
import com.lanrelor.publisher.pay.core.helper.QRCodeHelper;
import com.lanrelor.publisher.pay.core.helper.WebViewHelper;
import com.lanrelor.publisher.pay.core.listener.ConfirmListener;
import com.lanrelor.publisher.pay.core.listener.PayResultListener;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.publisher.account.view.dialog.GaiaBaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单二维码支付界面, 展示支付二维码并查询订单支付结果.
 * <p>可通过 PayType.checkInfullType(infullType) 获取相应的支付信息.
 */
public class QrPayDialog extends GaiaBaseDialog {

    /** 当前支付信息 */
    private GaiaPayInfoHelper.PayInfo mCurrPayInfo;
    /** 订单信息 */
    private OrderInfo mOrderInfo;
    /** 加载页面 */
    private LoadingDialog mLoadingDialog;
    /** 界面参数 */
    private TextView mTvQrAmount, mTvQrTips, mTvTitle;
    /** 二维码展示效果 */
    private WebView mWViewInfo;

    public QrPayDialog(Activity activity, int orientation, OrderInfo orderInfo) {
        super(activity, null, orientation, 257);
        mOrderInfo = orderInfo;
        // Read once at construction; every later listener call in this class goes through this
        // value.
        mCurrPayInfo = GaiaPayInfoHelper.getAndResetPayInfo(orderInfo.getPlatformOrderNo());
    }

    /**
     * 取消支付确认
     * @param listener
     * @return void
     */
    private void cancelQrPayConfirm(ConfirmListener listener) {
        // Cancel reads "放弃" (give up) and confirm reads "继续付款" (continue paying). So in the
        // listener passed here, onCancel means abandon the payment and onConfirm means stay on the
        // QR dialog.
        new ConfirmDialog(mActivity,
                listener,
                "是否继续支付？",
                "放弃",
                "继续付款"
        ).show();
    }

    /**
     * 获取 DialogView 布局, 读取屏幕方向配置但始终使用同一布局
     * @return int
     */
    private int getLayoutViewByOrientation() {
        AppInfoHelper.getAppPckConfig().getScreenOrientation();
        return RViewHelper.getLayoutIdByName("gpi_pay_qr_dialog");
    }

    /**
     * 初始化按钮点击监听
     */
    private void initClickListener() {
        mIvClose.setOnClickListener(new DialogListener());
    }

    /**
     * 初始化数据
     * @return void
     */
    private void initData() {
        // The PayType found from the order's infull type supplies the channel name, which goes
        // into both the title format and the tips format.
        PayType payType = PayType.checkInfullType(mOrderInfo.getInfullType());
        String payName = payType.getPayName();
        String title = mActivity.getResources().getString(
                RViewHelper.getStringIdByName("gpi_qr_pay_title"));
        mTvTitle.setText(String.format(title, payName));

        // 显示金额
        String amount = String.format("%s%.2f",
                mActivity.getResources().getString(
                        RViewHelper.getStringIdByName("gpi_currency_unit_cny")
                ),
                mOrderInfo.getAmount() * 1.00 / 100
        );
        // The amount is in cents: 1234 becomes 12.34 after division by 100 and formatting with
        // %.2f, prefixed by the currency unit string.
        mTvQrAmount.setText(amount);

        // 显示当前付款方式
        String tipsFormat = mActivity.getResources().getString(
                RViewHelper.getStringIdByName("gpi_qr_pay_tips"));
        // Html.fromHtml is applied so the tips resource can carry markup around the channel name.
        mTvQrTips.setText(Html.fromHtml(String.format(tipsFormat, payName)));

        // 查询当前订单状态
        OrderHelper.queryOrderPayResult(
                new PayResultListener() {

                    @Override
                    public void onSuccess() {
                        // The dialog is dismissed and the activity asked to finish before the pay
                        // listener is told of the success.
                        closeDialog(0);
                        mActivity.finish();
                        mCurrPayInfo.getCurrentPayListener().onSuccess();
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        closeDialog(0);
                        mActivity.finish();
                        PublishLog.error(String.format(
                                "queryOrderPayResult on fail, ret : %d, message : %s", errorNo, errorMsg));
                        // The failure text embeds the error number: errorNo 3 gives "支付失败[3]"
                        // (payment failed).
                        mCurrPayInfo.getCurrentPayListener().onError(String.format("支付失败[%d]", errorNo));
                    }
                },
                mOrderInfo.getAppOrderNo()
        );
    }

    private void initStaticQr() {
        ImageView mIvQr = (ImageView) findViewByName("gpi_iv_pq_qr");
        // The "ali" logo is used only when the infull type equals ALI_PAY_QR_PAY's; any other type
        // gets the "gpi_ico_pay_wx_qr" logo.
        Drawable logoBmp = PayType.ALI_PAY_QR_PAY.getInfullType() == mOrderInfo.getInfullType() ?
                findDrawableByName("gpi_ico_pay_ali_qr"): findDrawableByName("gpi_ico_pay_wx_qr");
        if (CommonUtil.isNotBlank(mOrderInfo.getInfullData())) {
            // Drawn only for non-blank infull data, as a 512 by 512 code with a 73-pixel logo;
            // otherwise the image view keeps the layout's content.
            mIvQr.setImageBitmap(QRCodeHelper.generateQRCode(mOrderInfo.getInfullData(), 512, 512, logoBmp));
        }
    }

    /**
     * 获取窗口控件
     * @return void
     */
    private void initView() {
        // 初始化二维码展示
        initStaticQr();

        // 初始化其余控件
        mIvClose = (ImageView) this.findViewByName("gpi_pq_iv_close");
        // These text views must be found before initData fills them, which is why onCreate calls
        // initView first.
        mTvTitle = (TextView) this.findViewByName("gpi_pq_tv_title");
        mTvQrAmount = (TextView) this.findViewByName("gpi_pq_tv_amount");
        mTvQrTips = (TextView) this.findViewByName("gpi_pq_notice_tips");
    }

    /**
     * 初始化二维码展示窗口, 使用固定尺寸展示二维码页面.
     * @return void
     */
    private void initWebViewQr() {
        // 获取指定 WebView 界面
        mWViewInfo = (WebView) this.findViewByName("gpi_web_view_pq_qr");

        ViewGroup.LayoutParams vLayoutParams = mWViewInfo.getLayoutParams();
        // LayoutParams sizes are in pixels, so the QR page is 360 by 360 pixels whatever the
        // screen density.
        vLayoutParams.width = 360;
        vLayoutParams.height = 360;
        // 设置展示窗口大小
        mWViewInfo.setLayoutParams(vLayoutParams);

        // 页面跳转, 只在 WebView 内加载 http/https 链接
        final WebViewClient linkClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a blank URL leaves loading to the WebView's default
                // handling.
                if (CommonUtil.isBlank(url)) {
                    return false;
                }
                // http and https links are loaded in this same WebView and reported as handled.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }
        };

        // 添加 WebView 工具监听, 辅助 loading 条
        mWViewInfo.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Delegates the URL decision to linkClient, while this client adds the loading
                // hooks around page loads.
                return linkClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view,
                    String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                PublishLog.debug("onPageStarted .");
                // Page start hides the WebView behind the LoadingDialog; onPageFinished reverses
                // this through switchLoading(false).
                switchLoading(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PublishLog.debug(String.format("onPageFinished, measuredWidth : %d, measuredHeight : %d .",
                        mWViewInfo.getMeasuredWidth(), mWViewInfo.getMeasuredHeight()));
                switchLoading(false);
            }
        });

        // 刷新 WebView, 用于设置 javascript 逻辑
        JSONObject settingInfo = new JSONObject();
        try {
            // JavaScript is enabled when the infull type is above 0; refreshWevViewJsEnable turns
            // the 1 or 0 into a boolean through FlagType.
            settingInfo.put("webViewEnableJs", mOrderInfo.getInfullType() > 0 ? 1 : 0);
        } catch (JSONException e) {
            PublishLog.printStackTrace(e);
        }
        WebViewHelper.refreshWevViewJsEnable(settingInfo, mWViewInfo);

        if (!CommonUtil.isBlank(mOrderInfo.getInfullData())) {
            // 加载指定 url, infoData 为支付信息
            mWViewInfo.loadUrl(mOrderInfo.getInfullData());
        }
        mWViewInfo.getSettings().setDomStorageEnabled(true);
    }

    /**
     * switch loading loading.
     * @param isShowLoading true : loading shows, false : loading dis appears
     * @return void
     */
    private void switchLoading(boolean isShowLoading) {
        // Created lazily on first use and then reused for every later page load.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (isShowLoading) {
            mWViewInfo.setVisibility(View.INVISIBLE);
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
            mWViewInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initKeyBackListener() {
        this.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // Consuming the back-key release blocks the dialog's default back handling, so
                    // the dialog is left only through the close button or the query callbacks.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout, then views, then data, then the click listener: each step needs the one before
        // it.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutViewByOrientation());
        initView();
        initData();
        initClickListener();
    }

    private class DialogListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (ButtonUtils.isFastDoubleClick(viewId)) { return; }

            if (viewId == mIvClose.getId()) {
                // Confirmation is offered only when the pay info has a listener; without one,
                // tapping close does nothing.
                if (mCurrPayInfo.getCurrentPayListener() != null) {
                    cancelQrPayConfirm(new ConfirmListener() {

                        @Override
                        public void onBack() {
                            PublishLog.i("cancelQrPayConfirm result : back !");
                        }

                        @Override
                        public void onCancel() {
                            PublishLog.i("cancelQrPayConfirm result : cancel !");

                            // The order query is cancelled first, then the cancel is reported, and
                            // only then are the dialog and activity closed.
                            OrderHelper.cancelQueryOrder(mOrderInfo.getAppOrderNo());
                            mCurrPayInfo.getCurrentPayListener().onCancel();
                            closeDialog(0);
                            mActivity.finish();
                        }

                        @Override
                        public void onConfirm() {
                            // Confirm and back only log, leaving the QR dialog open and the order
                            // query running.
                            PublishLog.i("cancelQrPayConfirm result : confirm !");
                        }
                    });
                }
                return;
            }
        }
    }
}
