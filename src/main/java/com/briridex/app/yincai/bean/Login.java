/*
 * Holds login session data: user identity fields, authToken with expirTime, and a selection flag.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class Login implements Serializable{

    public String userType;
    public String userName;
    public int state;
    public String gradeCode;
    public String account;
    public String avatarUrl;
    public int userId;
    public String loginTime;
    public String authToken;
    public String expirTime;
    public boolean isSelected;
}
