/*
 * Bridges the reunion user interface onto the GaiaPublishManager singleton and its static methods.
 * Each public call builds a publisher-side listener that forwards results to a reunion listener,
 * either the one passed in or one fetched from ReunionSDK, TapTapHelper, AppStoreHelper or
 * ThirdAuthHelper. Login, random login and register first run checkAddict. On success they copy
 * the returned UserAuthInfo into the cached UserAuthInfo bean through UserAuthHelper, and only
 * then report an authCode JSON string. callFunction dispatches a FuncType to the matching manager
 * call; for query-style functions it stores the answer in a helper, so the caller reads it there
 * afterwards instead of getting a return value.
 */
package com.lanrelor.reunion.apiadapter.gaia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lanrelor.publisher.GaiaPublishManager;
import com.lanrelor.reunion.core.bean.RealNameInfo;
import com.lanrelor.publisher.core.bean.ShareInfo;
import com.lanrelor.reunion.core.bean.TapAchievementBean;
import com.lanrelor.publisher.core.bean.UserAuthInfo;
import com.lanrelor.publisher.core.constant.AddictLimitType;
import com.lanrelor.publisher.core.constant.RealNameStartWay;
import com.lanrelor.publisher.core.listener.BindTapAppAccountListener;
import com.lanrelor.publisher.core.listener.CommonFlagListener;
import com.lanrelor.publisher.core.listener.PublishBindCpUserListener;
import com.lanrelor.publisher.core.listener.PublishBindMobileListener;
import com.lanrelor.publisher.core.listener.PublishExchangeAccountListener;
import com.lanrelor.publisher.core.listener.PublishLoginListener;
import com.lanrelor.publisher.core.listener.PublishLogoutListener;
import com.lanrelor.publisher.core.listener.PublishResetPwdListener;
import com.lanrelor.publisher.core.listener.PublishShareListener;
import com.lanrelor.publisher.core.listener.PublishThirdAuthListener;
import com.lanrelor.publisher.core.listener.PublishVerifyIdListener;
import com.lanrelor.publisher.core.listener.TapUpdateGameListener;
import com.lanrelor.publisher.core.listener.weibo.WbFollowListener;
import com.lanrelor.reunion.ReunionSDK;
import com.lanrelor.reunion.apiadapter.IUserAdapter;
import com.lanrelor.reunion.core.bean.AppInfoCustom;
import com.lanrelor.reunion.core.bean.AppInfoLoginCustom;
import com.lanrelor.reunion.core.bean.ThirdAuthInfo;
import com.lanrelor.reunion.core.constant.FuncType;
import com.lanrelor.reunion.core.constant.RoleEvent;
import com.lanrelor.reunion.core.constant.ShareType;
import com.lanrelor.reunion.core.helper.AppInfoHelper;
import com.lanrelor.reunion.core.helper.AppStoreHelper;
import com.lanrelor.reunion.core.helper.LoginHelper;
import com.lanrelor.reunion.core.helper.PayHelper;
import com.lanrelor.reunion.core.helper.RealNameVerifyHelper;
import com.lanrelor.reunion.core.helper.TapTapHelper;
import com.lanrelor.reunion.core.helper.ThirdAuthHelper;
import com.lanrelor.reunion.core.helper.UserAuthHelper;
import com.lanrelor.reunion.core.helper.UserExtraHelper;
import com.lanrelor.reunion.core.listener.ChannelLoginListener;
import com.lanrelor.reunion.core.listener.ChannelUserExtraListener;
import com.lanrelor.reunion.core.listener.RandomLoginListener;
import com.lanrelor.reunion.core.listener.ReunionBindCpUserListener;
import com.lanrelor.reunion.core.listener.ReunionBindMobileListener;
import com.lanrelor.reunion.core.listener.ReunionExchangeAccountListener;
import com.lanrelor.reunion.core.listener.ReunionExitGameListener;
import com.lanrelor.reunion.core.listener.ReunionGameRoleListener;
import com.lanrelor.reunion.core.listener.ReunionListener;
import com.lanrelor.reunion.core.listener.ReunionLogoutListener;
import com.lanrelor.reunion.core.listener.ReunionPrivacyListener;
import com.lanrelor.reunion.core.listener.ReunionResetPasswordListener;
import com.lanrelor.reunion.core.listener.ReunionThirdAuthListener;
import com.lanrelor.reunion.core.listener.ReunionVerifyIdentityListener;
import com.lanrelor.reunion.core.listener.ReunionWbFollowListener;
import com.lanrelor.reunion.utils.ReunionLog;
import com.lanrelor.reunion.view.dialog.ExitGameDialog;
import com.lanrelor.reunion.view.dialog.PrivacyDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapts the reunion user API onto GaiaPublishManager. Each method wraps the caller's listener in the
 * matching publisher listener and maps its results onto reunion result codes and beans. Login-like
 * success is reported with code 1, user cancel with 0, and failure with -1.
 */
