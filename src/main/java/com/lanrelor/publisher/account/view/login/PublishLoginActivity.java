/*
 * Hosts the account-login flow as a chain of dialogs driven by a single Handler: each dialog, or
 * this activity itself, posts a Message whose what is the next dialog id, and mainHandler maps
 * that id to an open method that builds and shows the matching dialog. onCreate starts the chain
 * from the fromDialog and targetDialog intent extras. The quick-login path runs
 * checkCurrentUserToken, then handleOpenQuickAuth, then handleQuickAuth, which either opens
 * QuickAuthDialog or a minor-protection dialog. doQuickLogin then sends the auth request and, on
 * success, saves the user, reports, notifies the QuickLoginListener and usually finishes the
 * activity. Failures fall back through handleQuickAuthFail to a login dialog chosen by the
 * account's registration type.
 */
package com.lanrelor.publisher.account.view.login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.publisher.account.AccountManager;
import com.lanrelor.publisher.account.core.bean.DialogInfo;
import com.lanrelor.publisher.account.core.constant.FlagType;
import com.lanrelor.publisher.account.core.constant.ResultCode;
import com.lanrelor.publisher.account.core.constant.VerifyType;
import com.lanrelor.publisher.account.core.helper.DialogHelper;
import com.lanrelor.publisher.account.core.helper.GaiaAddictHelper;
import com.lanrelor.publisher.account.core.helper.LoginHelper;
import com.lanrelor.publisher.account.core.helper.OrionEventHelper;
import com.lanrelor.publisher.account.core.helper.RandomUserUpgradeHelper;
import com.lanrelor.publisher.account.core.helper.ReportHelper;
import com.lanrelor.publisher.account.core.helper.TapTapHelper;
import com.lanrelor.publisher.account.core.helper.UserAuthHelper;
import com.lanrelor.publisher.account.core.helper.VerifiedIdCardHelper;
import com.lanrelor.publisher.account.core.listener.CommonRequestListener;
import com.lanrelor.publisher.account.core.listener.ConfirmListener;
import com.lanrelor.publisher.account.core.listener.QuickLoginListener;
import com.lanrelor.publisher.account.logic.LogicHelper;
import com.lanrelor.publisher.account.logic.func.QuickAuthMsg;
import com.lanrelor.publisher.account.logic.handler.IHandler;
import com.lanrelor.publisher.account.logic.response.QuickAuthResponse;
import com.lanrelor.publisher.account.logic.response.VerifiedResponse;
import com.lanrelor.publisher.account.view.PublishBaseActivity;
import com.lanrelor.publisher.account.view.dialog.AccountManageDialog;
import com.lanrelor.publisher.account.view.dialog.AddictLogoutDialog;
import com.lanrelor.publisher.account.view.dialog.BindCpUserDialog;
import com.lanrelor.publisher.account.view.dialog.BindMobileDialog;
import com.lanrelor.publisher.account.view.dialog.ChildRestDialog;
import com.lanrelor.publisher.account.view.dialog.ChildVerifyIdDialog;
import com.lanrelor.publisher.account.view.dialog.ClientUpdateDialog;
import com.lanrelor.publisher.account.view.dialog.ConfirmDialog;
import com.lanrelor.publisher.account.view.dialog.DelAccountFinishDialog;
import com.lanrelor.publisher.account.view.dialog.DelAccountInfoConfirmDialog;
import com.lanrelor.publisher.account.view.dialog.DelAccountNoticeDialog;
import com.lanrelor.publisher.account.view.dialog.DelAccountSecurityCheckDialog;
import com.lanrelor.publisher.account.view.dialog.EditPwdDialog;
import com.lanrelor.publisher.account.view.dialog.FindPwdCommitDialog;
import com.lanrelor.publisher.account.view.dialog.FindPwdDialog;
import com.lanrelor.publisher.account.view.dialog.GaiaBaseDialog;
import com.lanrelor.publisher.account.view.dialog.LoginAccountDialog;
import com.lanrelor.publisher.account.view.dialog.LoginMobileDialog;
import com.lanrelor.publisher.account.view.dialog.LoginMobilePwdDialog;
import com.lanrelor.publisher.account.view.dialog.MobileResetPwdDialog;
import com.lanrelor.publisher.account.view.dialog.MobileUpdateCheckNewDialog;
import com.lanrelor.publisher.account.view.dialog.MobileUpdateCheckOldDialog;
import com.lanrelor.publisher.account.view.dialog.MobileUpdateConfirmNoDialog;
import com.lanrelor.publisher.account.view.dialog.MobileUpdateFinishDialog;
import com.lanrelor.publisher.account.view.dialog.MobileUpdateInfoConfirmDialog;
import com.lanrelor.publisher.account.view.dialog.MobileUpdateProceedDialog;
import com.lanrelor.publisher.account.view.dialog.OneKeyLoginDialog;
import com.lanrelor.publisher.account.view.dialog.PersonCenterDialog;
import com.lanrelor.publisher.account.view.dialog.PrivacyDialog;
import com.lanrelor.publisher.account.view.dialog.QuickAuthDialog;
import com.lanrelor.publisher.account.view.dialog.RandomSetMobileDialog;
import com.lanrelor.publisher.account.view.dialog.RandomUserUpgradeConfirmDialog;
import com.lanrelor.publisher.account.view.dialog.RandomUserUpgradeDialog;
import com.lanrelor.publisher.account.view.dialog.RandomUserUpgradeTipDialog;
import com.lanrelor.publisher.account.view.dialog.RegisterAccountDialog;
import com.lanrelor.publisher.account.view.dialog.ResetMobileDialog;
import com.lanrelor.publisher.account.view.dialog.SelectAccountDialog;
import com.lanrelor.publisher.account.view.dialog.SetPwdFirstDialog;
import com.lanrelor.publisher.account.view.dialog.ThirdLoginDialog;
import com.lanrelor.publisher.account.view.dialog.UpdateMobileDialog;
import com.lanrelor.publisher.account.view.dialog.VerifyCodeDialog;
import com.lanrelor.publisher.account.view.dialog.VerifyIdAliDialog;
import com.lanrelor.publisher.account.view.dialog.VerifyIdDialog;
import com.lanrelor.publisher.account.view.dialog.VerifyIdSelectDialog;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.AddictLimitType;
import com.lanrelor.publisher.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.RViewHelper;
import com.lanrelor.publisher.core.listener.RequestListener;
import com.lanrelor.reunion.logic.IResponse;
import com.lanrelor.publisher.logic.RequestMsg;
import com.lanrelor.publisher.thirdparty.apiadapter.IQqAdapter;
import com.lanrelor.publisher.utils.CommonUtil;
import com.lanrelor.publisher.utils.NetUtil;
import com.lanrelor.publisher.utils.PublishLog;

