package com.briridex.app.yincai.net.response;

import java.io.Serializable;

/**
 * 接口响应数据
 **/
public class ResponseParameter implements Serializable {

    /**
     * rid
     **/
    public String rid;

    /**
     * 响应数据
     **/
    public String respData;

}
