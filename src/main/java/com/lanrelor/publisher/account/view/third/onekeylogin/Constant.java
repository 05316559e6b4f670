/*
 * Screen-type codes that BaseUIConfig.init maps to portrait or landscape dialog configs.
 */
package com.lanrelor.publisher.account.view.third.onekeylogin;

public class Constant {

    public static final int DIALOG_PORT = 2;

    public static final int DIALOG_LAND = 3;

}
