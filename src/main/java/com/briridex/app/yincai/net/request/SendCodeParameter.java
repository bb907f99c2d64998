package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class SendCodeParameter implements Serializable {
    public String mobile;//"手机号"  参数必填
    /**
     * Both fields are required and neither has a default.
     */
    public String type;//"验证码类型" 参数必填
}
