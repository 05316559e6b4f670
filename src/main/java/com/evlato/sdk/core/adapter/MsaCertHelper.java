/*
 * Reads a text file from the app's assets into one string. It returns null when the context is
 * null, the file name is blank, or reading fails with an IOException.
 */
package com.evlato.sdk.core.adapter;

import android.content.Context;

import com.evlato.sdk.core.utils.LogHelper;
import com.evlato.sdk.core.utils.StringHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MsaCertHelper {

    /**
     * 加载assets目录下的msa证书文件内容。
     *
     * @param context
     * @param masCertFile 证书文件
     * @return
     */
    public static String loadAssetsCertPem(Context context, String masCertFile) {
        if (context == null || StringHelper.isRealEmpty(masCertFile)) {
            LogHelper.error("load cert file fail, context or file name is null");
            return null;
        }
        String cursor = null;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getAssets().open(masCertFile);
            reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            while ((cursor = reader.readLine()) != null) {
                // Every line gets a trailing newline, so the result ends with '\n' even if the
                // file did not, and CRLF line endings come back as LF.
                builder.append(cursor).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            LogHelper.error(String.format("load masCertFile:%s fail.", masCertFile));
        } finally {
            if (reader != null) {
                try {
                    // Closing the buffered reader also closes the asset stream it wraps.
                    reader.close();
                } catch (IOException e) {
                    LogHelper.printStackTrace(e);
                }
            }
        }
        return null;
    }
}
