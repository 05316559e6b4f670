/*
 * Static helpers shared across the publisher: date formatting and relative-time text, blank and
 * phone-number checks, phone masking, showing and hiding the soft keyboard, byte-limited
 * truncation and JSON-array conversion. The multi-argument blank checks and subStringByBytes build
 * on isBlank, and the phone checks build on isEmpty, so changes to those two spread widely. The
 * class has no fields, so calls share no state.
 */
package com.lanrelor.publisher.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonUtil {

    /**
     * Date转化为String
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String dateToString(Date date, String pattern) {
        // A null date yields null rather than an empty string; the pattern is not checked here.
        if (date == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(date);
    }

    /**
     * String转化为Date
     *
     * @param date
     * @param pattern
     * @return
     */
    public static Date stringToDate(String date, String pattern) {
        // Any failure, including a null input or an invalid pattern, is swallowed and returns
        // null.
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            return f.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDuration(Date date) {
        if (date == null) {
            return "";
        }
        long timeSecond = date.getTime();
        long curSecond = System.currentTimeMillis();
        // Elapsed whole minutes since the date. A future date gives a negative value, which ends
        // up as "刚刚" below.
        int uploadMinute = (int) ((curSecond - timeSecond) / 1000 / 60);
        double uploadDay = (double) uploadMinute / 1440;
        DecimalFormat df = new DecimalFormat("###");
        // Needs strictly more than one day. 2000 minutes is about 1.39 days and shows "1天前", while
        // exactly 1440 minutes gives 24 hours and "24小时前". The "###" format rounds to a whole
        // number rather than truncating.
        if (uploadDay > 1) {
            return df.format(uploadDay) + "天前";
        }
        int hour = (int) uploadMinute / 60;
        if (hour >= 1) {
            return df.format(hour) + "小时前";
        }
        // Anything under three minutes is shown as just now, including negative values from future
        // dates.
        if (uploadMinute < 3) {
            return "刚刚";
        }
        return df.format(uploadMinute) + "分钟前";
    }

    /**
     * 判断是否为空
     *
     * @param str 需要检查的String
     * @return true表示为空
     */
    public static boolean isEmpty(String str) {
        // Uses trim, which strips characters up to U+0020, so it can disagree with isBlank's
        // Character.isWhitespace test.
        return (str == null) || (str.trim().isEmpty());
    }


    /**
     * 判断str是否为11位手机号
     *
     * @param str
     * @return
     */
    public static boolean isMobile(String str) {
        // Only the trimmed length is checked; the characters are not required to be digits.
        return !isEmpty(str) && str.trim().length() == 11;
    }


    /**
     * 手机号脱敏显示，中间四位用*代替
     *
     * @param str
     * @return
     */
    public static String getShowMobile(String str) {
        if (!isMobile(str)) {
            return str;
        }
        // Keeps the first three and last four characters. Example: "13812345678" becomes
        // "138****5678".
        return String.format("%s****%s", str.substring(0, 3), str.substring(str.length() - 4));
    }



    /**
     * 显示输入框并获取焦点
     *
     * @param editText
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        if (editText == null || activity == null) {
            return;
        }

        // Moves the cursor after the existing text before focusing.
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 手动隐藏软件盘
     *
     * @param activity
     * @param currentView
     */
    public static void hideKeyboardManual(Activity activity, View currentView) {
        if (activity == null) {
            return;
        }
        if (currentView == null) {
            // Falls back to the window's decor view. If that has not been created either, nothing
            // is hidden.
            currentView = activity.getWindow().peekDecorView();
        }
        InputMethodManager iMM = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (iMM != null && currentView != null) {
            iMM.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }

    /**
     * 判断所有字符串是都为空格、空字符串、null。
     *
     * @param css 字符串列表
     * @return 所有字符串是否都为空格、空字符串、null
     */
    public static boolean isAllBlank(final CharSequence... css) {
        // With no arguments this returns true, whereas isAnyBlank returns false, so isNoneBlank()
        // with no arguments is true.
        if (css == null || css.length == 0) {
            return true;
        }
        for (final CharSequence cs : css) {
            if (isNotBlank(cs)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断任意一个字符串是否为空格、空字符串、null。
     *
     * @param css 字符串列表
     * @return 任意一个字符串是否为空格、空字符串、null。
     */
    public static boolean isAnyBlank(final CharSequence... css) {
        if (css == null || css.length == 0) {
            return false;
        }
        for (final CharSequence cs : css) {
            if (isBlank(cs)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断字符串是否为空格、空字符串、null。
     *
     * @param cs 字符串
     * @return 字符串是否为空格、空字符串、null。
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        // Null and zero-length values are blank; otherwise a value is blank only when every char
        // is Character.isWhitespace.
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断所有字符串是都是非空白字符。
     *
     * @param css 字符串列表
     * @return 所有字符串是都是非空白字符
     */
    public static boolean isNoneBlank(final CharSequence... css) {
        return !isAnyBlank(css);
    }

    /**
     * 判断字符串是否是非空白字符。
     *
     * @param cs 字符串
     * @return 字符串是否是非空白字符
     */
    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }


    /**
     * 根据指定编码，将字符串按字节数进行截取
     *
     * @param maxBytes
     * @param encodingType
     * @param content
     * @return
     */
    public static String subStringByBytes(int maxBytes, String encodingType, String content) {
        if (CommonUtil.isBlank(content)) {
            return content;
        }
        try {
            // Blank content, or content already within the limit, is returned unchanged.
            if (content.getBytes(encodingType).length <= maxBytes) {
                return content;
            }
            // The first character is always kept, even if it alone exceeds maxBytes.
            String returnStr = content.substring(0, 1);
            // Grows the prefix one char at a time and keeps the longest one that fits. Example
            // with UTF-8, maxBytes 5 and "ab中文": "ab" is 2 bytes and "ab中" is 5, so "ab中" is
            // returned. The full string is not retested, since it already failed.
            for (int i = 2; i < content.length(); i++) {
                String sequenceStr = content.substring(0, i);
                if (sequenceStr.getBytes(encodingType).length > maxBytes) {
                    break;
                } else {
                    returnStr = sequenceStr;
                }
            }
            return returnStr;
        } catch (UnsupportedEncodingException e) {
            PublishLog.printStackTrace(e);
            return content;
        }
    }

    public static List<Integer> jsonArrayNumToList(JSONArray jsonArray) {
        List<Integer> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    // Elements getInt cannot convert are logged and skipped, so the list can be
                    // shorter than the array.
                    list.add(jsonArray.getInt(i));
                } catch (JSONException e) {
                    PublishLog.printStackTrace(e);
                }
            }
        }
        return list;
    }

    public static String listToString(List<Integer> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        // Formats as "[1, 2, 3]"; a null or empty list yields "" rather than "[]".
        return Arrays.toString(list.toArray());
    }
}
