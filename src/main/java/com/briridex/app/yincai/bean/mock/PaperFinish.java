/*
 * Result of a finished paper: rate, duration and counts of total, correct, wrong, part-wrong and
 * unanswered.
 */
package com.briridex.app.yincai.bean.mock;

import java.io.Serializable;

public class PaperFinish implements Serializable{
    public int correctRate;
    public int totalDuration;
    public int totalCount;
    public int correctNum;
    public int wrongNum;
    public int partWrongNum;
    public int noAnswerNum;
}
