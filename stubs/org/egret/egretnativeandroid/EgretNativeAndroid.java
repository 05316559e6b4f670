// Stand-in for the Egret native engine (not available): it renders nothing. It keeps the game view
// as an empty FrameLayout, records the entry URL and the engine state, keeps the external
// interfaces the shell registers, and collects every call the native side makes to the game.
// callJs plays the game's side of the bridge; outbox is what the game would have received.
package org.egret.egretnativeandroid;

import android.content.Context;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EgretNativeAndroid {
    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    /** The engine that the last created activity holds, so a host can drive the bridge. */
    public static EgretNativeAndroid last;

    public final Config config = new Config();
    public final List<String[]> outbox = new ArrayList<>();
    public String entryUrl;
    public boolean paused;
    public boolean exited;
    private final FrameLayout root;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();

    public EgretNativeAndroid(Context context) {
        root = new FrameLayout(context);
        last = this;
    }

    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        entryUrl = url;
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return root;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void exitGame() {
        exited = true;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String value) {
        outbox.add(new String[]{name, value});
    }

    /** The game calling a registered external interface. */
    public void callJs(String name, String message) {
        interfaces.get(name).callback(message);
    }
}
