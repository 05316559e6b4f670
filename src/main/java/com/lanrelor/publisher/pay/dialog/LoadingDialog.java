/*
 * Shows a loading indicator dialog, using the "PublishTransparent" style and the "gpi_pay_loading"
 * layout, both resolved by name. Touches outside do not close it.
 */
package com.lanrelor.publisher.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.reunion.core.helper.RViewHelper;

public class LoadingDialog extends Dialog {

    protected Activity mActivity;

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByName(String name) {
        // Unchecked cast: the caller's target type must match the real view.
        return (T)findViewById(RViewHelper.getViewIdByName(name));
    }

    public LoadingDialog(Activity activity) {
        super(activity, RViewHelper.getStyleIdByName("PublishTransparent"));

        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(RViewHelper.getLayoutIdByName("gpi_pay_loading"));
    }

}