public class PublishLoginActivity extends PublishBaseActivity {

    /**
     * Static, so the value is shared by every instance and outlives the activity; onCreate
     * overwrites it from the intent (default 0), and handleRealName reads it as the source id for
     * its fallback message.
     */
    private static int fromDialog = 0; //Default value.
    /**
     * Static and overwritten in onCreate from the "targetDialog" extra; its default is 2, so an
     * intent without extras opens dialog id 2, which mainHandler routes to openLoginMobileDialog.
     */
    private static int targetDialog = 0; //Default value.
    /**
     * Kept as a field only for the quick auth dialog: doQuickLogin calls updateText on it after a
     * successful login, and onDestroy dismisses it and clears the reference.
     */
    private QuickAuthDialog mQuickAuthdialog;

    /**
     * Central router for the whole dialog chain; every dialog gets this handler so that it can
     * post the next step. msg.what selects the dialog to open, msg.arg1 normally carries the id
     * passed on as the new dialog's source or rate, and arg2 and the data Bundle carry extra
     * values for a few dialogs.
     */
    private IHandler mainHandler = new IHandler(this) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Id 33 does not open a dialog itself: it is the follow-up message after a quick-auth
            // step, and arg1 says which step sent it.
            if(msg.what == 33) {
                //open quick auth dialog.
                switch (msg.arg1){
                    // From ids 16 or 15 the login request is sent straight away with clientLogin
                    // 0; openQuickAuthDialog posts (15, 33) to skip the dialog for registered
                    // random users.
                    case 16:
                    case 15:
                        doQuickLogin(0);
                        break;
                    // From id 20 the token check runs again first; checkCurrentUserToken has
                    // already opened a fallback dialog when it returns false, so this branch just
                    // stops.
                    case 20:
                        if(!checkCurrentUserToken(msg.arg1)) {
                            return;
                        }
                        UserAuthInfo accountInfo = UserAuthHelper.getCurrent();
                        // getCurrent is read only after the token check, which returns false when
                        // it is null, so accountInfo is non-null here.
                        handleQuickAuth(msg.arg1, accountInfo.getOpenId(), accountInfo.getRegType(), accountInfo.getShowName());
                        break;
                    default:
                        break;
                }
                return;
            }

            if(msg.what == 1) {
                //open login device mobile dialog.
                openDeviceMobileLoginDialog(msg.arg1);
                return;
            }

            // A missing data Bundle or "mobile" key leaves mobile null, and the login dialog then
            // starts with no prefilled number.
            if(msg.what == 2) {
                //open login mobile dialog.
                String mobile = null;
                if (msg.getData() != null){
                    mobile = msg.getData().getString("mobile");
                }
                openLoginMobileDialog(msg.arg1, mobile);
                return;
            }

            // userName prefills the account login dialog; it is null when the sender passed no
            // Bundle or no such key.
            if(msg.what == 3) {
                //open login account dialog.
                Bundle data = msg.getData();
                String userName = null;
                if (data != null){
                    userName = data.getString("userName");
                }
                openLoginAccountDialog(msg.arg1, userName);
                return;
            }

            if(msg.what == 4) {
                //open register account dialog.
                openRegisterAccountDialog(msg.arg1);
                return;
            }

            if(msg.what == 5) {
                //open set password dialog before resetting pwd.
                openSetPasswordDialog(msg);
                return;
            }

            if(msg.what == 6) {
                //open find password dialog before resetting pwd.
                openFindPwdDialog(msg);
                return;
            }

            if(msg.what == 7) {
                //open reset password dialog.
                openResetPasswordDialog(msg);
                return;
            }

            if(msg.what == 8) {
                //open verify id card dialog.
                openVerifiedDialog(msg);
                return;
            }

            if(msg.what == 75) {
                //open ali verify id card dialog.
                openVerifiedAliDialog(msg);
                return;
            }

            if(msg.what == 9) {
                //open select account dialog.
                openSelectAccountDialog(msg.arg1);
                return;
            }

            if(msg.what == 16) {
                //open quick auth dialog.
                handleOpenQuickAuth(msg);
                return;
            }

            if(msg.what == 17) {
                //open bind mobile dialog.
                openBindMobileDialog(msg);
                return;
            }

            // This branch has no return, but the checks after it compare what against other
            // values, so no second dialog opens for the same message.
            if(msg.what == 18) {
                //open verify code dialog.
                openVerifyCodeDialog(msg);
            }

            if(msg.what == 21) {
                //open update notice dialog.
                openClientUpdateDialog(msg.arg1);
                return;
            }

            if(msg.what == 22) {
                // arg1 becomes the dialog rate, and thirdLoginMsgType defaults to 0 when the
                // Bundle lacks the key; the same 0 ends up as the authType of ThirdLoginDialog.
                int dialogRate = msg.arg1;
                int thirdLoginMsgType = 0;
                if(msg.getData() != null && msg.getData().containsKey("thirdLoginMsgType")){
                    thirdLoginMsgType = msg.getData().getInt("thirdLoginMsgType");
                }
                openThirdLoginDialog(dialogRate, thirdLoginMsgType);
                return;
            }

            if(msg.what == 24) {
                //open person center dialog.
                openPersonCenterDialog(msg.arg1);
                return;
            }

            if(msg.what == 25) {
                // No containsKey check here, so a message without "mobile" passes null to the
                // reset-password dialog.
                String mobile = msg.getData().getString("mobile");
                openMobileResetPwdDialog(mobile);
                return;
            }

            if(msg.what == 26) {
                openEditPwdDialog();
                return;
            }

            if(msg.what == 29) {
                openResetMobileDialog();
                return;
            }

            if(msg.what == 30) {
                // verifyKey is handed to UpdateMobileDialog as it stands; a message without it
                // passes null.
                String verifyKey = msg.getData().getString("verifyKey");
                openUpdateMobileDialog(verifyKey);
                return;
            }

            // 渠道用户升级相关Open弹窗
            if(msg.what == 31) {
                openBindCpUserDialog(msg.arg1);
                return;
            }

            if(msg.what == 67) {
                //渠道用户升级提醒弹窗
                openRandomUpgradeTipDialog(msg.arg1);
                return;
            }

            if(msg.what == 50) {
                openRandomUpgradeDialog(msg.arg1);
                return;
            }

            if(msg.what == 49) {
                openRandomSetMobileDialog();
                return;
            }

            if(msg.what == 51) {
                openRandomUpgradeConfirmDialog(msg.arg1);
                return;
            }

            if(msg.what == 20) {
                openPrivacyDialog(msg.arg1);
                return;
            }

