/*
 * Carries one page of wrong-question entries: paging values plus a list of Item, each wrapping a
 * Question with its answer and reason.
 */
package com.briridex.app.yincai.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Inside this package the simple name Error means this class and hides java.lang.Error, which must
 * then be written fully qualified.
 */
public class Error implements Serializable {

    /**
     * Paging fields are strings, so callers must parse them before any arithmetic.
     */
    public String pagesize;
    public String pagenum;
    public String totalcount;
    public ArrayList<Item> list;

    public static class Item implements Serializable {
        public String wrongId;
        public String createTime;
        public Question quesInfoDto;
        public String wrongReason;
        public String correctRate;
        public String state;
        public String answer;
        public String answerType;
        public int quesRelId;
        public String sourceName;
    }
}
