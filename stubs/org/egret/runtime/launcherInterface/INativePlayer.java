// Stand-in for the Egret native runtime's player interface (the engine is not available): only the
// nested callback type that the game shell registers its external interfaces with.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
