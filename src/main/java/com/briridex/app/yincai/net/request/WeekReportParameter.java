/*
 * Single-field holder carrying only the user token.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class WeekReportParameter implements Serializable {
    public String userToken;
}
