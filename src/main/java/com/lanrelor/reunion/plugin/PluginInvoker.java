/*
 * Finds and calls methods marked with BridgeMethod by class name, function name and parameter
 * types, through reflection. registerAnnotated fills a map from MethodKey to Method and resolves
 * aliases, so a call by either the alias or the function name reaches the same method. The invoke
 * and call methods build the same kind of key and call the method with a null receiver, so only
 * static methods can run. Failures are logged, not thrown, and null comes back both when no method
 * matches and when the method itself returns null.
 */
package com.lanrelor.reunion.plugin;

import android.text.TextUtils;
import android.util.Pair;

import com.lanrelor.reunion.bridge.BridgeMethod;
import com.lanrelor.reunion.utils.ReunionLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 方法调用器
 */
public class PluginInvoker {
  /**
   * Shared instance that PluginRegistry fills; a separately constructed PluginInvoker starts with
   * empty maps and sees none of those registrations.
   */
  public static final PluginInvoker instance = new PluginInvoker();
  
  /**
   * 用于支持一个方法多个别名的情况，例如函数名称重命名后需要同时兼容多个函数名调用
   */
  private Map<String, String> aliases;
  
  private Map<String, Integer> callCounts;
  
  private Map<MethodKey, Method> methodsByKey;
  
  public PluginInvoker() {
    aliases = new HashMap<String, String>();
    callCounts = new HashMap<String, Integer>();
    methodsByKey = new HashMap<MethodKey, Method>();
  }
  
  /**
   * Maps an alias to its function name and returns any other name unchanged; only one level is
   * followed, so an alias naming another alias is not resolved further.
   */
  public String resolveAlias(String in) {
    String lower = in;
    if (aliases.containsKey(lower)) {
      lower = aliases.get(lower);
    }
    
    return lower;
  }
  
  /**
   * 通过了解类名及@{BridgeMethod}注解标注的方法名称和参数以及对应的参数，实际调用该方法。
   */
  private Pair<Boolean, Object> invokeWithArgs(String className, String functionName, Object args[]
      , Class<?>... signature) throws Exception {
    // The key must equal a registered key exactly. Signature classes are compared element by
    // element, so a call with HashMap.class does not find a method declared with LinkedHashMap.
    final MethodKey methodKey = buildKey(className, functionName, signature);
    logInvoke(className, functionName, signature, args);
    if (this.methodsByKey.containsKey(methodKey)) {
      Method method = this.methodsByKey.get(methodKey);
      // args is spread over the method's parameters, so its length and types must fit the
      // signature; an instance method here throws because the receiver is null.
      return new Pair<Boolean, Object>(true, method.invoke(null, args));
    }
    return new Pair<Boolean, Object>(false, null);
  }
  
  private Pair<Boolean, Object> invokeNoArgs(String className, String functionName)
      throws Exception {
    // An empty array is used, not null, because getParameterTypes returns an empty array for a
    // no-argument method, and Arrays.equals treats null and empty as different.
    Class<?>[] signature = new Class<?>[0];
    final MethodKey methodKey = buildKey(className, functionName, signature);
    logInvoke(className, functionName, null, null);
    if (this.methodsByKey.containsKey(methodKey)) {
      final Method method = this.methodsByKey.get(methodKey);
      return new Pair<Boolean, Object>(true, method.invoke(null, (Object[]) null));
    }
    return new Pair<Boolean, Object>(false, null);
  }
  
  private MethodKey buildKey(String className, String functionName,
      Class<?>... signature) {
    // Resolving the alias here, as well as at registration, lets a call by alias build the same
    // key as the method stored under its function name.
    functionName = resolveAlias(functionName);
    return new MethodKey(className, functionName, signature);
  }
  
  /**
   * Example: {String.class, null} gives "[java.lang.String, null]".
   */
  private String formatParamTypes(Class<?>[] paramTypes) {
    if ((paramTypes == null) || (paramTypes.length == 0)) {
      return "[]";
    }
    final StringBuilder sb = new StringBuilder();
    sb.append("[");
    for (int i = 0; i < paramTypes.length; i++) {
      Class<?> paramType = paramTypes[i];
      sb.append(paramType == null ? "null" : paramType.getName());
      if (i < paramTypes.length - 1) {
        sb.append(", ");
      }
    }
    sb.append("]");
    return sb.toString();
  }
  
