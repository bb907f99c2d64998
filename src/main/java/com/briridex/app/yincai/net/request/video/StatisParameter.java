package com.briridex.app.yincai.net.request.video;

import java.io.Serializable;

/**
 * 首页题目数量统计参数
 **/
public class StatisParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 学科编码
     **/
    public String subjectCode;
}
