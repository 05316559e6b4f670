/*
 * Stateless static helpers for an Android app: date formatting and parsing, a relative "time ago"
 * label, checks for blank strings, masking of phone numbers, accounts and names, a shallow
 * JSONObject copy, and showing or hiding the soft keyboard. The blank checks all derive from
 * isBlank, while isEmpty trims instead and takes only a String. The masking helpers use isBlank to
 * return null or whitespace input unchanged.
 */
package com.lanrelor.reunion.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用工具类
 */
public class CommonUtil {
    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * callers; a null date returns null, and an invalid pattern throws IllegalArgumentException.
     */
    @SuppressLint("SimpleDateFormat")
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return null;
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.format(date);
        }
    }

    /**
     * Every failure returns null instead of throwing, including a null input, unparseable text or
     * a bad pattern; text left over after a successful match is ignored.
     */
    public static Date stringToDate(String date, String pattern) {
        try {
            DateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断是否为手机号码(只要是11位)
     */
    public static boolean isMobile(String content) {
        // Only the trimmed length is checked, so any 11 characters count, digits or not.
        return !isEmpty(content)
                && content.trim().length() == 11;
    }

    /**
     * 计算时间差
     *
     * @param date 要计算的日期
     * @return 文字
     */
    public static String getDuration(Date date) {
        if (date == null) return "";
        long date1 = date.getTime();
        long now = System.currentTimeMillis();

        long diff = now - date1;

        // Integer division truncates, so 179 seconds becomes 2 minutes.
        int minutes = (int) ((diff / 1000) / 60);
        DecimalFormat df = new DecimalFormat("###");

        int minutesPerDay = 60 * 24;
        double days = (double) minutes / (double) (minutesPerDay);
        // The test is strictly greater than one day, so exactly 1440 minutes falls through to
        // hours; "###" rounds half-even, so 2100 minutes is 1.458 days and prints as 1天前.
        if (days > 1) {
            return df.format(days) + "天前";
        }
        int minutesPerHour = 60;
        // Whole hours must exceed 1, so 119 minutes, which is 1 hour, prints as 119分钟前, and hours
        // start only at 120 minutes.
        if (minutes / minutesPerHour > 1) {
            return df.format(minutes / minutesPerHour) + "小时前";
        } else {

            // Dates in the future make diff negative, so they also end up here as 刚刚.
            if (minutes < 3) {
                return "刚刚";
            }
            return df.format(minutes) + "分钟前";
        }
    }

    /**
     * 获取屏幕宽度的像素
     */
    public static int getWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 隐藏虚拟键盘
     */
    public static void hideKeyboardManual(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView gives null when the window has no decor view yet, and nothing is hidden in
        // that case.
        View view = activity.getWindow().peekDecorView();
        if (null != imm && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /***
     * 复制一个JSONObject 为另一个
     * @param json 要复制的JSONObject
     * @return 复制后的JSONObject
     */
    public static JSONObject copyJSONObject(JSONObject json) {
        // Shallow copy: nested JSONObject or JSONArray values are shared with the source. On
        // JSONException the source object itself is returned, so the result is not always a
        // distinct instance.
        JSONObject jsonNew = new JSONObject();
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = json.opt(key);
                jsonNew.put(key, value);
            }
            return jsonNew;
        } catch (JSONException e) {
            ReunionLog.printStackTrace(e);
            return json;
        }
    }

    /**
     * 判断字符串是否为null、空字符串或只有空格
     *
     * @param cs 源字符串
     * @return 结果
     */
    public static boolean isEmpty(final String cs) {
        // trim strips only characters up to U+0020, so a string made only of U+3000 spaces is not
        // empty here but is blank for isBlank, which uses Character.isWhitespace.
        return cs == null || cs.trim().isEmpty();
    }


    /**
     * 判断字符串是否为null或空字符串或空格
     */
    public static boolean isBlank(final CharSequence cs) {
        if (cs != null) {
            int strLen = cs.length();
            if (strLen != 0) {
                for (int i = 0; i < strLen; ++i) {
                    if (!Character.isWhitespace(cs.charAt(i))) {
                        return false;
                    }
                }
                return true;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 是否所有值都为空
     */
    public static boolean isAllBlank(CharSequence... css) {
        // A null array or a call with no arguments counts as all blank.
        if (css == null || css.length == 0) {
            return true;
        } else {
            CharSequence[] array = css;
            int length = css.length;

            for (int i = 0; i < length; ++i) {
                CharSequence cs = array[i];
                if (!isBlank(cs)) {
                    return false;
                }
            }

            return true;
        }
    }


    /**
     * 有一个值为空
     */
    public static boolean isAnyBlank(CharSequence... css) {
        // A null array or a call with no arguments counts as not any blank, so isNoneBlank returns
        // true for it.
        if (css != null && css.length != 0) {
            CharSequence[] array = css;
            int length = css.length;

            for (int i = 0; i < length; ++i) {
                CharSequence cs = array[i];
                if (isBlank(cs)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * 没有一个值为空
     */
    public static boolean isNoneBlank(CharSequence... css) {
        return !isAnyBlank(css);
    }

    /**
     * 是否不为空，是空格的时候，也返回False
     */
    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * 是否为json 字符串
     * @param toTest 要测试的字符串
     */
    public static boolean isJSONString(String toTest){
        try {
            // Only text that parses as a JSON object passes; an array such as "[1]" returns false.
            new JSONObject(toTest);
        }catch (JSONException ex){
            return false;
        }
        return true;
    }


    // 模糊手机号码，保留前三位和后四位
    public static String blurryPhone(String str) {
        // Keeps the first 3 and last 4 characters, e.g. "12345678901" becomes "123****8901"; a
        // non-blank input needs at least 4 characters.
        if (isBlank(str)) {
            return str;
        } else {
            return String.format("%s****%s", str.substring(0, 3), str.substring(str.length() - 4));
        }
    }

    //模糊账号，少于4位的不处理
    public static String blurryAccount(String str) {
        // Keeps 2 leading and 2 trailing characters, e.g. "abcdef" becomes "ab****ef"; at exactly
        // 4 characters, "abcd" becomes "ab****cd" and nothing is hidden.
        if (isBlank(str) || str.length() < 4) {
            return str;
        } else {
            return String.format("%s****%s", str.substring(0, 2), str.substring(str.length() - 2));
        }
    }

    // 模糊名称，按长度保留首尾部分
    public static String blurry(String str) {
        // The mask depends on length: "ab" becomes "*b", "abc" becomes "a**c", "abcdef" becomes
        // "ab**ef", 7 to 10 characters keep 3 on each side, as in "abcdefg" becoming "abc***efg",
        // and 11 or more keep 4, as in "abcdefghijk" becoming "abcd****hijk".
        if (!isBlank(str)) {
            if (str.length() == 1) {
                return str;
            } else if (str.length() == 2) {
                str = "*" + str.substring(1);
            } else if (str.length() == 3 || str.length() == 4) {
                str = str.substring(0, 1) + "**" + str.substring(str.length() - 1);
            } else if (str.length() == 5 || str.length() == 6) {
                str = str.substring(0, 2) + "**" + str.substring(str.length() - 2);
            } else if (str.length() == 7 || str.length() == 8 || str.length() == 9 || str.length() == 10) {
                str = str.substring(0, 3) + "***" + str.substring(str.length() - 3);
            } else {
                str = str.substring(0, 4) + "****" + str.substring(str.length() - 4);
            }
        }
        return str;
    }

    public static void showKeyboard(Activity activity, final EditText et) {
        if (et != null && activity != null) {
            // Moving the cursor to the end before focusing makes new typing append to the existing
            // text.
            et.setSelection(et.getText().length());
            et.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // SHOW_IMPLICIT marks the request as implicit rather than a direct user action, so
                // the system may choose not to show the keyboard.
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
