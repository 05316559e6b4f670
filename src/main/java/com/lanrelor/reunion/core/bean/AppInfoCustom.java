package com.lanrelor.reunion.core.bean;

import java.util.List;

/**
 * The pay types the cashier offers, the one it recommends and how it folds them.
 */
public class AppInfoCustom {
    private List<Integer> payTypeList;
    private int recommendPayType;
    private int uiTypeFold;

    public AppInfoCustom(List<Integer> payTypeList, int recommendPayType, int uiTypeFold) {
        this.payTypeList = payTypeList;
        this.recommendPayType = recommendPayType;
        this.uiTypeFold = uiTypeFold;
    }

    public List<Integer> getPayTypeList() {
        return payTypeList;
    }

    public int getRecommendPayType() {
        return recommendPayType;
    }

    public int getUiTypeFold() {
        return uiTypeFold;
    }
}
