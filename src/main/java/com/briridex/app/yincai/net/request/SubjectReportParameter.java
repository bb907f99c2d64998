/*
 * Holds a user token, an array of subject codes and a required start time.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class SubjectReportParameter implements Serializable {
    public String userToken;
    public String[] subjectCodes;//"科目编码数组" 参数必填
    public String startTime;//"开始时间" 参数必填
}
