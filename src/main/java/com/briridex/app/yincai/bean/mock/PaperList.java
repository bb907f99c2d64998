/*
 * One page of papers: int paging values and Item entries, each with answer progress, type and
 * paper identifiers.
 */
package com.briridex.app.yincai.bean.mock;

import java.io.Serializable;
import java.util.ArrayList;

public class PaperList implements Serializable {
    public int totalcount;
    public int pagesize;
    public int pagenum;
    public ArrayList<Item> list;

    public static class Item implements Serializable {
        public int answered;
        public String correctRate;
        public long answerTime;
        public int answerNum;
        public String source;
        public String paperName;
        public String paperId;
        public String paperIdEnc;
        public int submitState;
        public String typeCode;
        public String typeName;
        public int lastAnswered;
        /**
         * Unlike the int paging fields above, an Item's totalCount and correctRate are strings.
         */
        public String totalCount;
    }
}
