package com.lorretec.ddxy;

import com.lanrelor.reunion.ReunionSdkApplication;

/**
 * The program's start: the manifest's application class. ReunionSdkApplication attaches and
 * initialises the SDK; the proxy then creates the SDK layer the meta-data names.
 */
public class GameApplication extends ReunionSdkApplication {
  @Override
  public void onCreate() {
    super.onCreate();
    ApplicationProxy.getInstance().onCreate(this);
  }

  @Override
  public void onTerminate() {
    ApplicationProxy.getInstance().onTerminate();
    super.onTerminate();
  }
}
