/*
 * Plain serializable holder for a user token and a batch number.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class AnswerReportParameter implements Serializable {
    public String userToken;
    public String batchId;//"批次号" 参数必填
}
