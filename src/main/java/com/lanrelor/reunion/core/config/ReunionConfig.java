/*
 * Carries the SDK startup options (server environment, log printing and the media activation
 * switch), built through the nested builder. The builder starts from PROD, with logging off and
 * the switch at 0. The environment getter does not return the builder's choice; it reads
 * SDKConfig's static mode each time it is called.
 */
package com.lanrelor.reunion.core.config;

/**
 * SDK配置
 *
 */
public class ReunionConfig {

    // debug 运行的环境；
    private ServerMode serverDebug ;
    // 控制log日志打印
    private boolean printLog;
    // 控制多媒体激活开关，默认关闭
    private int controlMediaActivate;

    public ReunionConfig(ServerMode serverDebug, boolean printLog, int controlMediaActivate) {
        this.serverDebug = serverDebug;
        this.printLog = printLog;
        this.controlMediaActivate = controlMediaActivate;
    }

    /**
     * 控制多媒体供应商开关
     *
     * @return int
     */
    public int controlMediaActivate() {
        return controlMediaActivate;
    }

    /**
     * 控制日志打印开关
     *
     * @return boolean
     */
    public boolean printLog() {
        return printLog;
    }

    /**
     * 返回当前服务器环境，取自 {@link SDKConfig#getServerMode()}
     *
     * @return Server Environment
     */
    public ServerMode serverDebug() {
        // Replaces the stored value with SDKConfig.getServerMode() on every call, so a TEST mode
        // chosen through openDebugMode gives way to whatever SDKConfig currently holds.
        serverDebug = SDKConfig.getServerMode();
        return serverDebug;
    }


    public static class builder {
        private ServerMode serverDebug;
        private boolean printLog;
        private int controlMediaActivate;

        public builder() {
            this.serverDebug = ServerMode.PROD;
        }

        public ReunionConfig build() {
            return new ReunionConfig(serverDebug, printLog, controlMediaActivate);
        }

        /**
         * 切换到测试环境 {@link ServerMode#TEST}
         *
         * @return Builder
         */
        @Deprecated
        public builder openDebugMode() {
            this.serverDebug = ServerMode.TEST;
            return this;
        }

        /**
         * 打开日志打印
         *
         * @return Builder
         */
        @Deprecated
        public builder printLog() {
            this.printLog = true;
            return this;
        }

        /**
         * 对多媒体广告开关进行管理
         *
         * @return Builder
         */
        public builder initControlMediaActivate(int controlMediaActivate) {
            // Only 1 is accepted, and any other value, including 0, leaves the earlier setting, so
            // once 1 has been passed this builder cannot switch it back off.
            if (1 == controlMediaActivate) {
                this.controlMediaActivate = controlMediaActivate;
            }
            return this;
        }

        /**
         * 传入 1 时打开日志打印
         *
         * @return Builder
         */
        public builder initLogMode(int logMode) {
            // Uses the same rule as initControlMediaActivate: only 1 turns logging on, and other
            // values change nothing.
            if (1 == logMode) {
                this.printLog = true;
            }
            return this;
        }
    }
}
