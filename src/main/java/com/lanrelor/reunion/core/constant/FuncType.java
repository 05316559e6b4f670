package com.lanrelor.reunion.core.constant;

/**
 * 插件功能
 */
public enum FuncType {
    //个人中心
    OPEN_PERSONAL_CENTER,
    //注销账号
    DEL_ACCOUNT,
    //界面悬浮框调出
    FLOAT_VIEW,
    //隐藏悬浮框
    FLOAT_HIDE,

    //显示防沉迷弹窗
    SHOW_CHILD_ADDICT_NOTICE,
    //取消检查VerifyIDCheck
    CANCEL_VERIFY_ID_CHECK,
    //随机登录
    OPEN_RANDOM_LOGIN,
    //清除实名校验缓存
    CLEAR_CACHE_REAL_NAME_INFO,
    //停止实名校验缓存
    CLOSE_TIME_LIMIT_CACHE_REAL_NAME_INFO,
    //启动实名校验缓存
    START_TIME_LIMIT_CACHE_REAL_NAME_INFO,
    //强制注册页面
    REGISTER_ACCOUNT,
    //兑换码兑换
    EXCHANGE_ACCOUNT,

    //关注微博
    FOLLOW_WB_ACCOUNT,
    //关注加群
    JOIN_QQ_GROUP,
    //初始化attachBaseContext
    INIT_ATTACH_BASE_CONTEXT,
    //打开成就页面
    SHOW_ACHIEVEMENT_PAGE,
    //达成成就
    REACH_ACHIEVE,
    //更新成就
    GROW_STEPS,
    //更新成就
    MAKE_STEPS,
    //设置成就弹窗
    SET_ACHIEVE_TOAST,
    //获取本地完成成就
    GET_LOCAL_ALL_ACHIEVEMENTS,
    //获取本地玩家完成成就
    GET_LOCAL_USER_ACHIEVEMENTS,
    //绑定TAP账号
    BIND_TAP_APP_ACCOUNT,
    //TAP账号绑定状态
    GET_BIND_TAP_ACCOUNT_STATUS,
    //是否安装TAPTAP客户端
    GET_IS_TAP_CLIENT_INSTALLED,
    //TAPTAP中更新游戏
    TAP_UPDATE_GAME,
    //设置游戏屏幕方向
    SET_APP_SCREEN_ORIENTATION,
    /**
     * Entries carry no explicit codes, so declaration order fixes ordinal() and values(). Append
     * new functions at the end rather than inserting them.
     */
    SET_APP_CONFIG_CUSTOM,
    //应用商店评论
    OPEN_REVIEW_IN_APP_STORE,
    //应用商店更新
    OPEN_UPDATE_IN_APP_STORE,

    //获取当前渠道支付类型通道
    CHECK_IF_SUPPORT_PAY_TYPE,
    SET_APP_CONFIG_LOGIN_CUSTOM,
    //加载渠道广告选项列表
    LOAD_CHANNEL_AD_OPTIONS,
    //在三方平台授权页面授权
    OPEN_THIRD_AUTH,
    //检查实名校验缓存
    CHECK_CACHE_REAL_NAME_INFO
}
