package com.evlato.sdk.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {


    /**
     * * 模糊姓名   隐藏英文为 字符*    隐藏中文字符* 根据这就去名字的长度而定
     *
     * @param str 要模糊的字符
     */
    public static String blurry(String str) {
        // Blank input, including null, is returned as given.
        if (isBlank(str)) {
            return str;
        }
        // The number of stars depends on the length bracket, not on how many chars are hidden.
        // "abc" gives "a**c", and "abcdefg" gives "abc***efg".
        if (str.length() == 1) {
            return str;
        } else if (str.length() == 2) {
            return "*" + str.substring(1);
        } else if (str.length() == 3 || str.length() == 4) {
            return str.substring(0, 1) + "**" + str.substring(str.length() - 1);
        } else if (str.length() == 5 || str.length() == 6) {
            return str.substring(0, 2) + "**" + str.substring(str.length() - 2);
        } else if (str.length() == 7 || str.length() == 8 || str.length() == 9 || str.length() == 10) {
            return str.substring(0, 3) + "***" + str.substring(str.length() - 3);
        } else {
            return str.substring(0, 4) + "****" + str.substring(str.length() - 4);
        }
    }

    /**
     * 模糊账号  隐藏n位  为数字输入型
     */
    public static String blurryAccount(String strInput) {
        if (isBlank(strInput)) {
            return strInput;
        }
        // Inputs under 4 chars are returned unmasked. Otherwise the first 2 and last 2 are kept,
        // so "123456" gives "12****56".
        if (strInput.length() < 4) {
            return strInput;
        } else {
            return String.format("%s****%s", strInput.substring(0, 2), strInput.substring(strInput.length() - 2));
        }
    }

    /**
     * * 模糊手机号 11位
     */
    public static String blurryPhone(String strInput) {
        if (isBlank(strInput)) {
            return strInput;
        }
        // Needs at least 4 chars. "12345678901" gives "123****8901".
        return String.format("%s****%s", strInput.substring(0, 3), strInput.substring(strInput.length() - 4));
    }


    /**
     * copy json
     */
    public static JSONObject copyJSONObject(JSONObject ori) {
        // This is a shallow copy, so nested objects and arrays are shared with ori.
        JSONObject res = new JSONObject();
        try {
            @SuppressWarnings("rawtypes")
            Iterator iterator = ori.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                res.put(key, ori.opt(key));
            }
        } catch (JSONException e) {
            LogHelper.printStackTrace(e);
            // On failure the original object is returned, not a copy.
            return ori;
        }
        return res;
    }

    /**
     * @param date
     * @param format 时间格式yyyyMMdd等
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateToString(Date date, String format) {
        if (date == null)
            return null;
        // A new formatter per call, because SimpleDateFormat instances must not be shared across
        // threads.
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }


    public static String getDuration(Date date) {
        if (date == null) {
            return "";
        }
        long time = date.getTime();

        // Counts whole elapsed minutes. Future dates give negative values, which end at "刚刚".
        int min = (int) ((System.currentTimeMillis() - time) / 1000 / 60);
        // ts is days as a fraction. The "###" pattern rounds, so 1.6 days shows 2天前.
        double ts = min / (double) 60 / 24;
        DecimalFormat df = new DecimalFormat("###");
        // Days are shown only above 1440 minutes. Hours start at 120 minutes, so 60..119 minutes
        // still shows minutes.
        if (ts > 1) {
            return df.format(ts) + "天前";
        }
        int h = min / 60;
        if (h > 1) {
            return df.format(h) + "小时前";
        }

        // Anything under 3 minutes reads 刚刚.
        if (min < 3) {
            return "刚刚";
        }
        return df.format(min) + "分钟前";
    }

    public static int getWidth(Activity activity){
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * * 隐藏键盘
     */
    public static void hideKeyboardManual(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view, and then nothing is
        // hidden.
        View v = activity.getWindow().peekDecorView();
        if (imm != null && v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * <p>Checks if all of the CharSequences are empty (""), null or whitespace only.</p>
     *
     * <p>
     * isAllBlank(null)             = true
     * isAllBlank(null, "foo")      = false
     * isAllBlank("", "bar")        = false
     * isAllBlank("bob", "")        = false
     * isAllBlank("  bob  ", null)  = false
     * isAllBlank(" ", "bar")       = false
     * isAllBlank("foo", "bar")     = false
     * isAllBlank(new String[] {})  = true
     * </p>
     *
     * @param css The CharSequences to check, may be null or empty /
     * @return {@code true} if all CharSequences are empty or null or whitespace only.
     *
     */
    @SuppressWarnings("SameParameterValue")
    public static boolean isAllBlank(final CharSequence... css) {
        // No arguments at all counts as all blank.
        if (css == null || css.length == 0) {
            return true;
        }

        for (final CharSequence cs: css) {
            if (!isBlank(cs)) {
                return false;
            }
        }

        return true;
    }

    /**
     * <p>Checks if any of the CharSequences are empty ("") or null or whitespace only.</p>
     *
     * <p>
     * isAnyBlank(null)             = false
     * isAnyBlank(null, "foo")      = true
     * isAnyBlank("", "bar")        = true
     * isAnyBlank("bob", "")        = true
     * isAnyBlank("  bob  ", null)   = true
     * isAnyBlank(" ", "bar")       = true
     * isAnyBlank("foo", "bar")     = false
     * isAnyBlank(new String[] {})    = false
     * </p>
     *
     * @param css The CharSequences to check, may be null or empty /
     * @return {@code true} if any of the CharSequences are empty or null or whitespace only.
     *
     */
    @SuppressWarnings("SameParameterValue")
    public static boolean isAnyBlank(final CharSequence... css) {
        // No arguments at all counts as none blank.
        if (css == null || css.length == 0) {
            return false;
        }

        for (final CharSequence cs: css) {
            if (isBlank(cs)) {
                return true;
            }
        }

        return false;
    }

    /**
     * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
     * <p>
     * isBlank(null)      = true
     * isBlank("")        = true
     * isBlank(" ")       = true
     * isBlank("bob")     = false
     * isBlank("  bob  ") = false
     * </p>
     *
     * @param cs the CharSequence to check, may be null.
     * @return {@code true} if the CharSequence is null, empty or whitespace only.
     *
     */
    @SuppressWarnings("SameParameterValue")
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }

        for (int i = 0; i < strLen; i++) {
            // Blankness follows Character.isWhitespace, so a non-breaking space counts as content.
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isEmpty(String str) {
        // Uses trim, which strips every char up to ' ', unlike isBlank.
        return str == null || str.trim().isEmpty();
    }

    /**
     * 判断是否为json格式
     */
    public static boolean isJSONString(String strInput) {
        try {
            // Only a JSON object passes. A JSON array string returns false.
            new JSONObject(strInput);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /**
     * 是否为手机号，仅校验去除首尾空白后长度为11位
     */
    public static boolean isMobile(String account) {
        // Only the trimmed length of 11 is checked, not whether the chars are digits.
        if (isEmpty(account)) {
            return false;
        }
        String clearAccount = account.trim();
        if (clearAccount.length() != 11) {
            return false;
        }
        return true;
    }

    /**
     * <p>Checks if none of the CharSequences are empty (""), null or whitespace only.</p>
     *
     * <p>
     * isNoneBlank(null)             = true
     * isNoneBlank(null, "foo")      = false
     * isNoneBlank("", "bar")        = false
     * isNoneBlank("bob", "")        = false
     * isNoneBlank("  bob  ", null)   = false
     * isNoneBlank(" ", "bar")       = false
     * isNoneBlank(new String[] {})    = true
     * isNoneBlank("foo", "bar")     = true
     * </p>
     *
     * @param css The CharSequences to check, may be null or empty /
     * @return {@code true} if none of the CharSequences are empty or null or whitespace only.
     *
     */
    public static boolean isNoneBlank(final CharSequence... css) {
        return !isAnyBlank(css);
    }

    /**
     * <p>Checks if a CharSequence is not empty (""), not null and not whitespace only.</p>
     *
     * <p>
     * isNotBlank(null)      = false
     * isNotBlank("")        = false
     * isNotBlank(" ")       = false
     * isNotBlank("bob")     = true
     * isNotBlank("  bob  ") = true
     * </p>
     *
     * @param cs  the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not empty, not null and not whitespace only.
     *
     */
    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    //显示输入法
    public static void showKeyboard(Activity activity, EditText editText){
        if(editText==null||activity==null){
           return;
        }
        //获取焦点
        int pos = editText.getText().length();
        // The caret moves to the end before focusing, so typing appends to the text.
        editText.setSelection(pos);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request, and the system may decline to show the keyboard.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }


    /**
     * String type translate to Date type
     *
     * @param strTime
     * @param formatType
     * @return Date
     */
    @SuppressLint("SimpleDateFormat")
    public static Date stringToDate(String strTime, String formatType) {
        Date date;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            // A bad pattern, a null input or unparseable text all return null.
            date = formatter.parse(strTime);
        } catch (Exception e) {
            return null;
        }
        return date;
    }
}
