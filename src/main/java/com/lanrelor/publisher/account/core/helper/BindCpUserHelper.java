/*
 * Holds at most one pending CP user binding (user id, token, extra data and listener) in static
 * state, so one caller can store it and another can later take it. initCpUserInfo replaces
 * whatever is pending. getCpUserInfo reads it without clearing it. getAndResetCpUserInfo hands
 * back a separate holder with the same values and empties the slot, so calling it again returns
 * null until init runs again.
 */
package com.lanrelor.publisher.account.core.helper;

import com.lanrelor.publisher.core.listener.PublishBindCpUserListener;

public class BindCpUserHelper {
	/**
	 * The single shared slot; null means nothing is pending.
	 */
	private static CpUserInfo currentCpUserInfo;

	public static CpUserInfo getAndResetCpUserInfo() {
		if (currentCpUserInfo == null) {
			return null;
		}

		// The returned holder is a new object, but the listener, token and extra data are the same
		// references as in the stored one.
		CpUserInfo cpUserInfo = new CpUserInfo(currentCpUserInfo.getCurrCcpUserId(),
				currentCpUserInfo.getCurrCcpUserToken(), currentCpUserInfo.getCurrCpExpandData(),
				currentCpUserInfo.getCurrBindCpUserListener());

		// Clearing only after the copy is made turns this into a take-once read.
		resetCpUserInfo();

		return cpUserInfo;
	}

	public static CpUserInfo getCpUserInfo() {
		// Reading here does not clear the slot, and the result may be null.
		return currentCpUserInfo;
	}

	public static void initCpUserInfo(int cpUserId, String accessToken, String extraData,
			PublishBindCpUserListener bindCpUserListener) {
		// Any earlier pending info is replaced silently.
		currentCpUserInfo = new CpUserInfo(cpUserId, accessToken, extraData, bindCpUserListener);
	}

	private static void resetCpUserInfo() {
		currentCpUserInfo = null;
	}

	/**
	 * Mutable holder; its setters change only this instance, never the helper's slot.
	 */
	public static class CpUserInfo {
		private int currCcpUserId;
		private String currCcpUserToken;
		private String currCpExpandData;
		private PublishBindCpUserListener currBindCpUserListener;

		public CpUserInfo(int currCcpUserId, String currCcpUserToken, String currCpExpandData,
				PublishBindCpUserListener currBindCpUserListener) {
			super();
			this.currCcpUserId = currCcpUserId;
			this.currCcpUserToken = currCcpUserToken;
			this.currCpExpandData = currCpExpandData;
			this.currBindCpUserListener = currBindCpUserListener;
		}

		public PublishBindCpUserListener getCurrBindCpUserListener() {
			return currBindCpUserListener;
		}

		public int getCurrCcpUserId() {
			return currCcpUserId;
		}

		public String getCurrCcpUserToken() {
			return currCcpUserToken;
		}

		public String getCurrCpExpandData() {
			return currCpExpandData;
		}

		public void setCurrBindCpUserListener(PublishBindCpUserListener currBindCpUserListener) {
			this.currBindCpUserListener = currBindCpUserListener;
		}

		public void setCurrCcpUserId(int currCcpUserId) {
			this.currCcpUserId = currCcpUserId;
		}

		public void setCurrCcpUserToken(String currCcpUserToken) {
			this.currCcpUserToken = currCcpUserToken;
		}

		public void setCurrCpExpandData(String currCpExpandData) {
			this.currCpExpandData = currCpExpandData;
		}

	}
}
