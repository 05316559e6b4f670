/*
 * Maps a screen orientation to a one-key-login dialog type: landscape gives 3, portrait gives 2,
 * and any other value gives 0.
 */
package com.lanrelor.publisher.account.core.constant;

public class ScreenOrientation {

    public static final int LAND = 1;
    public static final int PORT = 2;

    /**
     * 根据屏幕方向返回一键登录弹窗类型
     */
    public static int getOneKeyLoginDialogType(int sto) {
        if (LAND == sto) {
            return 3;
        } else if (PORT == sto) {
            return 2;
        }

        return 0;
    }
}
