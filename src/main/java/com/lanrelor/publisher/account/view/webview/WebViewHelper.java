/*
 * Static helpers for web pages. openWebView picks a landscape or portrait activity class, passes
 * the URL, JavaScript and customer-service flags as the extras BaseWebView.onCreate reads, and
 * stores a listener that BaseWebView's back button calls. refreshWevViewJsEnable switches
 * JavaScript on a view. setTextWebView turns HTML links in a TextView into styled clickable spans.
 * Each span reports an analytics event chosen by the current dialog id and the URL, then opens the
 * URL through openWebView.
 */
package com.lanrelor.publisher.account.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.UdeskHelper;
import com.lanrelor.publisher.account.core.listener.CommonListener;
import com.lanrelor.publisher.account.view.dialog.GaiaBaseDialog;
import com.lanrelor.publisher.core.bean.AppPckConfig;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import org.json.JSONObject;

public class WebViewHelper {
	/**
	 * Only one listener is kept. Each openWebView call that passes its checks replaces it, and
	 * links from setTextWebView pass null and clear it.
	 */
	private static CommonListener webViewListener;

	public static CommonListener getWebViewListener() {
		return webViewListener;
	}

	public static void openWebView(final Activity activity, CommonListener listener, String customUrl, int screenOrientation, boolean enableJs, boolean newKfSystem) {
		try {
			// Both failed checks return before the stored listener is replaced, so the previous
			// listener stays in place.
			if (activity == null) {
				PublishLog.error("openWebView fail, activity is null!");
				return;
			}

			if (CommonUtil.isBlank(customUrl)) {
				PublishLog.error("openWebView fail, customUrl is null!");
				return;
			}
			
			webViewListener = listener;
			// 1 为横屏
			boolean isLand = (1 == screenOrientation);
			Class<?> viewClass;
			// Only the value 1 selects landscape. Any other value, such as 0 or 2, opens the
			// portrait class.
			if (isLand) {
				viewClass = BaseWebViewLand.class;
			} else {
				viewClass = BaseWebViewPort.class;
			}
			// The extra keys must match those read in BaseWebView.onCreate. If any key is missing
			// there, it falls back to null or false.
			Intent intent = new Intent(activity, viewClass);
			intent.putExtra("webViewUrl", customUrl);
			intent.putExtra("webViewEnableJs", enableJs);
			intent.putExtra("webViewNewKfSystem", newKfSystem);
			activity.startActivity(intent);
			
			// 淡出效果
			activity.overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"), RViewHelper.getAnimIdByName("gpa_anim_fade_out"));
		} catch (Exception e) {
			PublishLog.printStackTrace(e);
		}
	}

	/**
	 * 根据配置刷新 WebView 的 JS 开关
	 */
	public static void refreshWevViewJsEnable(JSONObject credential, WebView wView) {
		boolean wEnableJs = false;
		// A null credential, or one without the key, leaves JavaScript disabled.
		if(credential != null ) {
			wEnableJs = credential.optBoolean("webViewEnableJs");
		}
		refreshWevViewJsEnable(wEnableJs, wView);
	}

	public static void refreshWevViewJsEnable(boolean wEnableJs, WebView wView) {
		if(wView == null) {
			return;
		}

		// Applies to the current WebView settings. Pages loaded afterwards run with the new value.
		wView.getSettings().setJavaScriptEnabled(wEnableJs);

	}

