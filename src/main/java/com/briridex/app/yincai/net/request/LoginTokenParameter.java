package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class LoginTokenParameter implements Serializable {
    public String account;//"账号" 参数必填
    public String loginIp;//"登录IP" 参数必填
    public String loginDevice;//"登录设备号(Mac/IMEI)" 参数必填
    /**
     * Only loginType has a default, so account, IP and device must be filled in.
     */
    public String loginType = "1";//"登录方式 0游客登录,1密码登录,2验证码登录(暂时没有游客登录)" 参数必填
}
