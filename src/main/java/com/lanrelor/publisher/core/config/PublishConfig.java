package com.lanrelor.publisher.core.config;

import com.lanrelor.reunion.core.config.ServerMode;

/**
 * Settings passed to GaiaPublishManager.init: server mode and log switch.
 */
public class PublishConfig {

    private final ServerMode serverMode;
    private final boolean logEnable;

    public PublishConfig(ServerMode serverMode, boolean logEnable) {
        this.serverMode = serverMode;
        this.logEnable = logEnable;
    }

    public ServerMode getServerMode() {
        return serverMode;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public static class builder {
        private ServerMode serverMode = ServerMode.PROD;
        private boolean logEnable;

        /**
         * The value is a ServerMode code (0 PROD, 1 TEST); an unknown code keeps PROD.
         */
        public builder initDebugMode(int debugMode) {
            for (ServerMode mode : ServerMode.values()) {
                if (mode.getServerMode() == debugMode) {
                    this.serverMode = mode;
                }
            }
            return this;
        }

        /**
         * Only 1 turns logging on.
         */
        public builder initLogMode(int logMode) {
            this.logEnable = 1 == logMode;
            return this;
        }

        public PublishConfig build() {
            return new PublishConfig(serverMode, logEnable);
        }
    }
}
