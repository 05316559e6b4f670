/*
 * Activity that shows a single web page whose URL and JavaScript switch arrive as intent extras.
 * The toolbar title follows the page title, http and https links stay inside the WebView and other
 * schemes go to the system as view intents. Page file uploads open a system chooser and the picked
 * file is handed back to the WebView callback in onActivityResult, with a null reply when nothing
 * usable was picked. Window insets push the toolbar container down and pad the bottom of the
 * WebView, and the back key walks page history before closing.
 */
package com.lanrelor.publisher.pay.view.webview;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.pay.view.BaseActivity;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.FileUtils;
import com.lanrelor.publisher.utils.PublishLog;

import java.io.File;

public class BaseWebView extends BaseActivity {

    /**
     * Ties the chooser launch in showFileChooser to the branch in onActivityResult.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 100;
    //基本页面的UI控件
    private TextView txt_title;
    private Button btn_back;
    private WebView wView;
    private Button btn_refresh;
    private RelativeLayout rl_container;

    private String wUrl;
    private boolean wEnableJs;
    /**
     * Pending upload callbacks; the page waits until one receives a value, a file or null, so each
     * stored callback is answered once and then cleared.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    private ValueCallback mUploadCallBack;
    private String mCameraFilePath;
    //webview 垫片基线，用于后续计算
    private int toolbarBaseTopMargin;
    private int webViewBasePaddingBottom;

    /**
     * 适配刘海屏手机
     */
    private void adaptSystemInsets() {
        // Needs the views looked up in initView, so it must run after those lookups.
        if (null == rl_container || null == wView) {
            return;
        }

        View rootView = findViewById(android.R.id.content);
        if (null == rootView) {
            return;
        }
        ViewGroup.MarginLayoutParams baseParams = (ViewGroup.MarginLayoutParams) rl_container.getLayoutParams();
        // The base values are captured once, outside the listener, so repeated inset dispatches
        // add the inset to the original margin instead of stacking, e.g. base 0 and a 24 px status
        // bar always give 24.
        toolbarBaseTopMargin = baseParams.topMargin;
        webViewBasePaddingBottom = wView.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            int topInset = insets.getSystemWindowInsetTop();
            int bottomInset = insets.getSystemWindowInsetBottom();
            /*
             * 设置Toolbar的上边距，给系统的状态栏留出空间
             */
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rl_container.getLayoutParams();
            int newTopMargin = toolbarBaseTopMargin + topInset;
            // Layout params are only reassigned when the margin really changes, avoiding a new
            // layout pass on every dispatch.
            if (layoutParams.topMargin != newTopMargin) {
                layoutParams.topMargin = newTopMargin;
                rl_container.setLayoutParams(layoutParams);
            }
            /*
             * 设置WebView的下内边距，让底部内容不被导航条遮挡/盖住
             */
            wView.setPadding(wView.getPaddingLeft(), wView.getPaddingTop(),
                    wView.getPaddingRight(), webViewBasePaddingBottom + bottomInset);
            // Insets are returned unconsumed so other views can still receive them.
            return insets;
        });

        // 立即请求一次，让 WindowInsets 生效
        ViewCompat.requestApplyInsets(rootView);
    }

    /**
     * Answering null tells the page that the upload was cancelled; the references are dropped so a
     * stale callback is never answered twice.
     */
    private void clearUploadMessage() {
        if (null != mUploadCallBackAboveL) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }
        if (null != mUploadCallBack) {
            //noinspection unchecked
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

    private void initClickListener() {
        //监听
        ActivityListener listener = new ActivityListener();
        btn_back.setOnClickListener(listener);
        btn_refresh.setOnClickListener(listener);
    }

    private void initView() {
        // Views are looked up by resource name, so the loaded layout must contain these names or
        // the later calls on them fail.
        btn_back = (Button) findViewByName("gpi_custom_btn_back");
        txt_title = (TextView) findViewByName("gpi_custom_title");
        btn_refresh = (Button) findViewByName("gpi_custom_btn_refresh");
        wView = (WebView) findViewByName("gpi_custom_wView");
        rl_container = (RelativeLayout) findViewByName("rn_container");

        //适配刘海屏(虚拟按钮)
        adaptSystemInsets();

        wView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a blank URL its own default way.
                if (CommonUtil.isBlank(url)) {
                    return false;
                }
                //http(s)链接由WebView自己加载，其他链接交给系统处理
                boolean result = false;
                // Web links load in this WebView and are reported as handled.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    result = true;
                } else {
                    try {
                        // Other schemes become a browsable view intent; clearing component and
                        // selector leaves resolution to the URI alone. If no activity accepts it,
                        // the error is logged and false lets the WebView try the URL itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        result = true;
                    } catch (Exception e) {
                        PublishLog.printStackTrace(e);
                    }
                }
                return result;
            }
        });

        wView.setWebChromeClient(new WebChromeClient() {
            //监听标题 title
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                txt_title.setText(title);
            }

            // For Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to answering the callback later, in onActivityResult.
                mUploadCallBackAboveL = filePathCallback;
                showFileChooser();
                return true;
            }

            // 旧版本WebView的文件选择回调
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // These overloads share the single mUploadCallBack slot, so a later request
                // replaces one still pending.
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
        //刷新内部js脚本执行的开关状态
        WebViewManage.refreshWevViewJsEnable(wEnableJs, wView);
        // JavaScript is switched before the first load so the initial page already runs with that
        // setting.
        if (!CommonUtil.isBlank(wUrl)) {
            wView.loadUrl(wUrl);
        }
        wView.getSettings().setDomStorageEnabled(true);
    }

    private void showFileChooser() {
        // Any openable file type is offered, wrapped in a system chooser.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");  // 设置文件类型，这里是所有文件

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "上传图片");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        startActivityForResult(chooserIntent, REQUEST_CODE_FILE_CHOOSER);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A cancelled pick or an empty result leaves result null.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            // 判断自定义项是否选中并更新 result
            if (result == null && !TextUtils.isEmpty(mCameraFilePath)) {
                File file = new File(mCameraFilePath);
                if (file.exists()) {
                    result = Uri.fromFile(file);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            }
            if (result != null) {
                //result 是Uri不暴露文件名
                String filePath = FileUtils.getPath(this, result);
                if (!TextUtils.isEmpty(filePath)) {
                    File file = new File(filePath);
                    if (file.exists() && file.isFile()) {
                        Uri newFileUri = Uri.fromFile(file);
                        // On API 21 and above only the array callback is answered, below only the
                        // single-URI one; a missing matching callback also falls through to the
                        // cancel.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (mUploadCallBackAboveL != null && newFileUri != null) {
                                //适配 > 5.0
                                mUploadCallBackAboveL.onReceiveValue(new Uri[]{newFileUri});
                                mUploadCallBackAboveL = null;
                                return;
                            }
                        } else {
                            if (mUploadCallBack != null && newFileUri != null) {
                                //适配 < 5.0
                                //noinspection unchecked
                                mUploadCallBack.onReceiveValue(newFileUri);
                                mUploadCallBack = null;
                                return;
                            }
                        }
                    }
                }
            }
            // Every path that did not return above ends here, so a pending callback always gets an
            // answer.
            clearUploadMessage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through page history and only closes the activity when there is none.
        if (wView.canGoBack()) {
            wView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(RViewHelper.getLayoutIdByName("gpi_base_webview"));

        // These keys must match the extras written by WebViewManage.openWebView; JavaScript stays
        // off when the extra is absent.
        wUrl = getIntent().getStringExtra("webViewUrl");
        wEnableJs = getIntent().getBooleanExtra("webViewEnableJs", false);

        // initView must run first because the click listener uses the buttons it assigns.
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
            int viewId = v.getId();
            // Rapid repeat taps on the same view are dropped before any action.
            if (ButtonUtils.isFastDoubleClick(viewId)) {
                return;
            }

            if (btn_back.getId() == viewId) {
                finish();

            } else if (btn_refresh.getId() == viewId) {
                wView.reload();
            }
        }
    }
}
