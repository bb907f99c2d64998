package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class LoginParameter implements Serializable {
    public String verifycationCode;//"验证码:登录时可用"
    public String account;//"账号"
    public String password;//"密码:登录时可用"
    /**
     * Defaults to password login. With "2", verifycationCode is the field to fill.
     */
    public String loginType = "1";//"登录方式 1密码 2验证码"
    public String mobile;//"手机号:登录时可用"
}
