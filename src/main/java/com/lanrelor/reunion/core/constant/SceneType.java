/*
 * Integer scene-mode codes; NO is also AppInfoHelper's fallback without config.
 */
package com.lanrelor.reunion.core.constant;

public class SceneType {

    // 无场景模式
    public static final int NO = 0;

    // 抖音专段模式
    public static final int DY_ZHUAN_DUAN = 1;

}
