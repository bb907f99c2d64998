/*
 * Holds filter fields for wrong questions; knowledge codes are sent here as one string rather than
 * a list, and only revisalTimeType is marked required.
 */
package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;

public class WrongQuestionParameter implements Serializable {
    public String userToken;
    public String subjectCode;
    public String knowledgeCodes;//知识点编码
    public String revisalTimeType;//"1:三天以内 2:本周 3:本月 4:三个月以内" 参数必填
    public String source;
    public String wrongReason;
    public String batchId;
    public String wrongId;
}
