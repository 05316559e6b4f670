/*
 * Shows a client-update notice whose only action is a link inside the button, pointing at the
 * package URL from the app package config. Back is swallowed, so the key never closes the dialog.
 * No click listener is set; the link is the only interactive element.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.widget.Button;

import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.urlunderline.TextLinkUtil;

public class ClientUpdateDialog extends GaiaBaseDialog {

    public ClientUpdateDialog(Activity context, Handler handler, int behaveType) {
        super(context, handler, behaveType, 21);
    }

    private void initView() {
        Button btnConfirm = findViewByName("gpa_cu_btn_confirm");

        // The package URL fills the %s in an anchor tag. Html.fromHtml turns the anchor into a
        // link span, and LinkMovementMethod makes taps on the button text follow that link.
        String clientUpdateHtml = "<a href=\"%s\">点击更新</a>";
        String url = String.format(clientUpdateHtml, AppInfoHelper.getAppPckConfig().getPckUrl());
        btnConfirm.setText(Html.fromHtml(url));
        btnConfirm.setMovementMethod(LinkMovementMethod.getInstance());

        TextLinkUtil.stripUnderlines(btnConfirm);
        TextLinkUtil.setColor(btnConfirm, Color.WHITE);
    }

    @Override
    protected void initKeyBackListener() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back's key-up is consumed with no action, which keeps the key from closing the
                // dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpa_client_update_dialog"));
        initView();
    }

}
