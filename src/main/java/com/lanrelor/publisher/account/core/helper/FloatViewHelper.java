/*
 * Manages one process-wide floating view together with the activity it was last set up for. The
 * view is created lazily by refreshGaiaFloatView or showGaiaFloatViewByCacheActivity, but only
 * when FloatLoginFlag.isShow allows it and the special sub-channel check does not suppress it. Its
 * unread red dot is then set from a caller-supplied count or from a news-count request.
 * changeScreenOrientation rebuilds the view for the given activity and keeps it hidden if it was
 * hidden, and resetGaiaFloatView tears it down. Clicking the view opens the person center when
 * there is no unread news and reports a click event either way.
 */
package com.lanrelor.publisher.account.core.helper;

import android.app.Activity;
import android.content.Intent;

import com.lanrelor.publisher.account.core.listener.FloatingListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.GetNewsNumMsg;
import com.lanrelor.publisher.account.logic.response.GetNewsNumResponse;
import com.lanrelor.publisher.account.view.floatpop.FloatLoginFlag;
import com.lanrelor.publisher.account.view.floatpop.GaiaFloatView;
import com.lanrelor.publisher.account.view.login.PublishLoginActivity;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 浮窗助手类
 *
 */
public class FloatViewHelper {
	/**
	 * Null until created and again after exit in changeScreenOrientation or resetGaiaFloatView.
	 */
	private static GaiaFloatView gaiaFloatView;
	/**
	 * Last activity passed to initGaiaFloatView; showGaiaFloatViewByCacheActivity uses it to
	 * rebuild the view later.
	 */
	public static Activity mActivity;

	/**
	 * 屏幕旋转调用
	 * 
	 * @param activity
	 *            当前的Activity
	 */
	public static void changeScreenOrientation(Activity activity) {
		if (gaiaFloatView == null) {
			PublishLog.warn("changeScreenOrientation error, gaiaFloatView is not exists !");
			return;
		}

		// Visibility is read before exit because the old view is thrown away.
		boolean isShowBall = gaiaFloatView.isShowBall();
		gaiaFloatView.exit();
		// Nulling first makes initGaiaFloatView build a new view instead of just showing the old
		// one; it stays null if FloatLoginFlag.isShow is false.
		gaiaFloatView = null;
		initGaiaFloatView(activity);
		refreshNewsTips();
		// The new view is hidden again only if one was created and the old one was hidden.
		if (!isShowBall && gaiaFloatView != null) {
			gaiaFloatView.hide();
		}

	}

	/**
	 * True means this package must not show the floating view, and every caller returns early.
	 */
	private static boolean checkSpecialToHint(Activity activity) {
		if (SpecialAppHelper.ifSpecialSubChannel(activity)) {
			PublishLog.warn(String.valueOf("current package need to hint float view specially !"));
			return true;
		}

		return false;
	}

	public static GaiaFloatView getGaiaFloatView() {
		return gaiaFloatView;
	}

	private static void initGaiaFloatView(final Activity activity) {
		// Cached before the isShow check, so a later show can still retry with this activity.
		mActivity = activity;

		boolean isShow = FloatLoginFlag.isShow;
		PublishLog.i("FloatLoginFlag isShow = " + isShow);
		if (isShow == false) {
			PublishLog.debug("gaiaFloatView is not need show !please check hideGaiaFloatingView");
			return;
		}

		// The existing view is reused as is; the activity argument is not applied to it.
		if (gaiaFloatView != null) {
			PublishLog.debug("gaiaFloatView is exists, would be show immediately !");
			gaiaFloatView.show();
			return;
		}

		gaiaFloatView = GaiaFloatView.create(activity, new FloatingListener() {

			@Override
			public void onClick(boolean isHasNews) {
				// 无未读消息时进入个人中心界面
				if (!isHasNews) {
					FloatViewHelper.openPersonCenter(activity);
				}
				// Reported on every click, whether or not there is news.
				ReportHelper.reportEvent("FloatViewClick");
			}

			@Override
			public void onClose() {
			}
		}, AppInfoHelper.getAppPckConfig().getScreenOrientation());
	}

