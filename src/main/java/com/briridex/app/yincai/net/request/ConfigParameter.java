/*
 * Holds reporting fields, most starting with preset string defaults, plus an increment counter.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class ConfigParameter implements Serializable {
    public String reportTime;//执行时间
    public String serialNum;//"埋点序列号"
    public String appId = "3";//应用ID
    public String curVer = "100";//当前版本号
    public String ideNum = "XXXXXXXXXXX";//"IDEA号"
    public String modelCode = "学习机v1";//机型代码
    public String status = "1";//通知设置
    /**
     * Primitive int, so it is 0 rather than null when never assigned.
     */
    public int lastIncrNum;
}
