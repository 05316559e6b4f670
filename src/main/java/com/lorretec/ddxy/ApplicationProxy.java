/*
 * Forwards the Application's create and terminate events to the SDK layer, but only in the process
 * whose name equals the package name. onCreate stores the Application, loads the manifest
 * meta-data into AppConfig, installs private shared preferences, then notifies the SDK instance.
 * The main-process answer is computed on first use and cached.
 */
package com.lorretec.ddxy;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lorretec.ddxy.sdk.SDKCommon;

import java.util.List;

public class ApplicationProxy {

  private Application _application;
  private Boolean _isMainProgress = null;
  /**
   * Created lazily on the first getInstance call and reused afterwards.
   */
  private static ApplicationProxy _instance = null;

  public static ApplicationProxy getInstance() {
    if (_instance == null) {
      _instance = new ApplicationProxy();
    }
    return _instance;
  }

  public void onCreate(Application app) {
    _application = app;

    // Secondary processes return here, so AppConfig and the SDK are never set up in them.
    if (!isMainProgress()) {
      return;
    }

    Bundle metaData;
    try {
      ApplicationInfo appInfo = _application.getPackageManager()
          .getApplicationInfo(_application.getPackageName(),
              PackageManager.GET_META_DATA);
      metaData = appInfo.metaData;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // An empty Bundle makes every AppConfig getter return its default.
      metaData = new Bundle();
    }
    AppConfig.init(metaData);

    // This line is the first use of SDKCommon, and its static initializer reads AppConfig's
    // meta-data to choose the SDK class, so AppConfig.init must come first.
    SDKCommon.initSharedPreferences(_application.getSharedPreferences("GAME_PREF", Context.MODE_PRIVATE));
    SDKCommon.getInstance().onAppCreate(_application);
  }

  public void onTerminate() {
    if (!isMainProgress()) {
      return;
    }

    SDKCommon.getInstance().onAppTerminate();
  }

  protected boolean isMainProgress() {
    // Null means the check has not run yet.
    if (_isMainProgress == null) {
      _initIsMainProgress();
    }
    return _isMainProgress;
  }

  private void _initIsMainProgress() {
    ActivityManager am = (ActivityManager) _application.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> rapis = am.getRunningAppProcesses();
    // With no process list available, the process is treated as not the main one.
    if (rapis == null) {
      _isMainProgress = false;
      return;
    }
    int pid = android.os.Process.myPid();
    for (ActivityManager.RunningAppProcessInfo rapi : rapis) {
      if (rapi.pid == pid) {
        // The main process is named exactly after the package, so a process named with an extra
        // ":suffix" gives false.
        _isMainProgress = rapi.processName.equals(_application.getPackageName());
        return;
      }

    }
    _isMainProgress = false;
  }

}
