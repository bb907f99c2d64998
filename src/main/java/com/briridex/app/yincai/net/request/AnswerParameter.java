package com.briridex.app.yincai.net.request;

import com.briridex.app.yincai.bean.Question;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer submission body. Every field is a String except the three code lists, so numbers such as
 * duration are sent as text.
 */
public class AnswerParameter implements Serializable {
    public String userToken;
    public String subjectCode;//"科目编码" 参数必填
    public String quesIndex;//题目搜索索引 1,2,3…,没有为空 参数必填
    public String batchId;//批次号,如果是继续答题,则传继续答题的批次号 参数必填
    public String bookCode;//教材编号 参数必填
    public String duration;//选择答案所用时长,单位秒 参数必填
    public String wrongReason;//"错题原因" _select:错题原因选择
    public String source;//"来源" _select:错题来源
    public String sourceName;//"自定义来源名称"
    public String addWrongBook;//"1,错题本中添加, 0,不添加" _select:错题本
    /**
     * Defaults to "1", so an answer counts as smart practice unless the caller sets "2".
     */
    public String qpSource="1";//"1,智能练习 2错题练习" _select:试题来源方式
    public String wrongId;//错题本中题目编码 参数必填
    public String chapterCode;//教材章节编号 参数必填
    public String result;//"答题结果('YES','NO',null)" 参数必填
    public String answer;//"用户填写答案(答题结果NO时)" 参数必填
    public String quesCode;//题目编号 参数必填
    public String paperIdEnc;//"试卷id（9位随机数）：" 参数必填
    public String answerType;//"答题方式(1,智能练习(默认） 2,错题练习 3,课后练习)" 参数必填
    public ArrayList<Question.CodeName> questionCatagory;//"题目类型Codes"
    public ArrayList<Question.CodeName> thinkingMethod;//"思维方法Codes"
    public ArrayList<Question.CodeName> solvingMethod;//解题方法Codes
}
