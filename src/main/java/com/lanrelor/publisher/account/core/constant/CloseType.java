package com.lanrelor.publisher.account.core.constant;

public class CloseType {
    public static final int BACK = 1; // 弹窗右上角关闭 按钮
    public static final int CLOSE =0;//关闭弹窗
    public static final int SKIP = 2;//弹窗右上角跳过	按钮
    public static final int KEY_BACK = 3;//实体返回键
    public static final int OTHER = 4;//其他
    /**
     * -1 marks a dialog that is still open. Every close reason is 0 to 4.
     */
    public static final int NO = -1;//未关闭
}
