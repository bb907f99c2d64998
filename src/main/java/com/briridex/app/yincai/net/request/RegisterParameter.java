package com.briridex.app.yincai.net.request;

import java.io.Serializable;

/**
 * No field has a default, so every location level, period and grade must be set.
 */
public class RegisterParameter implements Serializable {
    public String verifycationCode;//"验证码(注册时必填)"
    public String mobile;//"手机号"
    public String userName;//"用户名" 参数必填
    public String password;//"密码" 参数必填
    public String gradeCode;//"年级code" 参数必填
    public String periodCode;//"学段code" 参数必填
    public String areaCode;//"区县code" 参数必填
    public String cityCode;//"城市code" 参数必填
    public String provinceCode;//"省份code" 参数必填
}
