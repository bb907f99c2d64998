/*
 * Holds a verification code, a mobile number and a purpose type string.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class ValidateCodeParameter implements Serializable {
    public String code;//"验证码"
    public String mobile;//"手机号"
    public String type;//"验证用途:0:注册 1:登录"
}