            // 未成年相关Open弹窗
            if(msg.what == 52) {
                openAddictLogoutDialog(msg.arg1);
                return;
            }

            if(msg.what == 54) {
                openVerifyIdSelectDialog(msg);
                return;
            }

            if(msg.what == 56) {
                openDelAccountNoticeDialog(msg);
                return;
            }

            if(msg.what == 64) {
                openDelAccountSecurityCheckDialog(msg);
                return;
            }

            if(msg.what == 65) {
                openDelAccountFinishDialog(msg);
            }

            // 切换账号管理弹窗
            if(msg.what == 55) {
                openAccountManageDialog(msg);
            }

            // 注销账号相关
            // 切换手机号确认并注销旧账号
            if(msg.what == 68) {
                // From here the branches for ids 68 to 74, like 65 and 55 above, have no return;
                // each tests a different what, so at most one of them runs for a given message.
                openMobileUpdateConfirmNoDialog(msg);
            }

            // 切换手机号信息确认提示
            if(msg.what == 69) {
                openMobileUpdateInfoConfirmDialog(msg);
            }

            // 切换手机号核对原手机号
            if(msg.what == 70) {
                openMobileUpdateCheckOldDialog(msg);
            }

            // 切换手机号核新手机号
            if(msg.what == 71) {
                openMobileUpdateCheckNewDialog(msg);
            }

            // 切换手机号成功
            if(msg.what == 72) {
                openMobileUpdateFinishDialog(msg);
            }

            // 切换手机号继续注销
            if(msg.what == 73) {
                openMobileUpdateProceedDialog(msg);
            }

