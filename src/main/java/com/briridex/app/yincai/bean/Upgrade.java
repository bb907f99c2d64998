/*
 * Holds app update data as six strings, including appUrl, lastVer and updateType.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class Upgrade implements Serializable {
    public String appUrl;
    public String updateContent;
    public String curAppState;
    public String lastVer;
    public String updateType;
    public String pushText;
}
