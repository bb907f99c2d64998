/*
 * Holds a subject code and a version code, both null until assigned.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class GradeParameter implements Serializable {
    public String subjectCode;//科目编码
    public String versionCode;//版本编码
}
