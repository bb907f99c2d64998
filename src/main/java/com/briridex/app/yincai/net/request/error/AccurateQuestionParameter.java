/*
 * Holds a user token, a subject code, the required book code, and a knowledge code list that stays
 * null until assigned.
 */
package com.briridex.app.yincai.net.request.error;

import java.io.Serializable;
import java.util.ArrayList;

public class AccurateQuestionParameter implements Serializable {
    public String userToken;
    public String subjectCode;
    public String bookCode;//"教材编码" 参数必填
    public ArrayList<String> knowledgeCodes;//知识点编码列表
}
