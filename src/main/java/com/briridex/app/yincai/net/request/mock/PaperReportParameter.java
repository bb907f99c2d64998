package com.briridex.app.yincai.net.request.mock;

import java.io.Serializable;

/**
 * 试卷报告
 **/
public class PaperReportParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 试卷id
     **/
    public String paperIdEnc;

    /**
     * 学科编码
     **/
    public String subjectCode;
}
