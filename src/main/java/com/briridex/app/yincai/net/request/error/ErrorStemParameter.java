package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorStemParameter implements Serializable {
    public String userToken;
    public String wrongId;//"question_source = 1时 试题库的Key question_source = 2时 错题库的Key" 参数必填
    /**
     * This list starts null, so unlike ErrorListParameter the key is omitted when unset.
     */
    public ArrayList<String> knowledgeCodes;//知识点编码列表
    public String revisalTimeType;//"软件端传 1:三天以内 2:本周 3:本月 4:三个月以内 5:三个月以上" 参数必填
    public String source;
    public String wrongReason;
    public String bookCode;//"教材编码" 参数必填
}
