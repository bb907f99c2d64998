/*
 * Named semester with start and end times held as long values.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class Semester implements Serializable {
    public String code;
    public String name;
    public long startTime;
    public long endTime;
}
