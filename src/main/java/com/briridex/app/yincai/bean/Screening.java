/*
 * Selectable code and name entry, built only through its constructor, which sets all three fields
 * at once; declaring it removes the default no-argument constructor.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;

public class Screening implements Serializable {
    public String code;
    public String name;
    public boolean isSelect;

    public Screening(String code, String name, boolean isSelect) {
        this.code = code;
        this.name = name;
        this.isSelect = isSelect;
    }
}
