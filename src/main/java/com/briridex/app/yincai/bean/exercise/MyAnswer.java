/*
 * Holds an answer pair and status, with a numbering helper.
 */
package com.briridex.app.yincai.bean.exercise;

import com.briridex.app.yincai.bean.BaseBean;

public class MyAnswer extends BaseBean {
    public String myAnswer;
    public String correctAnswer;
    public int status;

    /**
     * Turns a zero-based index into a one-based label, e.g. 0 gives "(1)".
     */
    public String getNumber(int index) {
        return "(" + (index + 1) + ")";
    }
}
