/*
 * Report data extending BaseBean: a subject code, an isNull flag, two Point entries for knowledge
 * and weak areas, and a list of per-type progress entries.
 */
package com.briridex.app.yincai.net.request;

import com.briridex.app.yincai.bean.BaseBean;

import java.util.ArrayList;

public class ReportBean extends BaseBean {
    public String subject;//"科目编码"
    public boolean isNull;
    public Point knowledge;
    public Point weak;
    public ArrayList<QuestionType> questionTypes;
    /**
     * Pairs the user's text and progress with an average text and progress, and both ints default
     * to 0.
     */
    public static class Point extends BaseBean {
        public String meText;
        public int meProgress;
        public String averageText;
        public int averageProgress;
    }
    public static class QuestionType extends BaseBean {
        public String questionName;
        public int questionProgress;
    }
}
