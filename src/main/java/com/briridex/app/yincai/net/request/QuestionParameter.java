/*
 * Holds the fields for fetching a question by index within a chapter, with an optional batch
 * number.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class QuestionParameter implements Serializable {
    public String userToken;
    public String subjectCode;
    /**
     * Starts at "1", so an index that is never assigned is sent as 1.
     */
    public String quesIndex = "1";//"题目搜索索引 1,2,3…" 参数必填
    public String batchId;//批次号,如果是继续答题,则传继续答题的批次号
    public String chapterCode;//章节编号 参数必填
}
