/*
 * Builds lowercase hex SHA-256 digests from a string, or from sorted parameter maps used as
 * signature input. getSha256 on a map joins key and value pairs in key order, appends the key and
 * hashes in the given charset. It returns null for an empty message or any failure. generateSign
 * does the same with Object values in UTF-8, and generateOnerwaySign joins only non-empty values,
 * without keys. Both go through hash, which returns "" on failure.
 */
package com.evlato.orion.sdk.core.utils;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * @Description 校验参数工具
 */
public class Sha256Util {
    public static final String UTF8 = "UTF-8";
    public static final String GBK = "GBK";

    public static String byte2Hex(byte[] bytes) { //将字节转化为字符串 0~9 a-f
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension; single digits are padded, so byte 0x0A gives
            // "a" then "0a", and byte -1 gives "ff".
            String temp = Integer.toHexString(b & 0xFF);
            if (temp.length() == 1) {
                builder.append("0");
            }
            builder.append(temp);
        }
        return builder.toString();
    }

    public static String getSha256(String message, String inputCharset) {
        // Null or empty input returns null; an unsupported charset name also ends in null through
        // the catch below.
        if (message == null || message.isEmpty()) {
            return null;
        }
        final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            //获取sha256的MessageDigest对象
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            //解码数据并添加到摘要Sha256中
            sha256.update(message.getBytes(inputCharset));
            //完成哈希计算，获得密文
            byte[] digest = sha256.digest();

            char[] chars = new char[digest.length * 2];
            int index = 0;
            for (byte b : digest) {
                // The shift binds before &, so for byte -1, -1 >>> 4 & 0xf is 15 and maps to 'f'.
                chars[index++] = HEX_DIGITS[b >>> 4 & 0xf];
                chars[index++] = HEX_DIGITS[b & 0xf];
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 拼接验签串，最后返回验签结果
     *
     * @param params
     * @param keyValue
     * @return
     */
    public static String getSha256(TreeMap<String, String> params, String keyValue, String inputCharset) {
        String result = null;

        // TreeMap keys come sorted ascending, so {b:2, a:1} with keyValue "k" hashes "a1b2k".
        List<String> keys = new ArrayList<String>(params.keySet());
        StringBuilder prestrBuilder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = params.get(key);

            if (i == keys.size() - 1) {
                prestrBuilder.append(key).append(value);
            } else {
                prestrBuilder.append(key).append(value);
            }
        }
        String prestr = prestrBuilder + keyValue;
        result = Sha256Util.getSha256(prestr, inputCharset);

        return result;
    }

    /**
     * 按key顺序拼接键和值，最后加上密钥计算sign
     *
     * @param params
     * @param keyValue
     * @return
     */
    public static String generateSign(TreeMap<String, Object> params, String keyValue) {
        String result = null;
        StringBuilder builder = new StringBuilder();
        // 拼接所有参数的键和值
        for (String key : params.keySet()) {
            builder.append(key);
            // String.valueOf turns a null value into the text "null", which becomes part of the
            // hashed string.
            builder.append(String.valueOf(params.get(key)));
        }
        // 在参数值最后加上密钥，进行sha256哈希计算获取sign密钥
        builder.append(keyValue);
        result = hash(builder.toString());
        return result;
    }

    /**
     * 将参数从小到大排列，并且累加，调用jdk的哈希方法获取sign
     *
     * @param treeMap  参数集合
     * @param signKey  签名秘钥
     * @return
     */
    public static String generateOnerwaySign(TreeMap<String, Object> treeMap, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (String key : treeMap.keySet()) {
            // Null and "" values are skipped and keys never appear, so {a:"x", b:"", c:5} with key
            // "k" hashes "x5k".
            if (treeMap.get(key) != null && !treeMap.get(key).equals("")) {
                sb.append(treeMap.get(key));
            }
        }
        // 在参数值最后加上密钥，进行sha256哈希计算获取sign密钥
        sb.append(signKey);
        return hash(sb.toString());
    }

    /**
     * 调用java标准库函数进行哈希运算获取sign
     *
     * @param text 哈希运算文本
     * @return sign值
     */
    public static String hash(String text) {
        // Returns "" rather than null if hashing fails, unlike getSha256.
        String result = "";
        try {
            MessageDigest sha256Digest = MessageDigest.getInstance("SHA-256");
            sha256Digest.update(text.getBytes(StandardCharsets.UTF_8));
            result = byte2Hex(sha256Digest.digest());
        } catch (Exception e) {
            Log.d("Sha256Util", "generateSign error:" + e.getMessage());
        }
        return result;
    }

}
