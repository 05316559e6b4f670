/*
 * Pairs each payment method code with a second integer code, infullType, and translates in either
 * direction through two static lookup maps. The maps are filled once from the constants when the
 * enum class is initialised. The check methods return null for an unknown code. The static get
 * methods fall back to DEFAULT instead, which yields 0.
 */
package com.lanrelor.reunion.core.constant;

import java.util.HashMap;
import java.util.Map;

public enum PayType {

    // 默认支付方式
    DEFAULT(0, 0),
    ALI_PAY(1, 63),
    WX(2, 39),
    UNIFY_PAY_H5_WX(3, 80293),
    JD_PAY(4, 80297),
    UNIFY_PAY_WX(5, 80256),
    CLOUD_QUICK_PAY(6, 80258),
    DOU_YIN_PAY(7, 80276),
    ALI_PAY_TRADE(8, 80267),
    ALI_PAY_QR_PAY(9, 64),
    WX_QR_PAY(10, 80012);


    private int payType;
    private int infullType;

    // 通过支付方式可以找到对应的中台类型
    private static Map<Integer, PayType> keyPayTypeElems = new HashMap<Integer, PayType>();
    // 通过中台类型可以找到对应的支付方式
    private static Map<Integer, PayType> keyInfullTypeElems = new HashMap<Integer, PayType>();

    static {
        // Enum constants are built before the static fields, but both maps are declared above this
        // block, so they already exist when the loop runs. If two constants shared a code, the
        // later one would overwrite the earlier.
        for (PayType elem : values()) {
            keyPayTypeElems.put(elem.getPayType(), elem);
            keyInfullTypeElems.put(elem.getInfullType(), elem);
        }
    }

    PayType(int payType, int infullType) {
        this.payType = payType;
        this.infullType = infullType;
    }

    public static PayType checkInfullType(int infullType) {
        return keyInfullTypeElems.get(infullType);
    }

    public static PayType checkPayType(int payType) {
        return keyPayTypeElems.get(payType);
    }

    /**
     * Unknown codes map to DEFAULT rather than null. For example, getInfullType(2) finds WX and
     * returns 39, while getInfullType(99) finds nothing and returns 0.
     */
    public static int getInfullType(int payType) {
        PayType elem = keyPayTypeElems.get(payType);
        elem = (elem == null ? DEFAULT : elem);
        return elem.getInfullType();
    }

    public static int getPayType(int infullType) {
        PayType elem = keyInfullTypeElems.get(infullType);
        elem = (elem == null ? DEFAULT : elem);
        return elem.getPayType();
    }

    public int getInfullType() {
        return infullType;
    }

    public int getPayType() {
        return payType;
    }
}
