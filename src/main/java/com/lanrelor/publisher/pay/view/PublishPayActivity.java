/*
 * Host activity for payment screens that acts on the "targetDialog" intent extra. A value of 19
 * opens the pay selection dialog and 10 starts payment directly, both given the "fromDialog"
 * extra; any other value logs, shows a toast and finishes. Both onCreate and onNewIntent run this
 * dispatch, so a reused instance handles each new request. Activity results go to the JD adapter
 * when the current order's type is JD_PAY. Otherwise they go to the cloud quick pay adapter when
 * the result has a non-blank "pay_result". getResources forces a default configuration on every
 * call.
 */
package com.lanrelor.publisher.pay.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.core.helper.GaiaPayInfoHelper;
import com.lanrelor.publisher.core.constant.PayType;
import com.lanrelor.publisher.pay.core.helper.PayHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;
import com.lanrelor.publisher.utils.ToastUtil;

/**
 * <p> 类描述：支付页面 </p>
 */
public class PublishPayActivity extends Activity {

    /**
     * Static, so the values are shared across instances and overwritten by each intent that is
     * handled.
     */
    private static int fromDialog = 0;
    private static int targetDialog = 0;

    /**
     * <p> 功能描述：处理bundle中的数据 </p>
     */
    private void handleBundleData() {
        fromDialog = getIntent().getIntExtra("fromDialog", 0);
        targetDialog = getIntent().getIntExtra("targetDialog", 0);
        // A missing extra reads as 0 and takes the unknown branch below.
        if (targetDialog == 19) {
            PayHelper.openSelectPayDialog(this, fromDialog);
        } else if (targetDialog == 10) {
            PayHelper.handlePay(this, fromDialog);
        } else {
            String errMsg = "[PublishPayActivity->handleBundleData fail, targetDialog is unknown]";
            PublishLog.error(errMsg);
            ToastUtil.showShortToast(this, "打开支付页面异常，操作类型未知！");
            // Only the unknown case finishes here; the other two branches leave the activity open
            // for the helper they call.
            finish();
        }
    }

    /**
     * <p> 功能描述：获取资源，使用默认配置 </p>
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every call resets the configuration to defaults, so system settings such as font scale
        // do not reach this activity's resources.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PublishLog.debug("[PublishPayActivity->onActivityResult]");
        super.onActivityResult(requestCode, resultCode, data);
        // The JD adapter takes the result whenever it exists and the order type matches, even when
        // data is null.
        int infullType = GaiaPayInfoHelper.getCurrentOrderInfo().getInfullType();
        if (GaiaPublishManager.getJdAdapter() != null &&
                infullType == PayType.JD_PAY.getInfullType()) {
            GaiaPublishManager.getJdAdapter().onActivityResult(requestCode, resultCode, data);
        } else if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The "" default makes a missing key count as blank, so the cloud adapter is
                // skipped.
                String cloudPayResult = bundle.getString("pay_result", "");
                PublishLog.debug(String.format(
                        "[PublishPayActivity->onActivityResult, cloudPayResult-%s]", cloudPayResult));
                if (CommonUtil.isNoneBlank(cloudPayResult)) {
                    if (GaiaPublishManager.getCloudQuickPayAdapter() != null) {
                        GaiaPublishManager.getCloudQuickPayAdapter().onActivityResult(
                                requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleBundleData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required so that handleBundleData reads the new intent rather than the one
        // that created the activity.
        setIntent(intent);
        handleBundleData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