	public static void setTextWebView(final Activity activity, TextView txtView, String html, final String urlColorName) {
		// Links are only rewritten when the parsed result is a SpannableStringBuilder. Otherwise
		// the TextView is left unchanged, neither given the text nor made clickable.
		Spanned spanned = Html.fromHtml(html);
		if (spanned instanceof SpannableStringBuilder) {
			final SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
			int len = ssb.length();
			URLSpan spans[] = ssb.getSpans(0, len, URLSpan.class);
			for (final URLSpan span : spans) {
				int start = ssb.getSpanStart(span);
				int end = ssb.getSpanEnd(span);
				final String url = span.getURL();
				// The default URLSpan is removed so its own click handling does not run. A
				// ClickableSpan is then placed over the same character range.
				ssb.removeSpan(span);
				// The span keeps the activity and the URL. Each tap reads the app config and the
				// current dialog id at that moment, not when the text was set.
				ssb.setSpan(new ClickableSpan(){
					@Override
					public void onClick(View view) {
						// Each dialog-id block below is checked on its own. Only the first
						// matching config URL in a block reports an event, and a URL matching no
						// config entry reports nothing for that block.
						AppPckConfig config = AppInfoHelper.getAppPckConfig();
						// 个人中心
						if(24 == GaiaBaseDialog.getCurrentDialog()) {
							if (config.getYhxyUrl().equals(url)) {
								ReportHelper.reportEvent("PersonalCenterClickAgreement");
							} else if (config.getYszcUrl().equals(url)) {
								ReportHelper.reportEvent("PersonalCenterClickPrivacy");
							} else if (config.getChildProtectUrl().equals(url)) {
								ReportHelper.reportEvent("PersonalCenterClickChildProtect");
							} else if (config.getShareSdkUrl().equals(url)) {
								ReportHelper.reportEvent("PersonalCenterClickShareSDK");
							} else if (config.getPersonalInfoUrl().equals(url)) {
								ReportHelper.reportEvent("PersonalCenterClickUserDataCollect");
							}
						}

						// 账号管理
						if(55 == GaiaBaseDialog.getCurrentDialog()) {
							if (config.getYhxyUrl().equals(url)) {
								ReportHelper.reportEvent("AccountManageClickAgreement");
							} else if (config.getYszcUrl().equals(url)) {
								ReportHelper.reportEvent("AccountManageClickPrivacy");
							} else if (config.getChildProtectUrl().equals(url)) {
								ReportHelper.reportEvent("AccountManageClickChildProtect");
							} else if (config.getShareSdkUrl().equals(url)) {
								ReportHelper.reportEvent("AccountManageClickShareSDK");
							} else if (config.getPersonalInfoUrl().equals(url)) {
								ReportHelper.reportEvent("AccountManageClickUserDataCollect");
							}
						}

						// 隐私协议
						if(20 == GaiaBaseDialog.getCurrentDialog()) {
							if (config.getYhxyUrl().equals(url)) {
								ReportHelper.reportEvent("PrivacyClickAgreement");
							} else if (config.getYszcUrl().equals(url)) {
								ReportHelper.reportEvent("PrivacyClickPrivacy");
							} else if (config.getChildProtectUrl().equals(url)) {
								ReportHelper.reportEvent("PrivacyClickChildProtect");
							} else if (config.getShareSdkUrl().equals(url)) {
								ReportHelper.reportEvent("PrivacyClickShareSDK");
							} else if (config.getPersonalInfoUrl().equals(url)) {
								ReportHelper.reportEvent("PrivacyClickUserDataCollect");
							}
						}

						// 注销账号安全验证
						if(64 == GaiaBaseDialog.getCurrentDialog()) {
							if (config.getAccountDeleteUrl().equals(url)) {
								ReportHelper.reportEvent("DelAccountSecurityCheckClickCust");
							}
						}

						// A link whose URL contains the help-desk host marker picks its event name
						// by dialog id. The report is sent after the switch.
						if(CommonUtil.isNotBlank(url) && url.contains("helpdesk.example")) {
							String eventName = "";
							switch (GaiaBaseDialog.getCurrentDialog()) {
								case 18:
									eventName = "MobileLoginGetVcodeClickAppeal";
									break;
								case 70:
									eventName = "MobileUpdateCheckOldClickAppeal";
									break;
								case 74:
									eventName = "MobilePwdLoginClickAppeal";
									break;
								default:
									break;
							}
							ReportHelper.reportEvent(eventName);
						}

						// The customer-service flag is true only when the URL equals the Udesk URL
						// generated at click time. That flag later drives the auth-page events in
						// BaseWebView.
						boolean newKfSystem = false;
						if(CommonUtil.isNotBlank(url) && url.equals(UdeskHelper.generateGaiaUdeskUrl())) {
							newKfSystem = true;
						}
						// Every link opens with JavaScript on, no listener, and the orientation
						// from the app package config.
						WebViewHelper.openWebView(activity, null, url, AppInfoHelper.getAppPckConfig().getScreenOrientation(), true, newKfSystem);
					}
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						// The color is looked up by resource name on each draw. The underline is
						// turned off so links show only by color.
						ds.setColor(activity.getResources().getColor(RViewHelper.getColorIdByName(urlColorName)));
						ds.setUnderlineText(false);
					}
				}, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			txtView.setText(ssb);
			// Without LinkMovementMethod the TextView would not send touches to the clickable
			// spans.
			txtView.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
}
