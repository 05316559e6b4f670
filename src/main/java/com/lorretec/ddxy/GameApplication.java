package com.lorretec.ddxy;

import android.app.Application;

/**
 * The program's start: the manifest's application class.
 */
public class GameApplication extends Application {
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
