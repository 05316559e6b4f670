package com.baidu.oauth.sdkbqt.auth;

import android.content.Context;

/**
 * The auth SDK's entry. init gives it the application context; until then the context is null and
 * requests fail with "SDK未初始化".
 */
public class BdOauthSdk
{
    private static final AuthInfo authInfo = new AuthInfo();
    
    public static void init(Context context)
    {
        authInfo.context = context == null ? null : context.getApplicationContext();
    }
    
    public static AuthInfo getAuthInfo()
    {
        return authInfo;
    }
    
    public static class AuthInfo
    {
        private Context context;
        
        public Context getContext()
        {
            return context;
        }
    }
}
