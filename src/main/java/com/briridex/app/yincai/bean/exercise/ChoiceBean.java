package com.briridex.app.yincai.bean.exercise;

import com.briridex.app.yincai.bean.BaseBean;

/**
 * One option of a choice question: its text and whether the user picked it.
 */
public class ChoiceBean extends BaseBean {
    public String contentString;
    public boolean isChecked = false;

    /**
     * @return the option's letter at this position, as answers are written: 0 gives "A"
     */
    public String getNumberString(int position) {
        return String.valueOf((char) ('A' + position));
    }
}
