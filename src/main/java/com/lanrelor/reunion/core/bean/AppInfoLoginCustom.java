package com.lanrelor.reunion.core.bean;

import java.util.List;

/**
 * The login types the login screen offers and the one it recommends.
 */
public class AppInfoLoginCustom {
    private List<Integer> loginTypeList;
    private int recommendLoginType;

    public AppInfoLoginCustom(List<Integer> loginTypeList, int recommendLoginType) {
        this.loginTypeList = loginTypeList;
        this.recommendLoginType = recommendLoginType;
    }

    public List<Integer> getLoginTypeList() {
        return loginTypeList;
    }

    public int getRecommendLoginType() {
        return recommendLoginType;
    }
}
