package com.briridex.app.yincai.net.request.mock;

import java.io.Serializable;

/**
 * 模考测试记录列表
 **/
public class RecordListParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 课本编码
     **/
    public String bookCode;

    /**
     * 模考类型
     **/
    public String examType;

    /**
     * 页码
     **/
    public int pageNum = 1;

    /**
     * 每页大小
     **/
    public int pageSize = 100;
}
