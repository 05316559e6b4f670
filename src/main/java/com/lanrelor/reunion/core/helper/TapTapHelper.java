/*
 * Bridges TapTap features to the user adapter: each method stores its arguments or listener in
 * static fields, then calls callFunction with a FuncType, and the getters expose those values to
 * whoever handles the call. The query methods reset or read a field, invoke the adapter, and
 * return whatever a setter stored by the time callFunction returned, so a result stored later is
 * not seen by that call.
 */
package com.lanrelor.reunion.core.helper;

import android.app.Activity;

import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.listener.ReunionBindTapAccountListener;
import com.lanrelor.reunion.core.listener.TapUpdateGameListener;

import java.util.List;

public class TapTapHelper {
	
	/**
	 * Reset to false before each query so a value left by an earlier query is not returned.
	 */
	private static boolean tapClientInstalled;
	private static ReunionBindTapAccountListener bindTapAccountListener;
	private static TapUpdateGameListener updateGameListener;
	private static String displayId;
	private static boolean bindTapAccountStatus;
	/**
	 * Cleared at the start of each fetch and stays null if nothing calls setTapAchievementBeans
	 * during the adapter call.
	 */
	private static List<TapAchievementBean> tapAchievementBeans;
	private static int growSteps;
	private static int makeSteps;
	private static boolean showFlag;

	public static void bindTapAccount(Activity activity,ReunionBindTapAccountListener listener) {
		
		// Stored before the call so getBindTapAccountListener can return it while the adapter
		// runs; a later bind call overwrites it.
		bindTapAccountListener = listener;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(activity,FuncType.BIND_TAP_APP_ACCOUNT);
	}
	
	public static void updateGame(Activity activity, TapUpdateGameListener listener) {
		
		updateGameListener = listener;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(activity,FuncType.TAP_UPDATE_GAME);
	}

	private static void clearAchievementBeans() {
		tapAchievementBeans = null;
	}

	/**
	 * 点亮成就
	 * @param displayId
	 */
	public static void reachAchievement(String displayId) {
		
		// displayId is shared by reach, grow and make calls; each one overwrites it, so
		// getDisplayId reflects only the most recent call.
		TapTapHelper.displayId = displayId;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.REACH_ACHIEVE);
	}

	/**
	 * 增长递增式成就的步数
	 * @param displayId
	 */
	public static void growAchievementSteps(String displayId, int steps) {
		
		TapTapHelper.displayId = displayId;
		TapTapHelper.growSteps = steps;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.GROW_STEPS);
	}

	public static void setShowFlag(boolean showFlag) {

		TapTapHelper.showFlag = showFlag;
		// Besides storing the flag, this triggers SET_ACHIEVE_TOAST; isShowFlag returns the stored
		// value.
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.SET_ACHIEVE_TOAST);
	}
	
	public static boolean isTapClientInstalled(Activity activity) {
		// If no setter call happens during callFunction, this returns false.
		tapClientInstalled = false;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(activity,FuncType.GET_IS_TAP_CLIENT_INSTALLED);
		return tapClientInstalled;
	}

	/**
	 * 设置递增式成就步数
	 * @param displayId
	 */
	public static void makeAchievementSteps(String displayId, int steps) {
		
		TapTapHelper.displayId = displayId;
		TapTapHelper.makeSteps = steps;
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.MAKE_STEPS);
	}

	public static boolean queryBindTapAccountStatus() {

		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.GET_BIND_TAP_ACCOUNT_STATUS);
		// Unlike isTapClientInstalled there is no reset first, so if the adapter stores nothing
		// this returns the last stored status, false initially.
		return bindTapAccountStatus;
	}

	public static List<TapAchievementBean> fetchLocalAllAchievements() {

		// Cleared first so a list from an earlier fetch is not returned when this fetch stores
		// nothing.
		clearAchievementBeans();
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.GET_LOCAL_ALL_ACHIEVEMENTS);
		return tapAchievementBeans;
	}

	public static List<TapAchievementBean> fetchLocalUserAchievements() {

		clearAchievementBeans();
		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.GET_LOCAL_USER_ACHIEVEMENTS);
		return tapAchievementBeans;
	}

	public static void showAchievementPage() {


		ReunionSDK.getAdapterFactory().adtUser().callFunction(null,FuncType.SHOW_ACHIEVEMENT_PAGE);
	}

	public static ReunionBindTapAccountListener getBindTapAccountListener() {
		return bindTapAccountListener;
	}
	
	public static String getDisplayId() {
		return displayId;
	}
	
	public static int getGrowSteps() {
		return growSteps;
	}
	
	public static int getMakeSteps() {
		return makeSteps;
	}
	
	public static TapUpdateGameListener getUpdateGameListener() {
		return updateGameListener;
	}
	

	public static boolean isShowFlag() {
		return showFlag;
	}

	public static void setBindTapAccountStatus(boolean bindTapAccountStatus) {
		TapTapHelper.bindTapAccountStatus = bindTapAccountStatus;
	}
	
	//设置Tap客户端是否安装
	public static void setIsTapTapClinetInstalled(boolean isInstalled) {
		tapClientInstalled = isInstalled;
	}

	public static void setTapAchievementBeans(List<TapAchievementBean> tapAchievementBeans) {
		TapTapHelper.tapAchievementBeans = tapAchievementBeans;
	}
}
