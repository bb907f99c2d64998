/*
 * Paper category with code, name, an int type and lastAnswered.
 */
package com.briridex.app.yincai.bean.mock;

import java.io.Serializable;

public class PaperType implements Serializable{
    public String code;
    public String name;
    public int type;
    public int lastAnswered;
}