  /**
   * Logs only whether each argument is null, never its value: {"a", null} gives "[false, true]".
   */
  private String formatParamNullFlags(Object[] params) {
    if ((params == null) || (params.length == 0)) {
      return "[]";
    }
    final StringBuilder sb = new StringBuilder();
    sb.append("[");
    for (int i = 0; i < params.length; i++) {
      Object param = params[i];
      sb.append(param == null);
      if (i < params.length - 1) {
        sb.append(", ");
      }
    }
    sb.append("]");
    return sb.toString();
  }
  
  private void logTargetException(InvocationTargetException e, String className, String functionName,
      Class<?>[] paramTypes, Object[] params) {
    ReunionLog.error("BKPlugin", "invoke target exception, className=" + className + ", functionName="
            + functionName + ", paramTypes=" + formatParamTypes(paramTypes)
            + ", paramNullFlags=" + formatParamNullFlags(params));
    // The invoked method's own exception arrives wrapped in InvocationTargetException, so its
    // cause is logged when present.
    final Throwable cause = e.getCause();
    if (cause != null) {
      ReunionLog.error("BKPlugin", "invoke target cause: "
          + cause.getClass().getName() + ", message="
          + cause.getMessage());
      ReunionLog.printStackTrace(cause);
    } else {
      ReunionLog.printStackTrace(e);
    }
  }
  
  private void logInvokeException(Exception e, String className, String functionName,
      Class<?>[] paramTypes, Object[] params) {
    ReunionLog.error("BKPlugin", "invoke exception, className=" + className + ", functionName="
            + functionName + ", paramTypes=" + formatParamTypes(paramTypes)
            + ", paramNullFlags=" + formatParamNullFlags(params));
    ReunionLog.printStackTrace(e);
  }
  
  private void logInvoke(String className, String functionName, Class<?>[] paramTypes,
      Object[] params) {
    ReunionLog.info("BKPlugin", "invoke, className=" + className + ", functionName="
        + functionName + ", paramTypes=" + formatParamTypes(paramTypes)
        + ", paramNullFlags=" + formatParamNullFlags(params));
  }
  
  /**
   * 该方法会自动查找所有被@BridgeMethod 注解的方法
   */
  public void registerAnnotated(Class<?> clazz) {
    // getDeclaredMethods covers this class's own methods, private ones included, but none it
    // inherits; setAccessible lets private static methods be called later.
    for (Method method : clazz.getDeclaredMethods()) {
      method.setAccessible(true);
      BridgeMethod annotation = method.getAnnotation(BridgeMethod.class);
      if (annotation != null) {
        registerMethod(clazz.getName(), method, annotation);
      }
    }
  }
  
  /**
   * 某些方法使用了 别名函数，因此 需要注册到PluginInvoker里
   */
  private void registerMethod(String className, Method method, BridgeMethod bridgeMethod) {
    String functionName = bridgeMethod.funName();
    String alias = bridgeMethod.alias();
    // Aliases are global across classes, so an alias registered by two classes maps to the
    // function name registered last.
    if (!TextUtils.isEmpty(alias)) {
      aliases.put(alias, functionName);
    }
    String resolvedName = resolveAlias(functionName);
    callCounts.put(resolvedName, incrementCount(functionName));
    MethodKey origKey = buildKey(className, functionName, method.getParameterTypes());
    methodsByKey.put(origKey, method);
  }
  
  private int incrementCount(String functionName) {
    int count = 0;
    if (callCounts.containsKey(functionName)) {
      count = callCounts.get(functionName);
    }
    count += 1;
    return count;
  }
  
  /**
   * The call methods run the matching invoke method and discard its result; use the invoke form
   * when the return value is needed.
   */
  public void callForStrings(String className, String functionName, String... strings) {
    invokeStringsForString(className, functionName, strings);
  }
  
  public void callForMap(String className, String functionName, LinkedHashMap<String, String> map) {
    invokeMapForString(className, functionName, map);
  }
  
  public void callForJson(String className, String functionName, JSONObject json) {
    invokeJsonForString(className, functionName, json);
  }
  
  public void callWithArgs(String className, String functionName, Class[] signature,
      Object... args) {
    invokeObject(className, functionName, signature, (Object[]) args);
  }
  
  /**
   * @param objects 如果没有参数就不用传
   */
  public Object invokeObject(String className, String functionName, Class[] signature,
      Object... objects) {
    Object result = null;
    try {
      Pair<Boolean, Object> pair;
      // With no arguments the signature is ignored, and the no-argument key is looked up.
      if (objects == null || objects.length == 0) {
        pair = invokeNoArgs(className, functionName);
      } else {
        pair = invokeWithArgs(className, functionName, objects, signature);
      }
      if (pair.first && (pair.second != null)) {
        result = pair.second;
      }
    } catch (InvocationTargetException e) {
      logTargetException(e, className, functionName, signature, objects);
    } catch (Exception e) {
      logInvokeException(e, className, functionName, signature, objects);
    }
    return result;
  }
  
