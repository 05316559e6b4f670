/*
 * Checks that registerAnnotated(Host.class) makes Host's @BridgeMethod methods callable by class
 * name plus function name or alias, with the invoke variant's argument types picking the match.
 * The String variants turn the result into a string, for example int 1 into "1", while
 * invokeObject returns the raw value. A wrong signature, an unknown class or a throwing target
 * each give null instead of an exception.
 */
package com.lanrelor.reunion.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanrelor.reunion.bridge.BridgeMethod;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;

/** The plugin bridge: static @BridgeMethod methods called by class name, function name or alias and exact parameter types. */
@RunWith(RobolectricTestRunner.class)
public class PluginInvokerTest {

    public static class Host {
        /**
         * The alias line below shows that echoOld reaches this same method and returns the v
         * field.
         */
        @BridgeMethod(funName = "echo", alias = "echoOld")
        public static String echo(JSONObject json) {
            return json.optString("v");
        }

        /**
         * A varargs parameter is a String[] at run time, so invokeStringsForString with "a","b"
         * matches it and gives "a-b".
         */
        @BridgeMethod(funName = "join")
        public static String join(String... parts) {
            return String.join("-", parts);
        }

        /**
         * The parameter is declared as LinkedHashMap, the exact class that invokeObject is given
         * below.
         */
        @BridgeMethod(funName = "size")
        public static int size(LinkedHashMap<String, String> map) {
            return map.size();
        }

        @BridgeMethod(funName = "fail")
        public static String fail() {
            // Always throws, so the last assertion can show that a failing target yields null.
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void callsRegisteredMethodsByNameAliasAndSignature() throws Exception {
        PluginInvoker invoker = new PluginInvoker();
        invoker.registerAnnotated(Host.class);
        String host = Host.class.getName();

        assertEquals("x", invoker.invokeJsonForString(host, "echo", new JSONObject().put("v", "x")));
        assertEquals("y", invoker.invokeJsonForString(host, "echoOld", new JSONObject().put("v", "y")));
        assertEquals("a-b", invoker.invokeStringsForString(host, "join", "a", "b"));
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("k", "v");
        assertEquals("1", invoker.invokeMapForString(host, "size", map));
        assertEquals(1, invoker.invokeObject(host, "size", new Class[]{LinkedHashMap.class}, map));
        // other parameter types, an unknown class and a throwing target give null
        assertNull(invoker.invokeStringsForString(host, "echo", "x"));
        assertNull(invoker.invokeJsonForString("no.Such", "echo", new JSONObject()));
        assertNull(invoker.invokeStringsForString(host, "fail"));
    }
}
