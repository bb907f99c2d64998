package com.briridex.app.yincai.net.request.mock;

import java.io.Serializable;

/**
 * 模考试卷列表
 **/
public class PaperListParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 课本编码
     **/
    public String bookCode;

    /**
     * 页码
     **/
    public int pageNum = 1;

    /**
     * 每页大小
     **/
    public int pageSize = 100;

    /**
     * 试卷类型
     **/
    public String paperType;
}
