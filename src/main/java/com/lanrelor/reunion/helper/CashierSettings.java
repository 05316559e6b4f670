package com.lanrelor.reunion.helper;

/**
 * The cashier's switch for showing the Alipay sale flag, set by the game and read when paying.
 */
public class CashierSettings {
    private static final CashierSettings INSTANCE = new CashierSettings();

    private volatile boolean showAlipaySalePayFlag;

    public static CashierSettings getInstance() {
        return INSTANCE;
    }

    public void setShowAlipaySalePayFlag(boolean show) {
        this.showAlipaySalePayFlag = show;
    }

    public boolean isEnabled() {
        return showAlipaySalePayFlag;
    }
}