public class UserAdapter implements IUserAdapter {

    /**
     * Starts the manager's login flow after checkAddict has applied the child notice and
     * verification settings. The same success mapping is repeated in randomLogin, doRegister and,
     * for saving, bindCpUser, so a change to the saved fields or the result shape usually belongs
     * in every copy.
     */
    @Override
    public void login(Activity activity, final ChannelLoginListener loginListener) {
        checkAddict();
        GaiaPublishManager.getInstance().login2(activity, new PublishLoginListener() {
            @Override
            public void onSuccess(String authcode, UserAuthInfo userAuthInfo) {
                try {
                    // Saves the auth data before notifying the listener, so code that reacts to
                    // onSuccess can already read the cached user. The cache constructor takes 23
                    // values in a fixed order, with null in the fifteenth slot, and save receives
                    // 0 as its second argument.
                    UserAuthHelper.save(new com.lanrelor.reunion.core.bean.cache.UserAuthInfo(userAuthInfo.getUserId(), userAuthInfo.getOpenId(),
                            userAuthInfo.getOpenToken(), userAuthInfo.getUserName(), userAuthInfo.getNickName(),
                            userAuthInfo.getMobile(), userAuthInfo.getIdentityFlag(), userAuthInfo.getAdultFlag(),
                            userAuthInfo.getAge(), userAuthInfo.getPwdFlag(), userAuthInfo.getRegType(),
                            userAuthInfo.getLoginType(), userAuthInfo.getLastAuthDate(), userAuthInfo.getAuthType(),
                            null, userAuthInfo.getCpUserId(),userAuthInfo.getRealNameType(),
                            userAuthInfo.getChannelOpenId(), userAuthInfo.getChannelUnionId(), userAuthInfo.getTransferAppId(),
                            userAuthInfo.getTransferOpenId(), userAuthInfo.getTransferChannelOpenId(), userAuthInfo.getFirstIdentity()),
                            0);
                    //重置变更首次登录类型
                    userAuthInfo.setFirstIdentity(0);
                    // For an authcode of "abc" the listener receives code 1 and the string
                    // {"authCode":"abc"}. If building the object throws, the catch only logs it
                    // and no listener callback follows.
                    JSONObject resultObj = new JSONObject();
                    resultObj.put("authCode", authcode);
                    loginListener.onSuccess(1, resultObj.toString());
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
            }

            @Override
            public void onCancel() {
                // Cancel is reported through onFailed with code 0. Callers tell it apart from a
                // real failure, which uses -1, by the code only, since the reunion listener has no
                // cancel callback here.
                loginListener.onFailed(0, "用户取消登录");
            }

            @Override
            public void onFailed(String errorMsg) {
                // The manager's message is passed through unchanged, paired with code -1.
                loginListener.onFailed(-1, errorMsg);
            }

            @Override
            public void onAddictLimit(AddictLimitType addictLimitType) {
                // 不区分类型，统一使用其他类型
                loginListener.onAddictLimit(com.lanrelor.reunion.core.constant.AddictLimitType.OTHER);
            }
        });
    }

    @Override
    public void logout(Activity activity, final ReunionLogoutListener logoutListener, int functionId) {
        // functionId is forwarded as the last argument without being inspected. Both outcomes go
        // straight to the reunion listener with no code mapping.
        GaiaPublishManager.getInstance().logout2(activity, new PublishLogoutListener() {
            @Override
            public void onSuccess() {
                logoutListener.onSuccess();
            }

            @Override
            public void onFailed(String message) {
                logoutListener.onFailed(message);
            }
        }, functionId);
    }

    @Override
    public void exitGame(Activity activity, ReunionExitGameListener exitGameListener) {
        // Handled locally by building and showing an ExitGameDialog with the caller's listener;
        // GaiaPublishManager is not called.
        new ExitGameDialog(activity, exitGameListener).show();
    }

    @Override
    public void getUserExtraInfo(Activity activity, ChannelUserExtraListener userExtraListener) {
        // The activity argument is not used; UserExtraHelper receives only the listener.
        UserExtraHelper.getUserExtraInfo(userExtraListener);
    }

    @Override
    public void privacy(Activity activity, ReunionPrivacyListener privacyListener) {
        // Like exitGame, the privacy prompt is a local dialog that receives the caller's listener
        // directly.
        PrivacyDialog privacyDialog = new PrivacyDialog(activity, privacyListener);
        privacyDialog.show();
    }

    @Override
    public void resetPassword(Activity activity, ReunionResetPasswordListener reunionResetPasswordListener) {
        // Each of the three outcomes is logged and then forwarded one-to-one. Unlike login, the
        // reunion listener has its own onCancel, so no result codes are involved.
        GaiaPublishManager.getInstance().resetPassword2(activity, new PublishResetPwdListener() {
            @Override
            public void onSuccess() {
                ReunionLog.debug("resetPassword onSuccess!");
                reunionResetPasswordListener.onSuccess();
            }

            @Override
            public void onFailed(String errMsg) {
                ReunionLog.error(String.format("resetPassword onFailed, errMsg : %s", errMsg));
                reunionResetPasswordListener.onFailed(errMsg);
            }

            @Override
            public void onCancel() {
                ReunionLog.debug("resetPassword onCancel!");
                reunionResetPasswordListener.onCancel();
            }
        });
    }

    @Override
    public void share(Activity activity, final ReunionListener reunionListener, ShareType shareType, JSONObject shareInfo) {
        // engineType is fixed at 0 for every share request and passed into the ShareInfo
        // constructor.
        int engineType = 0;

        // 分享渠道列表
        List<Integer> shareWayList = null;
        // has() guards the lookup, so an absent key leaves shareWayList null instead of casting a
        // missing value. The same pattern applies to imgPathList below.
        if (shareInfo.has("shareWayList")) {
            shareWayList = (List<Integer>) shareInfo.opt("shareWayList");
        }

        // 是否使用系统分享页面
        int ifSystemShare = shareInfo.optInt("ifSystem");

        // 分享标题
        String title = shareInfo.optString("title");

        // 分享文本内容
        String content = shareInfo.optString("content");

        // 分享图片路径列表
        List<String> imgPathList = null;
        if (shareInfo.has("imgPathList")) {
            imgPathList = (List<String>) shareInfo.opt("imgPathList");
        }

        // 分享原始链接
        String targetUrl = shareInfo.optString("targetUrl");
        // 扩展信息
        JSONObject extendInfo = shareInfo.optJSONObject("extendInfo");

        // The scalar options above fall back to JSONObject defaults when a key is absent: ifSystem
        // gives 0, title, content and targetUrl give empty strings, and extendInfo is null when
        // missing or not an object. shareInfo itself must be non-null, since has() is called on it
        // first.
        PublishShareListener shareListener = new PublishShareListener() {
            @Override
            public void onSuccess() {
                reunionListener.onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                reunionListener.onFailed(errorMsg);
            }
        };
        // The same shareListener is stored in ShareInfo and also passed to share2 separately, so
        // both paths report to one reunion listener.
        ShareInfo gaiaShareInfo = new ShareInfo(activity, shareListener, ifSystemShare, engineType,
                shareWayList, imgPathList, title, content, targetUrl, extendInfo);
        // Maps ShareType to the manager's numeric type: WORD is 1, IMAGE is 2 and URL is 3. For
        // example, an IMAGE request sets 2 on the already built ShareInfo just before share2 is
        // called.
        if (ShareType.WORD == shareType) {
            gaiaShareInfo.setShareType(1);
            GaiaPublishManager.getInstance().share2(activity, shareListener, gaiaShareInfo);
        } else if (ShareType.IMAGE == shareType) {
            gaiaShareInfo.setShareType(2);
            GaiaPublishManager.getInstance().share2(activity, shareListener, gaiaShareInfo);
        } else if (ShareType.URL == shareType) {
            gaiaShareInfo.setShareType(3);
            GaiaPublishManager.getInstance().share2(activity, shareListener, gaiaShareInfo);
        } else {
            // Any other ShareType skips the manager entirely and reports success at once, without
            // sharing anything.
            reunionListener.onSuccess();
        }
    }

    @Override
    public void verifyRealNameInfo(Activity activity, ReunionVerifyIdentityListener fillRealNameListener) {
        // Both callbacks pass through unchanged; the real-name JSON reaches the reunion listener
        // exactly as the manager delivered it.
        PublishVerifyIdListener publishVerifyIdListener = new PublishVerifyIdListener() {
            @Override
            public void onSuccess(JSONObject realNameInfo) {
                fillRealNameListener.onSuccess(realNameInfo);
            }

            @Override
            public void onFailed(String errorMsg) {
                fillRealNameListener.onFailed(errorMsg);
            }
        };
        // The start way is converted between the two enums by constant name, so Enum.valueOf
        // throws IllegalArgumentException if the publisher enum has no constant with that name.
        // The extra info also comes from RealNameVerifyHelper, so both values must be set there
        // before this call.
        GaiaPublishManager.getInstance().verifyRealName(activity, publishVerifyIdListener,
                RealNameStartWay.valueOf(RealNameVerifyHelper.getRealNameStartWay().name()),
                RealNameVerifyHelper.getExtraInfo());
    }

    @Override
    public void bindMobile(Activity activity, final ReunionBindMobileListener bindMobileListener) {
        GaiaPublishManager.getInstance().bindMobile2(activity, new PublishBindMobileListener() {
            @Override
            public void onSuccess(String s) {
                // Wraps the bound value as {"mobile": s}. If put throws, the exception is logged
                // and onSuccess still fires with the object as it stands.
                JSONObject result = new JSONObject();
                try {
                    result.put("mobile", s);
                } catch (JSONException ex) {
                    ReunionLog.printStackTrace(ex);
                }
                bindMobileListener.onSuccess(result);
            }

            @Override
            public void onFailed(String errMsg) {
                bindMobileListener.onFailed(errMsg);
            }
        });
    }

    @Override
    public void bindCpUser(Activity activity, final ReunionBindCpUserListener bindCpUserListener, int cpUserId, String cpUserName,
            JSONObject moreBindInfo) {
        // Success saves the returned auth data exactly as login does, then reports an empty JSON
        // object. Failure always uses code -1, and cancel has its own callback.
        PublishBindCpUserListener publishBindCpUserListener = new PublishBindCpUserListener() {
            @Override
            public void onSuccess(UserAuthInfo userAuthInfo) {
                UserAuthHelper.save(new com.lanrelor.reunion.core.bean.cache.UserAuthInfo(userAuthInfo.getUserId(), userAuthInfo.getOpenId(),
                                userAuthInfo.getOpenToken(), userAuthInfo.getUserName(), userAuthInfo.getNickName(),
                                userAuthInfo.getMobile(), userAuthInfo.getIdentityFlag(), userAuthInfo.getAdultFlag(),
                                userAuthInfo.getAge(), userAuthInfo.getPwdFlag(), userAuthInfo.getRegType(),
                                userAuthInfo.getLoginType(), userAuthInfo.getLastAuthDate(), userAuthInfo.getAuthType(),
                                null, userAuthInfo.getCpUserId(),userAuthInfo.getRealNameType(),
                                userAuthInfo.getChannelOpenId(), userAuthInfo.getChannelUnionId(), userAuthInfo.getTransferAppId(),
                                userAuthInfo.getTransferOpenId(), userAuthInfo.getTransferChannelOpenId(), userAuthInfo.getFirstIdentity()),
                        0);
                //重置变更首次登录类型
                userAuthInfo.setFirstIdentity(0);
                bindCpUserListener.onSuccess(new JSONObject());
            }

            @Override
            public void onFailed(String errMsg) {
                bindCpUserListener.onFailed(-1, errMsg);
            }

            @Override
            public void onCancel() {
                bindCpUserListener.onCancel();
            }
        };

        // A null moreBindInfo leaves bindInfo null. Otherwise optString returns the expandData
        // value, or an empty string when that key is missing.
        String bindInfo = null;
        if(moreBindInfo != null){
            bindInfo = moreBindInfo.optString("expandData");
        }

        // cpUserId and cpUserName are forwarded unchanged, alongside the extracted bindInfo
        // string.
        GaiaPublishManager.getInstance().bindCpUser2(activity, publishBindCpUserListener, cpUserId, cpUserName, bindInfo);
    }

    /**
     * Same pre-check and save flow as login. The difference is that the success callback receives
     * only the authCode JSON string with no code, while cancel and failure still go through
     * onFailed with 0 and -1.
     */
    @Override
    public void randomLogin(Activity activity, final RandomLoginListener randomLoginListener) {
        checkAddict();
        GaiaPublishManager.getInstance().randomLogin2(activity, new PublishLoginListener() {
            @Override
            public void onSuccess(String authcode, UserAuthInfo userAuthInfo) {
                try {
                    UserAuthHelper.save(new com.lanrelor.reunion.core.bean.cache.UserAuthInfo(userAuthInfo.getUserId(), userAuthInfo.getOpenId(),
                                    userAuthInfo.getOpenToken(), userAuthInfo.getUserName(), userAuthInfo.getNickName(),
                                    userAuthInfo.getMobile(), userAuthInfo.getIdentityFlag(), userAuthInfo.getAdultFlag(),
                                    userAuthInfo.getAge(), userAuthInfo.getPwdFlag(), userAuthInfo.getRegType(),
                                    userAuthInfo.getLoginType(), userAuthInfo.getLastAuthDate(), userAuthInfo.getAuthType(),
                                    null, userAuthInfo.getCpUserId(),userAuthInfo.getRealNameType(),
                                    userAuthInfo.getChannelOpenId(), userAuthInfo.getChannelUnionId(), userAuthInfo.getTransferAppId(),
                                    userAuthInfo.getTransferOpenId(), userAuthInfo.getTransferChannelOpenId(), userAuthInfo.getFirstIdentity()),
                            0);
                    //重置变更首次登录类型
                    userAuthInfo.setFirstIdentity(0);
                    JSONObject resultObj = new JSONObject();
                    resultObj.put("authCode", authcode);
                    randomLoginListener.onSuccess(resultObj.toString());
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailed(String errMsg) {
                randomLoginListener.onFailed(-1, errMsg);
            }

            @Override
            public void onCancel() {
                randomLoginListener.onFailed(0, "用户取消登录");
            }

            @Override
            public void onAddictLimit(AddictLimitType addictLimitType) {
                // Every publisher limit type is collapsed to the reunion OTHER value, matching
                // login and register.
                randomLoginListener.onAddictLimit(com.lanrelor.reunion.core.constant.AddictLimitType.OTHER);
            }

        });
    }

    @Override
    public void reportGameRoleInfo(Activity activity, ReunionGameRoleListener reunionGameRoleListener, RoleEvent roleEvent, String roleId,
            String roleName, int roleLevel, String serverId, String serverName, String vipLevel, long vipEndTime, long guildId, int balance) {
        // 直接返回成功
        reunionGameRoleListener.onSuccess();
    }

    @Override
    public void setLoginCpUserId(int cpUserId) {
        // Only forwards the id to the manager; nothing is cached in this class.
        GaiaPublishManager.getInstance().setLoginCpUserId2(cpUserId);
    }

    @Override
    public void callFunction(Activity activity, FuncType funcType) {
        ReunionLog.i(String.format("gaia sdk start funcType : %s", funcType.name()));
        // Each case maps one FuncType to one manager action. Values without a case reach the
        // default branch, which only logs an error and notifies nobody.
        switch (funcType) {
            case FLOAT_VIEW:
                GaiaPublishManager.getInstance().showGaiaFloatingView2();
                break;
            case FLOAT_HIDE:
                GaiaPublishManager.getInstance().hideGaiaFloatingView2();
                break;
            case OPEN_PERSONAL_CENTER:
                GaiaPublishManager.getInstance().openPersonalCenter2(activity);
                break;
            // The personal-center and delete-account cases pass no listener, so their outcome is
            // not reported through this method.
            case DEL_ACCOUNT:
                GaiaPublishManager.getInstance().openDelAccount2(activity);
                break;
            case REGISTER_ACCOUNT:
                // REGISTER_ACCOUNT and EXCHANGE_ACCOUNT read their listeners from ReunionSDK
                // inside the helper methods, so those listeners must be registered before this is
                // called.
                doRegister(activity);
                break;
            case EXCHANGE_ACCOUNT:
                doExchangeAccount(activity);
                break;
            case FOLLOW_WB_ACCOUNT:
                // The follow listener and target id are both read from ReunionSDK when this case
                // runs.
                doFollowWbAccount(activity, ReunionSDK.getWbFollowListener(), ReunionSDK.getTargetWbUid());
                break;
            case JOIN_QQ_GROUP:
                // The flag only says whether startActivity returned without throwing. It is
                // delivered synchronously to the ReunionSDK listener before callFunction returns.
                boolean ifSuccess = doJoinQQGroup(activity, ReunionSDK.getJoinQqGroupKey());
                ReunionSDK.getJoinQqGroupListener().onFinish(ifSuccess);
                break;
            case SHOW_CHILD_ADDICT_NOTICE:
                GaiaPublishManager.getInstance().showLoginChildNotice2();
                break;
            case CANCEL_VERIFY_ID_CHECK:
                // CANCEL_VERIFY_ID_CHECK issues initAppInfo, the same call checkAddict makes when
                // LoginHelper.checkVerifyIdAtLogin() returns false.
                GaiaPublishManager.getInstance().initAppInfo();
                break;
            case OPEN_RANDOM_LOGIN:
                GaiaPublishManager.getInstance().clearAppInfo();
                break;
            case SHOW_ACHIEVEMENT_PAGE:
                // The achievement cases call static GaiaPublishManager methods. Display id, step
                // counts and toast flag are read from TapTapHelper, so the caller must store them
                // there first.
                GaiaPublishManager.showAchievementPage2();
                break;
            case REACH_ACHIEVE:
                GaiaPublishManager.reachAchieve2(TapTapHelper.getDisplayId());
                break;
            case GROW_STEPS:
                GaiaPublishManager.growSteps2(TapTapHelper.getDisplayId(), TapTapHelper.getGrowSteps());
                break;
            case MAKE_STEPS:
                GaiaPublishManager.makeSteps2(TapTapHelper.getDisplayId(), TapTapHelper.getMakeSteps());
                break;
            case SET_ACHIEVE_TOAST:
                GaiaPublishManager.setAchieveToast2(TapTapHelper.isShowFlag());
                break;
            case GET_LOCAL_ALL_ACHIEVEMENTS:
                // The query cases store their result back into TapTapHelper instead of returning
                // it. The list is copied by getReunionList, which turns a null result into an
                // empty list.
                TapTapHelper.setTapAchievementBeans(getReunionList(GaiaPublishManager.getLocalAllAchievementList2()));
                break;
            case GET_LOCAL_USER_ACHIEVEMENTS:
                TapTapHelper.setTapAchievementBeans(getReunionList(GaiaPublishManager.getLocalUserAchievementList2()));
                break;
            case BIND_TAP_APP_ACCOUNT:
                // The bind-account listener is fetched from TapTapHelper when a callback fires,
                // not when the call starts. A listener replaced in between therefore receives the
                // result, and one that is absent at that moment is not checked for null.
                GaiaPublishManager.bindTapAppAccount2(activity, new BindTapAppAccountListener() {
                    @Override
                    public void onSuccess(JSONObject resultInfo) {
                        TapTapHelper.getBindTapAccountListener().onSuccess();
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        TapTapHelper.getBindTapAccountListener().onFailed(errMsg);
                    }
                });
                break;
            case GET_BIND_TAP_ACCOUNT_STATUS:
                TapTapHelper.setBindTapAccountStatus(GaiaPublishManager.isBindTapAccountStatus());
                break;
            case TAP_UPDATE_GAME:
                GaiaPublishManager.updateTapTapGame(activity, new TapUpdateGameListener() {
                    @Override
                    public void onCancel() {
                        ReunionLog.debug("UserAdapter taptapUpdateGame cancel !");
                        // Unlike the bind case, the update listener is checked at callback time; a
                        // missing one is logged and the cancel is dropped.
                        if (null == TapTapHelper.getUpdateGameListener()) {
                            ReunionLog.error("tapTap UpdateGameListener is not exists !");
                            return;
                        }
                        TapTapHelper.getUpdateGameListener().onCancel();
                    }
                });
                break;
            case GET_IS_TAP_CLIENT_INSTALLED:
                boolean isInstalled = GaiaPublishManager.isTapTapInstalled2(activity);
                ReunionLog.debug(String.format("UserAdapter GET_IS_TAP_CLIENT_INSTALLED : %b !", isInstalled));
                // The installed flag is stored in TapTapHelper for the caller to read back after
                // this call.
                TapTapHelper.setIsTapTapClinetInstalled(isInstalled);
                break;
            case SET_APP_SCREEN_ORIENTATION:
                GaiaPublishManager.getInstance().setAppOrientation(activity, AppInfoHelper.getScreenOrientation());
                break;
            case SET_APP_CONFIG_CUSTOM:
                AppInfoCustom appInfoCustom = AppInfoHelper.getAppInfoCustom();
                // Passes the pay type list, recommended pay type and fold UI setting from
                // AppInfoHelper, with null as the fourth argument.
                GaiaPublishManager.getInstance().setAppInfoIntegers(appInfoCustom.getPayTypeList(), appInfoCustom.getRecommendPayType(),appInfoCustom.getUiTypeFold(),null);
                break;
            case OPEN_REVIEW_IN_APP_STORE:
                // The review listener is captured before the call, so the callback uses the
                // listener that was current at call time. A null listener only produces a warning,
                // and the result is then discarded.
                final ReunionListener openReviewListener = AppStoreHelper.getOpenReviewListener();
                GaiaPublishManager.openReviewInTapTap2(activity, AppStoreHelper.getAppId(), new CommonFlagListener() {
                    @Override
                    public void onFinish(boolean ifSuccess, JSONObject ext) {
                        ReunionLog.i(String.format("openReviewInTapTap finish, ifSuccess : %b, extraInfo : %s",
                                ifSuccess, (null == ext ? "" : ext)));
                        if (null == openReviewListener) {
                            ReunionLog.warn("openReviewListener is null.");
                            return;
                        }
                        if (ifSuccess) {
                            openReviewListener.onSuccess();
                        } else {
                            openReviewListener.onFailed("拉起taptap评论失败，请安装或更新TapTap客户端之后重试");
                        }
                    }
                });
                break;
            case CHECK_IF_SUPPORT_PAY_TYPE:
                // The type to test comes from getAndResetCurrentPayType and is written back with
                // its answer. For example, if type 3 is reported unsupported,
                // refreshSupportPayType receives (3, false).
                int checkPayType = PayHelper.getAndResetCurrentPayType();
                boolean ifSupport = GaiaPublishManager.getInstance().checkPayTypeSupport(checkPayType, activity);
                ReunionLog.debug(String.format("checkPayTypeSupport finish, payType : %d, support : %b", checkPayType, ifSupport));
                PayHelper.refreshSupportPayType(checkPayType, ifSupport);
                break;
            case SET_APP_CONFIG_LOGIN_CUSTOM:
                AppInfoLoginCustom custom = AppInfoHelper.getAppInfoLoginCustom();
                // The login type list and recommended login type come from AppInfoHelper and are
                // passed to setAppInfoInteger with null as the last argument.
                GaiaPublishManager.getInstance().setAppInfoInteger(custom.getLoginTypeList(), custom.getRecommendLoginType(), null);
                break;
            case OPEN_THIRD_AUTH:
                final ReunionThirdAuthListener thirdAuthListener = ThirdAuthHelper.getThirdAuthListener();
                // The listener is captured from ThirdAuthHelper at call time. Note that
                // ThirdAuthInfo takes the access token before the union id, which is the reverse
                // of the callback's parameter order.
                GaiaPublishManager.getInstance().thirdAuth2(activity, new PublishThirdAuthListener() {
                    @Override
                    public void onSuccess(int thirdAuthType, String openUnionId, String accessToken) {
                        ReunionLog.i(String.format("OPEN_THIRD_AUTH success, thirdAuthType : %d .", thirdAuthType));
                        thirdAuthListener.onSuccess(new ThirdAuthInfo(thirdAuthType, accessToken, openUnionId));
                    }
                    @Override
                    public void onFailed(String errorMsg) {
                        ReunionLog.error(String.format("OPEN_THIRD_AUTH fail, errorMsg : %s .", errorMsg));
                        thirdAuthListener.onFailed(errorMsg);
                    }
                });
                break;
            case CHECK_CACHE_REAL_NAME_INFO:
                RealNameInfo cacheRealName = GaiaPublishManager.getInstance().checkCacheRealNameInfo2();
                // A null cache clears the helper's copy. Otherwise a new RealNameInfo is built
                // from six fields of the returned one, so the helper receives a fresh instance
                // rather than the manager's object.
                if (null == cacheRealName) {
                    // 当前无缓存信息，清空实名缓存信息
                    RealNameVerifyHelper.refreshCacheRealNameInfo(null);
                } else {
                    // 获取到实名缓存信息，更新实名缓存信息
                    RealNameVerifyHelper.refreshCacheRealNameInfo(new com.lanrelor.reunion.core.bean.RealNameInfo(
                            cacheRealName.getIdentityType(), cacheRealName.getAge(), cacheRealName.getDecRealName(), cacheRealName.getDecIdCard(),
                            cacheRealName.getRealNameType(), cacheRealName.getCreateDate()
                    ));
                }
                break;
            case CLEAR_CACHE_REAL_NAME_INFO:
                // 统一更新渠道状态
                RealNameVerifyHelper.refreshCacheRealNameInfo(null);
                // The helper's copy is cleared first, then the same function is forwarded to the
                // manager with a null activity. Local state therefore reads as empty even while
                // the manager call is running.
                GaiaPublishManager.getInstance().callFunction2(null, com.lanrelor.publisher.core.constant.FuncType.CLEAR_CACHE_REAL_NAME_INFO);
                break;
            case CLOSE_TIME_LIMIT_CACHE_REAL_NAME_INFO:
                // The time-limit cases forward the publisher FuncType of the same name with a null
                // activity and change no local state.
                GaiaPublishManager.getInstance().callFunction2(null, com.lanrelor.publisher.core.constant.FuncType.CLOSE_TIME_LIMIT_CACHE_REAL_NAME_INFO);
                break;
            case START_TIME_LIMIT_CACHE_REAL_NAME_INFO:
                GaiaPublishManager.getInstance().callFunction2(null, com.lanrelor.publisher.core.constant.FuncType.START_TIME_LIMIT_CACHE_REAL_NAME_INFO);
                break;
            default:
                ReunionLog.error(String.format("gaia sdk not support this function, funcType : %s", funcType.name()));
        }
    }

    /**
     * Copies each bean into a new TapAchievementBean by passing its 14 fields to the constructor
     * in order. Null or empty input returns a new empty list, so callers never receive null.
     */
    private static List<com.lanrelor.reunion.core.bean.TapAchievementBean> getReunionList(List<TapAchievementBean> publisherList) {
        List<com.lanrelor.reunion.core.bean.TapAchievementBean> reunionList = new ArrayList<>();
        if (null == publisherList || 0 == publisherList.size()) {
            return reunionList;
        }
        for (TapAchievementBean publisherBean : publisherList) {
            reunionList.add(new com.lanrelor.reunion.core.bean.TapAchievementBean(publisherBean.getAchievementId(),
                    publisherBean.getDisplayId(),
                    publisherBean.getVisible(),
                    publisherBean.getTitle(),
                    publisherBean.getSubTitle(),
                    publisherBean.getAchieveIcon(),
                    publisherBean.getLevel(),
                    publisherBean.getRarity(),
                    publisherBean.getStep(),
                    publisherBean.getType(),
                    publisherBean.isFullReached(),
                    publisherBean.getReachedStep(),
                    publisherBean.getReachedTime(),
                    publisherBean.isChanged()));

        }
        return reunionList;
    }

    /**
     * Runs before login, randomLogin and register. It shows the child notice when LoginHelper asks
     * for it, and calls initAppInfo when identity verification at login is off. The two checks are
     * independent, so neither, one or both manager calls may happen.
     */
    private void checkAddict(){
        if(LoginHelper.isShowChildAddictNotice()){
            GaiaPublishManager.getInstance().showLoginChildNotice2();
        }
        if(!LoginHelper.checkVerifyIdAtLogin()){
            GaiaPublishManager.getInstance().initAppInfo();
        }
    }

    private void doExchangeAccount(Activity activity) {
        // The listener is read from ReunionSDK at call time, and the three outcomes map one-to-one
        // onto it.
        final ReunionExchangeAccountListener channelExchangeAccountListener = ReunionSDK.getChannelExchangeAccountListener();
        PublishExchangeAccountListener publishAccountListener = new PublishExchangeAccountListener() {

            @Override
            public void onSuccess() {
                channelExchangeAccountListener.onSuccess();
            }

            @Override
            public void onFailed(String errorMsg) {
                channelExchangeAccountListener.onFailed(errorMsg);
            }

            @Override
            public void onCancel() {
                channelExchangeAccountListener.onCancel();
            }
        };
        GaiaPublishManager.getInstance().exchangeAccount2(activity, publishAccountListener);
    }

    private void doRegister(Activity activity) {
        // Register shares login's pre-check and result mapping, but its listener comes from
        // ReunionSDK.getChannelLoginListener(). Registration results therefore reach the
        // registered login listener with codes 1, 0 and -1.
        checkAddict();
        final ChannelLoginListener loginListener = ReunionSDK.getChannelLoginListener();
        PublishLoginListener registerListener = new PublishLoginListener() {
            @Override
            public void onSuccess(String authcode, UserAuthInfo userAuthInfo) {
                try {
                    UserAuthHelper.save(new com.lanrelor.reunion.core.bean.cache.UserAuthInfo(userAuthInfo.getUserId(), userAuthInfo.getOpenId(),
                                    userAuthInfo.getOpenToken(), userAuthInfo.getUserName(), userAuthInfo.getNickName(),
                                    userAuthInfo.getMobile(), userAuthInfo.getIdentityFlag(), userAuthInfo.getAdultFlag(),
                                    userAuthInfo.getAge(), userAuthInfo.getPwdFlag(), userAuthInfo.getRegType(),
                                    userAuthInfo.getLoginType(), userAuthInfo.getLastAuthDate(), userAuthInfo.getAuthType(),
                                    null, userAuthInfo.getCpUserId(),userAuthInfo.getRealNameType(),
                                    userAuthInfo.getChannelOpenId(), userAuthInfo.getChannelUnionId(), userAuthInfo.getTransferAppId(),
                                    userAuthInfo.getTransferOpenId(), userAuthInfo.getTransferChannelOpenId(), userAuthInfo.getFirstIdentity()),
                            0);
                    // Clears firstIdentity on the manager's object only after its value has
                    // already been copied into the saved bean above.
                    userAuthInfo.setFirstIdentity(0);
                    JSONObject resultObj = new JSONObject();
                    resultObj.put("authCode", authcode);
                    loginListener.onSuccess(1, resultObj.toString());
                } catch (JSONException e) {
                    ReunionLog.printStackTrace(e);
                }
            }

            @Override
            public void onCancel() {
                loginListener.onFailed(0, "用户取消登录");
            }

            @Override
            public void onFailed(String errorMsg) {
                loginListener.onFailed(-1, errorMsg);
            }

            @Override
            public void onAddictLimit(AddictLimitType addictLimitType) {
                // 不区分类型，统一使用其他类型
                loginListener.onAddictLimit(com.lanrelor.reunion.core.constant.AddictLimitType.OTHER);
            }
        };
        GaiaPublishManager.getInstance().register2(activity, registerListener);
    }

    /**
     * 加入qq群组
     * @param activity
     * @param key 群组key
     * @return 是否成功拉起
     */
    private boolean doJoinQQGroup(Activity activity, String key) {
        // Builds an Intent that carries only data, from a fixed URI prefix with the key appended
        // as is. Any exception from startActivity, such as no matching handler, yields false. True
        // means only that an activity was started, not that joining succeeded.
        boolean ifSuccess = false;
        final String expressQqGroupDomain = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D";
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(expressQqGroupDomain + key));
            activity.startActivity(intent);
            ifSuccess = true;
        } catch (Exception e) {
            ifSuccess = false;
        }
        return ifSuccess;
    }

    /**
     * The third parameter receives ReunionSDK.getTargetWbUid() from callFunction and is passed
     * unchanged to followWbAccount. Each of the three callbacks forwards one-to-one to the reunion
     * listener.
     */
    private void doFollowWbAccount(final Activity activity, final ReunionWbFollowListener reunionWbFollowListener, String ifUserCheck) {
        WbFollowListener wbFollowListener = new WbFollowListener() {

            @Override
            public void onCancel() {
                reunionWbFollowListener.onCancel();
            }

            @Override
            public void onFinish(JSONObject json) {
                reunionWbFollowListener.onFinish(json);
            }

            @Override
            public void onError(String error) {
                reunionWbFollowListener.onError(error);
            }
        };
        GaiaPublishManager.getInstance().followWbAccount(activity, wbFollowListener, ifUserCheck);
    }

}