            // 手机号密码登录
            if(msg.what == 74) {
                openMobilePwdLoginDialog(msg);
            }

        }
    };

    /**
     * 设置winConfig - 兼容宿主切换横竖屏问题
     */
    private void adaptHostOrientation(){
        // On API level 26 exactly the method returns at once and the orientation declared for the
        // activity stays in force; every other level gets the sensor lock below.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return ;
        }

        // Any Throwable from reading the display or setting the orientation is logged and
        // swallowed, so onCreate always goes on to set the content view.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            // Real metrics include the system bars, so the choice follows the physical screen. A
            // 2340x1080 display gives width >= height and locks to sensor landscape; 1080x2340
            // gives sensor portrait, and a square screen counts as landscape.
            setRequestedOrientation(metrics.widthPixels >= metrics.heightPixels ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }catch (Throwable e){
            PublishLog.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adaptHostOrientation();
        // Read after adaptHostOrientation so that mScreenOrientation, inherited from
        // PublishBaseActivity, holds the orientation just requested rather than the one before.
        mScreenOrientation = getRequestedOrientation();
        setContentView(RViewHelper.getLayoutIdByName("gpa_login_activity"));

        // Both ids are read on every creation, so a re-created activity replaces the static values
        // left by an earlier instance.
        fromDialog = getIntent().getIntExtra("fromDialog", 0);
        targetDialog = getIntent().getIntExtra("targetDialog", 2);

        PublishLog.i(String.format("PublishLoginActivity onCreate, fromDialog : %d, targetDialog : %d.",fromDialog, targetDialog));
        // The first dialog is opened through the handler rather than directly, so it shows on a
        // later loop pass after onCreate has returned and the content view is set; the rate 1
        // arrives in arg2.
        sendDialogMessage(fromDialog, targetDialog, 1, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only when dialog 22, the third-party login dialog, is current is the shared instance
        // cast to ThirdLoginDialog and handleWxAuthSwitch called on resume.
        if(22 == GaiaBaseDialog.getCurrentDialog()){
            ThirdLoginDialog thirdLoginDialog = (ThirdLoginDialog) GaiaBaseDialog.getInstance();
            if(thirdLoginDialog != null){
                thirdLoginDialog.handleWxAuthSwitch();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so that the fade animations replace the default
        // close animation on every finish call in this class.
        overridePendingTransition(RViewHelper.getAnimIdByName("gpa_anim_fade_in"), RViewHelper.getAnimIdByName("gpa_anim_fade_out"));
    }

    @Override
    protected void onDestroy() {
        // isShowing and dismiss are wrapped because the dialog's window may already be gone while
        // the activity is torn down; any exception is only logged and the field is cleared either
        // way.
        if(mQuickAuthdialog != null) {
            try {
                if(mQuickAuthdialog.isShowing()){
                    mQuickAuthdialog.dismiss();
                }
            } catch (Exception e) {
                PublishLog.error("dismiss quick auth dialog in onDestroy fail: " + e.getMessage());
            }
            mQuickAuthdialog = null;
        }

        super.onDestroy();
        if(mainHandler != null){
            // removeCallbacksAndMessages(null) drops every pending dialog message, so no dialog is
            // built for a destroyed activity from a message posted just before.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent IpublishData) {
        // 登录QQ的时候，最终会回调到这里
        IQqAdapter qqHandler = GaiaPublishManager.getQqAdapter();
        // The QQ adapter gets the result before the base class, and only when GaiaPublishManager
        // has one registered; without it the result goes only to super.
        if (qqHandler != null) {
            qqHandler.onActivityResult(requestCode, resultCode, IpublishData);
        }
        super.onActivityResult(requestCode, resultCode,IpublishData);
    }


    /**
     * 处理快速登录消息回调
     * 检测token是否有效
     */
    private boolean checkCurrentUserToken(int dialogRate){
        // Returns true only when a current user exists and has a non-blank open token. With no
        // user the mobile login dialog opens with the given rate; with a blank token the user is
        // dropped through handleQuickAuthFail with a login-disabled toast.
        UserAuthInfo currentInfo = UserAuthHelper.getCurrent();
        if(currentInfo == null){
            openLoginMobileDialog(dialogRate, null);
            return false;
        }else{
            String openToken = currentInfo.getOpenToken();
            if(CommonUtil.isBlank(openToken)){
                handleQuickAuthFail(currentInfo, true, true);
                return false;
            }
        }
        return true;
    }

    /**
     * msg.arg1 is the source dialog id; the message may be posted by the handler or built
     * directly, as doRandomLoginSingle and handleRealName do with arg1 2 or the caller's message.
     */
    private void handleOpenQuickAuth(Message msg){
        int thisDialog = msg.arg1;
        //查看当前用户token有效性
        if(!checkCurrentUserToken(thisDialog)) {
           return;
        }

        PublishLog.i("PublishLoginActivity handleOpenQuickAuth .");
        final Bundle data = new Bundle();
        // behaveType 2 travels in the Bundle to every next dialog sent from this method, so those
        // dialogs know they sit in the quick-login flow.
        data.putInt("behaveType", 2);
        final UserAuthInfo authInfo = UserAuthHelper.getCurrent();
        //随机用户升级提醒
        if (RandomUserUpgradeHelper.needShowUpgradeTip(authInfo)) {
            sendDialogMessage(thisDialog, 67, 2, data);
            return;
        }
        //--快速登录二次校验
        DialogHelper.checkLoginNextStep(authInfo.getOpenId(), new RequestListener() {

            @Override
            public void onSuccess(IResponse iResponse) {
                DialogInfo loginNextStep = DialogHelper.getLoginNextStep(authInfo.getOpenId(), thisDialog);
                // Dialog type 0 means no extra step is needed, so the code skips to
                // handleQuickAuth.
                if(loginNextStep.getDialogType() != 0){
                    int nextDialog = DialogHelper.getTargetDialogType(loginNextStep.getDialogType());
                    //需实名弹窗但登录时不校验实名，直接进入快速登录
                    if(8 == nextDialog && !AppInfoHelper.checkVerifyIdAtLogin()){
                        sendDialogMessage(8, 16, loginNextStep.getDialogRate(), data);
                        return;
                    }
                    //来自未成年实名弹窗(27)时不再跳转下一步弹窗
                    if(27 != thisDialog){
                        sendDialogMessage(thisDialog, nextDialog, loginNextStep.getDialogRate(), data);
                        return;
                    }
                }
                //没有其他分支需要Open快速登录弹窗
                handleQuickAuth(thisDialog, authInfo.getOpenId(), authInfo.getRegType(), authInfo.getShowName());
            }

            @Override
            public void onFail(int i, String s) {
                showShortToast(s);
                // Only the ACCOUNT_NEED_LOGIN code makes handleQuickAuthFail remove the user and
                // reopen a login dialog; any other failure code opens the account selection
                // dialog.
                handleQuickAuthFail(authInfo, ResultCode.ACCOUNT_NEED_LOGIN.getCode() == i, false);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void handleQuickAuth(final int thisDialog, final String openId, final int regType, final String showName){
        // A result of 0 means login is not allowed now: either the child rest dialog shows, or the
        // activity closes, the current user is dropped and the listener gets onAddictLimit(OTHER).
        // A positive result with the minor notice on opens the minor verify dialog, unless the
        // call came from 27. Every other case, including negative values, opens the quick auth
        // dialog.
        int targetDialogType = DialogHelper.getLoginAllowOnlineTime(openId);
        if(targetDialogType == 0){
            if (GaiaAddictHelper.isShowLoginChildNotice()) {
                //不允许登录，Open弹窗并提示不能登录
                openChildRestDialog(thisDialog);
            } else {
                // finish runs before the user is removed and the listener called, so the host
                // receives the limit callback after the login screen has started closing.
                finish();
                UserAuthHelper.removeCurrent();
                QuickLoginListener quickLoginListener = AccountManager.getInstance().getQuickLoginListener();
                if ( quickLoginListener != null) {
                    quickLoginListener.onAddictLimit(AddictLimitType.OTHER);
                }
            }
        }else if(targetDialogType > 0 && GaiaAddictHelper.isShowLoginChildNotice() && thisDialog != 27){
            //允许登录且需提示未成年，Open未成年实名弹窗
            openChildVerifiedDialog(27);
        } else {
            //Open快速登录弹窗
            openQuickAuthDialog(thisDialog, regType, showName, openId);
        }
    }

    /**
     * clientLogin is forwarded in QuickAuthMsg: 0 from the handler path, 1 after the user confirms
     * continuing during the account-deletion cool-down period.
     */
    private void doQuickLogin(final int clientLogin) {
        // While the account-switch dialog (9) is current, no login request is sent, so the quick
        // login cannot race a manual account switch.
        if(9 == GaiaBaseDialog.getCurrentDialog()){
            PublishLog.debug("EXCHANGE_ACCOUNT has open, doQuickLogin.");
            return;
        }

        final UserAuthInfo authInfo = UserAuthHelper.getCurrent();
        if (authInfo == null){
            ReportHelper.reportGameLoginFail(UserAuthHelper.getLoginType(), 0,"登录状态失效(authInfo is null)");
            openLoginMobileDialog(0, null);
            return;
        }

        final String currOpenId = authInfo.getOpenId();
        // A missing network only shows a toast and reports code 1; the request below is still
        // sent, and its onFail path handles the error.
        if (!NetUtil.isNetworkConnected(PublishLoginActivity.this)) {
            showShortToast(RViewHelper.getStringIdByName("gpa_result_tips_network_error"));
            ReportHelper.reportGameLoginFail(UserAuthHelper.getLoginType(), 1, null);
        }

        RequestMsg parseMsg = new RequestMsg();
        // The login type is read and reset in one call, so it is used for only one request; the
        // same value is captured for the success and failure reports below.
        final int loginType = UserAuthHelper.getAndResetLoginType();
        parseMsg.setFuncMsg(new QuickAuthMsg(loginType, clientLogin));
        LogicHelper.handle(parseMsg, new RequestListener() {
            @Override
            public void onSuccess(IResponse response) {
                // The callback is dropped if the user opened account switching, cleared the
                // current user, or switched to another openId while the request was running, so a
                // stale reply never logs in the wrong account.
                if(9 == GaiaBaseDialog.getCurrentDialog() || UserAuthHelper.getCurrent() == null || !currOpenId.equals(UserAuthHelper.getCurrent().getOpenId())){
                    PublishLog.error("EXCHANGE_ACCOUNT has open, doQuickAuth callback cancel.");
                    return;
                }

                QuickAuthResponse quickAuthResponse = (QuickAuthResponse) response;
                // userStatus为1表示账号处于注销冷静期
                int userStatus = quickAuthResponse.getUserStatus();
                // A userStatus of 1 stops the normal success path and asks for confirmation
                // instead; confirming calls doQuickLogin(1) again, so nothing is saved or reported
                // for this reply.
                if (1 == userStatus) {
                    cancelCoolDownConfirm();
                } else {
                    // 登录成功，清除Tap绑定flag, 保存用户信息, 上报登录成功
                    if (8 != authInfo.getRegType() && 0 == quickAuthResponse.getBindTapFlag()) {
                        UserAuthHelper.clearBindTapFlag();
                    }
                    // The saved login type is read from getLoginType after getAndResetLoginType
                    // ran at the start of this method.
                    UserAuthHelper.save(authInfo, UserAuthHelper.getLoginType());
                    UserAuthHelper.refreshLastLoginTime();

                    int isBindFlag = 0;
                    //是否已绑定手机号
                    if(!CommonUtil.isBlank(authInfo.getMobile())){
                        isBindFlag = 1;
                    }
                    // isBindFlag is 1 when the account has a non-blank mobile and 0 otherwise,
                    // e.g. an account logged in by user name with no phone reports 0.
                    ReportHelper.reportGameLoginSuccess(loginType, isBindFlag);

                    QuickLoginListener quickLoginListener = AccountManager.getInstance().getQuickLoginListener();
                    if(null != quickLoginListener){
                        quickLoginListener.onSuccess(quickAuthResponse.getAuthCode(), authInfo, quickAuthResponse.getUnreadNum());
                    }

                    // Refreshes the quick auth dialog's text when this activity created one; the
                    // dialog is not closed here.
                    if (mQuickAuthdialog != null) {
                        mQuickAuthdialog.updateText();
                    }

                    //为TapSDK绑定确认用户数据
                    TapTapHelper.tdsThirdLogin(authInfo, null);

                    //当前为快速登录弹窗时不关闭Activity，否则关闭
                    if (GaiaBaseDialog.getInstance() != null && 16 == GaiaBaseDialog.getCurrentDialog()) {
                        PublishLog.debug("current dialog is QUICK_AUTH, would not finish activity !");
                    } else {
                        // If there is no current dialog, or it is not the quick auth dialog (16),
                        // the flow is over and the activity closes; while 16 is current the
                        // activity stays open.
                        PublishLoginActivity.this.finish();
                        PublishLog.debug("current dialog not exists or is not QUICK_AUTH, has finish activity !");
                    }
                }
            }

            @Override
            public void onFail(int responseCode, String responseMsg) {
                // The code and message are formatted into one string used both for the log and as
                // the failure reason in the report.
                String logString = String.format("[ret : %d, msg : %s]", responseCode, responseMsg);
                PublishLog.error(logString);
                ReportHelper.reportGameLoginFail(loginType, 0, logString);
                showShortToast(responseMsg);
                // As in handleOpenQuickAuth, only ACCOUNT_NEED_LOGIN drops the user and reopens a
                // login dialog; other codes open account selection.
                handleQuickAuthFail(authInfo, ResultCode.ACCOUNT_NEED_LOGIN.getCode() == responseCode, false);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 单通道渠道随机登录默认逻辑
     */
    private void doRandomLoginSingle(){
        //1.无有效历史记录，授权登录。
        if(UserAuthHelper.getHistorySize() == 0){
            // With no login history a new random account is created first; on failure a toast
            // shows and the listener gets onFailed, and the activity is not closed here.
            LoginHelper.randomLogin(new CommonRequestListener() {
                @Override
                public void onFailed(String message) {
                    showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_error"));
                    QuickLoginListener quickLoginListener = AccountManager.getInstance().getQuickLoginListener();
                    if(null != quickLoginListener){
                        quickLoginListener.onFailed(message);
                    }
                }
                @Override
                public void onSuccess() {
                    //授权登录成功，走下一级逻辑
                    Message message = new Message();
                    // A plain Message with arg1 2 is passed straight to handleOpenQuickAuth, not
                    // through the handler, so the quick-auth checks run at once with source id 2.
                    message.arg1 = 2;
                    handleOpenQuickAuth(message);
                }
            });

        }else{
            // 2.存在历史记录，走下一级逻辑
            UserAuthHelper.refreshFirstAsCurrent();
            // With history, the first history entry is made current, so handleOpenQuickAuth finds
            // a user and runs the usual token and next-step checks.
            Message message = new Message();
            message.arg1 = 2;
            handleOpenQuickAuth(message);
        }
    }

    /**
     * 提交缓存的实名信息后重走快速登录逻辑，无缓存时发送returnDialog弹窗消息
     * */
    private void handleRealName(final int returnDialog, final Bundle bundle, final Message msg){
        // With no cached real-name info the returnDialog message is posted from the static
        // fromDialog with rate 2, and nothing is submitted.
        RealNameInfo tmpInfo =  VerifiedIdCardHelper.checkCacheRealNameInfo();
        if(tmpInfo == null){
            // bundle may be null; sendDialogMessage then leaves the message without data.
            sendDialogMessage(fromDialog, returnDialog, 2, bundle);
            return;
        }
        final RealNameInfo cacheRealNameInfo = tmpInfo;
        //缓存信息非空，发起提交请求
        VerifiedIdCardHelper.submit(cacheRealNameInfo, new RequestListener() {
            @Override
            public void onSuccess(IResponse iResponse) {
                PublishLog.error("submit cache realName info success .");
                //上报实名认证成功
                ReportHelper.reportEvent("IdentityRealNameCommitSuccess");
                // The identity flag is updated from the response before re-entering the quick-auth
                // flow, so the next-step check sees the new real-name state.
                VerifiedResponse response = (VerifiedResponse) iResponse;
                UserAuthHelper.updateIdentityFlag(response.parseRealNameInfo());
                //上报是否成年
                int isAdult = 2 == response.getIdentityType() ? 1 : 0;
                // isAdult is 1 only when identityType is 2; every other type reports 0, e.g.
                // identityType 1 reports isAdult 0.
                OrionEventHelper.reportEventIdentity(cacheRealNameInfo.getDecRealName(), cacheRealNameInfo.getDecIdCard(), response.getAge(), isAdult, response.getIdentityType());
                //重走逻辑
                handleOpenQuickAuth(msg);
            }
            @Override
            public void onFail(int i, String s) {
                //重走逻辑，不影响登录
                PublishLog.error(String.format("submit cache realName info fail, errCode : %d, errMsg : %s", i, s));
                // A failed submit only logs; the flow re-runs the same as after success, so login
                // is not blocked.
                handleOpenQuickAuth(msg);
            }
            @Override
            public void onFinish() {
                // The cache is cleared in onFinish, so it is dropped whether the submit succeeded
                // or failed.
                VerifiedIdCardHelper.clearCacheRealNameInfo();
            }
        });
    }

    /**
     * 功能：当前登录账号处于注销冷静期时的确认提示
     */
    private void cancelCoolDownConfirm(){
        // Cancel removes the current account from history and opens account selection from id 0;
        // confirm resends the login with clientLogin 1.
        final ConfirmListener confirmListener = new ConfirmListener(){
            @Override
            public void onCancel() {
                //登录账号有疑问，则用户选择置换账号
                UserAuthHelper.removeCurrentHistory();
                openSelectAccountDialog(0);
            }

            @Override
            public void onConfirm() {
                //确认继续
                doQuickLogin(1);
            }
        };

        String msgString = "注意：您帐号目前处于注销中状态，如您在冷静期内继续登录，则视为主动放弃账号注销，请确认是否继续登录操作。";

        // The currently shown dialog is closed first, so the confirm dialog is the only one
        // visible; the log reads the current id after closing.
        if (GaiaBaseDialog.getInstance() != null && GaiaBaseDialog.getInstance().isShowing()) {
            GaiaBaseDialog.getInstance().closeDialog(0);
            PublishLog.debug(String.format("cancelCoolDownConfirm close current dialog(%d).",GaiaBaseDialog.getCurrentDialog()));
        }
        // ConfirmDialog is shown directly and not through mainHandler, since it only reports the
        // choice back through the listener.
        new ConfirmDialog(this, confirmListener, msgString).show();
    }

    /**
     *
     * 功能: 快速登录dialog加载错误处理.
     * @param authInfo
     * @param addRecord : 是否移除当前用户并重新登录.
     * @param hasAccountMsg : 是否提示登录失效.
     */
    public void handleQuickAuthFail(UserAuthInfo authInfo, boolean addRecord, boolean hasAccountMsg){
        // hasAccountMsg only adds a toast; what opens next depends only on addRecord and the
        // registration type.
        if (hasAccountMsg){
            showShortToast(RViewHelper.getStringIdByName("gpa_login_tips_login_disable"));
        }

        // Without addRecord the current user is kept and account selection opens from id 0.
        if (!addRecord){
            openSelectAccountDialog(0);
        } else {
            // removeCurrent(1) drops the current user first; authInfo still holds the old values
            // used below to prefill the login dialog.
            UserAuthHelper.removeCurrent(1);
            if (authInfo == null) {
                openLoginMobileDialog(0, null);
                return;
            }

            // Registration type picks the fallback: 1 mobile login with the stored number, 2
            // account login with the user name, 3, 4 and 11 third-party login with authType 260,
            // 269 or 315, and any other type plain mobile login.
            int regType = authInfo.getRegType();
            if (1 == regType){
                openLoginMobileDialog(0, authInfo.getMobile());
            }else if(2 == regType){
                openLoginAccountDialog(0, authInfo.getUserName());
            }else if(3 == regType){
                openThirdLoginDialog(0, 260);
            }else if(4 == regType){
                openThirdLoginDialog(0, 269);
            }else if(11 == regType){
                openThirdLoginDialog(0, 315);
            }else {
                openLoginMobileDialog(0, null);
            }
        }
    }


    /**
     * Each open method below builds a new dialog wired to mainHandler and shows it at once; this
     * activity does not keep a reference to any of them except the quick auth dialog.
     */
    private void openPrivacyDialog(int fromDialog) {
        PrivacyDialog privacyDialog = new PrivacyDialog(this, mainHandler, fromDialog);
        privacyDialog.show();
    }

    private void openSelectAccountDialog(int fromDialog) {
        SelectAccountDialog selectAccountDialog = new SelectAccountDialog(this, mainHandler, fromDialog);
        selectAccountDialog.show();
    }

    private void openLoginMobileDialog(int from, String mobile) {
        // In single-channel mode (at least one auth type configured and flag 1 off) this method
        // does not show the mobile login dialog: it opens the dialog of the first configured
        // channel or runs random login instead. Otherwise it shows LoginMobileDialog.
        QuickLoginListener quickLoginListener = AccountManager.getInstance().getQuickLoginListener();
        //默认单通道渠道处理
        if (AppInfoHelper.getAppPckConfig().countAuthType() > 0 && !FlagType.getBoolValue(AppInfoHelper.getAppPckConfig().getAuthTypeFlag(1))) {
            // When coming back from the third-party dialog (22), the code does not cycle to the
            // same channel again: with history it opens account selection from 9; without it the
            // activity closes and the listener gets onFailed.
            if (22 == from) {
                if (UserAuthHelper.getHistorySize() != 0) {
                    //有登录历史记录则处理为无快速登录逻辑。
                    openSelectAccountDialog(9);
                } else {
                    //无登录历史记录直接关闭登录。
                    finish();
                    if (quickLoginListener != null) {
                        quickLoginListener.onFailed(this.getResources().getString(RViewHelper.getStringIdByName("gpa_login_tips_login_error")));
                    }
                }
            } else {
                //登录或注册无关， 取类型第一个渠道处理
                int thisAuthIFType = (Integer) AppInfoHelper.getAppPckConfig().getAuthTypeList().get(0);
                switch (thisAuthIFType){
                    case 2:
                        openLoginAccountDialog(2, null);
                        break;
                    case 3:
                        openThirdLoginDialog(2, 260);
                        break;
                    case 4:
                        openThirdLoginDialog(2, 269);
                        break;
                    case 11:
                        openThirdLoginDialog(2, 315);
                        break;
                    // For type 8 the Tap SDK version string picks the authType: "V3" gives 293 and
                    // "V4" gives 319; any other version opens no dialog and leaves the activity as
                    // it is.
                    case 8:
                        //V3版本.
                        if(AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V3")) {
                            openThirdLoginDialog(2, 293);
                        }else if(AppInfoHelper.getAppPckConfig().getTapSdkVersion().equals("V4")){
                            openThirdLoginDialog(2, 319);
                        }
                        break;
                    case 6:
                        // Type 6 runs random login, which goes straight into the quick-auth flow
                        // with no login dialog.
                        doRandomLoginSingle();
                        break;
                    // An unknown first auth type is logged, the activity closes and the listener
                    // gets onFailed with the generic login-error text.
                    default:
                        PublishLog.error(String.format("openLoginMobileDialog open single loginType fail, loginType : %d", thisAuthIFType));
                        finish();
                        if(null != quickLoginListener){
                            quickLoginListener.onFailed(this.getResources().getString(RViewHelper.getStringIdByName("gpa_login_tips_login_error")));
                        }
                }
            }
            // The single-channel branch always returns here, so the mobile login dialog below is
            // only reached in multi-channel mode.
            return;
        }else{
            //多通道渠道处理
            LoginMobileDialog loginMobileDialog = new LoginMobileDialog(this, mainHandler, from, mobile);
            loginMobileDialog.show();
        }
    }

    private void openDeviceMobileLoginDialog(int from) {
        OneKeyLoginDialog deviceMobileLoginDialog = new OneKeyLoginDialog(this, mainHandler, from);
        deviceMobileLoginDialog.show();
    }

    private void openLoginAccountDialog(int from, String userName) {
        LoginAccountDialog loginAccountDialog = new LoginAccountDialog(this, mainHandler, from, userName);
        loginAccountDialog.show();
    }

    private void openRegisterAccountDialog(int from) {
        RegisterAccountDialog registerAccountDialog = new RegisterAccountDialog(this, mainHandler, from);
        registerAccountDialog.show();
    }

    /**
     * arg1 is passed as the dialog type and arg2 as its source id; behaveType defaults to 0
     * without a Bundle entry.
     */
    private void openSetPasswordDialog(Message msg) {
        int type = msg.arg1;
        int from = msg.arg2;
        int behaveType = 0;
        if(msg.getData() != null && msg.getData().containsKey("behaveType")){
            behaveType = msg.getData().getInt("behaveType");
        }
        SetPwdFirstDialog setPwdFirstDialog = new SetPwdFirstDialog(this, mainHandler, type, from, behaveType);
        setPwdFirstDialog.show();
    }


    /**
     * userName defaults to an empty string and needLoginFlag to 1 when no Bundle is attached.
     */
    private void openFindPwdDialog(Message msg) {
        String userName = "";
        int needLoginFlag = 1;

        if (null != msg.getData()) {
            userName = msg.getData().getString("userName", "");
            needLoginFlag = msg.getData().getInt("needLoginFlag", 1);
        }

        // needLogin is true only when arg1 is non-zero and the flag is 1; e.g. arg1 0 gives false
        // even with flag 1, and arg1 3 with flag 0 also gives false.
        boolean needLogin = (msg.arg1 != 0 && 1 == needLoginFlag);
        FindPwdDialog findPwdDialog = new FindPwdDialog(this, mainHandler, msg.arg1, userName, needLogin);
        findPwdDialog.show();
    }

    /**
     * Unlike openFindPwdDialog there is no Bundle check; missing names are passed as null, and
     * needLoginFlag defaults to 1.
     */
    private void openResetPasswordDialog(Message msg) {
        String userName = msg.getData().getString("userName");
        String showName = msg.getData().getString("showName");
        int needLoginFlag = msg.getData().getInt("needLoginFlag", 1);

        FindPwdCommitDialog findPwd;
        // The source id is fixed at 6, the find-password dialog, so going back from this dialog
        // always returns there.
        findPwd = new FindPwdCommitDialog(this, mainHandler, 6, userName, showName, 1 == needLoginFlag);
        findPwd.show();
    }

    private void openClientUpdateDialog(int dialogRate) {
        ClientUpdateDialog clientUpdateDialog = new ClientUpdateDialog(this, mainHandler, dialogRate);
        clientUpdateDialog.show();
    }

    private void openThirdLoginDialog(int dialog, int authType) {
        ThirdLoginDialog thirdLoginDialog = new ThirdLoginDialog(this, mainHandler, dialog, authType);
        thirdLoginDialog.show();
    }

    private void openPersonCenterDialog(int fromDialog) {
        PersonCenterDialog personCenterDialog = new PersonCenterDialog(this, mainHandler, fromDialog);
        personCenterDialog.show();
    }

    private void openMobilePwdLoginDialog(Message msg) {
        String mobile = "";
        if(msg.getData() != null && msg.getData().containsKey("mobile")){
            mobile = msg.getData().getString("mobile");
        }
        LoginMobilePwdDialog loginMobilePwdDialog = new LoginMobilePwdDialog(this, mainHandler, msg.arg1, mobile);
        loginMobilePwdDialog.show();
    }

    private void openMobileResetPwdDialog(String mobile) {
        // The source id is fixed at 24, the person center dialog, whatever dialog posted the
        // message.
        MobileResetPwdDialog mobileResetPwdDialog = new MobileResetPwdDialog(this, mainHandler, 24, mobile);
        mobileResetPwdDialog.show();
    }

    private void openBindMobileDialog(Message msg) {
        // arg1 is this dialog's id and arg2 its source; mobile defaults to empty and behaveType to
        // 0 when the Bundle lacks them.
        int thisDialog = msg.arg1;
        String mobile = "";
        int behaveType = 0;
        if(msg.getData() != null) {
            if(msg.getData().containsKey("mobile")){
                mobile = msg.getData().getString("mobile");
            }
            if(msg.getData().containsKey("behaveType")){
                behaveType = msg.getData().getInt("behaveType");
            }
        }
        int from = msg.arg2;
        BindMobileDialog bindMobileDialog = new BindMobileDialog(this, mainHandler, thisDialog, from, mobile, behaveType);
        bindMobileDialog.show();
    }

    private void openVerifyCodeDialog(Message msg) {
        int type = msg.arg1; //返回具体弹窗,验证码登录后具体择出弹窗.
        // verifyType falls back to the login type from VerifyType when the Bundle has no
        // "verifyType" entry.
        int verifyType = VerifyType.LOGIN.getType();
        String mobile = "";
        int behaveType = 0;
        if(msg.getData() != null) {
            if(msg.getData().containsKey("verifyType")){
                verifyType = msg.getData().getInt("verifyType");
            }
            if(msg.getData().containsKey("mobile")){
                mobile = msg.getData().getString("mobile");
            }
            if(msg.getData().containsKey("behaveType")){
                behaveType = msg.getData().getInt("behaveType");
            }
        }
        int from = msg.arg2;//来自上次源头弹窗，用于返回.

        VerifyCodeDialog verifyCodeDialog = new VerifyCodeDialog(this, mainHandler, type, from, verifyType, mobile, behaveType);
        verifyCodeDialog.show();
    }

    private void openVerifiedDialog(Message msg) {
        int from = msg.arg1;
        int behaveType = 0;
        if(msg.getData() != null && msg.getData().containsKey("behaveType")){
            behaveType = msg.getData().getInt("behaveType");
        }
        VerifyIdDialog verifyIdDialog = new VerifyIdDialog(this, mainHandler, from, behaveType);
        verifyIdDialog.show();
    }

    private void openVerifyIdSelectDialog(Message msg) {
        int from = msg.arg1;
        int behaveType = 0;
        if(msg.getData() != null && msg.getData().containsKey("behaveType")){
            behaveType = msg.getData().getInt("behaveType");
        }

        VerifyIdSelectDialog verifyIdSelectDialog = new VerifyIdSelectDialog(this, mainHandler, from, behaveType);
        verifyIdSelectDialog.show();
    }

    private void openVerifiedAliDialog(Message msg) {
        int from = msg.arg1;
        int behaveType = 0;
        if(msg.getData() != null && msg.getData().containsKey("behaveType")){
            behaveType = msg.getData().getInt("behaveType");
        }
        VerifyIdAliDialog verifyIdAliDialog = new VerifyIdAliDialog(this, mainHandler, from, behaveType);
        verifyIdAliDialog.show();
    }

    private void openUpdateMobileDialog(String verifyKey) {
        UpdateMobileDialog updateMobileDialog = new UpdateMobileDialog(this, mainHandler, verifyKey);
        updateMobileDialog.show();
    }

    private void openResetMobileDialog() {
        ResetMobileDialog resetMobileDialog = new ResetMobileDialog(this, mainHandler);
        resetMobileDialog.show();
    }

    private void openEditPwdDialog() {
        EditPwdDialog editPwdDialog = new EditPwdDialog(this, mainHandler);
        editPwdDialog.show();
    }

    /**
     * 渠道用户升级相关弹窗Open方法
     * */

    private void openBindCpUserDialog(int dialogRate) {
        BindCpUserDialog bindCpUserDialog = new BindCpUserDialog(this, mainHandler, dialogRate);
        bindCpUserDialog.show();
    }

    private void openRandomUpgradeTipDialog(int dialogRate) {
        RandomUserUpgradeTipDialog randomUserUpgradeTipDialog = new RandomUserUpgradeTipDialog(this, mainHandler, dialogRate);
        randomUserUpgradeTipDialog.show();
    }

    private void openRandomUpgradeDialog(int dialogRate) {
        RandomUserUpgradeDialog randomUserUpgradeDialog = new RandomUserUpgradeDialog(this, mainHandler, dialogRate);
        randomUserUpgradeDialog.show();
    }

    private void openRandomSetMobileDialog() {
        RandomSetMobileDialog randomSetMobileDialog = new RandomSetMobileDialog(this, mainHandler);
        randomSetMobileDialog.show();
    }

    private void openRandomUpgradeConfirmDialog(int dialogRate) {
        RandomUserUpgradeConfirmDialog randomUserUpgradeConfirmDialog = new RandomUserUpgradeConfirmDialog(this, mainHandler, dialogRate);
        randomUserUpgradeConfirmDialog.show();
    }
    
    private void openChildVerifiedDialog(int from) {
        ChildVerifyIdDialog childVerifyIdDialog = new ChildVerifyIdDialog(this, mainHandler, from);
        childVerifyIdDialog.show();
    }

    private void openQuickAuthDialog(int dialogRate, int regType, String userName, String openId) {
        //随机用户直接默认确认.
        if(6 == regType && UserAuthHelper.ifRegRandomUser(openId)){
            // A random user (regType 6) registered as such skips the dialog: (15, 33) is posted,
            // which mainHandler turns into doQuickLogin(0).
            PublishLog.debug(String.format("openQuickAuthDialog cancel, random user : %s", userName));
            sendDialogMessage(15, 33, 2, null);
            return;
        }

        // The new dialog replaces any earlier reference, so onDestroy and doQuickLogin only ever
        // act on the latest quick auth dialog.
        mQuickAuthdialog = new QuickAuthDialog(this, mainHandler, dialogRate, regType, userName);
        // The window is styled, and the dialog shown, only when getWindow returns one; with no
        // window the dialog is kept but never shown. It is pinned to the top with a transparent
        // background and cannot be closed by touching outside.
        if (mQuickAuthdialog.getWindow() != null){
            mQuickAuthdialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mQuickAuthdialog.getWindow().setGravity(Gravity.TOP);
            mQuickAuthdialog.getWindow().setWindowAnimations(RViewHelper.getStyleIdByName("gpa_style_quick_login_dialog"));
            mQuickAuthdialog.setCanceledOnTouchOutside(false);
            mQuickAuthdialog.show();
        }
    }

    private void openChildRestDialog(int fromDialog){
        ChildRestDialog childRestDialog = new ChildRestDialog(this, mainHandler, fromDialog);
        childRestDialog.show();
    }

    private void openAddictLogoutDialog(int from) {
        AddictLogoutDialog addictLogoutDialog = new AddictLogoutDialog(this, mainHandler, from);
        addictLogoutDialog.show();
    }

    private void openDelAccountNoticeDialog(Message msg) {
        int from = msg.arg1;
        DelAccountNoticeDialog delAccountNoticeDialog = new DelAccountNoticeDialog(this, mainHandler, from);
        delAccountNoticeDialog.show();
    }

    private void openDelAccountSecurityCheckDialog(Message msg) {
        int from = msg.arg1;
        DelAccountSecurityCheckDialog securityDialog = new DelAccountSecurityCheckDialog(this, mainHandler, from);
        securityDialog.show();
    }

    private void openDelAccountInfoConfirmDialog(Message msg) {
        int from = msg.arg1;
        DelAccountInfoConfirmDialog securityDialog = new DelAccountInfoConfirmDialog(this, mainHandler, from);
        securityDialog.show();
    }

    private void openDelAccountFinishDialog(Message msg) {
        int from = msg.arg1;
        DelAccountFinishDialog finishDialog = new DelAccountFinishDialog(this, mainHandler, from);
        finishDialog.show();
    }

    private void openAccountManageDialog(Message msg) {
        int from = msg.arg1;
        AccountManageDialog accountManageDialog = new AccountManageDialog(this, mainHandler, from);
        accountManageDialog.show();
    }

    private void openMobileUpdateConfirmNoDialog(Message msg) {
        int from = msg.arg1;
        MobileUpdateConfirmNoDialog dialog = new MobileUpdateConfirmNoDialog(this, mainHandler, from);
        dialog.show();
    }

    private void openMobileUpdateInfoConfirmDialog(Message msg) {
        int from = msg.arg1;
        MobileUpdateInfoConfirmDialog dialog = new MobileUpdateInfoConfirmDialog(this, mainHandler, from);
        dialog.show();
    }

    private void openMobileUpdateCheckOldDialog(Message msg) {
        int from = msg.arg1;
        MobileUpdateCheckOldDialog dialog = new MobileUpdateCheckOldDialog(this, mainHandler, from);
        dialog.show();
    }

    private void openMobileUpdateCheckNewDialog(Message msg) {
        int from = msg.arg1;
        MobileUpdateCheckNewDialog dialog = new MobileUpdateCheckNewDialog(this, mainHandler, from);
        dialog.show();
    }

    private void openMobileUpdateFinishDialog(Message msg) {
        int from = msg.arg1;
        MobileUpdateFinishDialog dialog = new MobileUpdateFinishDialog(this, mainHandler, from);
        dialog.show();
    }

    private void openMobileUpdateProceedDialog(Message msg) {
        int from = msg.arg1;
        MobileUpdateProceedDialog dialog = new MobileUpdateProceedDialog(this, mainHandler, from);
        dialog.show();
    }

    /**
     * Handler调起弹窗辅助方法, 发送Handler消息, 传递下一步弹窗相关信息.
     */
    private void sendDialogMessage(int fromDialog, int nextDialog, int dialogRate, Bundle bundle){
        // The message carries the next dialog id in what, the source id in arg1 and the rate in
        // arg2, which is the layout mainHandler reads.
        Message message = new Message();
        message.arg1 = fromDialog;
        message.what = nextDialog;
        message.arg2 = dialogRate;
        if(bundle != null){
            message.setData(bundle);
        }
        // Sending through the handler defers the open to a later loop pass, so the caller's own
        // dialog code finishes before the next dialog is built.
        mainHandler.sendMessage(message);
    }
}
