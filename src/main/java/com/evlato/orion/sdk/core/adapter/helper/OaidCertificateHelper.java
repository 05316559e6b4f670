/*
 * Resolves the MSA certificate text and caches it in shared preferences under KEY_MSA_CERT_INFO.
 * getMsaCertInfo tries the cache first, then the asset file named in OrionConfig, then the
 * certificate value from OrionConfig, and writes the first non-blank result back to the cache.
 * getLatestMsaCertInfo returns a certificate only when it differs from the caller's copy, and
 * caches it in that case.
 */
package com.evlato.orion.sdk.core.adapter.helper;

import android.content.Context;

import com.evlato.orion.sdk.core.config.OrionConfig;
import com.evlato.orion.sdk.main.OrionData;
import com.evlato.sdk.core.utils.CommonUtil;
import com.evlato.sdk.core.utils.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OaidCertificateHelper {

    public static final String KEY_MSA_CERT_INFO = "msaCertInfo";

    public static String getLatestMsaCertInfo(String oldCertInfo) {
        String latestCertInfo = OrionConfig.getOaidCertificateInfo(); // 查询的服务器证书

        LogHelper.debug(String.format("getLatestMsaCertInfo latestCertInfo : %s", latestCertInfo));

        // An empty string means "no update": it is returned both when no certificate is configured
        // and when it equals oldCertInfo.
        if (CommonUtil.isBlank(latestCertInfo) || latestCertInfo.equals(oldCertInfo)) { return ""; }

        saveOaidCertInfo(latestCertInfo);

        return latestCertInfo;
    }

    /**
     * 获取Certificate，优先级，sharpPerenance > assets > 服务器查询返回数据
     */
    public static String getMsaCertInfo(Context context) {
        String msaCertInfo = getOaidCertInfo();

        LogHelper.debug(String.format("getMsaCertInfo cache's certInfo : %s", msaCertInfo));

        // Once a certificate is cached, later calls never read the asset or config again.
        if (CommonUtil.isNotBlank(msaCertInfo)) { return msaCertInfo; }

        if (CommonUtil.isNotBlank(OrionConfig.getOaidCertificateName())) { // 获取本地配置的证书文件名称

            // 缓存未命中，获取本地assets内的文件:
            msaCertInfo = loadAssetsCertPem(context, OrionConfig.getOaidCertificateName());

            LogHelper.debug(String.format("getMsaCertInfo local's certInfo : %s", msaCertInfo));

            if (CommonUtil.isNotBlank(msaCertInfo)) { // 存储本次读取的证书

                saveOaidCertInfo(msaCertInfo);

                return msaCertInfo;
            }
        }

        // 从服务器查询：
        String serverCertInfo = OrionConfig.getOaidCertificateInfo();

        LogHelper.debug(String.format("getMsaCertInfo server's certInfo : %s", serverCertInfo));

        if (CommonUtil.isNotBlank(serverCertInfo)) {
            String resultStr = serverCertInfo;

            saveOaidCertInfo(resultStr);

            return resultStr;
        }

        // Only reached when the cache and the asset both gave blank text, so a blank value is
        // returned.
        return msaCertInfo;
    }

    /**
     * 读取本地certificate证书信息
     */
    private static String getOaidCertInfo() {
        // Returns "" when nothing has been stored yet, which callers treat as a cache miss.
        return OrionData.getSharedPref().getValueAsString(KEY_MSA_CERT_INFO, "");
    }

    /**
     * 从assets asset目录中读取证书信息
     * 传入证书名string content（带后缀的pem）
     */
    private static String loadAssetsCertPem(Context context, String certName) {
        try {
            if (CommonUtil.isBlank(certName)) { return ""; }

            // Try-with-resources closes both the reader and the asset stream. The reader decodes
            // with the platform's default charset.
            try (InputStream inputStream = context.getAssets().open(certName);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {

            StringBuilder sb = new StringBuilder();

            String line;

            // readLine strips line endings, so each line gets '\n' back, including a trailing one
            // after the last line: "A\r\nB" becomes "A\nB\n".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }

            return sb.toString();
            }

        } catch (IOException e) {
            // A missing or unreadable asset gives "", so getMsaCertInfo moves on to the config
            // value.
            LogHelper.error(String.format("loadPemFromAssetFile failed, errMsg : %s", e.getMessage()));
        }

        return "";
    }

    /**
     * 存储MSA cert 信息
     *
     * @param certInfo cert字符串
     */
    private static void saveOaidCertInfo(String certInfo) {
        OrionData.getSharedPref().update(KEY_MSA_CERT_INFO, certInfo);
    }
}
