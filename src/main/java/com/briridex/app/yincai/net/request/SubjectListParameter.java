/*
 * Holds a user token and the grade code that must be filled in.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class SubjectListParameter implements Serializable {
    public String userToken;
    public String gradeCode;//年级编码 参数必填
}
