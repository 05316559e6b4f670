/*
 * Sends an account-deletion request through LogicHelper, built from the app's apc id plus the
 * caller's phone, auth code and cd key, and reports the result to the given listener. It also
 * keeps two static values, fromDialog and operateDate, for other code to set and read.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.DelAccountMsg;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.publisher.logic.RequestMsg;

public class DelAccountHelper {

	/**
	 * Shared statics that stay 0 and null until a setter runs.
	 */
	private static int fromDialog;
	private static String operateDate;

	public static void delAccount(String phone, String authCode, String cdKey, RequestListener requestListener) {
		RequestMsg msg = new RequestMsg();
		int apcId = AppInfoHelper.getApcId();
		DelAccountMsg reqObj = new DelAccountMsg(apcId, phone, authCode, cdKey);
		msg.setFuncMsg(reqObj);
		// This method returns nothing; success or failure reaches the caller only through
		// requestListener.
		LogicHelper.handle(msg, requestListener);
	}

	public static int getFromDialog() {
		return fromDialog;
	}

	public static String getOperateDate() {
		return operateDate;
	}

	public static void setFromDialog(int fromDialog) {
		DelAccountHelper.fromDialog = fromDialog;
	}

	public static void setOperateDate(String operateDate) {
		DelAccountHelper.operateDate = operateDate;
	}

}