  public String invokeMapForString(String className, String functionName,
      LinkedHashMap<String, String> paramInput) {
    // The target must declare exactly one LinkedHashMap parameter: a registered f(LinkedHashMap)
    // is found, while f(Map) is not.
    Class[] signature = new Class[] { LinkedHashMap.class };
    Object[] args = new Object[] { paramInput };
    
    String result = null;
    try {
      Pair<Boolean, Object> pair = invokeWithArgs(className, functionName, args, signature);
      if (pair.first && (pair.second != null)) {
        result = pair.second.toString();
      }
    } catch (InvocationTargetException e) {
      logTargetException(e, className, functionName, new Class[] {}, new Object[] {});
    } catch (Exception e) {
      logInvokeException(e, className, functionName, new Class[] {}, new Object[] {});
    }
    return result;
  }
  
  public String invokeJsonForString(String className, String functionName, JSONObject json) {
    // Likewise, the target must declare exactly one JSONObject parameter.
    Class[] signature = new Class[] { JSONObject.class };
    Object[] args = new Object[] { json };

    String result = null;
    try {
      Pair<Boolean, Object> pair = invokeWithArgs(className, functionName, args, signature);
      if (pair.first && (pair.second != null)) {
        result = pair.second.toString();
      }
    } catch (InvocationTargetException e) {
      logTargetException(e, className, functionName, new Class[] {}, new Object[] {});
    } catch (Exception e) {
      logInvokeException(e, className, functionName, new Class[] {}, new Object[] {});
    }
    return result;
  }
  
  public String invokeStringsForString(String className, String functionName, String... stringArray) {
    String result = null;
    try {
      Pair<Boolean, Object> pair;
      // A null or empty array calls the no-argument overload. Otherwise the whole array is passed
      // as one String[] argument, so the target must declare a single String[] or String...
      // parameter.
      if (stringArray == null || stringArray.length == 0) {
        pair = invokeNoArgs(className, functionName);
      } else {
        Class[] signature = new Class[] { String[].class };
        Object[] args = new Object[] { stringArray };
        pair = invokeWithArgs(className, functionName, args, signature);
      }
      if (pair.first && (pair.second != null)) {
        result = pair.second.toString();
      }
    } catch (InvocationTargetException e) {
      Class[] signature = null;
      Object[] args = null;
      if (stringArray != null && stringArray.length != 0) {
        signature = new Class[] {};
        args = new Object[] {};
      }
      logTargetException(e, className, functionName, signature, args);
    } catch (Exception e) {
      Class[] signature = null;
      Object[] args = null;
      if (stringArray != null && stringArray.length != 0) {
        signature = new Class[] {};
        args = new Object[] {};
      }
      logInvokeException(e, className, functionName, signature, args);
    }
    return result;
  }
  
  /**
   * Identifies a registered method by class name, resolved function name and exact parameter
   * types; equals and hashCode both cover all three, so it works as a HashMap key.
   */
  public static class MethodKey {
    public final String className;
    
    public final String methodName;
    
    public final Class<?> paramTypes[];
    
    public MethodKey(String className, String methodName, Class<?>[] paramTypes) {
      this.className = className;
      this.methodName = methodName;
      this.paramTypes = paramTypes;
    }
    
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      if (getClass() != obj.getClass()) {
        return false;
      }
      
      MethodKey other = (MethodKey) obj;
      if (className == null) {
        if (other.className != null) {
          return false;
        }
      } else if (!className.equals(other.className)) {
        return false;
      }
      if (methodName == null) {
        if (other.methodName != null) {
          return false;
        }
      } else if (!methodName.equals(other.methodName)) {
        return false;
      }
      if (!Arrays.equals(paramTypes, other.paramTypes)) {
        return false;
      }

      return true;
    }
    
    @Override
    public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((className == null) ? 0 : className.hashCode());
      result = prime * result + ((methodName == null) ? 0 : methodName.hashCode());
      // Each type adds the hash of its class name, which stays consistent with equals comparing
      // the classes themselves; a null paramTypes array adds nothing.
      if (paramTypes != null) {
        for (Class<?> type : paramTypes) {
          result = prime * result + type.getName().hashCode();
        }
      }
      return result;
    }
    
  }
  
}
