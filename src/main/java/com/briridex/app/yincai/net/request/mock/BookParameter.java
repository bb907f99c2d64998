package com.briridex.app.yincai.net.request.mock;

import java.io.Serializable;

/**
 * 测评入参
 **/
public class BookParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 课本编码
     **/
    public String bookCode;
}
