package com.briridex.app.yincai.net.request;

import java.io.Serializable;

public class ExerciseTypeParameter implements Serializable {
    public String userToken;
    public String subjectCode;//"科目编码" 参数必填
    /**
     * Defaults to "3", the chapter mode, so callers set it only for other modes.
     */
    public String type = "3";//"0智能练习 1自定义 2按专题 3按章节默认 4专项练习" 参数必填
}
