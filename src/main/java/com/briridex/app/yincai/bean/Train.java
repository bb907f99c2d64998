/*
 * Record for one training item; correctRate here is a string, not a number.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class Train implements Serializable{
    public int id;
    public String name;
    public String code;
    public String type;
    public String subjectCode;
    public String correctRate;
}
