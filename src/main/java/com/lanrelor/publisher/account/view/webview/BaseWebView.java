/*
 * A full-screen activity that shows one web page. onCreate reads the URL, the JavaScript switch
 * and a customer-service flag from intent extras, then initView wires up the title bar and the
 * WebView. Links with an http or https scheme load inside the view; other schemes go to an
 * external activity. Page file inputs launch the system chooser, and onActivityResult answers the
 * stored upload callback with a file URI or null. When the customer-service flag is set, the first
 * page load reports "AuthPageShow" and leaving the page reports "AuthPageCancel".
 */
package com.lanrelor.publisher.account.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.listener.CommonListener;
import com.lanrelor.publisher.account.view.PublishBaseActivity;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.FileUtils;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.File;

/**
 * 展示网页
 */
public class BaseWebView extends PublishBaseActivity {
    private boolean wEnableJs;
    private String wUrl;
    private WebView wView;
    private Button btn_back;
    private TextView txt_title;
    private Button btn_refresh;
    /**
     * Comes from the "webViewNewKfSystem" extra. It only gates the auth-page analytics events and
     * changes nothing about loading.
     */
    private boolean wNewCustomer;
    private String mCameraFilePath;//拍摄照片路径
    /**
     * Holds the callback from onShowFileChooser, which takes an array of URIs. mUploadCallBack
     * holds the callback from the openFileChooser overloads, which takes a single URI. Each is
     * held until onActivityResult or clearUploadMessage answers it and sets it to null.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    private ValueCallback mUploadCallBack;
    /**
     * onActivityResult only handles results with this code. Results with any other request code
     * are passed to the superclass and otherwise ignored.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 100;

    /**
     * Makes sure "AuthPageShow" is reported once per initView, even though onPageFinished fires
     * again for every navigation and for each refresh.
     */
    private boolean mPageLoaded = false;

    /**
     * Answers any pending upload callback with null, which tells the page the selection was
     * cancelled, and clears the field. Every failed branch of onActivityResult ends here, so no
     * callback is left pending.
     */
    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

    /**
     * A single listener instance serves both buttons. It tells them apart by view id, so these
     * fields must be set by initView first.
     */
    private void initClickListener() {
        ActivityListener activityListener = new ActivityListener();
        btn_back.setOnClickListener(activityListener);
        btn_refresh.setOnClickListener(activityListener);
    }

