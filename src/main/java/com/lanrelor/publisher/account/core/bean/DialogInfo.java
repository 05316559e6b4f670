/*
 * Serializable pair of a dialog type and rate, both ints; the no-argument constructor sets both to
 * 0, the default value of each.
 */
package com.lanrelor.publisher.account.core.bean;

import java.io.Serializable;

/**
 * 弹窗信息
 */
public class DialogInfo implements Serializable {
    private int dialogType;// 弹窗类型
    private int dialogRate;// 弹窗力度 0为默认，1为弱提示，2位强提示，不能关闭

    public DialogInfo(){
        dialogType = 0;
        dialogRate = 0;
    }

    /**
     * Stores both values as given, with no check that rate stays within 0 to 2.
     */
    public DialogInfo(int type,int rate){
        this.dialogType = type;
        this.dialogRate = rate;
    }

    public int getDialogRate(){
        return this.dialogRate;
    }

    public int getDialogType(){
        return this.dialogType;
    }

    public void setDialogRate(int rate){
        this.dialogRate = rate;
    }

    public void setDialogType(int type){
        this.dialogType = type;
    }
}
