/*
 * Registers the BridgeMethod methods of nine SDK classes with the shared PluginInvoker.instance,
 * and calls through the invoker find nothing until this has run. Keys include the class name, so
 * equal function names in different classes stay apart.
 */
package com.lanrelor.reunion.plugin;

import com.lanrelor.reunion.GaiaAddict;
import com.lanrelor.reunion.GaiaClient;
import com.lanrelor.reunion.GaiaCommon;
import com.lanrelor.reunion.GaiaConfig;
import com.lanrelor.reunion.GaiaPay;
import com.lanrelor.reunion.GaiaPlugin;
import com.lanrelor.reunion.GaiaReport;
import com.lanrelor.reunion.GaiaTapAchieve;
import com.lanrelor.reunion.ReunionSDK;

public class PluginRegistry {
  
  public static void registerPlugins() {
    PluginInvoker instance = PluginInvoker.instance;
    instance.registerAnnotated(ReunionSDK.class);
    instance.registerAnnotated(GaiaClient.class);
    instance.registerAnnotated(GaiaPlugin.class);
    instance.registerAnnotated(GaiaReport.class);
    instance.registerAnnotated(GaiaConfig.class);
    instance.registerAnnotated(GaiaAddict.class);
    instance.registerAnnotated(GaiaTapAchieve.class);
    instance.registerAnnotated(GaiaCommon.class);
    instance.registerAnnotated(GaiaPay.class);
  }
}
