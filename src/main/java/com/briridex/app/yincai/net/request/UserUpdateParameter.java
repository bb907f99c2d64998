package com.briridex.app.yincai.net.request;

import java.io.Serializable;

/**
 * Gson leaves null fields out, so only the assigned fields are sent.
 */
public class UserUpdateParameter implements Serializable {
    public String mobile;//"手机号": 非必填: 改密码需要填写
    public String account;//"账号"
    /**
     * It is a primitive int, so it is always serialized, and an unset id goes out as 0.
     */
    public int userId;//"用户ID": 参数必填
    public String newPassword;//"新密码": 密码修改时: 参数不为空
    public String password;//"密码"
    public String verifycationCode;//"验证码"
    public String userName;//"姓名": 非必填
    public String periodCode;//"学段code" 非必填
    public String areaCode;//"区县code" 非必填
    public String cityCode;//"城市code"  非必填
    public String provinceCode;//"省份code" 非必填
    public String schoolCode;//"学校Code" 非必填
    public String schoolName;//"学校Name": 非必填
    public String gradeCode;//"年级code" 非必填
    public String avatarUrl;//"用户头像" 非必填: 头像修改时: 必填
    public String birthday;//"用户生日" 非必填
    public String gender;//"性别 0:男 1:女": 非必填
}
