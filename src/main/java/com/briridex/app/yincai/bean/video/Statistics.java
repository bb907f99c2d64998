/*
 * Per-subject video totals as ints: exceedRate, total and weekly duration, and watch count.
 */
package com.briridex.app.yincai.bean.video;

import java.io.Serializable;

public class Statistics implements Serializable {
    public String subjectCode;
    public int exceedRate;
    public int totalDuration;
    public int weekDuration;
    public int watchNum;
}
