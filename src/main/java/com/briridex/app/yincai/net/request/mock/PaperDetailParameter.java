package com.briridex.app.yincai.net.request.mock;

import java.io.Serializable;

/**
 * 试卷详情
 **/
public class PaperDetailParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 课本编码
     **/
    public String bookCode;

    /**
     * 试卷id
     **/
    public String paperIdEnc;

    /**
     * 试卷理念
     **/
    public String examType;


    /**
     * 当前试题index
     **/
    public int quesIndex;
}
