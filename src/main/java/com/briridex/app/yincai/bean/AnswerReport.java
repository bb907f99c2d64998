/*
 * Holds one answer summary: question, correct and part-correct counts, a correct rate and a
 * duration.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class AnswerReport implements Serializable {
    public float correctRate;
    public int totalDuration;
    public int quesNum;
    public int partCorrectNum;
    public int correctNum;
}
