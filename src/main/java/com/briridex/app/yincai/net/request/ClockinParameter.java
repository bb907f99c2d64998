/*
 * Holds a user token and an int mode type that starts at 2.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class ClockinParameter implements Serializable {
    public String userToken;
    public int type = 2;//"0:清除或者全部 1:当天清除 2:连续天数"
}
