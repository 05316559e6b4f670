/*
 * Pairs each pay option's channel code with its recharge-center code and converts in both
 * directions through two lookup maps built once in the static block. The check methods return null
 * for an unknown code, while the static get methods fall back to DEFAULT and so return 0.
 * getPayName gives one display name per provider, shared by that provider's options.
 */
package com.lanrelor.publisher.core.constant;

import java.util.HashMap;
import java.util.Map;

public enum PayType {

    DEFAULT(0, 0), // 默认充值选项
    ALI_PAY(1, 63), // 支付宝充值选项
    WX(2, 39), // 微信支付
    UNIFY_PAY_H5_WX(3, 80293), // 聚合h5（微信支付）
    JD_PAY(4, 80297), // 聚合支付（京东支付）
    UNIFY_PAY_WX(5, 80256), // 聚合支付（微信支付）
    CLOUD_QUICK_PAY(6, 80258), // 云快付
    DOU_YIN_PAY(7, 80276), // 抖音支付
    ALI_PAY_TRADE(8, 80267), // 支付宝当面付
    ALI_PAY_QR_PAY(9, 64), // 支付宝二维码
    WX_QR_PAY(10, 80012); // 微信二维码
    /**
     * Each code must be unique within its map: put replaces, so a later constant reusing a code
     * would silently take over that key in the lookup.
     */
    private static Map<Integer, PayType> keyPayTypeElems = new HashMap<>();
    private static Map<Integer, PayType> keyInfullTypeElems = new HashMap<>();
    static {
        for(PayType payType : values()){
            keyPayTypeElems.put(payType.getPayType(), payType);
            keyInfullTypeElems.put(payType.getInfullType(), payType);
        }
    }

    private int payType; // 通道支付方式
    private int infullType; // 充值中心支付方式

    PayType(int payType, int infullType){
        this.payType = payType;
        this.infullType = infullType;
    }

    public static PayType checkInfullType(int infullType) {
        return keyInfullTypeElems.get(infullType);
    }

    public static PayType checkPayType(int payType){
        return keyPayTypeElems.get(payType);
    }

    /**
     * For example, getInfullType(1) finds ALI_PAY and returns 63, while an unknown code such as 99
     * falls back to DEFAULT and returns 0.
     */
    public static int getInfullType(int payType){
        PayType elem = keyPayTypeElems.get(payType);
        if(null == elem){
            elem = DEFAULT;
        }
        return elem.getInfullType();
    }

    public static int getPayType(int infullType){
        PayType elem = keyInfullTypeElems.get(infullType);
        if(null == elem){
            elem = DEFAULT;
        }
        return elem.getPayType();
    }

    public int getInfullType() {
        return infullType;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Name of the pay channel as shown to the user, e.g. in the QR pay dialog title.
     */
    public String getPayName() {
        switch (this) {
            case ALI_PAY:
            case ALI_PAY_TRADE:
            case ALI_PAY_QR_PAY:
                return "支付宝";
            case WX:
            case UNIFY_PAY_H5_WX:
            case UNIFY_PAY_WX:
            case WX_QR_PAY:
                return "微信";
            case JD_PAY:
                return "京东";
            case CLOUD_QUICK_PAY:
                return "云快付";
            case DOU_YIN_PAY:
                return "抖音";
            default:
                return "";
        }
    }
}
