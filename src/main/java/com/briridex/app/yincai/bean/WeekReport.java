/*
 * Weekly summary held as ints: days used, point and question counts, duration and exceedRate.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class WeekReport implements Serializable {
    public int useDayNum;
    public int knowPointNum;
    public int quesNum;
    public int totalDuration;
    public int exceedRate;
}
