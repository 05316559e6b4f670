/*
 * Fetches and caches, per uid, the ordered follow-up dialog steps returned by the next-steps
 * request. There is one cache for login (request kind 2, stored with allowed online minutes) and
 * one for infull (kind 3, stored with allowed amount). The check methods must succeed before the
 * getters return real data; until then the step getters give an empty DialogInfo and the number
 * getters give -1. A step getter maps the current target dialog to a step number, finds that step
 * in the cached list and returns the entry after it. getTargetDialogType maps a step back to a
 * dialog type.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.account.core.bean.DialogInfo;
import com.lanrelor.publisher.account.core.listener.CommonListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.GetNextStepsMsg;
import com.lanrelor.publisher.account.logic.response.NextStepsResponse;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DialogHelper {
	/**
	 * All four maps are keyed by uid; entries are overwritten on each successful check and never
	 * removed here.
	 */
	private static Map<String, List<DialogInfo>> loginNextStepsMap = new HashMap<String, List<DialogInfo>>();
	private static Map<String, Integer> allowOnlineTimeMap = new HashMap<String, Integer>();
	private static Map<String, List<DialogInfo>> infullNextStepsMap = new HashMap<String, List<DialogInfo>>();
	private static Map<String, Integer> allowInfullAmountMap = new HashMap<String, Integer>();

	/**
	 * 查询充值相关的后续步骤
	 * 
	 * @param uid
	 * @param commonListener
	 */
	public static void checkInfullNextStep(final String uid, final CommonListener commonListener) {
		RequestMsg msg = new RequestMsg();
		int apcId = AppInfoHelper.getApcId();
		// Kind 3 asks for infull steps; checkLoginNextStep uses kind 2 for login steps.
		GetNextStepsMsg reqObj = new GetNextStepsMsg(apcId, 3);
		msg.setFuncMsg(reqObj);
		LogicHelper.handle(msg, new RequestListener() {
			@Override
			public void onFinish() {
			}

			@Override
			public void onFail(int ret, String message) {
				// On failure the cache for uid keeps its old contents and completion is still
				// signalled, so the caller carries on without any error detail.
				commonListener.onFinish();
			}

			@Override
			public void onSuccess(IResponse response) {
				NextStepsResponse res = (NextStepsResponse) response;
				// The cast means this request must answer with a NextStepsResponse.
				saveInfullNextStepsMap(uid, res.getNextStepList(), res.getAllowInfullAmount());
				commonListener.onFinish();
			}
		});
	}

	/**
	 * 查询账号防沉迷认证信息
	 * 
	 * @param uid
	 * @param requestListener
	 */
	public static void checkLoginNextStep(final String uid, final RequestListener requestListener) {
		RequestMsg msg = new RequestMsg();
		int apcId = AppInfoHelper.getApcId();
		GetNextStepsMsg reqObj = new GetNextStepsMsg(apcId, 2);
		msg.setFuncMsg(reqObj);
		LogicHelper.handle(msg, new RequestListener() {
			@Override
			public void onFinish() {
			}

			@Override
			public void onFail(int ret, String message) {
				PublishLog.error(String.format("[ret : %d, msg : %s]", ret, message));
				// Unlike the infull check, the failure code and message are passed through to the
				// caller.
				requestListener.onFail(ret, message);
			}

			@Override
			public void onSuccess(IResponse response) {
				NextStepsResponse res = (NextStepsResponse) response;
				// The cache is written before the listener runs, so the listener can already call
				// getLoginNextStep and getLoginAllowOnlineTime.
				saveLoginNextStepsMap(uid, res.getNextStepList(), res.getAllowOnlineMinute());
				requestListener.onSuccess(response);
			}
		});
	}

	public static int getAllowInfullAmount(String uid) {
		Integer allowInfullAmount = allowInfullAmountMap.get(uid);
		if (allowInfullAmount == null) {
			// -1 means no successful check was stored for this uid, which keeps it distinct from a
			// stored 0.
			return -1;
		}
		return allowInfullAmount;
	}
	
	/**
	 * Maps a dialog type to the step number compared against DialogInfo.getDialogType: 8 or 54
	 * give 1, 17 gives 2, 5 gives 3, and anything else gives 0, meaning not inside the step
	 * sequence.
	 */
	private static int getCurrentStep(int targetDialog) {
		int currentStep = 0;
		if (8 == targetDialog || 54 == targetDialog) {
			currentStep = 1;
		} else if (17 == targetDialog) {
			currentStep = 2;
		} else if (5 == targetDialog) {
			currentStep = 3;
		}
		return currentStep;
	}

	public static DialogInfo getInfullNextStep(String uid, int targetDialog) {
		List<DialogInfo> nextSteps = infullNextStepsMap.get(uid);
		if (nextSteps == null || nextSteps.size() == 0) {
			return new DialogInfo();
		}
		int currentStep = getCurrentStep(targetDialog);
		if (currentStep == 0) {
			// When the dialog is not a known step, the sequence starts at its first entry.
			return nextSteps.get(0);
		}
		int size = nextSteps.size();
		// Example: cached types [1, 3] and targetDialog 8 give step 1, found at index 0, so index
		// 1 (type 3) is returned. A step found only in the last slot, or not found at all, falls
		// through to an empty DialogInfo.
		for (int i = 0; i < size; i++) {
			if (nextSteps.get(i).getDialogType() == currentStep) {
				if (i < size - 1) {
					return nextSteps.get(i + 1);
				}
			}
		}
		return new DialogInfo();
	}

	public static int getLoginAllowOnlineTime(String uid) {
		Integer allowOnlineTime = allowOnlineTimeMap.get(uid);
		if (allowOnlineTime == null) {
			return -1;
		}
		return allowOnlineTime;
	}

	/**
	 * Same lookup as getInfullNextStep, but it reads the login cache.
	 */
	public static DialogInfo getLoginNextStep(String uid, int targetDialog) {
		List<DialogInfo> nextSteps = loginNextStepsMap.get(uid);
		if (nextSteps == null || nextSteps.size() == 0) {
			return new DialogInfo();
		}
		int currentStep = getCurrentStep(targetDialog);
		if (currentStep == 0) {
			return nextSteps.get(0);
		}
		int size = nextSteps.size();
		for (int i = 0; i < size; i++) {
			if (nextSteps.get(i).getDialogType() == currentStep) {
				if (i < size - 1) {
					return nextSteps.get(i + 1);
				}
			}
		}
		return new DialogInfo();
	}

	/**
	 * Inverse of getCurrentStep, except that 54 is never produced; any step other than 1 to 3
	 * gives 0.
	 */
	public static int getTargetDialogType(int step) {
		int targetDialog = 0;
		if (1 == step) {
			targetDialog = 8;
		} else if (2 == step) {
			targetDialog = 17;
		} else if (3 == step) {
			targetDialog = 5;
		}
		return targetDialog;
	}

	private static List<DialogInfo> parseNextStepList(JSONArray nextStepList) {
		List<DialogInfo> nextSteps = new ArrayList<DialogInfo>();
		// A null or empty array gives an empty list, which the getters treat the same as having no
		// cache.
		if (nextStepList == null || nextStepList.length() == 0) {
			return nextSteps;
		}
		for (int i = 0; i < nextStepList.length(); i++) {
			JSONObject nextStep = nextStepList.optJSONObject(i);
			if (nextStep == null) {
				continue;
			}
			// optInt yields 0 for missing or unparsable values, so those entries are dropped
			// together with explicit zeros.
			int dialogType = nextStep.optInt("dialogType");
			int dialogRate = nextStep.optInt("dialogRate");
			if (dialogType == 0 || dialogRate == 0) {
				continue;
			}
			DialogInfo dialogInfo = new DialogInfo(dialogType, dialogRate);
			nextSteps.add(dialogInfo);
		}
		return nextSteps;
	}

	/**
	 * The step list and the amount for uid are replaced together, even when the new list is empty.
	 */
	private static void saveInfullNextStepsMap(String uid, JSONArray nextStepList, int allowInfullAmount) {
		List<DialogInfo> nextSteps = parseNextStepList(nextStepList);
		infullNextStepsMap.put(uid, nextSteps);
		allowInfullAmountMap.put(uid, allowInfullAmount);
	}

	private static void saveLoginNextStepsMap(String uid, JSONArray nextStepList, int allowOnlineTime) {
		List<DialogInfo> nextSteps = parseNextStepList(nextStepList);
		loginNextStepsMap.put(uid, nextSteps);
		allowOnlineTimeMap.put(uid, allowOnlineTime);
	}

}
