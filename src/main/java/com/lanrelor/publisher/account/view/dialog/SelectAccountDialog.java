/*
 * Lets a user log in again with one of the cached accounts, or leave for another login method. The
 * constructor clears the current login, and onCreate loads the cached history, builds a popup list
 * over it and shows its first entry. Picking an account moves it to the front of the shared
 * in-memory list, deleting one reports it, updates storage and may switch the shown account, and
 * an emptied list sends the user to the login screen. Every exit closes the dialog, which also
 * dismisses the popup, before posting a message whose what tells the handler where to go next.
 */
package com.lanrelor.publisher.account.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.SpecialAppHelper;
import com.lanrelor.publisher.account.core.helper.TapTapHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.listener.ConfirmListener;
import com.lanrelor.publisher.account.view.login.adapter.AccountAdapter;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.thirdparty.apiadapter.IQqAdapter;
import com.lanrelor.publisher.utils.ButtonUtils;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.PublishLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择账号登录的对话框
 */
public class SelectAccountDialog extends GaiaBaseDialog {
  // 控件声明
  private LinearLayout mLlAccountLayout;
  private ImageView mIvClose;
  private ImageView mIvExchangeAccount;
  private TextView mTvAccount;
  private ImageView mIvChange;
  private Button mBtnLogin;
  private TextView mTvOtherLogin;
  private TextView mTvLastLoginTime;
  // 辅助控件
  private ListPopupWindow mLpwAccount;
  // 变量
  private List<UserAuthInfo> mAccounts;
  private UserAuthInfo mChosenAccount;
  private AccountAdapter mAccountAdapter;

  private void initView() {
    mLlAccountLayout = (LinearLayout) findViewByName("gpa_sa_ll_accounts");
    mIvClose = (ImageView) findViewByName("gpa_sa_iv_close");
    mIvExchangeAccount = (ImageView) findViewByName("gpa_sa_iv_account_type");
    mTvAccount = (TextView) findViewByName("gpa_sa_tv_account");
    mTvLastLoginTime = (TextView) findViewByName("gpa_sa_tv_last_login_time");
    mTvOtherLogin = (TextView) findViewByName("gpa_sa_tv_other_login");
    mIvChange = (ImageView) findViewByName("gpa_sa_iv_arrow");
    mBtnLogin = (Button) findViewByName("gpa_sa_btn_login");

    if (SpecialAppHelper.needSpecialStyle(mActivity)) {
      PublishLog.debug("this app need special style !");
      mTvOtherLogin.setTextColor(findColorByColorName("gpa_blue_0099"));
      mBtnLogin.setBackgroundResource(RViewHelper.getDrawableIdByName("gpa_shape_common_btn_blue2"));
    }
  }

  /**
   * False for both a null and an empty account list.
   */
  private boolean checkAccounts() {
    return mAccounts != null && mAccounts.size() > 0;
  }

  /**
   * Loads the history only once. With no cached account it sends message 1, which closes the
   * dialog while onCreate is still running.
   */
  private void intAccountList() {
    if (mAccounts == null) {
      mAccounts = UserAuthHelper.getHistory();
    }
    if (!checkAccounts()) {
      // 这种情况是检测到没有缓存账号，直接调起登录界面
      sendMessage(1, 0);
    }
  }

