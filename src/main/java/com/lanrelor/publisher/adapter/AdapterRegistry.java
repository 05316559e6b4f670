/*
 * Loads one instance of each third-party API adapter by reflection when the class is first
 * initialized, then hands them out through static getters. Each adapter is created from a fully
 * qualified class name. A missing or failing implementation is logged, and its getter then returns
 * null instead of stopping the load. Only one of the two tap adapters is built, chosen by the tap
 * SDK version in the app package config. The first call to any getter runs the whole static block,
 * and the instances are shared from then on.
 */
package com.lanrelor.publisher.adapter;

import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.publisher.thirdparty.apiadapter.IAliPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.ICloudQuickPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IDouyinAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IJdPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IQqAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.ITapTapAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.ITapTapV4Adapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IUnifyPayAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IWbAdapter;
import com.lanrelor.publisher.thirdparty.apiadapter.IWxAdapter;
import com.lanrelor.publisher.utils.PublishLog;

/**
 * 适配器集合
 */
public class AdapterRegistry {

	/**
	 * Each field is final and assigned once at the end of the static block; it stays null when its
	 * implementation could not be loaded.
	 */
	private final static IAliPayAdapter aliPayAdapter;

	private final static IJdPayAdapter jdPayAdapter;

	private final static ICloudQuickPayAdapter cloudQuickPayAdapter;

	private final static IDouyinAdapter douyinAdapter;

	private final static IQqAdapter qqAdapter;

	private final static ITapTapAdapter tapTapAdapter;
	/**
	 * At most one of this field and the one above is non-null, since the static block builds only
	 * the adapter matching the configured tap SDK version.
	 */
	private final static ITapTapV4Adapter tapTapV4Adapter;

	private final static IUnifyPayAdapter unifyPayAdapter;

	private final static IWbAdapter wbAdapter;

	private final static IWxAdapter wxAdapter;

	static {
		// 初始化实例
		IAliPayAdapter _aliPayAdapter = null;
		// Loads go into locals first because a static final field must be definitely assigned
		// exactly once on every path, and assigning it inside a try whose catch falls through
		// would break that rule.
		IJdPayAdapter _jdPayAdapter = null;
		ICloudQuickPayAdapter _cloudQuickPayAdapter = null;
		IDouyinAdapter _douyinAdapter = null;
		IQqAdapter _qqAdapter = null;
		ITapTapAdapter _tapTapAdapter = null;
		ITapTapV4Adapter _tapTapV4Adapter = null;
		IUnifyPayAdapter _unifyPayAdapter = null;
		IWbAdapter _wbAdapter = null;
		IWxAdapter _wxAdapter = null;

		try {
			// Reflection keeps the implementation class out of compile-time dependencies.
			// newInstance needs an accessible no-argument constructor, and a failed lookup,
			// construction or cast is caught below so the remaining adapters still load.
			_aliPayAdapter = (IAliPayAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.AliPayAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init aliPayAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		try {
			_jdPayAdapter = (IJdPayAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.JdPayAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init jdPayAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		try {
			_cloudQuickPayAdapter = (ICloudQuickPayAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.CloudQuickPayAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init cloudQuickPayAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		try {
			_douyinAdapter = (IDouyinAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.DouyinAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init douyinAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		try {
			_qqAdapter = (IQqAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.QqAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init qqAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		// The version string is compared exactly: "V3" builds the older tap adapter and "V4" the
		// newer one, while any other value, such as "v4" in lower case, builds neither.
		if (AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V3")) {
			try {
				_tapTapAdapter = (ITapTapAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.TapTapAdapter").newInstance();
			} catch (Exception e) {
				PublishLog.debug("[init tapTapAdapter fail.]");
				PublishLog.printStackTrace(e);
			}
		} else if (AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V4")) {
			try {
				_tapTapV4Adapter = (ITapTapV4Adapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.TapTapV4Adapter").newInstance();
			} catch (Exception e) {
				PublishLog.debug("[init tapTapV4Adapter fail.]");
				PublishLog.printStackTrace(e);
			}
		}
		try {
			_unifyPayAdapter = (IUnifyPayAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.UnifyPayAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init unifyPayAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		try {
			_wbAdapter = (IWbAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.WbAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init wbAdapter fail.]");
			PublishLog.printStackTrace(e);
		}
		try {
			_wxAdapter = (IWxAdapter) Class.forName("com.lanrelor.publisher.thirdparty.apiadapter.WxAdapter").newInstance();
		} catch (Exception e) {
			PublishLog.debug("[init wxAdapter fail.]");
			PublishLog.printStackTrace(e);
		}

		// 赋值实例
		aliPayAdapter = _aliPayAdapter;
		// Copies every local, null or not, so each final field is assigned exactly once after all
		// loads have run.
		jdPayAdapter = _jdPayAdapter;
		cloudQuickPayAdapter = _cloudQuickPayAdapter;
		douyinAdapter = _douyinAdapter;
		qqAdapter = _qqAdapter;
		tapTapAdapter = _tapTapAdapter;
		tapTapV4Adapter = _tapTapV4Adapter;
		unifyPayAdapter = _unifyPayAdapter;
		wbAdapter = _wbAdapter;
		wxAdapter = _wxAdapter;
	}

	/**
	 * Returns the shared instance, or null if its load failed, so callers must check before use;
	 * the other getters behave the same way.
	 */
	public static IAliPayAdapter getAliPayAdapter() {
		return AdapterRegistry.aliPayAdapter;
	}

	public static ICloudQuickPayAdapter getCloudQuickPayAdapter() {
		return AdapterRegistry.cloudQuickPayAdapter;
	}

	public static IDouyinAdapter getDouyinAdapter() {
		return AdapterRegistry.douyinAdapter;
	}

	public static IJdPayAdapter getJdPayAdapter() {
		return AdapterRegistry.jdPayAdapter;
	}

	public static IQqAdapter getQqAdapter() {
		return AdapterRegistry.qqAdapter;
	}

	/**
	 * Non-null only when the configured version is "V3" and the load succeeded.
	 */
	public static ITapTapAdapter getTapTapAdapter() {
		return AdapterRegistry.tapTapAdapter;
	}

	/**
	 * Non-null only when the configured version is "V4" and the load succeeded.
	 */
	public static ITapTapV4Adapter getTapTapV4Adapter() {
		return AdapterRegistry.tapTapV4Adapter;
	}

	public static IUnifyPayAdapter getUnifyPayAdapter() {
		return AdapterRegistry.unifyPayAdapter;
	}

	public static IWbAdapter getWbAdapter() {
		return AdapterRegistry.wbAdapter;
	}

	public static IWxAdapter getWxAdapter() {
		return AdapterRegistry.wxAdapter;
	}
}