    /**
     * Views are found by resource name, so the "gpa_web_view" layout must contain these ids. The
     * JavaScript setting is applied before loadUrl so the first page already runs with it.
     */
    private void initView() {
        mPageLoaded = false;
        btn_back = (Button) findViewByName("gpa_web_view_btn_back");
        txt_title = (TextView) findViewByName("gpa_web_view_title");
        btn_refresh = (Button) findViewByName("gpa_web_view_btn_refresh");

        wView = (WebView) findViewByName("gpa_web_view_wView");
        // Not attached to the view directly. The client set below delegates its
        // shouldOverrideUrlLoading here.
        final WebViewClient linkClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a blank URL lets the WebView handle the navigation itself.
                if (CommonUtil.isBlank(url)) {
                    return false;
                }

                // A non-web scheme such as "tel:123" is handed to whatever activity handles
                // ACTION_VIEW. If none does, startActivity throws and the exception is logged. The
                // method then returns false, leaving the URL to the WebView.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BaseWebView.this.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        PublishLog.printStackTrace(e);
                    }
                    return false;
                } else {
                    // Web links are loaded in this same view and the event is consumed, so they
                    // never leave the activity.
                    view.loadUrl(url);
                    return true;
                }
            }


        };
        // The page title replaces the title bar text each time one arrives. File-input requests
        // only store their callback and open the chooser; the answer comes later in
        // onActivityResult.
        wView.setWebChromeClient(new WebChromeClient()
        {
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                txt_title.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                return true;
            }

            // These three overloads carry no @Override and take the single-URI callback. All of
            // them route to the same chooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadCallBack = uploadMsg;
                showFileChooser();
            }
        });
        wView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return linkClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Reports only while the flag is unset and the customer-service mode is on, then
                // sets the flag.
                if (!mPageLoaded && wNewCustomer) {
                    ReportHelper.reportEvent("AuthPageShow");
                    mPageLoaded = true;
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Errors are only logged. The page stays as the WebView renders it, and no
                // callback or listener is told.
                PublishLog.i("WebView error: " + webResourceError.toString());
            }
        });
        WebViewHelper.refreshWevViewJsEnable(wEnableJs, wView);

        if (!CommonUtil.isBlank(wUrl)) {
            wView.loadUrl(wUrl);
        }

        // 支持localstroage
        wView.getSettings().setDomStorageEnabled(true);
    }

    private void showFileChooser() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("*/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "上传图片");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void finish() {
        // The transition is overridden after super.finish() so the fade animations apply to this
        // activity's exit.
        super.finish();

        // 淡出效果
        overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"), RViewHelper.getAnimIdByName("gpa_anim_fade_out"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A URI is taken from the result only when the user confirmed. Cancelling
            // (RESULT_CANCELED or null data) leaves it null.
            Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            // If nothing was returned, a camera photo at mCameraFilePath is used instead, but only
            // if that file exists. A media-scan broadcast is sent so other apps see the new photo.
            if(uri == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File cameraFile = new File(mCameraFilePath);
                if(cameraFile.exists()) {
                    uri = Uri.fromFile(cameraFile);
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(mediaScanIntent);
                }
            }

            if(uri != null) {

                String path = FileUtils.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    File uploadFile = new File(path);
                    if (uploadFile.exists() && uploadFile.isFile()) {
                        Uri fileUri = Uri.fromFile(uploadFile);

                        // Only the callback that matches the running SDK level is answered. If it
                        // is null, both callbacks are cleared with null so neither is left
                        // pending.
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if(mUploadCallBackAboveL != null && fileUri != null) {
                                mUploadCallBackAboveL.onReceiveValue(new Uri[] {fileUri});
                                mUploadCallBackAboveL = null;
                            } else {
                                clearUploadMessage();
                            }
                        } else {
                            if(mUploadCallBack != null && fileUri != null) {
                                mUploadCallBack.onReceiveValue(fileUri);
                                mUploadCallBack = null;
                            } else {
                                clearUploadMessage();
                            }
                        }
                    } else {
                        clearUploadMessage();
                    }
                } else {
                    clearUploadMessage();
                }
            } else {
                clearUploadMessage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first. The activity closes only when there is no
        // history left. Unlike the title-bar back button, this path does not call the
        // WebViewHelper listener.
        if (wView.canGoBack()) {
            wView.goBack();
        } else {
            finish();
            if(wNewCustomer) {
                ReportHelper.reportEvent("AuthPageCancel");
            }
        }
    }

    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so the window is set to no title
        // and full screen before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(RViewHelper.getLayoutIdByName("gpa_web_view"));
        // Any extra that is missing yields null or false. A null or blank URL leaves the WebView
        // empty, because initView skips loadUrl.
        wUrl = getIntent().getStringExtra("webViewUrl");
        wEnableJs = getIntent().getBooleanExtra("webViewEnableJs", false);
        wNewCustomer = getIntent().getBooleanExtra("webViewNewKfSystem", false);

        PublishLog.i("wUrl:" + wUrl + ",wEnableJs: " + wEnableJs + ", wNewCustomer: " + wNewCustomer);
        initView();
        initClickListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class ActivityListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id  = v.getId();
            // ButtonUtils.isFastDoubleClick is keyed by view id, and a click it flags is dropped
            // before either action runs.
            if(ButtonUtils.isFastDoubleClick(id))
                return;

            if (btn_back.getId() == id) {
                // The listener stored by the last WebViewHelper.openWebView call is notified
                // before the activity finishes. It may be null, for example when links from
                // setTextWebView opened the page.
                CommonListener listener = WebViewHelper.getWebViewListener();
                if (listener != null) {
                    listener.onFinish();
                }
                finish();
                if(wNewCustomer) {
                    ReportHelper.reportEvent("AuthPageCancel");
                }
            } else if(btn_refresh.getId() == id) {
                PublishLog.i("refresh");
                wView.reload();
            }
        }
    }



}
