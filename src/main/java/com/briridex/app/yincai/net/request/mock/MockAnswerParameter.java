package com.briridex.app.yincai.net.request.mock;

import java.io.Serializable;

/**
 * 模考答案提交参数
 **/
public class MockAnswerParameter implements Serializable {

    /**
     * 用户凭证
     **/
    public String userToken;

    /**
     * 课本编码
     **/
    public String bookCode;

    /**
     * 学科编码
     **/
    public String subjectCode;

    /**
     * 试卷id
     **/
    public String paperId;

    /**
     * 批次 id
     **/
    public String batchId;

    /**
     * 错题id
     **/
    public String wrongId;

    /**
     * 试题序号
     **/
    public String quesIndex;

    /**
     * 答题来源
     **/
    public String source;

    /**
     * 答题来源名称
     **/
    public String sourceName;

    /**
     * 答案
     **/
    public String answer;

    /**
     * 答案类型
     **/
    public String answerType;

    /**
     * 答题结果
     **/
    public String result;

    /**
     * 试卷来源
     **/
    public String qpSource = "1";

    /**
     * 错题原因
     **/
    public String wrongReason;

    /**
     * 答题用时
     **/
    public String duration;

    /**
     * 是否加入错题本
     **/
    public String addWrongBook;
}
