package com.lanrelor.reunion.core.constant;

/**
 * Where the player is when the game goes to the background or comes back; reported under
 * getParamName().
 */
public enum PlayerState {
    LOBBY(1);

    PlayerState(int value) {
        state = value;
    }
    private int state;

    public static String getParamName() {
        return "playerState";
    }

    public int getState() {
        return state;
    }
}
