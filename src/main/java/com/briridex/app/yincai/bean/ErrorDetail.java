/*
 * Holds one wrong-question record: the Question, the given answer and reason, a rate, a time and
 * nextWrongId.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class ErrorDetail implements Serializable {
    public int correctRate;
    public long createTime;
    public int nextWrongId;
    public boolean isChecked;
    public String answer;
    public int answerType;
    public String wrongReason;
    public Question quesInfoDto;
}
