package com.lanrelor.reunion.view;

import android.app.Activity;
import android.os.Bundle;

import com.lanrelor.reunion.core.helper.PermissionHelper;
import com.lanrelor.reunion.utils.ReunionLog;

/**
 * Screenless activity that asks the system for the permissions of the pending request in
 * PermissionHelper and hands the answer back to it, which finishes this activity.
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionHelper.ReqPermInfo reqPermInfo = PermissionHelper.getReqPermInfo();
        if (reqPermInfo == null) {
            ReunionLog.error("PermissionActivity start fail, no permission request is pending !");
            finish();
            return;
        }
        requestPermissions(reqPermInfo.getPermissions(), reqPermInfo.getRequestCode());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleReqPermissionResult(this, permissions, grantResults);
    }
}