  private void initListPopupWindow() {
    mLpwAccount = new ListPopupWindow(getContext());
    mAccountAdapter = new AccountAdapter(mActivity, mAccounts);
    mLpwAccount.setAdapter(mAccountAdapter);
    mLpwAccount.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    // Up to three accounts the popup fits its content; from four on it is capped at 410 pixels and
    // scrolls.
    if (mAccounts.size() <= 3) {
      mLpwAccount.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      mLpwAccount.setHeight(410);
    }
    // set popup window的定位基准和偏移量
    mLpwAccount.setAnchorView(mLlAccountLayout);
    mLpwAccount.setModal(true);
    mLpwAccount.setVerticalOffset(1);
    // 为实现点击项之外的地方关闭list
    mLpwAccount.setBackgroundDrawable(getContext().getResources().getDrawable(RViewHelper.getDrawableIdByName("gpa_shape_view_bg")));
    // 添加删除账号按钮的监听事件
    mAccountAdapter.setOnItemDeleteClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The adapter stores each row's position in the delete button's tag.
        final int position = (int) v.getTag();
        // 显示选择确认的对话框
        ConfirmDialog confirmDialog = new ConfirmDialog(mActivity, new ConfirmListener() {
          @Override
          public void onConfirm() {
            handlerRemoveAccount(position);
          }

          @Override
          public void onCancel() {
          }
        });
        confirmDialog.show();
      }
    });

    mLpwAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mIvChange.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_select_account_up"));
        handleSelectAccount(position);
      }
    });

    mLpwAccount.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        mIvChange.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_select_account_down"));
      }
    });
  }

  /**
   * 初始化点击事件监听
   */
  private void initClickListener() {
    DialogListener dl = new DialogListener();
    mIvClose.setOnClickListener(dl);
    mLlAccountLayout.setOnClickListener(dl);
    mBtnLogin.setOnClickListener(dl);
    mTvOtherLogin.setOnClickListener(dl);
  }

  /**
   * 关闭对话框
   */
  @Override
  public void closeDialog(int swipe) {
    super.closeDialog(swipe);
    // dialog被销毁的时候顺带隐藏list
    dismissListPopupWindow();
  }

  /**
   * 隐藏账号选择
   */
  private void dismissListPopupWindow() {
    if (mIvChange != null) {
      mIvChange.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_select_account_down"));
    }
    if (mLpwAccount != null) {
      mLpwAccount.dismiss();
    }
  }

  /**
   * Clears the labels first, so an out-of-range position leaves them blank. A valid pick is moved
   * to the front: for [A,B,C] and position 2, C is removed and reinserted to give [C,A,B].
   */
  private void handleSelectAccount(int position) {
    mTvAccount.setText("");
    mTvLastLoginTime.setText("");
    if (position < 0 || position >= mAccounts.size()) {
      return;
    }
    // 对选中账号进行移动
    mChosenAccount = mAccounts.remove(position); // 移除当前位置的账号
    if (mChosenAccount == null) {
      showShortToast("操作异常，请重新操作！");
      return;
    }
    mAccounts.add(0, mChosenAccount);
    // 将账号信息展示到输入框
    mIvExchangeAccount.setImageResource(mAccountAdapter.getImageResourceByAccountType(mChosenAccount.getRegType()));
    mTvAccount.setText(mChosenAccount.getShowName());
    mTvLastLoginTime.setText(String.format(mActivity.getResources().getString(
        RViewHelper.getStringIdByName("gpa_select_account_msg_last_login")),
        CommonUtil.getDuration(mChosenAccount.getLastAuthDate())));
    // 隐藏下拉框
    dismissListPopupWindow();
  }

  /**
   * 删除缓存账号
   */
  private void handlerRemoveAccount(int position) {
    // The report carries the removed account's RegType; if the put fails the report is still sent
    // without it. For reg type 4, the adapter from getQqAdapter, when present, is also logged out.
    UserAuthInfo authInfo = mAccounts.remove(position);
    if (authInfo == null) {
      PublishLog.error("handlerRemoveAccount fail, authInfo is not exists!");
      return;
    }

    JSONObject json = new JSONObject();
    try {
      json.put("RegType", authInfo.getRegType());
    } catch (JSONException e) {
      PublishLog.printStackTrace(e);
    }
    ReportHelper.reportEvent("CacheLoginRemoveAccount", json);
    if (4 == authInfo.getRegType()) {
      IQqAdapter qqAdapter = GaiaPublishManager.getQqAdapter();
      if (qqAdapter != null) {
        qqAdapter.logout(mActivity);
      }
    }

    mAccountAdapter.notifyDataSetChanged();
    // 设置listView高度
    if (mAccounts.size() <= 3) {
      mLpwAccount.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    } else {
      mLpwAccount.setHeight(410);
    }
    // 判断当前已经删除的是不是第一个
    if (position == 0) {
      // The new first entry becomes the shown account, and on an emptied list this only clears the
      // labels. Moving index 0 to index 0 leaves the order alone.
      handleSelectAccount(0);
    }
    // 保存数据: the shown list may be reordered, so the stored position is looked up.
    UserAuthHelper.remove(UserAuthHelper.getHistory().indexOf(authInfo));
    if (!checkAccounts()) {
      // 如果已经没有缓存，直接调起登录界面
      sendMessage(1, 0);
    }
  }

  /**
   * Tags the message with currentDialog and closes the dialog, also dismissing the popup, before
   * posting.
   */
  private void sendMessage(int sendWhat, int swipe) {
    Message message = new Message();
    message.what = sendWhat;
    message.arg1 = currentDialog;
    closeDialog(swipe);
    mHandler.sendMessage(message);
  }

  /**
   * 发送第三方登录消息
   */
  private void sendThirdLoginMessage(int msgWhat, int thirdLoginMsgType) {
    Message message = new Message();
    message.what = msgWhat;
    message.arg1 = currentDialog;
    Bundle bundle = new Bundle();
    bundle.putInt("thirdLoginMsgType", thirdLoginMsgType);
    message.setData(bundle);

    closeDialog(0);
    mHandler.sendMessage(message);
  }

  public SelectAccountDialog(Activity context, Handler handler, int dialogId) {
    // The current login is cleared as soon as the dialog is built; the login button sets it again
    // from the chosen account.
    super(context, handler, dialogId, 9);
    UserAuthHelper.removeCurrent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Order matters: views and listeners first, then the account list, then the popup that needs
    // it, and finally the first account is shown.
    super.onCreate(savedInstanceState);

    setContentView(RViewHelper.getLayoutIdByName("gpa_select_account_dialog"));
    initView();
    initClickListener();
    intAccountList();
    initListPopupWindow();
    handleSelectAccount(0);
  }

  /**
   * 设置按键监听接口
   */
  @Override
  protected void initKeyBackListener() {
    setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key release acts; back behaves like the close icon and cancels the login.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
          cancelLogin();
          return true;
        } else {
          return false; // 默认返回 false
        }
      }
    });
  }

  private class DialogListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      int id = v.getId();
      if (ButtonUtils.isFastDoubleClick(id)) {
        return;
      }

      if (id == mLlAccountLayout.getId()) {
        // The last-login text is refreshed before the popup opens, since the duration shown is
        // relative to the current time.
        mTvLastLoginTime.setText(String.format(mActivity.getResources().getString(
            RViewHelper.getStringIdByName("gpa_select_account_msg_last_login")),
            CommonUtil.getDuration(mChosenAccount.getLastAuthDate())));
        mIvChange.setImageResource(RViewHelper.getDrawableIdByName("gpa_ico_select_account_up"));
        mLpwAccount.show();
        // 滚动条常显
        mLpwAccount.getListView().setScrollBarFadeDuration(0);
        mLpwAccount.getListView().setScrollbarFadingEnabled(false);
      } else if (id == mIvClose.getId()) {
        cancelLogin();
      } else if (id == mTvOtherLogin.getId()) {
        // 发送点击其他登录方式的打点
        ReportHelper.reportEvent("CacheLoginClickOther");
        sendMessage(2, 0);
      } else if (id == mBtnLogin.getId()) {
        // The chosen account is saved as current before the login-type check, so even a rejected
        // type is left stored as the current account.
        mChosenAccount.setAuthType(0);
        UserAuthHelper.save(mChosenAccount, 0);
        ReportHelper.reportLoginClick(0, 9);
        if (!SpecialAppHelper.ifSpecialSubChannel(mActivity) && !LoginHelper.checkLoginType(mChosenAccount.getRegType())) {
          showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_type_disable"));
          return;
        }
        UserAuthInfo authInfo = UserAuthHelper.getCurrent();
        // A reg type 8 account with no stored TapTap auth data goes through third-login message 22
        // with type 293 when a TapTap adapter is available; otherwise message 16 logs in with the
        // cached data.
        if (8 == authInfo.getRegType()
            && CommonUtil.isBlank(authInfo.getTapAuthData())
            && TapTapHelper.hasTapTapAdapter()) {
          sendThirdLoginMessage(22, 293);
        } else {
          sendMessage(16, 0);
        }
      }
    }
  }
}
