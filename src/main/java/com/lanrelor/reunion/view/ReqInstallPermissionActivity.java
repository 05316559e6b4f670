package com.lanrelor.reunion.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lanrelor.reunion.core.helper.PermissionHelper;
import com.lanrelor.reunion.core.listener.ReunionCommonListener;

/**
 * Screenless activity that opens the system page where the user lets this app install packages,
 * and tells PermissionHelper's install listener when the user comes back.
 */
public class ReqInstallPermissionActivity extends Activity {
    private static final int REQUEST_CODE_INSTALL_PERMISSION = 10086;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_INSTALL_PERMISSION) {
            return;
        }
        finish();
        ReunionCommonListener listener = PermissionHelper.getInstallPermissionListener();
        if (listener != null) {
            listener.onFinish();
        }
    }
}
