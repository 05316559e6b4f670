package com.lanrelor.publisher.account.core.constant;

/**
 * 正则
 */
public class Regex {

    //手机号
    public static final String MOBILE_SIMPLE = "^1[0-9]{10}$";
    //密码（6-16位，至少数字和字母组合）
    public static final String PASSWORD = "^(?=.*\\d)(?=.*[a-zA-Z])[A-Za-z0-9!\"#$%&\'()*+,-./:;<=>?@\\[\\\\\\]^_`{|}~]{6,16}$";
    //账号（6-14位字母、数字的组合，字母范围大写、小写）
    public static final String USERNAME = "^(?=.*[A-Z|a-z].*)[0-9a-zA-Z]{6,14}$";
    //账户至少数字和字母组合
    public static final String GAIA_ACCOUNT_RULE = "(?![0-9]+$)(?![a-z]+$)[0-9a-z]+$";
    //不能含有英文字母（用户名屏蔽规则）
    public static final String NO_ALPHABET = "^[^a-zA-Z]+$";
    //仅小写英文字母
    public static final String ACCOUNT_HEAD = "^[a-z]+$";
    //仅能输入正整数
    public static final String NUMBER = "^[1-9]\\d*$";
    //仅支持:汉字、·、•，至少2位
    public static final String REAL_NAME = "^[\\u4E00-\\u9FFF\\u3400-\\u4DBF\\uF900-\\uFAD9\\·\\•]{2,}$";

}
