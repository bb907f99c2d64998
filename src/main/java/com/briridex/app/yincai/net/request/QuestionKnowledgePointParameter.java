/*
 * Holds a user token, subject, book and chapter codes, and a knowledge point string, with only
 * chapter marked required.
 */
package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class QuestionKnowledgePointParameter implements Serializable {
    public String userToken;
    public String subjectCode;
    public String bookCode;
    public String chapterCode;//"章节编码" 参数必填
    public String knowledgePoint;
}
