/*
 * Applies the online-time limit and sends the player back to the login screen.
 * checkAllowOnline(Context) runs only on a connected network for a logged-in user whose identity
 * flag is nonzero and whose adult flag is not 1. It sends the kind-2 next-steps request, and when
 * the allowed online minutes come back as 0 it calls quitGameAccount with dialog 52.
 * quitGameAccount does not quit by itself: it hands a PublishGameQuitListener to the
 * switch-account listener registered on AccountManager. When onQuit is called with an activity,
 * the listener clears the history or the current user and opens PublishLoginActivity at the target
 * dialog.
 */
package com.lanrelor.publisher.account.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.listener.FlagListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.GetNextStepsMsg;
import com.lanrelor.publisher.account.logic.response.NextStepsResponse;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.PublishGameQuitListener;
import com.lanrelor.publisher.core.listener.PublishSwitchAccountListener;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.NetUtil;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 防沉迷助手类
 *
 */
public class GaiaAddictHelper {
	/**
	 * Only stored and read here; other code decides when to set it.
	 */
	private static boolean showLoginChildNotice = false;

	/**
	 * 校验是否允许游戏
	 * 
	 * @param context
	 *            用于检查网络状态
	 */
	public static void checkAllowOnline(Context context) {
		if (!NetUtil.isNetworkConnected(context)) {
			return;
		}
		UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
		// Skips the check when there is no user, when the identity flag is 0, or when the adult
		// flag is 1.
		if (userAuthInfo == null || userAuthInfo.getIdentityFlag() == 0 || 1 == userAuthInfo.getAdultFlag()) {
			return;
		}

		checkAllowOnline(new FlagListener() {
			@Override
			public void onFinish(boolean flag) {
				if (!flag) {
					quitGameAccount(52, true);
				}
			}
		});
	}

	private static void checkAllowOnline(final FlagListener flagListener) {
		RequestMsg msg = new RequestMsg();
		int apcId = AppInfoHelper.getApcId();
		// Same request kind as DialogHelper.checkLoginNextStep, but the result is not cached.
		GetNextStepsMsg reqObj = new GetNextStepsMsg(apcId, 2);
		msg.setFuncMsg(reqObj);
		LogicHelper.handle(msg, new RequestListener() {
			@Override
			public void onFinish() {
			}

			@Override
			public void onFail(int ret, String message) {
				PublishLog.error(String.format("checkAllowOnline fail, ret : %d, message : %s", ret, message));

				// A failed request counts as allowed, so request errors never force a quit.
				flagListener.onFinish(true);
			}

			@Override
			public void onSuccess(IResponse response) {
				NextStepsResponse checkAllowOnlineResponse = (NextStepsResponse) response;
				// Only exactly 0 blocks play. Example: 30 gives true and nothing happens; 0 gives
				// false and leads to quitGameAccount(52, true).
				boolean allowOnline = checkAllowOnlineResponse.getAllowOnlineMinute() != 0;
				flagListener.onFinish(allowOnline);
			}
		});
	}

	public static boolean isShowLoginChildNotice() {
		return showLoginChildNotice;
	}

	/**
	 * 退出当前账号，引导玩家重新登录游戏
	 * 
	 * @param targetDialog
	 * @param needQuitSdkAccount
	 *            是否清除本地登录缓存
	 */
	public static void quitGameAccount(final int targetDialog, final boolean needQuitSdkAccount) {
		// clearTokenFlag and clearHistoryFlag both default to 0.
		quitGameAccount(targetDialog, needQuitSdkAccount, 0);
	}

	public static void quitGameAccount(final int targetDialog, final boolean needQuitSdkAccount,
			final int clearTokenFlag) {
		quitGameAccount(targetDialog, needQuitSdkAccount, clearTokenFlag, 0);
	}

	public static void quitGameAccount(final int targetDialog, final boolean needQuitSdkAccount,
			final int clearTokenFlag, final int clearHistoryFlag) {
		// A target dialog of 0 makes the whole call a no-op.
		if (targetDialog == 0) {
			return;
		}

		PublishGameQuitListener gameQuitListener = new PublishGameQuitListener() {
			@Override
			public void onQuit(Activity activity) {
				// clearHistoryFlag 1 takes precedence: the history is removed, and the logout
				// report and removeCurrent are skipped even when needQuitSdkAccount is true.
				if (1 == clearHistoryFlag) {
					UserAuthHelper.removeCurrentHistory();
				} else if (needQuitSdkAccount) {
					OrionEventHelper.reportEventLogout();
					UserAuthHelper.removeCurrent(clearTokenFlag);
				}
				// The login screen opens in every branch, even when nothing was cleared.
				Intent intent = new Intent(activity, PublishLoginActivity.class);
				intent.putExtra("fromDialog", 0);
				intent.putExtra("targetDialog", targetDialog);
				activity.startActivity(intent);
				activity.overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"),
						RViewHelper.getAnimIdByName("gpa_anim_fade_out"));
			}
		};

		PublishSwitchAccountListener switchAccountListener = AccountManager.getInstance()
				.getSwitchAccountListener();
		// Without a registered switch-account listener nothing happens at all: no logout and no
		// login screen.
		if (switchAccountListener != null) {
			switchAccountListener.onSwitch(gameQuitListener);
		}

	}

	public static void setShowLoginChildNotice(boolean showLoginChildNotice) {
		GaiaAddictHelper.showLoginChildNotice = showLoginChildNotice;
	}

}
