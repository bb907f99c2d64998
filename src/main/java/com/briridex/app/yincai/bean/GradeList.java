/*
 * Flat record of one grade: numeric id, code, name and periodCode.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class GradeList implements Serializable {
    public int id;
    public String code;
    public String name;
    public String periodCode;
}
