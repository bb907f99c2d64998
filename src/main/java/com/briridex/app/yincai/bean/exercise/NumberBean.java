/*
 * Numbered item with an int status and a checked flag starting false.
 */
package com.briridex.app.yincai.bean.exercise;

import com.briridex.app.yincai.bean.BaseBean;

public class NumberBean extends BaseBean {
    public int number;
    public int status;
    public boolean isChecked = false;
}