	/**
	 * 打开个人中心
	 * 
	 * @param activity
	 */
	public static void openPersonCenter(Activity activity) {

		UserAuthInfo userAuthInfo = UserAuthHelper.getCurrent();
		// Opening the person center needs a logged-in user from UserAuthHelper.
		if (userAuthInfo == null) {
			PublishLog.error("openPersonCenter fail, user must has login success!");
			return;
		}

		Intent intent = new Intent(activity, PublishLoginActivity.class);
		intent.putExtra("fromDialog", 0);
		// fromDialog 0 with targetDialog 24 selects the screen inside PublishLoginActivity; the
		// fade pair matches the one in GaiaAddictHelper.
		intent.putExtra("targetDialog", 24);
		activity.startActivity(intent);
		activity.overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"),
				RViewHelper.getAnimIdByName("gpa_anim_fade_out"));

	}

	public static void refreshFloatViewOrientation(final Activity activity, final int screenOrientation) {
		// Does nothing when the view is absent or not shown.
		if (gaiaFloatView == null || !gaiaFloatView.isShow()) {
			return;
		}

		gaiaFloatView.refreshScreenRotation(screenOrientation);
	}

	public static void refreshGaiaFloatView(Activity activity) {
		if (checkSpecialToHint(activity)) {
			return;
		}

		initGaiaFloatView(activity);
		refreshNewsTips();
	}

	/**
	 * Sets the red dot from the caller's count instead of sending a news-count request.
	 */
	public static void refreshGaiaFloatView(Activity activity, int unreadNum) {
		if (checkSpecialToHint(activity)) {
			return;
		}

		initGaiaFloatView(activity);
		if (gaiaFloatView != null) {
			gaiaFloatView.redDotVisible(unreadNum);
		}
	}

	private static void refreshNewsTips() {
		RequestMsg msg = new RequestMsg();
		GetNewsNumMsg reqObj = new GetNewsNumMsg();
		msg.setFuncMsg(reqObj);
		LogicHelper.handle(msg, new RequestListener() {
			@Override
			public void onFinish() {
			}

			@Override
			public void onFail(int ret, String message) {
				// A failed request leaves the red dot as it was.
				PublishLog.error(String.format("refreshUserNewsTips fail, ret : %d, message : %s", ret, message));
			}

			@Override
			public void onSuccess(IResponse response) {
				GetNewsNumResponse getNewsNumResponse = (GetNewsNumResponse) response;
				// Goes through the public overload, which ignores the count if the view was reset
				// while the request was in flight.
				refreshNewsTips(getNewsNumResponse.getUnreadNum());
			}
		});
	}

	public static void refreshNewsTips(int unreadNum) {
		if (gaiaFloatView == null) {
			return;
		}

		gaiaFloatView.redDotVisible(unreadNum);
	}

	/**
	 * When no view exists this returns early and mActivity is kept.
	 */
	public static void resetGaiaFloatView() {
		if (gaiaFloatView == null) {
			return;
		}
		
		gaiaFloatView.exit();
		gaiaFloatView = null;
		// Dropping the cached activity stops showGaiaFloatViewByCacheActivity from rebuilding
		// until initGaiaFloatView runs again.
		mActivity = null;
	}

	public static void showGaiaFloatViewByCacheActivity() {
		// Fast path: an existing view is shown and its news count refreshed, with no activity
		// checks.
		if (gaiaFloatView != null) {
			gaiaFloatView.show();
			refreshNewsTips();
			return;
		}
		if (mActivity == null) {
			PublishLog.warn("showGaiaFloatViewByCacheActivity fail, mActivity is null !");
			return;
		}
		if (mActivity.isFinishing() || mActivity.isDestroyed()) {
			PublishLog.warn("showGaiaFloatViewByCacheActivity fail, mActivity is invalid !");
			// A finishing or destroyed activity is dropped so it is not tried again.
			mActivity = null;
			return;
		}

		if (checkSpecialToHint(mActivity)) {
			return;
		}

		initGaiaFloatView(mActivity);
		refreshNewsTips();
	}

}
