/*
 * Pairs each platform channel with a numeric id and a lowercase name.
 */
package com.lanrelor.reunion.enums;

public enum PlatformChannel {
    /**
     * MINI and GAIA share id 1, so the id alone does not identify a constant.
     */
    MINI(1, "mini"),
    GAIA(1, "gaia"),
    MUMU(124, "mumu"),
    OPPO(101, "oppo"),
    VIVO(102, "vivo"),
    DYZD(176, "dyzd");

    PlatformChannel(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    private int channelId;
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
