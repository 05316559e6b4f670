/*
 * Reads a whole file from the app's assets into one string and returns it, or returns null after
 * logging the stack trace if opening or reading throws an IOException.
 */
package com.lanrelor.reunion.helper;

import android.content.Context;
import android.content.res.AssetManager;

import com.lanrelor.reunion.utils.ReunionLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(Context context, String fileName) {
        String assetContent = null;
        try {
            AssetManager assetManager = context.getAssets();
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String temp;
                // readLine drops line terminators, so lines are joined with no separator: an asset
                // with lines "a" and "b" comes back as "ab".
                while ((temp = br.readLine()) != null) {
                    sb.append(temp);
                }
            }
            assetContent = sb.toString();
        } catch (IOException e) {
            ReunionLog.printStackTrace(e);
        }
        return assetContent;
    }

}
