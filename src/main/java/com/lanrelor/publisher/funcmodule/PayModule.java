/*
 * Opens the payment activity in one of two modes. openPayPage stores product details with a
 * selection listener. pay resets and then loads order info with a pay listener. Both then launch
 * PublishPayActivity with fromDialog 0, a targetDialog of 19 or 10, and a fade transition. A null
 * listener is only logged, while a null activity or order is reported through the listener.
 */
package com.lanrelor.publisher.funcmodule;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.core.bean.OrderInfo;
import com.lanrelor.publisher.core.helper.GaiaPayInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishPayListener;
import com.lanrelor.publisher.core.listener.PublishSelectPayListener;
import com.lanrelor.publisher.pay.core.helper.PayInfoHelper;
import com.lanrelor.publisher.pay.view.PublishPayActivity;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 支付模块实现类
 */

public class PayModule implements IPayModule {

    private void startActivity(Activity activity, Intent intent) {
        // overridePendingTransition is called right after startActivity so the fade animations
        // apply to this launch.
        activity.startActivity(intent);
        activity.overridePendingTransition(RViewHelper.getAnimIdByName("gp_anim_fade_in"), RViewHelper.getAnimIdByName("gp_anim_fade_out"));
    }

    @Override
    public void openPayPage(Activity activity, String productId, String productName, int productCount, PublishSelectPayListener selectPayListener) {
        // With no listener there is nowhere to report a failure, so this check comes first and
        // only logs.
        if (selectPayListener == null) {
            PublishLog.error("[PayModuleProvider->openPayPage fail, publishSelectPayListener is null]");
            return;
        }
        if (activity == null) {
            PublishLog.error("[PayModuleProvider->openPayPage fail, activity is null]");
            selectPayListener.onFailed("打开支付页面异常，参数为空！");
            return;
        }

        // The product info and listener are saved before the activity is launched.
        PayInfoHelper.savePayInfo(productId,productName,productCount,selectPayListener);

        Intent intent = new Intent(activity, PublishPayActivity.class);
        intent.putExtra("fromDialog", 0);
        intent.putExtra("targetDialog", 19);
        startActivity(activity, intent);
    }

    @Override
    public void pay(Activity activity, OrderInfo orderInfo, PublishPayListener payListener) {
        if (payListener == null) {
            PublishLog.error("[PayModuleProvider->pay fail, publishSelectPayListener is null]");
            return;
        }
        if (activity == null) {
            PublishLog.error("[PayModuleProvider->pay fail, activity is null]");
            payListener.onError("支付异常，参数为空！");
            return;
        }
        if (orderInfo == null) {
            PublishLog.error("[PayModuleProvider->pay fail, orderInfo is null]");
            payListener.onError("支付异常，订单参数为空！");
            return;
        }
        // Reset runs before init on every pay call, so each order starts from a reset state.
        GaiaPayInfoHelper.resetPayInfo();
        GaiaPayInfoHelper.initPayInfo(orderInfo, payListener);

        Intent intent = new Intent(activity, PublishPayActivity.class);
        intent.putExtra("fromDialog", 0);
        // Apart from the stored state, the only difference from openPayPage's intent is
        // targetDialog 10 instead of 19.
        intent.putExtra("targetDialog", 10);
        startActivity(activity, intent);
    }
}
