/*
 * User profile record: identity, grade and period, school, and province, city and area each as a
 * name plus code pair, with contact details.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

/**
 * @describe :用户信息
 */
public class User implements Serializable {

    public String userCode;
    public int userId;
    public String userName;
    /**
     * userType is an int here while Login.userType is a string, so copying between them needs
     * conversion.
     */
    public int userType;
    public String gradeCode;
    public String gradeName;
    public String periodCode;
    public String provinceCode;
    public String schoolCode;
    public String schoolName;
    public String provinceName;
    public String cityName;
    public String cityCode;
    public String areaName;
    public String areaCode;
    public int state;
    public String createTime;
    public String modifyTime;
    public String birthday;
    public String email;
    public String gender;
    public String account;

    public String avatarUrl;

    public String mobile;
}
